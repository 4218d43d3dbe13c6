package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.R
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.utils.managers.PermissionType

/**
 * The My Portfolios tab for users whose subscription has no portfolios: a short pitch and an
 * upgrade button that opens the product offers.
 */
class PortfoliosUpsellFragment : Fragment(R.layout.fragment_portfolios_upsell) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnUpgrade).setOnClickListener {
            UpsellManager.showUpsellOffers(findNavController(), PermissionType.PORTFOLIOS)
        }
    }
}
