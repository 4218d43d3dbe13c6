/*
 * Hosts the account-creation product offer, choosing one of three fragments when first created: a
 * web offer built from a queued special offer, a web offer built from remote config, or the native
 * choose-your-product offer. Every fragment goes through launchFragment, which tags it and names
 * its back-stack entry with its class's simple name. getCurrentFragment relies on that to find the
 * top fragment, so onActivityResult and onBackPressed can act on it. The fragments report back
 * through setTitle and setResult.
 */
package com.fenmeza.mango.ui.upsell

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.ProductNameConverter
import com.fenmeza.mango.data.managers.SubscriptionManager
import com.fenmeza.mango.models.AccountCreateChooseYourProductOfferData
import com.fenmeza.mango.ui.landing.AccountCreateTrialOfferLayout
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.web.AccountCreateProductWebFragment
import com.fenmeza.mango.utils.ProductOfferHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.extensions.asArray

class AccountCreationProductOfferActivity : AppCompatActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var fragmentContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so it applies to the inflated
        // layout; phones use the NoActionBar theme because the layout's toolbar becomes the action
        // bar below.
        if (!ApplicationContextProvider.getInstance().isTablet) {
            setTheme(R.style.AppTheme_NoActionBar)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_choose_your_product)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        fragmentContainer = findViewById(R.id.fragmentContainer)

        // A recreated activity already has its offer fragment and back stack restored.
        if (savedInstanceState != null) return

        // A queued special offer takes priority over the remote config layout choice and does not
        // log AutoConvertOfferShown.
        if (AutoNavigationCoordinator.getInstance().isSpecialOfferQueuedForNewUsers) {
            launchProductWebFragmentFromSpecialOffer()
        } else {
            // Remote config gives the layout id, falling back to the choose-your-product layout
            // id; only an exact match with the product-web layout id shows the web offer.
            if (RemoteConfigDataManager.getInt(RemoteConfigData.accountCreationTrialOfferLayout, AccountCreateTrialOfferLayout.AccountSubscriptionOfferChooseYourProductOfferController.layoutId) == AccountCreateTrialOfferLayout.AccountSubscriptionOfferProductWebOfferController.layoutId) {
                launchProductWebFragment()
            } else {
                launchChooseYourProductOfferFragment()
            }

            AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.AutoConvertOfferShown, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 1001 go to the top fragment, but only if it is one of the two
        // offer fragments; all other results follow the default handling.
        if (requestCode == 1001) {
            val currentFragment = getCurrentFragment()
            when (currentFragment) {
                is AccountCreateChooseYourProductOfferFragment,
                is AccountCreateProductWebFragment -> currentFragment?.onActivityResult(requestCode, resultCode, data)
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The tag and back-stack name are both the class's simple name; getCurrentFragment finds
     * fragments only through that back-stack name, so a fragment launched with isAddedToBackStack
     * false is never returned by it.
     */
    fun launchFragment(fragment: Fragment, isAddedToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)

        if (isAddedToBackStack) {
            fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        when (currentFragment) {
            is AccountCreateChooseYourProductOfferFragment -> finish()
            else -> super.onBackPressed()
        }
    }

    /**
     * This is an overload taking a String, and it sets the support action bar's title.
     */
    fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun launchChooseYourProductOfferFragment() {
        // Default offer data is serialized under OFFER_DATA, which the fragment's onCreate reads
        // back.
        val offerData = AccountCreateChooseYourProductOfferData()
        val offerFragment = AccountCreateChooseYourProductOfferFragment()

        val data = Bundle()
        data.putSerializable(AccountCreateChooseYourProductOfferFragment.OFFER_DATA, offerData)
        offerFragment.arguments = data

        launchFragment(offerFragment, true)
    }

    private fun launchProductWebFragmentFromSpecialOffer() {
        val autoNavigationData = AutoNavigationCoordinator.getInstance().autoNavigationData

        // The event is logged twice: once as-is and once through logCustomEventAppend with the
        // offer's offerCode, each carrying the full navigation data.
        AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.CreateAccountSpecialOffer, autoNavigationData)
        AnalyticsManager.getInstance().logCustomEventAppend(this, autoNavigationData["offerCode"], CustomEventType.CreateAccountSpecialOffer, autoNavigationData)

        val productWebFragment = AccountCreateProductWebFragment()
        val data = Bundle().apply {
            putString("title", AutoNavigationCoordinator.getInstance().getValue("title"))
            putString("url", AutoNavigationCoordinator.getInstance().getValue("url"))
            putString("params", AutoNavigationCoordinator.getInstance().getValue("params"))
            putString("headers", AutoNavigationCoordinator.getInstance().getValue("headers"))
            val includeBearerTokenString = AutoNavigationCoordinator.getInstance().getValue("includeBearerToken")
            // Only "true" in any letter case or "1" turns the flag on; for example "TRUE" gives
            // true, while "yes" or a missing value gives false.
            val includeBearerToken = includeBearerTokenString.equals("true", ignoreCase = true) || includeBearerTokenString == "1"
            putBoolean("includeBearerToken", includeBearerToken)

            val tierString = AutoNavigationCoordinator.getInstance().getValue("tiers")
            val tierDelim = AutoNavigationCoordinator.getInstance().getValue("delim")
            // The tier names are split on the given delimiter, and each is converted to an Android
            // tier and then a sku; names with no sku are dropped. When asArray yields null,
            // requestedProductTiers is left out of the bundle.
            val productTiers = tierString.asArray(tierDelim) ?.mapNotNull { SubscriptionManager.getProductSku((ProductNameConverter.getAndroidProductTier(it))) }
            if (productTiers != null) {
                putSerializable("requestedProductTiers", productTiers.toTypedArray())
            }

            putBoolean("useCloseButton", true)
        }
        productWebFragment.arguments = data

        launchFragment(productWebFragment, true)
    }

    private fun launchProductWebFragment() {
        val productWebFragment = AccountCreateProductWebFragment()
        val data = Bundle().apply {
            putString("title", RemoteConfigDataManager.getString(RemoteConfigData.accountCreationProductWebTitle))
            putString("url", RemoteConfigDataManager.getString(RemoteConfigData.accountCreationProductWebUrl))
            putString("params", RemoteConfigDataManager.getString(RemoteConfigData.accountCreationProductWebUrlParams))
            putString("headers", RemoteConfigDataManager.getString(RemoteConfigData.accountCreationProductWebUrlHeaders))
            val includeBearerTokenString = RemoteConfigDataManager.getString(RemoteConfigData.accountCreationProductWebIncludeBearerToken)
            val includeBearerToken = includeBearerTokenString.equals("true", ignoreCase = true) || includeBearerTokenString == "1"
            putBoolean("includeBearerToken", includeBearerToken)

            // The auto-trial eligibility flag decides which of the two remote config offer lists
            // is used.
            val productOffers = ProductOfferHelper.getOffers(UserPreferences.getInstance().isAutoTrialEligible
                    , RemoteConfigData.accountCreationTrialProductOffers
                    , RemoteConfigData.accountCreationDirectProductOffers)
            val productTiers = productOffers.mapNotNull { SubscriptionManager.getProductSku(ProductNameConverter.getAndroidProductTier(it.tier)) }
            // Unlike the special-offer path, this key is always written, even as an empty array
            // when no tier maps to a sku.
            putSerializable("requestedProductTiers", productTiers.toTypedArray())
            putBoolean("useCloseButton", true)
        }
        productWebFragment.arguments = data

        launchFragment(productWebFragment, true)
    }

    /**
     * Returns null when the back stack is empty or the top entry has no name; otherwise the top
     * entry's name is used as the fragment tag.
     */
    private fun getCurrentFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            val tag = backStackEntry.name
            if (!tag.isNullOrEmpty()) {
                return fragmentManager.findFragmentByTag(tag)
            }
        }

        return null
    }

}
