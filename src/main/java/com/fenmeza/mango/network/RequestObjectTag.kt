/*
 * Pairs any request object with a string tag; data-class equality compares both values.
 */
package com.fenmeza.mango.network

data class RequestObjectTag(val requestObj: Any, val requestTag: String)
