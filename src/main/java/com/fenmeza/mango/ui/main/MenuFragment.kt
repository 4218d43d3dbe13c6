/*
 * Shows the app menu from the layout's NavigationView and routes item selections. onViewCreated
 * trims items by category on phones and switches between subscribe and contact items. For the side
 * menu in MainActivity, it also tracks scrolling and reacts to RoboTraderMenuViewModel. onStart
 * and onStop attach the checked-item listener to the activity's NavController only while the
 * fragment is started. The scroll offset lives in the companion object, so it outlasts each view.
 * MainActivity.isMenuNavScrollListenerSet stops the scroll listener from being added again while
 * the flag is set.
 */
package com.fenmeza.mango.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.constants.Constants
import com.fenmeza.mango.data.impl.ImageLoaderDataService
import com.fenmeza.mango.models.SubscribeChooseYourProductOfferData
import com.fenmeza.mango.services.support.Endpoints
import com.fenmeza.mango.ui.widgets.ActivityLauncher
import com.fenmeza.mango.utils.ImageUtils
import com.fenmeza.mango.utils.LogoutProvider
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType
import com.fenmeza.mango.viewmodels.RoboTraderMenuViewModel

/**
 * The menu of every top-level destination (res/menu/nav_menu). On phones it is the More screen and
 * shows only the items of menuCategory; as the tablet side menu (isSideMenu) it shows them all,
 * follows the current destination and keeps its scroll offset for RoboTraderActivity. Subscribe,
 * webcasts, share, feedback and sign-out are handled here, every other item is navigated to.
 */
