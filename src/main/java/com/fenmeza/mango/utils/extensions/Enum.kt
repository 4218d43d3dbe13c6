/*
 * Resolves enum constants from their names, given an array of constants, a Java class or a Kotlin
 * class, for one name or a list of names. The class forms return null for no match, and the list
 * forms collect the matches in input order.
 */
package com.fenmeza.mango.utils.extensions

import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass

object Enum {
    @JvmStatic
    fun <T : kotlin.Enum<*>> Array<T>.convert(enumString: String?, ignoreCase: Boolean = false): T {
        // A null name never matches, so both null and unknown names make first throw
        // NoSuchElementException.
        return first { it.name.equals(enumString, ignoreCase) }
    }

    @JvmStatic
    fun <T : kotlin.Enum<*>> Array<T>.convert(enumStrings: List<String>, ignoreCase: Boolean = false): List<T> {
        val mappedList = mutableListOf<T>()
        enumStrings.forEach {
            convert<T>(it, ignoreCase)?.let { converted ->
                mappedList.add(converted)
            }
        }
        return mappedList
    }

    @JvmStatic
    fun <T : kotlin.Enum<*>> Class<T>.convert(enumString: String?, ignoreCase: Boolean = false): T? {
        // enumConstants is null for a non-enum class, which yields null instead of throwing.
        return enumConstants?.firstOrNull { return@firstOrNull it.name.equals(enumString, ignoreCase) }
    }

    @JvmStatic
    fun <T : kotlin.Enum<*>> Class<T>.convert(enumStrings: List<String>, ignoreCase: Boolean = false): List<T> {
        val mappedList = mutableListOf<T>()
        // Names without a match are dropped, so ["A", "X", "A"] gives [A, A]; duplicates are kept.
        enumStrings.forEach { enumString ->
            convert<T>(enumString, ignoreCase)?.let { converted ->
                mappedList.add(converted)
            }
        }
        return mappedList
    }

    @JvmStatic
    fun <T : kotlin.Enum<*>> KClass<T>.convert(enumString: String?, ignoreCase: Boolean = false): T? {
        // Delegates to the Java class form through the Kotlin class's java property.
        return java.convert<T>(enumString, ignoreCase)
    }

    @JvmStatic
    fun <T : kotlin.Enum<*>> KClass<T>.convert(enumStrings: List<String>, ignoreCase: Boolean = false): List<T> {
        val mappedList = mutableListOf<T>()
        enumStrings.forEach { enumString ->
            convert<T>(enumString, ignoreCase)?.let { converted ->
                mappedList.add(converted)
            }
        }
        return mappedList
    }
}

// Kotlin callers import these top-level forms: SomeEnum::class.convert(text) and text.convert<SomeEnum>().
fun <T : kotlin.Enum<*>> KClass<T>.convert(enumString: String?, ignoreCase: Boolean = false): T? = with(Enum) { java.convert<T>(enumString, ignoreCase) }

/**
 * The reified T lets a nullable string resolve without naming a class object, so
 * "red".convert<Color>(true) can yield RED.
 */
inline fun <reified T : kotlin.Enum<T>> String?.convert(ignoreCase: Boolean = false): T? = with(Enum) { T::class.java.convert<T>(this@convert, ignoreCase) }
