/*
 * One sort choice: an untyped sort item plus a direction flag. Serializing it fails unless the
 * item's runtime object is Serializable.
 */
package com.fenmeza.mango.models

import java.io.Serializable

class ChooseSortType(
    val sortItem: Any,
    val isAscending: Boolean,
) : Serializable
