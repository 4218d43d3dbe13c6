/*
 * Supplies the settings for the product-offer screen in the subscribe flow by overriding values of
 * ChooseYourProductOfferData. Nav and section text are remote config strings. ProductOfferHelper
 * builds the offer list and the preselected offer from the isAutoTrialEligible flag. Three
 * analytics event types tag views, dismissals and purchases as coming from subscription. Each
 * value is computed once when an instance is built, so later remote config changes only appear in
 * a new instance.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.utils.ProductOfferHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.managers.PermissionType

class SubscribeChooseYourProductOfferData : ChooseYourProductOfferData() {

    override var hasGradientNav: Boolean = false
    override var showCloseButton: Boolean = false
    /**
     * Both the trial and the direct offer lists are passed with the eligibility flag, so the
     * helper decides which offers are shown.
     */
    override var chooseYourProductOfferInfos: List<ChooseYourProductOfferInfo> = ProductOfferHelper.getOffers(
        isAutoTrialEligible,
        RemoteConfigData.subscribeTrialProductOffers,
        RemoteConfigData.subscribeDirectProductOffers
    )
    override var permissionGroup: PermissionType = PermissionType.SUBSCRIBE_OFFERS
    override var navTitle: String = RemoteConfigDataManager.getString(RemoteConfigData.subscribeChooseYourProductOfferNavTitle)
    override var sectionTitle: String = RemoteConfigDataManager.getString(RemoteConfigData.subscribeChooseYourProductOfferTitle)
    override var sectionSubtitle: String = RemoteConfigDataManager.getString(RemoteConfigData.subscribeChooseYourProductOfferSubtitle)

    override var offersViewedEventType: CustomEventType = CustomEventType.ProductOffersViewedFromSubscription
    override var offersDismissedEventType: CustomEventType = CustomEventType.ProductOffersDismissedFromSubscription
    override var productPurchasedEventType: CustomEventType = CustomEventType.ProductPurchasedFromSubscription
    override var shouldRequestReview: Boolean = true
    /**
     * Nullable. The helper gets the subscribe preselection key and the auto-ineligible key,
     * together with the flag.
     */
    override var preSelectedOffer: String? =
        ProductOfferHelper.getPreselectedOffer(
            isAutoTrialEligible,
            RemoteConfigData.subscribeChooseYourProductOfferPreSelectedOffer,
            RemoteConfigData.autoIneligibleChooseYourProductOfferPreSelectedOffer
        )
}
