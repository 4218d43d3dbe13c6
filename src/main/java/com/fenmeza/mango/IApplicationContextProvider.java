/*
 * Gives callers a Context; ApplicationContextProvider returns the application context.
 */
package com.fenmeza.mango;

import android.content.Context;

public interface IApplicationContextProvider {
    Context getContext();
}
