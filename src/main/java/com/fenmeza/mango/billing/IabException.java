/*
 * Wraps an IabResult in a checked exception. Each public constructor builds the result from a
 * response code and message, uses the result's getMessage() as the exception message, and
 * optionally chains a cause.
 */
package com.fenmeza.mango.billing;

public class IabException extends Exception {
    private static final long serialVersionUID = 1L;
    private final IabResult mResult;

    private IabException(IabResult result) {
        this(result, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    private IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
