/*
 * Every reader goes through get, which turns a null object, an absent key and a JSON null alike
 * into null. The numeric readers then parse the value's trimmed text with toBigDecimal, so a
 * Double 123.0 and the string " 123 " both read as numbers. Any failure falls back to the default
 * the caller passes in.
 */
package com.fenmeza.mango.services.support;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONObject;

/**
 * Reads one field of a streamed update. Streamed payloads are untyped, so numbers arrive as
 * Double (an id 123 as 123.0) or as text. A missing, null or unreadable field gives the default.
 */
public class JsonParser {

    public static String parseString(String key, JSONObject json, String defaultValue) {
        Object value = get(key, json);
        BigDecimal number = value instanceof Number ? toBigDecimal(value) : null;
        // A whole number loses its ".0", so an id streamed as 123.0 reads "123".
        if (number != null && number.stripTrailingZeros().scale() <= 0) {
            return number.toBigInteger().toString();
        }
        return value == null ? defaultValue : value.toString();
    }

    public static BigDecimal parseBigDecimal(String key, JSONObject json, BigDecimal defaultValue) {
        BigDecimal value = toBigDecimal(get(key, json));
        return value == null ? defaultValue : value;
    }

    public static Integer parseInteger(String key, JSONObject json, Integer defaultValue) {
        BigDecimal value = toBigDecimal(get(key, json));
        // intValue drops any fraction and keeps only the low-order bits of a value too large for
        // an int: 2.9 gives 2.
        return value == null ? defaultValue : Integer.valueOf(value.intValue());
    }

    public static Long parseLong(String key, JSONObject json, Long defaultValue) {
        BigDecimal value = toBigDecimal(get(key, json));
        return value == null ? defaultValue : Long.valueOf(value.longValue());
    }

    public static Short parseShort(String key, JSONObject json, Short defaultValue) {
        BigDecimal value = toBigDecimal(get(key, json));
        // shortValue wraps out-of-range values: 40000 becomes -25536.
        return value == null ? defaultValue : Short.valueOf(value.shortValue());
    }

    public static Boolean parseBoolean(String key, JSONObject json, Boolean defaultValue) {
        Object value = get(key, json);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = value == null ? "" : value.toString();
        // Only true or false in any letter case count; text such as 1 or yes gives the default.
        return text.equalsIgnoreCase("true") ? Boolean.TRUE : text.equalsIgnoreCase("false") ? Boolean.FALSE : defaultValue;
    }

    public static Character parseCharacter(String key, JSONObject json, Character defaultValue) {
        Object value = get(key, json);
        String text = value == null ? "" : value.toString();
        // The first character of the text is used, so a streamed 5.0 gives '5'.
        return text.isEmpty() ? defaultValue : Character.valueOf(text.charAt(0));
    }

    public static Date parseDate(String key, JSONObject json, Date defaultValue) {
        Object value = get(key, json);
        // Text goes through DateParser.parseDate and is read as device-local time; text under 19
        // characters or unreadable text gives the default.
        Date date = value == null ? null : DateParser.parseDate(value.toString());
        return date == null ? defaultValue : date;
    }

    private static Object get(String key, JSONObject json) {
        return json == null || json.isNull(key) ? null : json.opt(key);
    }

    private static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return null;
        }
        try {
            // Non-numeric text, an empty string or a Boolean fails here and yields null.
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
