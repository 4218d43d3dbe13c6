package com.fenmeza.mango.data.listeners;

/**
 * Error callback whose payload type T is chosen by the caller.
 */
public interface IErrorListenerWithResponse<T> {

    /** Called when errors occur to retrieve requested data
     @param response a response object as T
     */
    void onError(T response);
}
