/*
 * Configures the product-offer screen for returning users by overriding the base offer data. Each
 * title and the preselected offer come from remote config. The returning key is used when the
 * inherited isAutoTrialEligible flag is true, and the shared auto-ineligible key is used
 * otherwise. ProductOfferHelper builds the offers from the returning trial and direct lists. The
 * analytics event types and the permission group tie the screen to trial-eligible offers.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.utils.ProductOfferHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.managers.PermissionType

class ReturningChooseYourProductOfferData: ChooseYourProductOfferData() {

    /**
     * ProductOfferHelper receives the eligibility flag together with both returning offer lists.
     */
    override var chooseYourProductOfferInfos = ProductOfferHelper.getOffers(
        isAutoTrialEligible,
        RemoteConfigData.returningTrialProductOffers,
        RemoteConfigData.returningDirectProductOffers)

    override var permissionGroup = PermissionType.TRIAL_ELIGIBLE_OFFERS

    /**
     * Each initializer runs once at construction, so a later change to isAutoTrialEligible does
     * not switch these texts.
     */
    override var navTitle = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.returningChooseYourProductOfferNavTitle)
        else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferNavTitle)

    override var sectionTitle = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.returningChooseYourProductOfferTitle)
        else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferTitle)

    override var sectionSubtitle = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.returningChooseYourProductOfferSubtitle)
        else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferSubtitle)

    override var offersViewedEventType = CustomEventType.ProductOffersViewedFromTrialEligible
    override var offersDismissedEventType = CustomEventType.ProductOffersDismissedFromTrialEligible
    override var productPurchasedEventType = CustomEventType.ProductPurchasedFromTrialEligible

    override var preSelectedOffer: String? = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.returningChooseYourProductOfferPreSelectedOffer)
    else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferPreSelectedOffer)

    /**
     * Both flags are fixed to false for this offer set.
     */
    override var shouldPopBackStackWhenClosing = false

    override var shouldRequestReview = false
}
