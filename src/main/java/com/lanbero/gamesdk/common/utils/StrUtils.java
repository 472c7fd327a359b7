/*
 * Maps an SDK error code to its message text, with a generic fallback for unknown codes.
 */
package com.lanbero.gamesdk.common.utils;

public class StrUtils {

    /**
     * The message for an SDK error code.
     */
    public static String getString(int code) {
        switch (code) {
            case 10140:
                return "ad id is empty";
            case 10142:
                return "ad is not loaded, request it first";
            default:
                // Any other code gives a generic text, e.g. 5 becomes "error 5".
                return "error " + code;
        }
    }
}
