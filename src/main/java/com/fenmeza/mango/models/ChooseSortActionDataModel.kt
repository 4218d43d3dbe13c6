/*
 * Serializable wrapper for a list of sort choices, whose elements compare by identity.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class ChooseSortActionDataModel(val sortTypes: List<ChooseSortType>):
    Serializable
