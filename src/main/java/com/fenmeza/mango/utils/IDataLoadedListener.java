/*
 * Callback reporting whether a data load succeeded or ended with an error.
 */
package com.fenmeza.mango.utils;

public interface IDataLoadedListener {
    void onDataLoadedSuccessfully();

    void onDataLoadedWithError();
}
