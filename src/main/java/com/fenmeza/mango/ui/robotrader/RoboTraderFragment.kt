/*
 * Shows the RoboTrader screen and, on each resume, picks the child content for its container.
 * Users without the RoboTrader add-on get an upsell web page. Users who have it trigger an account
 * lookup, which leads to a landing fragment if automated accounts exist, or to a setup web page if
 * not. A failed lookup opens a dialog that retries or pops the parent's navigation. Every path
 * ends in replaceFragment, which reveals the container and hides the title image and progress bar;
 * pending lookups are cancelled on pause.
 */
package com.fenmeza.mango.ui.robotrader

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.AddOnProductType
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.ui.mystocks.MyStocksFragment
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.web.MyStocksChildWebFragment
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog

class RoboTraderFragment : Fragment(R.layout.fragment_robotrader) {

    companion object {
        private val TAG = RoboTraderFragment::class.java.simpleName
    }

    private lateinit var fragmentContainer: FrameLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var titleImage: ImageView
    /**
     * An identity-only object created once per fragment instance and passed to
     * RoboTraderDataServiceManager.getInstance, so the manager obtained lazily below always
     * receives the same tag for this fragment.
     */
    private val viewTag = Any()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu is called for this fragment, where the search action is
        // hidden.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentContainer = view.findViewById(R.id.fragmentContainer)
        titleImage = view.findViewById(R.id.titleImage)
        progressBar = view.findViewById(R.id.progressBar)
    }

    override fun onResume() {
        super.onResume()

        // Resets to the loading state on every resume; the container stays INVISIBLE (still laid
        // out) until replaceFragment sets it VISIBLE.
        titleImage.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        fragmentContainer.visibility = View.INVISIBLE

        // if user has robotrader
        if (userHasRoboTrader()) {
            getAutomatedAccountSummaries()
        } else { // else show upsell
            // The upsell path resets the coordinator before loading its page, as the setup and
            // error paths do.
            AutoNavigationCoordinator.getInstance().reset()
            AnalyticsManager.getInstance()
                .logCustomEvent(
                    ApplicationContextProvider.getInstance().context,
                    CustomEventType.RoboTraderUpsellPage,
                    null
                )
            val url = Endpoints.getUrl(Endpoints.EndpointType.ROBOTRADER_UPSELL)
            loadWebPage(url)
        }
    }

    override fun onPause() {
        super.onPause()
        // Each onResume issues a fresh lookup, so requests still outstanding from this visit are
        // cancelled here.
        roboTraderDataServiceManager.cancelAllRequests(false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchMenu = menu.findItem(R.id.action_search)
        searchMenu?.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    private fun userHasRoboTrader(): Boolean {
        val userPreferences = UserPreferences.getInstance()
        // True only if at least one add-on product has type RoboTrader; an empty product list
        // yields false and leads to the upsell page.
        return userPreferences.getAddOnProducts().firstOrNull { it.addOnProductType == AddOnProductType.RoboTrader } != null
    }

    private fun getAutomatedAccountSummaries() {

        val accountSuccessListener = object : ISuccessListener<Boolean> {
            override fun onSuccess(hasAutomatedAccounts: Boolean) {

                // The result decides the child: true places the landing fragment, false loads the
                // setup page and logs the info-page event.
                if (hasAutomatedAccounts) {
                    replaceFragment(RoboTraderLandingFragment())
                } else {
                    AutoNavigationCoordinator.getInstance().reset()

                    val url = Endpoints.getUrl(Endpoints.EndpointType.ROBOTRADER_SETUP)
                    loadWebPage(url)

                    AnalyticsManager.getInstance()
                        .logCustomEvent(
                            context, CustomEventType.RoboTraderInfoPage, null
                        )
                }
            }
        }

        val accountErrorListener = object : IErrorListener {
            override fun onError(error: ErrorResponse) {
                AutoNavigationCoordinator.getInstance().reset()

                VVLog.e(TAG, "Error getting automated accounts: ${error.errorMessage}")
                val title = getString(R.string.error_getting_automated_accounts_title)
                val message = getString(R.string.error_getting_automated_accounts)

                // The Boolean from the dialog selects between retrying the lookup and leaving the
                // screen.
                VVDialog.displayOkCancel(context,
                    title,
                    message,
                    object : ISuccessListener<Boolean> {
                        override fun onSuccess(value: Boolean) {

                            if (value) { //Try again
                                // Posting to the main looper lets the dialog callback return
                                // before the new request is issued.
                                Handler(Looper.getMainLooper()).post { getAutomatedAccountSummaries() }
                            } else {
                                (parentFragment as MyStocksFragment).findNavController()
                                    .popBackStack()
                            }

                        }

                    })

            }
        }

        roboTraderDataServiceManager.getAutomatedAccountSummaries(
            accountSuccessListener,
            accountErrorListener
        )

    }

    private fun loadWebPage(url: String) {
        val urlBundle = Bundle()
        // The web child reads its address from the "url" argument.
        urlBundle.putString("url", url)

        val webFragment = MyStocksChildWebFragment()
        webFragment.arguments = urlBundle

        replaceFragment(webFragment)
    }

    /**
     * Created on first access, which is the lookup in onResume or the cancel in onPause, whichever
     * comes first.
     */
    private val roboTraderDataServiceManager: RoboTraderDataServiceManager by lazy {
        RoboTraderDataServiceManager.getInstance(
            viewTag
        )
    }


    private fun replaceFragment(fragment: Fragment) {
        // The container is made visible before the transaction is committed, so the new child
        // appears in an already visible area.
        fragmentContainer.visibility = View.VISIBLE

        childFragmentManager.popBackStack(
            fragment.javaClass.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
        // Each call adds a back stack entry named after the child's class, after popping any
        // earlier entry of that name, so repeated resumes do not stack duplicates.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.commit()

        // On the landing and setup paths these loading views stay visible until the lookup result
        // arrives, because replaceFragment only runs from the callback.
        titleImage.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

}
