/*
 * Stand-in for the vivo union SDK, which no registry serves.
 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int retcode, OrderResultInfo orderResultInfo);
}
