/*
 * Builds HTTP Authorization header maps, either a Bearer header from the token held in
 * UserPreferences or a Basic header from an email and password pair.
 */
package com.fenmeza.mango.utils;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class IdentityManager {

    /**
     * Creates a Map with Authorization header for API calls requiring Bearer token
     *
     * @return map with authorization headers
     */
    public static Map<String, String> getAuthorizationHeaders() {
        Map<String, String> headers = new HashMap<String, String>();

        String token = UserPreferences.getInstance().getBearerToken();
        // An empty token gives an empty map, so the request goes out with no Authorization header.
        if (!token.isEmpty()) {
            headers.put("Authorization", String.format("%s %s", "Bearer", token));
        }
        return headers;
    }

    public static Map<String, String> getIdentityAuthorizationHeaders(String email, String password) {
        String combine = email + ":" + password;
        // NO_WRAP keeps the Base64 text on one line, as a header value needs, and getBytes uses
        // the platform default charset.
        String authorizationHeader = "Basic " + Base64.encodeToString(combine.getBytes(), Base64.NO_WRAP);

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", authorizationHeader);
        return headers;
    }
}
