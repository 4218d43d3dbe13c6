/*
 * Pairs a cache status code with an optional message and target id.
 */
package com.fenmeza.mango.repositories

data class CacheStatus(val statusCode: CacheStatusCode, val statusMessage: String?, val targetId: String?) {
    constructor(statusCode: CacheStatusCode) : this(statusCode, null, null)
}
