/*
 * Shows subscription offers as a list of selectable cells and starts a purchase for the chosen
 * one. onViewCreated logs the view event, marks the shared view model as Viewed and wires the
 * buttons. It then waits for SubscriptionManager to initialize before building one
 * ProductOfferCell per offered tier that has a resolved product and fits the user's permission
 * group, and it picks an initial selection. Tapping a cell goes through offerCellSelected to
 * update the button and messages, and the choose button sets the selected SKU and launches the
 * purchase flow, whose callbacks log analytics and may end in a rate dialog, error dialog or
 * logout. Every navigation uses either the Navigation component or
 * AccountCreationProductOfferActivity's own fragment launcher, as decided by inNavGraph in
 * onCreate.
 */
package com.fenmeza.mango.ui.upsell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment

import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.NavGraphDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.analytics.ProductNameConverter
import com.fenmeza.mango.data.impl.UserDataService
import com.fenmeza.mango.data.managers.SubscriptionManager
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.ChooseYourProductOfferData
import com.fenmeza.mango.models.ComparisonChartActionDataModel
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.ui.entry.EntryActivity
import com.fenmeza.mango.ui.web.WebFragment
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.LogoutProvider
import com.fenmeza.mango.utils.ProductTierHelper
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.UserPreferences
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.viewmodels.ProductOfferViewModel

import kotlin.math.max

/**
 * Open so that subclasses can override dismiss, onSubscriptionSuccess, onSubscriptionFailure and
 * logout. offerData is lateinit and is not assigned here, so it must be set before onViewCreated
 * runs. Reading it earlier throws UninitializedPropertyAccessException.
 */
open class ChooseYourProductOfferFragment : Fragment() {

    companion object {
        /**
         * Used for log lines and also passed to launchSubscriptionPurchaseFlow.
         */
        private val TAG = ChooseYourProductOfferFragment::class.java.simpleName
    }

    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var selectionMessage: TextView
    private lateinit var termsOfUseLink: TextView
    private lateinit var privacyPolicyLink: TextView
    private lateinit var comparisonChartButton: Button
    private lateinit var chooseLevelButton: Button
    private lateinit var scrollView: ScrollView
    private lateinit var cellWrapper: LinearLayout

    /**
     * Holds the tallest height reported by any cell's first layout pass since the last rebuild. It
     * is reset to 0 each time the cells are rebuilt.
     */
    internal var maxCellHeight: Int = 0
    /**
     * Kept as a single instance so that onLayoutChangeListener can remove exactly this listener
     * from a cell by reference.
     */
    private val cellLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        onLayoutChangeListener(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
    /**
     * Holds the cells currently in cellWrapper, in the order they were added. disableAllOfferCells
     * walks this list to clear the selection.
     */
    internal var offerCells = ArrayList<ProductOfferCell>()
    internal var cellsDrawn: Int = 0
    /**
     * Holds the name of the last offer info that resolved to a product, whether or not its cell
     * was shown. It is passed to the next cell's constructor.
     */
    internal var previousProductName: String? = null
    /**
     * Survives a rebuild of the cells, so a repeated init callback re-clicks the cell whose tier
     * matches the old selection instead of applying the default rules.
     */
    internal var selectedOfferCell: ProductOfferCell? = null
    /**
     * Set only when SubscriptionManager handles an activity result with RESULT_OK. onResume
     * consumes it once to show the progress dialog.
     */
    private var isReturningFromTrialPurchase: Boolean = false
    /**
     * True unless the host is AccountCreationProductOfferActivity. It selects between
     * NavController navigation and that activity's launchFragment.
     */
    private var inNavGraph: Boolean = false
    /**
     * Identity object passed to UserDataService, SubscriptionManager.init and LogoutProvider.
     */
    private val viewTag = Object()
    private val userDataService by lazy { UserDataService(viewTag) }
    /**
     * Created lazily on first use. This means onPause's dismiss call builds the dialog if nothing
     * has shown it yet.
     */
    internal val progressDialog: VVProgressDialog by lazy { AppUtils.createProgressDialog(context) }
    /**
     * Scoped to the host activity, so the FlowState values set here are visible to anything else
     * sharing that activity's view model.
     */
    private val productOfferViewModel: ProductOfferViewModel by activityViewModels()

    protected lateinit var offerData: ChooseYourProductOfferData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Evaluated in onCreate, when the fragment is attached, so the host activity type is
        // known.
        inNavGraph = activity !is AccountCreationProductOfferActivity

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_your_product_offer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // Track that we showed this offer
            AnalyticsManager.getInstance().logCustomEvent(it, offerData.offersViewedEventType, null)
        }

