package com.fenmeza.mango.ui.main

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/**
 * Binds the phone bottom bar to the main graph. A tap opens the tab's screen above the start
 * destination (or returns to it when it is already open), and the checked tab follows the
 * current destination when that destination is one of the tabs.
 */
object MyNavigationUI {

    @JvmStatic
    fun setupWithNavController(bottomNav: BottomNavigationView, navController: NavController) {
        bottomNav.setOnItemSelectedListener { onNavDestinationSelected(it, navController) }
        // A tab tapped again while one of its inner screens shows goes back to the tab itself.
        bottomNav.setOnItemReselectedListener { onNavDestinationSelected(it, navController) }

        val viewReference = WeakReference(bottomNav)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
                val view = viewReference.get()
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this)
                    return
                }
                view.menu.findItem(destination.id)?.isChecked = true
            }
        })
    }

    /**
     * Selecting the destination already shown does nothing, so setting the selected item after a
     * navigation never navigates twice.
     */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        if (navController.currentDestination?.id == item.itemId) {
            return true
        }
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.findStartDestination().id, false)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
