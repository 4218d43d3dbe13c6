/*
 * The in-app version of the product offer screen takes its offer data from navigation arguments
 * and shows the options menu only when that data asks for a close button. After a successful
 * subscription it shows a success dialog, and confirming that dialog calls logout().
 */
package com.fenmeza.mango.ui.upsell

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.ui.widgets.VVDialog

class InAppChooseYourProductOfferFragment : ChooseYourProductOfferFragment() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val args: InAppChooseYourProductOfferFragmentArgs by navArgs()
		offerData = args.offerData

		// offerData must be assigned before this line, since showCloseButton is read from it.
		setHasOptionsMenu(offerData.showCloseButton)
	}

	override fun onSubscriptionSuccess() {
		super.onSubscriptionSuccess()
		context?.let {
			VVDialog.displayOk(it, getString(R.string.process_play_store_success_title),
					getString(R.string.process_play_store_success_message),
					object : ISuccessListener<Boolean> {
						override fun onSuccess(data: Boolean) {
							logout()
						}

					})
		}
	}

}
