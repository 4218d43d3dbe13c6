package com.fenmeza.mango.utils.managers

import com.fenmeza.mango.models.ProductTier
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.managers.PermissionType.*

/**
 * A set of subscription types: ProductTier names, plus "Trial" while the user's claim is a running
 * trial. A feature's group lists the types that have it; an offer's group the tiers it may offer.
 * Names match ignoring case.
 */
class SubscriptionGroup private constructor(types: Collection<String>) {

    private val types = types.map { it.lowercase() }.toSet()

    fun intersects(other: SubscriptionGroup): Boolean = types.any { it in other.types }

    companion object {
        private const val TRIAL = "Trial"
        private val ALL = ProductTier.values().map { it.name }
        private val PAID = ALL - ProductTier.Free.name
        private val PREMIUM = listOf(ProductTier.Tier2.name, ProductTier.Desktop.name)
        private val OFFERS = listOf(ProductTier.Tier0.name, ProductTier.Tier1.name, ProductTier.Tier2.name)
        private val UPGRADABLE_TYPES = listOf(ProductTier.Free.name, ProductTier.Tier0.name, ProductTier.Tier1.name, TRIAL)

        fun getSubscriptionGroup(permission: PermissionType) = SubscriptionGroup(when (permission) {
            SECOND_CHANCE_OFFERS, TRIAL_ELIGIBLE_OFFERS, SUBSCRIBE_OFFERS, ACCOUNT_CREATE_OFFERS -> OFFERS
            AUTO_NAV_SUBSCRIPTION, PROMINENT_UPGRADE_MENU, UPGRADABLE, SHOW_PRODUCT_BANNER,
            SHOW_AUTO_NAV_SPECIAL_OFFER -> UPGRADABLE_TYPES
            PROMINENT_TRIAL_MENUS, REQUEST_STOCK_ANALYSIS_INFO -> listOf(ProductTier.Free.name)
            TRIAL_EXPIRATION_DISPLAYED, SHOW_VIDEO_BANNER -> listOf(TRIAL)
            CHANGE_REGION, ADVANCE_DECLINE, INDEXES, WEBCASTS, EDUCATION, STOCK_DETAIL, STOCK_ANALYSIS,
            CUSTOM_WATCHLISTS, GRAPHS, BASIC_WATCHLISTS, SHOW_WEB_BANNER, SHOW_NAV_BANNER,
            SHOW_COURSE_BANNER -> ALL
            DCG_SPECIAL_PRESENTATION_VIDEO, PREMIUM_WATCHLISTS, TRADE_NOW, ROBO_TRADER -> PREMIUM
            else -> PAID
        })

        fun getSubscriptionGroup(types: List<String>?) = SubscriptionGroup(types.orEmpty())

        /** The current region's claim; no claim, or an expired trial, counts as Free. */
        fun getCurrentUserSubscriptionGroup(): SubscriptionGroup {
            val preferences = UserPreferences.getInstance()
            val claim = preferences.currentProductAccessClaim
            return when {
                claim == null || preferences.isCurrentProductAnExpiredTrial -> SubscriptionGroup(listOf(ProductTier.Free.name))
                claim.isTrial -> SubscriptionGroup(listOf(claim.productTier?.name ?: ProductTier.Free.name, TRIAL))
                else -> SubscriptionGroup(listOf(claim.productTier?.name ?: ProductTier.Free.name))
            }
        }
    }
}
