package com.fenmeza.mango.data.listeners;

import com.fenmeza.mango.data.models.ErrorResponse;

/**
 * Callback for a failed retrieval; the details arrive as ErrorResponse.
 */
public interface IErrorListener {

    /** Called when errors occur to retrieve requested data
     @param errorResponse ErrorResponse holding the error details during the retrieval operation
     */
    void onError(ErrorResponse errorResponse);
}
