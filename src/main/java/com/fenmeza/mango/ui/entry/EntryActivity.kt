package com.fenmeza.mango.ui.entry

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.fenmeza.mango.R
import com.fenmeza.mango.ui.upsell.ChooseYourProductOfferFragment
import com.fenmeza.mango.ui.widgets.OrientationActivity

/**
 * Hosts the entry navigation graph and sends back presses to the current fragment first.
 */
class EntryActivity : OrientationActivity() {
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_entry)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The action bar is wired to the nav controller but stays hidden.
        supportActionBar?.hide()

        val navController = navController
        // Only this destination counts as top level. The fallback returning false means up
        // navigation that cannot pop reports it was not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.nav_choose_your_product_offer)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onPause() {
        super.onPause()

        // Stop all our requests on pause of this activity
        EntryController.cancelAllRequests()
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Manually trigger onActivityResult in child fragment
        if (requestCode == 1001) {
            // When request 1001 arrives, the current fragment must be the offer fragment or null;
            // any other fragment makes this cast throw.
            val currentFragment = currentFragment as ChooseYourProductOfferFragment?
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        }

        // Give the controller a chance to handle the result, and
        // if it doesn't handle it, pass to super
        if (!EntryController.onActivityResult(requestCode, resultCode, data)) {
            // The controller still sees 1001 results after the fragment has handled them.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment
        if (currentFragment != null) {
            // The upsell screen always consumes back; if its menu has no cancel item, back does
            // nothing.
            if (currentFragment is ChooseYourProductOfferFragment) {
                // The Upsell screen performs the back button action through its cancel menu item
                if (toolbar.menu.findItem(R.id.action_cancel) != null) {
                    toolbar.menu.performIdentifierAction(R.id.action_cancel, 0)
                }
                return
            }
            // A handler returning false falls through to the default back behaviour below.
            if (currentFragment is OnBackPressedHandler && (currentFragment as OnBackPressedHandler).onBackPressed()) {
                // the current fragment is a handler and it handled the back operation
                return
            }
        }
        // If we didn't find a fragment to handle it, pass it up this
        // activity so the activity can handle the back button for
        // default fragment operation
        super.onBackPressed()
    }

    /**
     * The primary navigation fragment of the host is the current destination; null if the host is
     * not found.
     */
    private val currentFragment: Fragment?
        private get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
            return navHostFragment.childFragmentManager.primaryNavigationFragment
        }

}