open class MenuFragment @JvmOverloads constructor(
    private val menuCategory: Int = 0,
    private val isSideMenu: Boolean = true
) : Fragment(R.layout.fragment_menu), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tag shared by the image loader and LogoutProvider.
     */
    private val viewTag = Any()
    private val imageLoaderDataService by lazy { ImageLoaderDataService(viewTag) }
    /**
     * Scoped to the host activity, so it holds values written by anything else using that
     * activity's instance.
     */
    private val roboTraderMenuViewModel by activityViewModels<RoboTraderMenuViewModel>()
    private lateinit var navigationView: NavigationView

    /**
     * Destinations not in the menu give null from findItem and leave the checked item unchanged.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination: NavDestination, _ ->
        navigationView.menu.findItem(destination.id)?.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationView = view.findViewById(R.id.nav_view)
        val menu = navigationView.menu
        if (!isSideMenu) {
            // Walks backwards so that removing an item never shifts the indexes still to visit:
            // with items 0 to 3, removing 3 leaves 0 to 2 where they were.
            for (i in menu.size() - 1 downTo 0) {
                // Compares only the category bits of the item's order; with the default
                // menuCategory of 0, only items without a category stay.
                if (menu.getItem(i).order and Menu.CATEGORY_MASK != menuCategory) {
                    menu.removeItem(menu.getItem(i).itemId)
                }
            }
        }
        // Upgradable users subscribe in the app; the others ask about their subscription.
        val upgradable = PermissionManager.hasPermission(PermissionType.UPGRADABLE)
        menu.findItem(R.id.nav_subscribe)?.isVisible = upgradable
        menu.findItem(R.id.nav_contact_us_subscription)?.isVisible = !upgradable
        navigationView.setNavigationItemSelectedListener(this)

        if (isSideMenu && activity is MainActivity) {
            // The NavigationView's first child is the NavigationMenuView that scrolls the items.
            val menuView = navigationView.getChildAt(0) as NavigationMenuView
            // onDestroyView clears the flag, so the next side-menu view adds its own listener.
            if (!MainActivity.isMenuNavScrollListenerSet) {
                MainActivity.isMenuNavScrollListenerSet = true
                menuView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // A running sum of scroll deltas, kept in the companion object. The scroll
                        // observer below moves the menu by the difference from this sum: a target
                        // of 300 with 120 here scrolls by 180.
                        navigationViewScrollY += dy
                    }
                })
            }
            // RoboTraderActivity hands back the offset its copy of the menu had and the item
            // picked there.
            roboTraderMenuViewModel.scrollYDelta.observe(viewLifecycleOwner) { scrollY ->
                scrollY?.let { menuView.scrollBy(0, it - navigationViewScrollY) }
            }
            // The id is cleared before it is handled, so the same id isn't handled again on a
            // later delivery; the item is then handled as if it were tapped.
            roboTraderMenuViewModel.selectedMenuId.observe(viewLifecycleOwner) { menuId ->
                menuId?.let { id ->
                    roboTraderMenuViewModel.setSelectedMenuId(null)
                    navigationView.menu.findItem(id)?.let { onNavigationItemSelected(it) }
                }
            }
            // Once laid out, the tablet tutorial gets its anchors: My Stocks and the last item the menu shows.
            menuView.post {
                (activity as? MainActivity)?.showTutorialBalloons(
                    listOf(navigationView.findViewById(R.id.nav_my_stocks), menuView.getChildAt(menuView.childCount - 1)))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only while the fragment is started and removed in onStop, so a
        // stopped menu gets no destination callbacks.
        if (isSideMenu) {
            (activity as? MainActivity)?.navController?.addOnDestinationChangedListener(destinationListener)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isSideMenu) {
            (activity as? MainActivity)?.navController?.removeOnDestinationChangedListener(destinationListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isSideMenu && activity is MainActivity) {
            MainActivity.isMenuNavScrollListenerSet = false
        }
        // Any share image still loading is cancelled along with the view.
        imageLoaderDataService.cancelAllRequests()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A detached fragment handles nothing.
        val activity = activity ?: return false
        when (item.itemId) {
            R.id.nav_logout -> LogoutProvider(viewTag, activity).logout()
            R.id.nav_feedback -> ActivityLauncher(activity).launchUserVoiceFeedback()
            R.id.nav_shareapp -> shareApp()
            R.id.nav_tradenow -> navigate(MainNavigationDirections.navMyStocksTradenow())
            R.id.nav_subscribe -> {
                val data = SubscribeChooseYourProductOfferData()
                navigate(MainNavigationDirections.actionNavChooseYourProductOffer(data.navTitle, data))
            }
            R.id.nav_webcasts -> navigate(MainNavigationDirections.actionNavWeb(item.title.toString(), null,
                Endpoints.getUrl(Endpoints.EndpointType.WEBCAST_REGISTRATION), false, false, false, null, null, false))
            else -> {
                if (isSideMenu) {
                    // The side menu uses MyNavigationUI, which pops back to the start destination,
                    // and its result is returned. The More screen instead navigates by item id
                    // with its own controller, pushing onto that stack.
                    return MyNavigationUI.onNavDestinationSelected(item, navController())
                }
                navController().navigate(item.itemId)
            }
        }
        // Handled items return false, so NavigationView does not mark them checked.
        return false
    }

    private fun navigate(directions: NavDirections) {
        navController().navigate(directions)
    }

    /**
     * The side menu drives the activity's controller; the phone More screen uses the controller of
     * its own nav host.
     */
    private fun navController(): NavController =
        if (isSideMenu) (requireActivity() as MainActivity).navController else NavHostFragment.findNavController(this)

    /**
     * Shares the store link with the share image, or with the text alone when the image can't be
     * loaded.
     */
    private fun shareApp() {
        imageLoaderDataService.loadImage(Endpoints.getUrl(Endpoints.EndpointType.SHARE_APP_IMAGE),
            { bitmap -> context?.let { startShare(ImageUtils.getLocalBitmapUri(it, bitmap)) } },
            { startShare(null) })
    }

    private fun startShare(image: Uri?) {
        // The image callback can arrive after the fragment detaches; this check keeps getString
        // and requireContext from running then.
        if (!isAdded) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject))
            // The store prefix plus the package name gives this app's store link.
            putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, STORE_URL + requireContext().packageName))
            if (image != null) {
                putExtra(Intent.EXTRA_STREAM, image)
                // The read grant lets the chosen app open the content URI of the image.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
            } else {
                type = "text/plain"
            }
        }
        // The suppression covers the deprecated Fragment.startActivityForResult.
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_app_title)), Constants.REQ_CODE_SHARE_APP)
    }

    companion object {
        private const val STORE_URL = "https://play.google.com/store/apps/details?id="

        /**
         * How far the tablet side menu is scrolled, in pixels.
         */
        private var navigationViewScrollY = 0

        /**
         * Lets Java callers use MenuFragment.getNavigationViewScrollY() without going through
         * Companion.
         */
        @JvmStatic
        fun getNavigationViewScrollY(): Int = navigationViewScrollY
    }
}
