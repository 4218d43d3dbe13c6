package com.fenmeza.mango.utils.extensions

import com.google.gson.Gson

object Any {
    fun kotlin.Any.toJson(): String {
        // Creates a new Gson instance with default settings on every call.
        return Gson().toJson(this)
    }
}
