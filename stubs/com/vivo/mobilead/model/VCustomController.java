/*
 * Stand-in for the vivo ad SDK, which no registry serves.
 */
package com.vivo.mobilead.model;

/**
 * The app's answers on what the ad SDK may use; the stand-in asks none of them.
 */
public abstract class VCustomController {
}
