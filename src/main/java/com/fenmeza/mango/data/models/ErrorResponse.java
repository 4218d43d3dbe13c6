package com.fenmeza.mango.data.models;

/**
 * A failed call: the HTTP status (or -1 without a response, -2 for a cancelled purchase) and the
 * message to show.
 */
public class ErrorResponse {
    private final int errorCode;
    private final String errorMessage;

    public ErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
