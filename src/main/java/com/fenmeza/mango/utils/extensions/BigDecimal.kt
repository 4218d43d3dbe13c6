/*
 * Adds scale-insensitive checks for whether a BigDecimal equals zero, one or ten.
 */
package com.fenmeza.mango.utils.extensions

import kotlin.jvm.JvmStatic

object BigDecimal {
    @JvmStatic
    fun java.math.BigDecimal.isZero(): Boolean {
        // compareTo ignores scale, so 0.00 counts as zero where equals would not.
        return compareTo(java.math.BigDecimal.ZERO) == 0
    }

    @JvmStatic
    fun java.math.BigDecimal.isOne(): Boolean {
        return compareTo(java.math.BigDecimal.ONE) == 0
    }

    @JvmStatic
    fun java.math.BigDecimal.isTen(): Boolean {
        return compareTo(java.math.BigDecimal.TEN) == 0
    }
}
