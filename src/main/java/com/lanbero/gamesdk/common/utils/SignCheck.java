/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate. It reads the package info
 * through the Activity held by AppSDK. Any failure yields "".
 */
package com.lanbero.gamesdk.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.lanbero.gamesdk.common.AppSDK;

import java.security.MessageDigest;

public class SignCheck {

    /**
     * SHA-1 of the app's signing certificate, as upper-case hex pairs joined by ':'; "" when the
     * package has no signature.
     */
    public String getCertificateSHA1Fingerprint() {
        // Before AppSDK has an Activity this is null; the resulting exception is caught and ""
        // returned.
        Context context = AppSDK.getInstance().getActContext();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            // Only the first signature is hashed, even when the package reports several.
            String hex = Utils.hex(MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray()));
            // The regex adds ':' after each pair except the last, e.g. "ab12cd" becomes
            // "AB:12:CD".
            return hex.toUpperCase().replaceAll("(..)(?!$)", "$1:");
        } catch (Exception e) {
            return "";
        }
    }
}
