/*
 * Pairs an iOS product string with its Android counterpart as one value.
 */
package com.fenmeza.mango.models

data class IosAndAndroidProduct(
    val iosProduct: String,
    val androidProduct: String
)
