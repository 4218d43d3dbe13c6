package com.fenmeza.mango.utils

import android.util.Log

/**
 * The app's log, written through android.util.Log. A null message is logged as an empty line.
 */
object VVLog {

    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun d(tag: String?, msg: String?, tr: Throwable?) {
        Log.d(tag, msg ?: "", tr)
    }

    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.e(tag, msg ?: "", tr)
    }

    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    fun v(tag: String?, msg: String?) {
        Log.v(tag, msg ?: "")
    }

    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "")
    }
}
