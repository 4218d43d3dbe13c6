/*
 * Configures a product-offer screen as a base bundle of titles, offers, a permission group and
 * analytics event types, which subclasses or callers change through open vars. At construction it
 * reads the auto-trial flag from user preferences and uses it to choose which remote-config keys
 * supply the button title and subtitle.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.managers.PermissionType
import java.io.Serializable

open class ChooseYourProductOfferData : Serializable {

    open var preSelectedOffer: String? = null
    open var shouldRequestReview: Boolean = false

    /**
     * This is read once at construction and is declared above buttonTitle and subTitle, whose
     * initializers run after it and branch on it. Reassigning it later does not recompute either
     * of them.
     */
    var isAutoTrialEligible: Boolean =
        UserPreferences.getInstance().getIsAutoTrialEligible()

    open var chooseYourProductOfferInfos: List<ChooseYourProductOfferInfo> = listOf()
    open var permissionGroup: PermissionType = PermissionType.TRIAL_ELIGIBLE_OFFERS


    /**
     * Trial-eligible users get the trial key and others get the subscribe key. A subclass override
     * still runs this lookup during base construction.
     */
    open var buttonTitle: String = RemoteConfigDataManager.getString(
        if (isAutoTrialEligible) {
            RemoteConfigData.chooseYourProductOfferTrialButtonTitle
        } else {
            RemoteConfigData.subscribeChooseYourProductOfferButtonTitle
        }
    )

    open var subTitle: String =  RemoteConfigDataManager.getString(
        if (isAutoTrialEligible) {
            RemoteConfigData.chooseYourProductOfferTrialSubTitle
        } else {
            RemoteConfigData.chooseYourProductOfferDirectSubTitle
        }
    )



    open var navTitle: String = ""
    open var sectionTitle: String = ""
    open var sectionSubtitle: String = ""
    open var offersViewedEventType: CustomEventType = CustomEventType.ProductOffersViewedFromUpsell
    open var offersDismissedEventType: CustomEventType =
        CustomEventType.ProductOffersDismissedFromUpsell
    open var productPurchasedEventType: CustomEventType =
        CustomEventType.ProductPurchasedFromUpsell
    open var hasGradientNav: Boolean = true
    open var showCloseButton: Boolean = true
    open var shouldPopBackStackWhenClosing: Boolean = true
}
