/*
 * Lets a fragment consume a back press by returning true.
 */
package com.fenmeza.mango.ui.entry

interface OnBackPressedHandler {
    fun onBackPressed(): Boolean
}
