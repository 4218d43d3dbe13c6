/*
 * Cancels the caller's previous toast, shows a new short one, and returns it for the caller to
 * pass back next time.
 */
package com.fenmeza.mango.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast makeAndShowToast(Toast toast, Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
