/*
 * Supplies a fragment's arguments bundle as a function value, throwing IllegalStateException when
 * the fragment has no arguments.
 */
package com.fenmeza.mango.ui.portfolios

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
