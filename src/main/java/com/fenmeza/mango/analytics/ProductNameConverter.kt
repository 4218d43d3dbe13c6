/*
 * Translates product identifiers between the Android and iOS names paired in a remote config
 * product list. Both functions read that list as JSON from RemoteConfigDataManager and parse it
 * with a new Gson on every call. They then take the first entry whose name on one side matches the
 * input, ignoring case. Nothing is cached, so the next call sees a changed remote config value.
 */
package com.fenmeza.mango.analytics

import android.util.Pair
import com.google.gson.Gson
import com.fenmeza.mango.models.IosAndAndroidProduct
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager

object ProductNameConverter {
    /**
     * Converts an Android product name into the matching iOS product name and its upper-cased region suffix.
     * The "advisory." prefix and the region suffix (unless it is ALL) are removed, the name is mapped through the
     * remote config product list and a trailing ".ALL" is dropped.
     */
    @JvmStatic
    fun getIosProductNameAndRegion(androidProductName: String): Pair<String, String> {
        var iOSProductName = androidProductName
        if (iOSProductName.startsWith("advisory.")) {
            iOSProductName = iOSProductName.substring("advisory.".length)
        }

        // For example, "advisory.gold.us" becomes "gold.us", the last dot is at index 4, the
        // region is "US" and the lookup name is "gold"; a name with no dot returns two empty
        // strings.
        val regionIndex = iOSProductName.lastIndexOf(".")
        if (regionIndex == -1) {
            return Pair("", "")
        }
        val region = iOSProductName.substring(regionIndex + 1).uppercase()
        // An ALL region stays on the name during lookup, so "gold.all" is matched whole and only
        // trimmed after mapping.
        if (region != "ALL") {
            iOSProductName = iOSProductName.substring(0, regionIndex)
        }

        val jsonString = RemoteConfigDataManager.getString(RemoteConfigData.iosAndAndroidProducts)
        val gson = Gson()
        val iosAndAndroidProducts = gson.fromJson(jsonString, Array<IosAndAndroidProduct>::class.java)

        val matchingAndroidProductName =
            iosAndAndroidProducts.firstOrNull { it.androidProduct.equals(iOSProductName, ignoreCase = true) }
        if (matchingAndroidProductName != null) {
            // A matching entry without an iOS name keeps the trimmed Android name.
            iOSProductName = matchingAndroidProductName.iosProduct ?: iOSProductName
        }

        val regionIndex2 = iOSProductName.lastIndexOf(".")
        if (regionIndex2 != -1) {
            val region2 = iOSProductName.substring(regionIndex2 + 1).uppercase()
            if (region2 == "ALL") {
                iOSProductName = iOSProductName.substring(0, regionIndex2)
            }
        }

        return Pair(iOSProductName, region)
    }

    @JvmStatic
    fun getAndroidProductTier(iosProductTier: String?): String? {
        var androidProductName = iosProductTier

        val jsonString = RemoteConfigDataManager.getString(RemoteConfigData.iosAndAndroidProducts)
        val gson = Gson()
        val iosAndAndroidProducts = gson.fromJson(jsonString, Array<IosAndAndroidProduct>::class.java)

        val matchingiOSProductName =
            iosAndAndroidProducts.firstOrNull { it.iosProduct.equals(androidProductName, ignoreCase = true) }
        if (matchingiOSProductName != null) {
            // With no match, or a match lacking an Android name, the input is returned unchanged.
            androidProductName = matchingiOSProductName.androidProduct ?: iosProductTier
        }

        return androidProductName
    }
}
