/*
 * Wraps one education URL string as a data class, giving value-based equality.
 */
package com.fenmeza.mango.models

data class UserEducationUrl(
    val educationUrl: String
)
