package com.fenmeza.mango.billing;

/**
 * The outcome of a billing call: the service's response code (0 is OK) and a message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() { return mMessage; }

    public boolean isFailure() { return mResponse != IabHelper.BILLING_RESPONSE_RESULT_OK; }
}
