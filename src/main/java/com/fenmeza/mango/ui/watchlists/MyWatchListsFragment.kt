/*
 * Shows the user's watchlists inside a parent MyStocksFragment and lets them build a new watchlist
 * from chosen stock symbols. The screen has three states set by setEmptyState, setVisibleState and
 * setAddingStockState, and onGetWatchlistsSuccess picks between the first two after a load.
 * Add-stocks mode begins from the FAB or the search field. The search field opens the find-stock
 * screen, and symbols picked there come back through an activity-scoped SelectSymbolViewModel into
 * selectedSymbols, which handleOnResume then draws as removable buttons. The create button starts
 * CreateWatchlistActivity with those symbols, and onActivityResult either selects the new
 * watchlist or shows an error or upsell.
 */
package com.fenmeza.mango.ui.watchlists

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexboxLayout
import com.fenmeza.mango.R
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.FindStockActionDataModel
import com.fenmeza.mango.models.Watchlist
import com.fenmeza.mango.ui.findstock.FindStockFragment
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.mystocks.MyStocksFragment
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.ui.widgets.EditTextWithClear
import com.fenmeza.mango.ui.widgets.ReadyFAB
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.utils.ImageUtils
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager
import com.fenmeza.mango.utils.managers.PermissionType
import com.fenmeza.mango.viewmodels.SelectSymbolViewModel

class MyWatchListsFragment : WatchListsFragment() {
    private lateinit var btnCreateWatchlistWithSymbols: Button
    private lateinit var emptyStateGroup: Group
    private lateinit var fblSymbolButtons: FlexboxLayout
    /**
     * True while a new watchlist is being built; it decides what back does, which menu items show,
     * and whether handleOnResume restores the add-stocks screen or defers to the base class.
     */
    private var isAddStocksMode = false
    private var readyFAB: ReadyFAB? = null
    /**
     * Symbols picked for the new watchlist, kept free of duplicates when added; cancel and any
     * create result clear it.
     */
    private val selectedSymbols = ArrayList<String>()
    private lateinit var searchStocks: EditTextWithClear
    private lateinit var tvHowToPointedArrowText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        layoutResId = R.layout.fragment_my_watchlists

