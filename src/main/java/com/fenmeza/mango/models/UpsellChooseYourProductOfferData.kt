/*
 * Fills the shared product-offer screen model with upsell-specific values read from remote config.
 * The inherited isAutoTrialEligible flag chooses the offer list, the button title and the
 * preselected offer. Property initializers run during construction, before the secondary
 * constructor assigns permissionGroup. Because permissionGroup is lateinit, it must be assigned
 * before it is read, or the read throws.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.utils.ProductOfferHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.managers.PermissionType

class UpsellChooseYourProductOfferData() : ChooseYourProductOfferData() {
    override lateinit var permissionGroup: PermissionType
    override var chooseYourProductOfferInfos = ProductOfferHelper.getOffers(
        isAutoTrialEligible,
        RemoteConfigData.upsellTrialProductOffers,
        RemoteConfigData.upsellDirectProductOffers,
    )
    override var navTitle = RemoteConfigDataManager.getString(RemoteConfigData.upsellChooseYourProductOfferNavTitle)
    override var buttonTitle = RemoteConfigDataManager.getString(
        if (isAutoTrialEligible) {
            RemoteConfigData.chooseYourProductOfferTrialButtonTitle
        } else {
            RemoteConfigData.upsellChooseYourProductOfferButtonTitle
        }
    )
    override var sectionTitle = RemoteConfigDataManager.getString(RemoteConfigData.upsellChooseYourProductOfferTitle)
    override var sectionSubtitle = RemoteConfigDataManager.getString(RemoteConfigData.upsellChooseYourProductOfferSubtitle)
    override var shouldRequestReview = true
    override var preSelectedOffer = ProductOfferHelper.getPreselectedOffer(
        isAutoTrialEligible,
        RemoteConfigData.upsellChooseYourProductOfferPreSelectedOffer,
        RemoteConfigData.autoIneligibleChooseYourProductOfferPreSelectedOffer
    )

    /**
     * Runs the no-argument constructor first, so every remote config value is already loaded when
     * permissionGroup is set.
     */
    constructor(permissionGroup: PermissionType) : this() {
        this.permissionGroup = permissionGroup
    }
}
