package com.fenmeza.mango.ui.dynamiclink

import android.net.Uri
import android.net.UrlQuerySanitizer
import com.fenmeza.mango.utils.extensions.nullIfEmpty
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

object DynamicLinkConverter {

    /**
     * Converts the dynamic link look like:
     *  mango://route.url?param1=value1&param2[]=value2&param3=value3
     * into the map contains:
     *  param1 -> value1
     *  param2 -> [value2, ...]
     *  param3 -> value3
     */
    @JvmStatic
    fun convert(dynamicLink: Uri): Map<String, String> {
        val result = HashMap<String, String>()
        // The sanitizer unescapes each name and value itself, so an encoded & or = stays inside its
        // value (where its default value sanitizer shows & and % as '_').
        val urlQuerySanitizer = UrlQuerySanitizer(dynamicLink.toString())
        var separator = urlQuerySanitizer.getValue("delim")

        // Without a non-empty delim a comma is used and stored under "delim"; a supplied delim
        // reaches the map through the loop.
        if (separator.isNullOrEmpty()) {
            separator = ","
            result["delim"] = ","
        }

        for (entry in urlQuerySanitizer.parameterList) {
            // Empty values are skipped.
            entry.mValue?.nullIfEmpty()?.let { paramValue ->

                val paramName = entry.mParameter.lowercase(Locale.US)
                val arrayParamName = paramName.removeSuffix("[]")
                val paramValueBeforeAdd = result[paramName]

                // a[]=1&a[]=2 gives a -> "1,2", but only when no plain "a" parameter exists
                // (case-insensitively); otherwise values stay joined under "a[]".
                if (paramName.endsWith("[]")
                    && !urlQuerySanitizer.parameterList.any { it.mParameter.equals(arrayParamName, ignoreCase = true) }) {

                    // Append the value to the ones already collected under the key without "[]"
                    val arrayParamValue = result[arrayParamName]

                    if (arrayParamValue.isNullOrEmpty()) result[arrayParamName] = paramValue
                    else result[arrayParamName] = "$arrayParamValue$separator$paramValue"
                }
                else if (!paramValueBeforeAdd.isNullOrEmpty())
                    result[paramName] = "$paramValueBeforeAdd$separator$paramValue"
                else
                    result[paramName] = paramValue
            }
        }
        return result
    }
}