        // The callback is tied to this fragment's lifecycle. In add-stocks mode back only leaves
        // that mode; otherwise remove() disables this callback so it cannot catch the next press,
        // and the parent's nav stack is popped.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isAddStocksMode) {
                    cancelAddStocksMode()
                } else {
                    remove()
                    navController.popBackStack()
                }
            }
        })
    }

    override fun getAutoNavigationData() {
        // The base auto-navigation runs only when the coordinator holds the exact string "true"
        // under "isMyWatchlist"; any other value, or none, does nothing here.
        if (AutoNavigationCoordinator.getInstance().getValue("isMyWatchlist") == "true") {
            super.getAutoNavigationData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layoutResId was set in onCreate, before this runs; the returned view may be null, so
        // every lookup below sits inside let.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.let {
            readyFAB = it.findViewById(R.id.fabCreateWatchlist)

            readyFAB?.let { fab ->
                fab.setAddIcon()

                fab.setOnClickListener {
                    // setAddingStockState makes the create button visible, so it is hidden again
                    // here because no symbols have been chosen yet.
                    setAddingStockState()
                    btnCreateWatchlistWithSymbols.visibility = View.GONE
                }

                fab.showFAB()
            }

            emptyStateGroup = it.findViewById(R.id.emptyStateGroup)
            fblSymbolButtons = it.findViewById(R.id.fblSymbolButtons)

            btnCreateWatchlistWithSymbols = it.findViewById(R.id.btnCreateWatchlistWithSymbols)
            btnCreateWatchlistWithSymbols.setOnClickListener {
                launchCreateWatchlistWithSymbols()
            }

            tvHowToPointedArrowText = it.findViewById(R.id.tvHowToPointedArrowText)
            // All four how-to texts come from remote config rather than string resources.
            tvHowToPointedArrowText.text = RemoteConfigDataManager.getString(RemoteConfigData.watchlistPointedArrowText)

            val tvHowToTitle = it.findViewById<TextView>(R.id.tvHowToTitle)
            tvHowToTitle.text = RemoteConfigDataManager.getString(RemoteConfigData.watchlistSubTitleText)

            var tvHowToContent = it.findViewById<TextView>(R.id.tvHowToContent)
            tvHowToContent.text = RemoteConfigDataManager.getString(RemoteConfigData.watchlistDescriptionText)

            var tvHowToHeadline = it.findViewById<TextView>(R.id.tvHowToHeadline)
            tvHowToHeadline.text = RemoteConfigDataManager.getString(RemoteConfigData.watchlistTitleText)

            val howToBackground = it.findViewById<View>(R.id.howToBackground)
            howToBackground.setOnClickListener {
                launchLearnMoreVideo()
            }

            val btnLearnMore = it.findViewById<Button>(R.id.btnLearnMore)
            btnLearnMore.setOnClickListener {
                launchLearnMoreVideo()
            }

            searchStocks = it.findViewById(R.id.etSearchStocks)
            // Not focusable, so a tap does not raise the keyboard; the field acts as a button that
            // opens the find-stock screen.
            searchStocks.isFocusable = false

            searchStocks.setOnClickListener(View.OnClickListener { clickedView ->
                if (clickedView != null) {
                    // The mode is set before navigating so that, on return, handleOnResume takes
                    // the add-stocks path and redraws the chosen symbols.
                    isAddStocksMode = true
                    val action = MainNavigationDirections.actionNavFindStock(getString(R.string.create_watchlist), FindStockActionDataModel(FindStockFragment.ViewType.ADD_TO_WATCHLIST))
                    navController.navigate(action)
                    tvHowToPointedArrowText.visibility = View.GONE
                }
            })

            AnalyticsManager.getInstance().logContentView(context, ContentViewType.MyWatchLists, null)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the find-stock screen and this fragment share one instance.
        val selectSymbolViewModel = ViewModelProvider(requireActivity())[SelectSymbolViewModel::class.java]
        selectSymbolViewModel.selectedSymbol.observe(viewLifecycleOwner) {
            // After a symbol is stored, the value is reset to null so a redelivery of the latest
            // value does not add it again; the let skips that null. Picking the same symbol twice
            // leaves one entry.
            it?.let { info ->
                if (!selectedSymbols.contains(info.symbol)) {
                    selectedSymbols.add(info.symbol)
                }

                selectSymbolViewModel.setSelectedSymbol(null)
            }
        }
    }

    /**
     * Rebuilds every symbol button from selectedSymbols. With an empty list it only hides the
     * create button; otherwise it hides the arrow hint and adds one button per symbol in list
     * order.
     */
    private fun drawSymbolInfoButtons() {
        context?.let { context ->
            fblSymbolButtons.removeAllViews()

            if (selectedSymbols.isEmpty()) {
                btnCreateWatchlistWithSymbols.visibility = View.GONE
            } else {
                tvHowToPointedArrowText.visibility = View.GONE

                val fraction = TypedValue()
                // The width resource is read raw into a TypedValue so that its float can serve as
                // the flex-basis percent of each button.
                resources.getValue(R.dimen.watchlist_flexbox_button_width, fraction, true)

                // Each dimension is turned into an int and then passed through ImageUtils.dpToPx
                // before use.
                val height = ImageUtils.dpToPx(context.resources.getDimension(R.dimen.watchlist_flexbox_button_height).toInt())
                // One LayoutParams object is assigned to every button created in the loop below.
                val buttonParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                buttonParams.setFlexBasisPercent(fraction.float)

                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_gray_close, null)
                val drawableWidth = ImageUtils.dpToPx(context.resources.getDimension(R.dimen.watchlist_flexbox_button_close_icon_dimension).toInt())
                // Compound drawables need bounds, so the close icon is sized to a square of the
                // computed width.
                drawable?.setBounds(0, 0, drawableWidth, drawableWidth)

                val buttonPaddingEnd = ImageUtils.dpToPx(context.resources.getDimension(R.dimen.watchlist_flexbox_button_padding_end).toInt())
                val buttonPaddingStart = ImageUtils.dpToPx(context.resources.getDimension(R.dimen.watchlist_flexbox_button_padding_start).toInt())

                for (i in selectedSymbols.indices) {
                    val button = Button(context)
                    // Text auto-sizes between 11 and 20 sp in steps of 1 sp.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, 11, 20, 1, TypedValue.COMPLEX_UNIT_SP)

                    button.layoutParams = buttonParams
                    button.setCompoundDrawables(null, null, drawable, null)
                    button.height = ImageUtils.dpToPx(context.resources.getDimension(R.dimen.watchlist_flexbox_button_height).toInt())
                    // Tapping a button drops its symbol from the list and removes the button from
                    // the layout; the create button's visibility is not updated here.
                    button.setOnClickListener(View.OnClickListener { v: View ->
                        val buttonText = (v as Button).text
                        selectedSymbols.remove(buttonText)
                        fblSymbolButtons.removeView(v)
                    })
                    button.setPadding(buttonPaddingStart, 0, buttonPaddingEnd, 0)
                    button.setTextColor(resources.getColor(R.color.colorAccent, null))
                    button.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    button.text = selectedSymbols[i]
                    button.typeface = Typeface.DEFAULT_BOLD
                    button.textSize = 20f
                    fblSymbolButtons.addView(button)
                }
            }
        }
    }

    override fun handleOnResume() {
        // In add-stocks mode the add UI and symbol buttons are restored instead of the base resume
        // handling.
        if (isAddStocksMode) {
            setAddingStockState()
            drawSymbolInfoButtons()
        } else {
            super.handleOnResume()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The state setters call invalidateOptionsMenu, which reruns this: search shows only
        // outside add-stocks mode and cancel only inside it.
        val findStockMenuItem = menu.findItem(R.id.action_search)
        findStockMenuItem.isVisible = !isAddStocksMode

        val cancelMenuItem = menu.findItem(R.id.action_cancel)
        cancelMenuItem.isVisible = isAddStocksMode

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_cancel) {
            // Returning true consumes the cancel item so the base class never sees it.
            cancelAddStocksMode()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun cancelAddStocksMode() {
        // The list is cleared before the redraw, so the redraw removes all buttons and hides the
        // create button; the bottom navigation hidden on entering the mode is shown again.
        reloadWatchlists()
        selectedSymbols.clear()
        drawSymbolInfoButtons()
        isAddStocksMode = false

        (activity as? MainActivity)?.toggleBottomNavigationView(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of CreateWatchlistActivity (request code 26)
        if(requestCode == 26 && data != null) {
            // On success the mode ends and the returned watchlist, when present, is selected; a
            // result whose data is null skips this whole branch.
            if(resultCode == Activity.RESULT_OK) {
                selectedSymbols.clear()
                isAddStocksMode = false
                (activity as? MainActivity)?.toggleBottomNavigationView(true)

                val watchlist = (data.getSerializableExtra("WATCHLIST_OBJECT") as Watchlist?)
                watchlist?.let {
                    selectWatchlist(it)
                }
            } else {
                // On failure the chosen symbols are dropped and the list state is shown; a
                // non-empty error text also opens the upsell offers for custom watchlist limits.
                selectedSymbols.clear()

                drawSymbolInfoButtons()

                setVisibleState()

                val error = data.getStringExtra("WATCHLIST_ERROR")

                if(!error.isNullOrEmpty()) {
                    context?.let { context ->
                        UpsellManager.showUpsellOffersFromError(navController,
                                                                PermissionType.CUSTOM_WATCHLIST_LIMITS,
                                                                context,
                                                                getString(R.string.create_failed),
                                                                error,
                                                                getString(R.string.upgrade))
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Plays a video whose URL comes from remote config, passed under the "URL" extra, then logs
     * the learn-more event.
     */
    private fun launchLearnMoreVideo() {
        val learnMoreVideoIntent = Intent(context, VideoActivity::class.java)
        learnMoreVideoIntent.putExtra("URL", RemoteConfigDataManager.getString(RemoteConfigData.watchlistLearnMoreUrl))
        startActivity(learnMoreVideoIntent)

        AnalyticsManager.getInstance().logCustomEvent(context, CustomEventType.WatchlistLearnMore, null)
    }

    /**
     * No watchlists: shows the empty-state group, arrow hint and search field, and hides the
     * header, symbol buttons, create button and FAB, while the tab bar stays visible.
     */
    private fun setEmptyState() {
        isAddStocksMode = false

        requireActivity().invalidateOptionsMenu()

        emptyStateGroup.visibility = View.VISIBLE
        tvHowToPointedArrowText.visibility = View.VISIBLE
        searchStocks.visibility = View.VISIBLE
        fblSymbolButtons.visibility = View.GONE
        twoPanelCollapsibleHeader.visibility = View.INVISIBLE
        btnCreateWatchlistWithSymbols.visibility = View.GONE
        readyFAB?.visibility = View.GONE

        showTabBar(true)
    }

    /**
     * Building a watchlist: hides the empty group and FAB, shows the search field, arrow hint,
     * symbol buttons and create button, renames the action bar and hides the tab bar.
     */
    private fun setAddingStockState() {
        isAddStocksMode = true

        requireActivity().invalidateOptionsMenu()

        emptyStateGroup.visibility = View.GONE
        tvHowToPointedArrowText.visibility = View.VISIBLE
        searchStocks.visibility = View.VISIBLE
        fblSymbolButtons.visibility = View.VISIBLE
        twoPanelCollapsibleHeader.visibility = View.INVISIBLE
        btnCreateWatchlistWithSymbols.visibility = View.VISIBLE

        (activity as? MainActivity)?.toggleBottomNavigationView(!isAddStocksMode)

        // getString needs an attached context, so the action bar title changes only while one
        // exists.
        if (context != null) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.create_watchlist)
        }

        readyFAB?.visibility = View.GONE

        showTabBar(false)
    }

    /**
     * Watchlists exist: shows the collapsible header and FAB, and hides the search field, arrow
     * hint and create button.
     */
    private fun setVisibleState() {
        isAddStocksMode = false

        requireActivity().invalidateOptionsMenu()

        emptyStateGroup.visibility = View.GONE
        tvHowToPointedArrowText.visibility = View.GONE
        searchStocks.visibility = View.GONE
        tvHowToPointedArrowText.visibility = View.GONE
        twoPanelCollapsibleHeader.visibility = View.VISIBLE
        btnCreateWatchlistWithSymbols.visibility = View.GONE
        readyFAB?.visibility = View.VISIBLE

        showTabBar(true)
    }

    override fun onGetWatchlistsSuccess() {
        // An empty result shows the empty state; otherwise the list is shown and any pending deep
        // link is handled.
        if (watchlists.isEmpty()) {
            setEmptyState()
        } else {
            setVisibleState()
            handleDeepLink()
        }
    }

    /**
     * Relies on the parent being MyStocksFragment; any other parent makes the cast throw
     * ClassCastException.
     */
    override val navController: NavController
        get() = (parentFragment as MyStocksFragment).findNavController()

    /**
     * Each read of this property builds a new adapter over the current watchlists list, with two
     * click actions: delete and select.
     */
    override val recyclerViewAdapter: SwipeRevealAdapter<Watchlist, MyWatchlistRow>
        get() = SwipeRevealAdapter(context,
                                   R.layout.row_watchlist,
                                   MyWatchlistRow::class.java,
                                   watchlists,
                                   false,
                                   true,
                                   object : SwipeRevealAdapter.RecyclerViewClickListener {
                                       override fun onClick(index: Int, actionType: SwipeRevealAdapter.RecyclerViewListenerActionTypes) {
                                           if (actionType === SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistDelete) {
                                               // The progress dialog is dismissed on both success
                                               // and error, so it never stays up after the call
                                               // returns.
                                               progressDialog.show()

                                               watchlistDataService.deleteWatchlist(watchlists[index].id,
                                                                                    object : ISuccessListener<Void?> {
                                                                                        override fun onSuccess(data: Void?) {
                                                                                            context?.let {
                                                                                                Toast.makeText(it, getString(R.string.watchlist_delete_success), Toast.LENGTH_SHORT).show()
                                                                                            }

                                                                                            progressDialog.dismiss()

                                                                                            // After a delete the list is reloaded from the
                                                                                            // service instead of the row being removed locally.
                                                                                            reloadWatchlists()
                                                                                        }
                                                                                    },
                                                                                    object : IErrorListener {
                                                                                        override fun onError(error: ErrorResponse) {
                                                                                            context?.let {
                                                                                                VVDialog.displayOk(it, getString(R.string.watchlists_title), error.errorMessage)
                                                                                            }

                                                                                            progressDialog.dismiss()
                                                                                        }
                                                                                    })
                                           } else if (actionType === SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistSelected) {
                                               // The index is the row position, used directly
                                               // against watchlists.
                                               selectWatchlist(watchlists[index])
                                           }
                                       }
                                   })

    private fun launchCreateWatchlistWithSymbols() {
        val createWatchlistWithSymbolsIntent = Intent(context, CreateWatchlistActivity::class.java)
        // The current watchlist count goes along as WATCHLIST_SIZE; the symbols are sent as a
        // separate ArrayList copy, and only when at least one is chosen.
        createWatchlistWithSymbolsIntent.putExtra("WATCHLIST_SIZE", watchlists.size)
        if (!selectedSymbols.isEmpty()) {
            createWatchlistWithSymbolsIntent.putStringArrayListExtra("SYMBOLS", ArrayList(selectedSymbols))
        }

        // 26 is the request code that onActivityResult matches.
        startActivityForResult(createWatchlistWithSymbolsIntent, 26)
    }

    /**
     * The tab bar belongs to the parent, so this relies on the same MyStocksFragment cast as
     * navController.
     */
    private fun showTabBar(show: Boolean) {
        (parentFragment as MyStocksFragment).showTabBar(show)
    }
}
