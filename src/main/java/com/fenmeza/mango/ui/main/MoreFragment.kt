/*
 * On creation, reads a "navigateTo" value from AutoNavigationCoordinator. When that value is
 * non-empty, it parses it as a destination id and navigates there, ignoring any parse or
 * navigation exception.
 */
package com.fenmeza.mango.ui.main

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator

class MoreFragment : MenuFragment(196608, false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navTo: String = AutoNavigationCoordinator.getInstance().getValue("navigateTo")

        if (navTo.isNotEmpty()) {
            try {
                findNavController().navigate(navTo.toInt())
            } catch (exception: Exception) {
            }
        }
    }
}
