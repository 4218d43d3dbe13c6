/*
 * Serializes any value to a JSON string, creating a new Gson instance on every call.
 */
package com.fenmeza.mango.utils.extensions

import com.google.gson.Gson

object Any {
    @JvmName("toJsonOf")
    fun toJson(value: kotlin.Any?): String = Gson().toJson(value)

    fun kotlin.Any.toJson(): String {
        return Gson().toJson(this)
    }
}