        // Inform view model that offers were viewed
        productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Viewed)

        constraintLayout = view.findViewById(R.id.constraintLayout)
        scrollView = view.findViewById(R.id.scrollView)
        cellWrapper = view.findViewById(R.id.cellWrapper)
        comparisonChartButton = view.findViewById(R.id.comparisonChartButton)
        comparisonChartButton.setOnClickListener {
            comparisonChartAction()
        }
        chooseLevelButton = view.findViewById(R.id.chooseLevelButton)
        chooseLevelButton.setOnClickListener {
            chooseProductOfferAction()
        }
        selectionMessage = view.findViewById(R.id.selectionMessage)
        privacyPolicyLink = view.findViewById(R.id.privacyPolicyLink)
        privacyPolicyLink.setOnClickListener {
            launchPrivacyPolicyActivity()
        }
        termsOfUseLink = view.findViewById(R.id.termsOfUseLink)
        termsOfUseLink.setOnClickListener {
            launchTermsWebActivity()
        }

        context?.let {
            // Shown before init and dismissed in both the success and error callbacks.
            progressDialog.show()

            // Load subscription data before building the offer cells
            SubscriptionManager.getInstance().init(viewTag, it, false, UserPreferences.getInstance().currentRegion, "", { _ ->
                context?.let {
                    // Clears all cell state first so that a repeated success callback rebuilds
                    // from scratch instead of appending duplicate cells.
                    cellsDrawn = 0
                    maxCellHeight = 0
                    offerCells = ArrayList()
                    previousProductName = null
                    cellWrapper.removeAllViews()

                    // Process each offered product
                    for (chooseYourProductOfferInfo in offerData.chooseYourProductOfferInfos) {
                        // Maps the offer's tier to a SKU and then to a product. If no product is
                        // found, the offer is skipped entirely and previousProductName is left
                        // unchanged.
                        val productSku = SubscriptionManager.getProductSku(ProductNameConverter.getAndroidProductTier(chooseYourProductOfferInfo.tier))
                        val determinedProduct = SubscriptionManager.getInstance().determineProductFromProductSku(productSku)

                        determinedProduct?.let { product ->
                            // Store the product in the chooseYourProductOfferInfo to include its price info
                            chooseYourProductOfferInfo.product = product

                            // Determine if this tier matches a user's permission level
                            if (PermissionManager.isGroupInPermissionGroup(listOf(chooseYourProductOfferInfo.userSubscriptionTypeOptionString), offerData.permissionGroup)) {
                                // Show this tier
                                val offerCell = ProductOfferCell(it, chooseYourProductOfferInfo, previousProductName)
                                // The listener is only set on ProductOfferCell instances, so the
                                // cast holds. performClick on a cell therefore routes into
                                // offerCellSelected.
                                offerCell.setOnClickListener { it2 -> offerCellSelected(it2 as ProductOfferCell) }
                                offerCell.addOnLayoutChangeListener(cellLayoutChangeListener)
                                cellWrapper.addView(offerCell)
                                offerCells.add(offerCell)

                                // Here is how the initial selection works for tiers [A, B, C].
                                // With no prior selection and no preSelectedOffer, only C is
                                // clicked, because it is last in the source list. With
                                // preSelectedOffer "B", only B is clicked. If the matching offer
                                // was filtered out or had no product, nothing is picked here.
                                selectedOfferCell?.let { selectedOfferCell ->
                                    // Allow re-drawing of an existing selection
                                    if (offerCell.chooseYourProductOfferInfo.tier == selectedOfferCell.chooseYourProductOfferInfo.tier) {
                                        offerCell.performClick()
                                    }
                                } ?: run {
                                    var selectedCell: ProductOfferCell? = null

                                    // No existing selection - check if we should use a pre-selected offer
                                    if (offerData.preSelectedOffer.isNullOrEmpty()) {
                                        // No pre-selected offer - pick the last one
                                        if (chooseYourProductOfferInfo == offerData.chooseYourProductOfferInfos.last()) {
                                            selectedCell = offerCell
                                        }
                                    } else {
                                        // We have a pre-selected offer - choose that one
                                        if (chooseYourProductOfferInfo.tier == offerData.preSelectedOffer) {
                                            selectedCell = offerCell
                                        }
                                    }

                                    // If we have a cell selected - perform click
                                    selectedCell?.let { selectedCell2 ->
                                        selectedCell2.performClick()
                                        selectedOfferCell = selectedCell2
                                    }
                                }
                            }

                            previousProductName = chooseYourProductOfferInfo.name
                        }
                    }

                    // Ensure the product offer is in the default, deselect state
                    // i.e. don't show the product selection related views
                    resetProductOfferDeselectedUI()

                    // If we only received one offer back - then we want to make sure we highlight it
                    if (offerCells.size == 1) {
                        // A lone cell is selected even when the rules above picked nothing, for
                        // example when preSelectedOffer named a tier that was filtered out.
                        selectedOfferCell = offerCells.first()
                    }

                    selectedOfferCell?.let { selectedOfferCell ->
                        // Click the selected cell again to refresh the selection UI
                        selectedOfferCell.performClick()
                    }
                }

                // Dismissed even if the context is gone and no cells were built.
                progressDialog.dismiss()
            }) { error ->
                progressDialog.dismiss()
                // On an init error no cells are built, and the failure is only logged.
                VVLog.e(TAG, error.errorMessage)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides a search item if the menu contains one. findItem returns null when it does not.
        val item = menu.findItem(R.id.action_search)
        item?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_cancel -> {
                context?.let {
                    // User clicked X to close this upsell view
                    AnalyticsManager.getInstance().logCustomEvent(it, offerData.offersDismissedEventType, null)
                }

                goBack()

                // Returning false leaves the item unconsumed, so other handlers may still process
                // the cancel click.
                offerData.shouldPopBackStackWhenClosing
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * dismiss runs first, and the controls are disabled afterwards. When
     * shouldPopBackStackWhenClosing is false, dismiss does nothing and the screen stays visible
     * with a disabled button and the list dimmed to 35% opacity.
     */
    private fun goBack() {
        dismiss()

        chooseLevelButton.isEnabled = false
        constraintLayout.isEnabled = false
        scrollView.alpha = 0.35f

        // Inform view model that user clicked "No Thanks"
        productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.NoThanks)
    }

    /**
     * Does nothing unless offerData asks to pop. It pops the NavController back stack inside the
     * nav graph, and otherwise forwards a back press to the host activity when attached.
     */
    protected open fun dismiss() {
        if (offerData.shouldPopBackStackWhenClosing) {
            if (inNavGraph) {
                NavHostFragment.findNavController(this).popBackStack()
            } else {
                if (activity == null || !isAdded) {
                    // This fragment is not attached to an activity - nothing to go back from
                    VVLog.d(TAG, "Activity is null or fragment is no longer attached.")
                } else {
                    // This fragment is part of an activity --> go back in it
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Collects every offer info that already has a product, including those whose cells were
     * hidden by the permission check, because product is assigned before that check. Before init
     * succeeds, no info has a product and the list is empty.
     */
    private fun comparisonChartAction() {
        AnalyticsManager.getInstance().logContentView(context, ContentViewType.ComparisonChartViewed, null)
        val chooseYourProductOfferInfos = offerData.chooseYourProductOfferInfos
        val productDataList: ArrayList<WebProductData> = ArrayList()
        for (info in chooseYourProductOfferInfos) {
            info.product?.let { product ->
                WebProductData(
                    info.name,
                    product.sku,
                    info.tier,
                    ProductTierHelper.getBaseProductTierFromProductName(product.tier).name,
                    product.isTrial,
                    product.introductoryPeriodDescription,
                    product.formattedPrice
                )
            }.let { productData ->
                productData?.let { productDataList.add(it) }
            }
        }

        // Navigate to the comparison chart screen
        val externalUrl = RemoteConfigDataManager.getString(RemoteConfigData.comparisonChartOfferViewerExternalUrl)
        // The product list is copied into a new ArrayList for the model.
        val actionDataModel = ComparisonChartActionDataModel(
            externalUrl,
            true,
            ArrayList(productDataList)
        )

        // Both routes pass the same title and model. Only the delivery mechanism differs.
        if (inNavGraph) {
            NavHostFragment.findNavController(this).navigate(
                MainNavigationDirections.actionNavComparisonChart(
                    RemoteConfigDataManager.getString(RemoteConfigData.comparisonChartHeaderTitle),
                    actionDataModel
                )
            )
        } else {
            // Re-checked because activity is null once detached, and the cast below needs
            // this activity type.
            if (activity is AccountCreationProductOfferActivity) {
                // Instantiate our ComparisonChartFragment
                val fragment = ComparisonChartFragment()
                // Arguments are passed under the keys "title" and
                // "comparisonChartActionDataModel". The model goes in as a Serializable.
                val args = Bundle()
                args.putString("title", RemoteConfigDataManager.getString(RemoteConfigData.comparisonChartHeaderTitle))
                args.putSerializable("comparisonChartActionDataModel", actionDataModel)
                fragment.arguments = args

                // Change the title of our account creation activity and launch the fragment
                (activity as AccountCreationProductOfferActivity).setTitle(RemoteConfigDataManager.getString(RemoteConfigData.comparisonChartHeaderTitle))
                (activity as AccountCreationProductOfferActivity).launchFragment(fragment, true)
            }
        }
    }

    /**
     * Does nothing when no cell is selected. The purchase only starts after offerCellSelected has
     * recorded a cell.
     */
    private fun chooseProductOfferAction() {
        selectedOfferCell?.let {
            // User decided to start purchase flow
            AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.AutoConvertOfferStartPurchase, null)

            // Passes a null SKU when the selected offer has no product.
            SubscriptionManager.getInstance().updateSelectedProductFromProductSku(it.chooseYourProductOfferInfo.product?.sku)

            launchPurchaseFlow()
        }
    }

    /**
     * Keeps the running maximum, then detaches itself so that each cell contributes only its first
     * layout. For example, cells laid out at 120, 150 and 140 pixels leave maxCellHeight at 150.
     */
    internal fun onLayoutChangeListener(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        maxCellHeight = max(v.height, maxCellHeight)
        v.removeOnLayoutChangeListener(cellLayoutChangeListener)
    }

    /**
     * Requires chooseYourProductOfferInfos to be non-empty, because first() throws
     * NoSuchElementException otherwise. The first info's product drives the keyword replacement
     * for both titles. If that product is null, the title views are given null text and show
     * nothing.
     */
    internal fun resetProductOfferDeselectedUI() {
        val product = offerData.chooseYourProductOfferInfos.first().product

        if (offerData.sectionTitle.isEmpty()) {
            view?.findViewById<TextView>(R.id.offerTitle)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.offerTitle)?.text = product?.replaceKeywords(offerData.sectionTitle)
        }

        if (offerData.sectionSubtitle.isEmpty()) {
            view?.findViewById<TextView>(R.id.offerSubtitle)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.offerSubtitle)?.text = product?.replaceKeywords(offerData.sectionSubtitle)
        }

        view?.findViewById<ScrollView>(R.id.scrollView)?.visibility = View.VISIBLE
        chooseLevelButton.text =
            RemoteConfigDataManager.getString(RemoteConfigData.chooseYourProductOfferChooseTierButtonTitle)
        chooseLevelButton.visibility = View.VISIBLE
    }

    /**
     * Clears every cell before marking the chosen one, so at most one cell is selected at a time.
     * It also enables the button and fills its title by running offerData.buttonTitle through the
     * product's keyword replacement together with the offer's name.
     */
    internal fun offerCellSelected(offerCell: ProductOfferCell) {
        disableAllOfferCells()

        offerCell.setIsSelected(true)
        selectedOfferCell = offerCell

        val product = offerCell.chooseYourProductOfferInfo.product
        val buttonTitle = product?.replaceKeywords(offerData.buttonTitle, offerCell.chooseYourProductOfferInfo.name)
        chooseLevelButton.text = buttonTitle
        chooseLevelButton.isEnabled = true
        // setTextSize(float) interprets the value in sp.
        chooseLevelButton.textSize = 18.0f

        termsOfUseLink.visibility = View.VISIBLE
        privacyPolicyLink.visibility = View.VISIBLE

        selectionMessage.visibility = View.VISIBLE

        val subTitle = product?.replaceKeywords(offerData.subTitle)
        selectionMessage.text = subTitle
    }

    private fun disableAllOfferCells() {
        for (offerCell in offerCells) {
            offerCell.setIsSelected(false)
        }
    }

    /**
     * Inside the nav graph, an EntryActivity host uses NavGraphDirections and any other host uses
     * MainNavigationDirections, whose actionNavWeb takes one fewer argument. Outside the nav
     * graph, termsUrl must be non-null or the !! throws NullPointerException.
     */
    private fun launchTermsWebActivity() {
        val termsUrl = UserPreferences.getInstance().legalUrl
        if (inNavGraph) {
            if (activity is EntryActivity) {
                NavHostFragment.findNavController(this).navigate(
                    NavGraphDirections.actionNavWeb(
                        getString(R.string.terms_of_use_link),
                        null,
                        termsUrl,
                        false,
                        false,
                        null,
                        true,
                        null,
                        null,
                        false
                    )
                )
            } else {
                NavHostFragment.findNavController(this).navigate(
                    MainNavigationDirections.actionNavWeb(
                        getString(R.string.terms_of_use_link),
                        null,
                        termsUrl,
                        false,
                        false,
                        true,
                        null,
                        null,
                        false
                    )
                )
            }
        } else {
            if (activity is AccountCreationProductOfferActivity) {
                (activity as AccountCreationProductOfferActivity).setTitle(getString(R.string.terms_of_use_link_match))

                val termsTitle = getString(R.string.terms_of_use_link)
                launchWebFragment(termsTitle, termsUrl!!)
            }
        }
    }

    /**
     * Follows the same routing as launchTermsWebActivity, using the privacy URL and title.
     * privacyUrl must be non-null on the account-creation path.
     */
    private fun launchPrivacyPolicyActivity() {
        val privacyUrl = UserPreferences.getInstance().privacyUrl
        if (inNavGraph) {
            if (activity is EntryActivity) {
                NavHostFragment.findNavController(this).navigate(
                    NavGraphDirections.actionNavWeb(
                        getString(R.string.settings_privacy_policy),
                        null,
                        privacyUrl,
                        false,
                        false,
                        null,
                        true,
                        null,
                        null,
                        false
                    )
                )
            } else {
                NavHostFragment.findNavController(this).navigate(
                    MainNavigationDirections.actionNavWeb(
                        getString(R.string.settings_privacy_policy),
                        null,
                        privacyUrl,
                        false,
                        false,
                        true,
                        null,
                        null,
                        false
                    )
                )
            }
        } else {
            if (activity is AccountCreationProductOfferActivity) {
                (activity as AccountCreationProductOfferActivity).setTitle(getString(R.string.privacy_policy_link_match))

                val policyTitle = getString(R.string.settings_privacy_policy)
                launchWebFragment(policyTitle, privacyUrl!!)
            }
        }
    }

    /**
     * Casts the host to AccountCreationProductOfferActivity without checking. Both callers check
     * the type first.
     */
    private fun launchWebFragment(title: String, url: String) {
        // Instantiate our WebFragment
        val fragment = WebFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("url", url)
        args.putBoolean("hideSearch", true)
        fragment.arguments = args

        // Launch the WebFragment in the account creation activity
        (activity as AccountCreationProductOfferActivity).launchFragment(fragment, true)
    }

    /**
     * Sets the Purchase state before any result arrives. The callbacks dismiss the dialog first
     * and then hand off to the overridable success or failure handler.
     */
    private fun launchPurchaseFlow() {
        // Inform view model that the user started the purchase flow
        productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Purchase)

        progressDialog.show()
        SubscriptionManager.getInstance().launchSubscriptionPurchaseFlow(activity, TAG, { _ ->
            progressDialog.dismiss()
            onSubscriptionSuccess()
        }) { errorResponse ->
            progressDialog.dismiss()
            onSubscriptionFailure(errorResponse)
        }
    }

    /**
     * The purchase event carries the selected SKU as ItemId. If the product is null, toString on
     * the nullable SKU produces the literal "null". When offerData.shouldRequestReview is set,
     * logout runs only from the rate dialog's callback.
     */
    protected open fun onSubscriptionSuccess() {
        context?.let {
            selectedOfferCell?.let { selectedOfferCell ->
                // Create params
                val params: MutableMap<String, String> = HashMap()
                params[EventParameter.ItemId.name] = selectedOfferCell.chooseYourProductOfferInfo.product?.sku.toString()
                AnalyticsManager.getInstance().logCustomEvent(it, offerData.productPurchasedEventType, params)
            }

            if (offerData.shouldRequestReview) {
                // Request review of the app
                AppUtils.showRateAppDialog(it, "rate_app_subscription") { _ ->
                    logout()
                }
            }
        }
    }

    /**
     * An error code of -2 only sets the Canceled state, with no dialog, analytics or logout. Any
     * other code logs the dismissed event and shows an OK dialog whose confirmation logs the user
     * out.
     */
    protected open fun onSubscriptionFailure(error: ErrorResponse) {
        // Only show error if it isn't a canceled purchase
        if (error.errorCode != -2) {
            context?.let {
                // User unsuccessfully tried to purchase subscription
                AnalyticsManager.getInstance().logCustomEvent(it, offerData.offersDismissedEventType, null)

                VVDialog.displayOk(
                    it,
                    getString(R.string.process_play_store_failure_title),
                    error.errorMessage
                ) {
                    logout()
                }
            }
        } else {
            // Inform view model that this purchase flow was canceled
            productOfferViewModel.setFlowState(ProductOfferViewModel.FlowState.Canceled)
        }
    }

    /**
     * Results that SubscriptionManager handles are consumed here and never reach the superclass.
     * For example, RESULT_CANCELED from a handled request leaves the flag false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (SubscriptionManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
            isReturningFromTrialPurchase = resultCode == Activity.RESULT_OK
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the dialog is shown, so the dialog appears once per
        // successful return and not on every later resume.
        if (isReturningFromTrialPurchase) {
            isReturningFromTrialPurchase = false
            progressDialog.show()
        }
    }

    override fun onPause() {
        super.onPause()

        // Dismisses any visible dialog when the fragment pauses and cancels userDataService's
        // pending requests.
        progressDialog.dismiss()
        userDataService.cancelAllRequests()
    }

    /**
     * Runs LogoutProvider with this fragment's viewTag and then finishes the host. Both steps are
     * skipped or null-tolerant if the activity is already gone.
     */
    protected open fun logout() {
        LogoutProvider(viewTag, activity).logout()
        activity?.finish()
    }
}
