package com.lanbero.gamesdk.common.utils;

import java.util.Map;

public class SafeMap {

    /**
     * The value under key turned into the type of defaultValue ("12" or 12.0 for an int default,
     * 600 for a String default); defaultValue when the map, key or value is missing or cannot be
     * turned. With a null defaultValue the value is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T transformTo(Map<String, ?> map, String key, T defaultValue) {
        Object value = map == null || key == null ? null : map.get(key);
        if (value == null) return defaultValue;
        if (defaultValue == null) return (T) value;
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue()
                        : Integer.parseInt(value.toString().trim()));
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value.toString());
            }
            if (defaultValue.getClass().isInstance(value)) {
                return (T) value;
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }
}
