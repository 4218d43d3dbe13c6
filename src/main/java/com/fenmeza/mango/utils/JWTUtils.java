package com.fenmeza.mango.utils;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

/**
 * Reads claims from a JWT without verifying its signature.
 */
class JWTUtils {

    private static final String TAG = JWTUtils.class.getSimpleName();

    // Name of the claims in the JWT
    private static final String CLAIM_FULL_NAME = "http://schemas.fenmeza.com/identity/v1/claims/fullname";
    private static final String CLAIM_EMAIL = "email";

    /**
     * Extract the full name from the JWT principal
     *
     * @return the user's full name
     */
    static String getUserFullName(String token) {

        // Only a DecodeException falls back to ""; a token that decodes but lacks the claim
        // returns whatever asString gives.
        String name;
        try {
            JWT jwt = new JWT(token);
            Claim name_claim = jwt.getClaim(CLAIM_FULL_NAME);
            name = name_claim.asString();
        } catch (DecodeException e) {
            VVLog.INSTANCE.w(TAG, "Couldn't decode JWT");
            name = "";
            e.printStackTrace();
        }

        return name;
    }

    /**
     * Extract the email from the JWT
     *
     * @return the user's email
     */
    static String getUserEmail(String token) {

        // Same fallback as getUserFullName: "" only when the token cannot be decoded.
        String userEmail;
        try {
            JWT jwt = new JWT(token);
            Claim email_claim = jwt.getClaim(CLAIM_EMAIL);
            userEmail = email_claim.asString();
        } catch (DecodeException e) {
            VVLog.INSTANCE.w(TAG, "Couldn't decode JWT");
            userEmail = "";
            e.printStackTrace();
        }

        return userEmail;
    }
}
