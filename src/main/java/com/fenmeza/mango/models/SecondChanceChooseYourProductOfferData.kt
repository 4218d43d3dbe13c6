/*
 * Configures the product-offer screen shown as a second-chance offer by overriding the base offer
 * data with second-chance remote-config keys. The titles depend on the inherited
 * isAutoTrialEligible flag and fall back to the shared auto-ineligible keys when it is false.
 * ProductOfferHelper builds the offers from the second-chance trial and direct lists. The
 * analytics event types and the permission group mark the screen as a secondary offer.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.utils.ProductOfferHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.managers.PermissionType

class SecondChanceChooseYourProductOfferData : ChooseYourProductOfferData() {

    override var chooseYourProductOfferInfos = ProductOfferHelper.getOffers(
        isAutoTrialEligible,
        RemoteConfigData.secondChanceTrialProductOffers,
        RemoteConfigData.secondChanceDirectProductOffers)

    override var permissionGroup = PermissionType.SECOND_CHANCE_OFFERS

    override var navTitle = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.secondChanceChooseYourProductOfferNavTitle)
    else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferNavTitle)

    override var sectionTitle = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.secondChanceChooseYourProductOfferTitle)
    else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferTitle)

    override var sectionSubtitle = if (isAutoTrialEligible)
        RemoteConfigDataManager.getString(RemoteConfigData.secondChanceChooseYourProductOfferSubtitle)
    else RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferSubtitle)

    override var offersViewedEventType = CustomEventType.ProductOffersViewedFromSecondaryOffer
    override var offersDismissedEventType = CustomEventType.ProductOffersDismissedFromSecondaryOffer
    override var productPurchasedEventType = CustomEventType.ProductPurchasedFromSecondaryOffer

    /**
     * The flag and both keys go to ProductOfferHelper instead of an inline if, so the helper
     * resolves this value, unlike the titles.
     */
    override var preSelectedOffer: String? = ProductOfferHelper.getPreselectedOffer(
        isAutoTrialEligible,
        RemoteConfigData.secondChanceChooseYourProductOfferPreSelectedOffer,
        RemoteConfigData.autoIneligibleChooseYourProductOfferPreSelectedOffer)

    /**
     * Only the review flag is overridden here, so shouldPopBackStackWhenClosing keeps the base
     * class value.
     */
    override var shouldRequestReview = false

}
