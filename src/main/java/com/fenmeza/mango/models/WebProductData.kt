/*
 * Immutable product record with display, tier, trial and price fields kept as plain strings and a
 * flag; it can go into Bundles either as a Parcelable generated by @Parcelize or as a
 * Serializable.
 */
package com.fenmeza.mango.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import java.io.Serializable

@Parcelize
data class WebProductData(
    val marketingName: String,
    val appStoreId: String,
    val tier: String,
    val baseProductTier: String,
    val isTrial: Boolean,
    val introPeriod: String,
    val price: String
) :
    Serializable, Parcelable
