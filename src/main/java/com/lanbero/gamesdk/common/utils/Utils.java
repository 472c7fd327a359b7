/*
 * Static helpers shared by the SDK, all reaching Android through the Activity held by AppSDK, so
 * they work only after setActContext. They cover private preferences in a file named "gamesdk",
 * Gson reading of JSON assets and object-to-JSON conversion, Base64, and the Android ID. A
 * signed-URL builder sorts the params, URL-encodes the query, and appends an MD5 sign. That sign
 * is taken over the unencoded query plus a build-time key.
 */
package com.lanbero.gamesdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.google.gson.Gson;
import com.lanbero.gamesdk.common.AppSDK;
import com.selbeza.vivo.BuildConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class Utils {

    private static final Gson gson = new Gson();

    /**
     * Returns null before AppSDK has an Activity, and every caller below then fails.
     */
    private static Context context() {
        return AppSDK.getInstance().getActContext();
    }

    private static SharedPreferences preferences() {
        return context().getSharedPreferences("gamesdk", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public static String getPreString(String key) {
        return preferences().getString(key, "");
    }

    public static void putPreString(String key, String value) {
        // apply writes to disk in the background; the in-memory value is visible at once.
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Objects are stored as JSON text; null when nothing is stored under key.
     */
    public static <T> T getObjectByKey(String key, Class<T> cls) {
        // A null default tells a missing key apart from a stored empty string.
        String json = preferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, cls);
    }

    public static void removeObjectByKey(String key) {
        preferences().edit().remove(key).apply();
    }

    /**
     * Reads a JSON file shipped in the app's assets.
     */
    public static <T> T getAssetObject(String fileName, Type type) {
        // try-with-resources closes the asset stream on both success and failure.
        try (Reader reader = new InputStreamReader(context().getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            // Any missing or malformed asset becomes an unchecked exception, so
            // AppSDK.setActContext fails rather than leaving its settings null.
            throw new IllegalStateException("cannot read asset " + fileName, e);
        }
    }

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    public static String mapToJson(Map<String, ?> map) {
        return gson.toJson(map);
    }

    public static String encodeBase64(String text) {
        // NO_WRAP keeps the result on one line, without line breaks.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getAndroidID() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceID() {
        return getAndroidID();
    }

    public static String signUrl(String path, Map<String, Object> params) {
        return signInitUrl(path, params);
    }

    /**
     * path?k1=v1&k2=v2&sign=..., the params sorted by name; sign is the MD5 hex of the unencoded
     * query followed by BuildConfig.SIGN_KEY.
     */
    public static String signInitUrl(String path, Map<String, Object> params) {
        StringBuilder plain = new StringBuilder();
        StringBuilder query = new StringBuilder();
        // The TreeMap orders params by name, so insertion order never changes the URL or its sign.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            String sep = plain.length() == 0 ? "" : "&";
            // The signed text uses raw values; with params b="x y" and a=1 it reads "a=1&b=x y".
            plain.append(sep).append(entry.getKey()).append('=').append(entry.getValue());
            // The query uses encoded names and values, so the same params give "a=1&b=x%20y".
            query.append(sep).append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        // The path is not part of the signed text, so two paths with the same params get the same
        // sign. With no params the result is path + "?sign=".
        return path + "?" + query + (query.length() == 0 ? "" : "&") + "sign=" + md5(plain + BuildConfig.SIGN_KEY);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Formatter treats a negative byte as unsigned, so -1 prints as "ff"; every byte gives
            // exactly two lowercase characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // MD5 is a required JDK algorithm; the checked exception is rewrapped so callers need
            // no handling.
            throw new IllegalStateException(e);
        }
    }
}
