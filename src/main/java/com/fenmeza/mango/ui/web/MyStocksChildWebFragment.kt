/*
 * Web screen whose back action pops the back stack up to and including nav_my_stocks.
 */
package com.fenmeza.mango.ui.web

import androidx.navigation.fragment.findNavController

import com.fenmeza.mango.R

class MyStocksChildWebFragment : WebFragment() {

    override fun goBack() {
        findNavController().popBackStack(R.id.nav_my_stocks, true)
    }
}
