/*
 * Copies a string map into a TreeMap ordered by String.CASE_INSENSITIVE_ORDER, so lookups ignore
 * case.
 */
package com.fenmeza.mango.utils;

import java.util.Map;
import java.util.TreeMap;

public class CaseInsensitiveMapConverter {

    public static Map<String, String> convert(Map<String, String> sourceMap) {
        Map<String, String> newMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        newMap.putAll(sourceMap);

        return newMap;
    }
}
