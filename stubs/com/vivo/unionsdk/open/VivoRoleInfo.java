/*
 * Stand-in for the vivo union SDK, which no registry serves.
 */
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    final String roleId;
    final String roleLevel;
    final String roleName;
    final String serviceAreaName;
    final String vipLevel;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serviceAreaName, String vipLevel) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serviceAreaName = serviceAreaName;
        this.vipLevel = vipLevel;
    }
}
