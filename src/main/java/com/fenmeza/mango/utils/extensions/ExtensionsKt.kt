@file:JvmName("ExtensionsKt")

package com.fenmeza.mango.utils.extensions

import com.fenmeza.mango.utils.VVLog
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.StringTokenizer

fun String.nullIfEmpty(): String? {
    return if (this.isEmpty()) null else this
}

/**
 * Every character of delim acts as a separator; comma is the default. Tokens are trimmed and blank
 * ones dropped.
 */
fun String.asArray(delim: String?): Array<String>?{
    val delimiter = if ( delim.isNullOrEmpty() ) "," else delim
    val values = arrayListOf<String>()
    if (this.isNotEmpty()){
        val tokens = StringTokenizer(this, delimiter)
        while (tokens.hasMoreTokens()){
            val token = tokens.nextToken().trim()
            if (token.isNotEmpty()) {
                values.add(token)
            }
        }
        if ( values.isNotEmpty()){
            return values.toTypedArray()
        }
    }
    // Gives null, not an empty array, when no token survives: " , ," gives null, " a, ,b " gives
    // [a, b].
    return null
}

internal fun String.convertToBigDecimal(): BigDecimal {
    return try {
        val symbols = DecimalFormatSymbols.getInstance()
        val separator = symbols.decimalSeparator
        // Keeps only digits and the locale's decimal separator, so "$1,234.50" becomes "1234.50"
        // with a dot separator. Minus signs are removed too, so the result is never negative.
        val newRegex = "[^0-9$separator]".toRegex()
        val cleaned = replace(newRegex, "")
        val decimalFormat = NumberFormat.getInstance()
        if (decimalFormat is DecimalFormat) {
            decimalFormat.isParseBigDecimal = true
            // A failed parse returns null, the cast then throws, and the catch gives zero.
            decimalFormat.parse(cleaned, ParsePosition(0)) as BigDecimal
        } else {
            val number = decimalFormat.parse(cleaned)
            if (number != null) {
                BigDecimal(number.toString())
            } else {
                VVLog.d("StringExt", "Couldn't parse to BigDecimal: $this")
                BigDecimal.ZERO
            }
        }
    } catch (e: Exception) {
        // Any failure is logged and mapped to zero rather than thrown.
        VVLog.d("StringExt", "Couldn't parse to BigDecimal: $this")
        BigDecimal.ZERO
    }
}

/**
 * Ensures `when` is used as an expression and all possible cases were handled.
 *
 * Useful when you don't care about binding the result to a new variable but you do **NOT** want to
 * add an unnecessary `val _ =` to the beginning of your statement.
 *
 * ### Example
 * ```
 * when (expression) {
 *   ...
 * }.exhaustive
 * ```
 */
internal val <T> T.exhaustive: T
  get() = this
