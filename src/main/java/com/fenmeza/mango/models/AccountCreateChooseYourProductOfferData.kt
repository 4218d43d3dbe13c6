/*
 * Supplies the account-creation values for the choose-your-product offer model by overriding the
 * base class's properties. The offer list and preselected offer come from ProductOfferHelper, the
 * titles come from remote config strings, and the permission group and three analytics event types
 * are fixed. Review prompting is turned off.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.utils.ProductOfferHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.managers.PermissionType

class AccountCreateChooseYourProductOfferData : ChooseYourProductOfferData() {

    override var shouldRequestReview = false
    /**
     * Computed once at construction by passing isAutoTrialEligible to ProductOfferHelper together
     * with both the trial and the direct offer config keys.
     */
    override var chooseYourProductOfferInfos = ProductOfferHelper.getOffers(isAutoTrialEligible,
        RemoteConfigData.accountCreationTrialProductOffers,
        RemoteConfigData.accountCreationDirectProductOffers
    )
    override var permissionGroup = PermissionType.ACCOUNT_CREATE_OFFERS

    override var navTitle = RemoteConfigDataManager.getString(RemoteConfigData.accountCreationChooseYourProductOfferTitle)
    override var sectionTitle = RemoteConfigDataManager.getString(RemoteConfigData.accountCreationChooseYourProductOfferHeaderTitle)
    override var sectionSubtitle = RemoteConfigDataManager.getString(RemoteConfigData.accountCreationChooseYourProductOfferHeaderSubtitle)

    override var offersViewedEventType = CustomEventType.ProductOffersViewedFromAccountCreation
    override var offersDismissedEventType = CustomEventType.ProductOffersDismissedFromAccountCreation
    override var productPurchasedEventType = CustomEventType.ProductPurchasedFromAccountCreation

    /**
     * Also computed once at construction, with the account-creation key and the auto-ineligible
     * key passed side by side.
     */
    override var preSelectedOffer = ProductOfferHelper.getPreselectedOffer(isAutoTrialEligible,
        RemoteConfigData.accountCreationChooseYourProductPreSelectedOffer,
        RemoteConfigData.autoIneligibleChooseYourProductOfferPreSelectedOffer
    )

}
