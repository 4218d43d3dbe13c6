/*
 * Serializable region-selection arguments covering scope, an optional custom list, the selected
 * region and a popUpTo value.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class SelectRegionActionDataModel(
    val allRegions: Boolean,
    val customRegionList: List<String>?,
    val selectedRegion: Region?,
    val popUpTo: Int?
): Serializable
