package com.fenmeza.mango.services.models.response;

/**
 * <p/>
 * Holds the response for the session check call for mobile.
 * <p/>
 * <p/>
 */
public class SessionCheckResponse extends BaseMobileResponse {

    /**
     * Fixed, so Java serialization does not derive a new ID whenever members change.
     */
    private static final long serialVersionUID = 1L;
}
