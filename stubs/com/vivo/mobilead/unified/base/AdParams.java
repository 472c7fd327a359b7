/*
 * Stand-in for the vivo ad SDK, which no registry serves.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private int floorPrice;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setFloorPrice(int floorPrice) {
            params.floorPrice = floorPrice;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
