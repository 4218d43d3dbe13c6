package com.fenmeza.mango.data.listeners;

/**
 * Success callback that receives the retrieved result typed as T.
 */
public interface ISuccessListener<T> {

    /** Called when data is successfully retrieved
     @param result a result object as T that the data call returned
     */
    void onSuccess(T result);
}
