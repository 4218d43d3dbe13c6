package com.fenmeza.mango.utils

import com.google.gson.Gson
import com.fenmeza.mango.models.ProductTier
import com.fenmeza.mango.utils.extensions.convert

object ProductTierHelper {

    /** Maps a product name to its base tier using the name prefixes from remote config; defaults to Free */
    fun getBaseProductTierFromProductName(productName: String?): ProductTier {

        if (productName == null) return ProductTier.Free

        val prefixToTier: Map<String, String> = Gson().fromJson(RemoteConfigDataManager.getString(
            RemoteConfigData.tierPrefixToBaseTiers), Map::class.java) as Map<String, String>

        // The first key that prefixes the name wins, in the parsed map's order, so overlapping
        // prefixes depend on that order.
        val foundPrefix = prefixToTier.entries.firstOrNull {
            productName.startsWith(it.key, ignoreCase = true)
        }

        // No matching prefix, or a value that gives no tier, falls back to Free.
        return foundPrefix?.value.convert<ProductTier>() ?: ProductTier.Free
    }
}
