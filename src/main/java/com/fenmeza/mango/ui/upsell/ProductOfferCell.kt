/*
 * Builds one selectable offer row from a ChooseYourProductOfferInfo by inflating a row layout into
 * itself and filling the headline, description, price text and image. Text sizes switch to larger
 * dimensions when the scaled density is above 2. The headline and description may contain a
 * {previousProduct} placeholder that is filled from previousProductName. A line with no text, or
 * with a placeholder that cannot be filled, is collapsed to zero height. Callers then set the
 * selected background and the row height.
 */
package com.fenmeza.mango.ui.upsell

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import coil.Coil
import coil.request.ImageRequest

import com.fenmeza.mango.R
import com.fenmeza.mango.models.ChooseYourProductOfferInfo

class ProductOfferCell(context: Context, val chooseYourProductOfferInfo: ChooseYourProductOfferInfo, public var previousProductName: String? = null) : ConstraintLayout(context) {

	private var offerCell: ConstraintLayout
	private var offerHeadline: TextView
	private var offerDescription: TextView
	private var offerPriceDescription: TextView

	companion object {
		val TAG: String = ProductOfferCell::class.java.simpleName
	}

	init {
		LayoutInflater.from(context).inflate(R.layout.row_choose_your_product_offer, this)
		this.offerCell = this.findViewById(R.id.offerCell)
		this.offerHeadline = this.findViewById(R.id.offerHeadline)
		this.offerDescription = this.findViewById(R.id.offerDescription)
		this.offerPriceDescription = this.findViewById(R.id.offerPriceDescription)

		// Only sizes the description here; its text is set later by replacePreviousProduct.
		chooseYourProductOfferInfo.description?.let {
			offerDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					if (resources.displayMetrics.scaledDensity > 2) {
						resources.getDimension(R.dimen.product_offer_description_text_size_high_density)
					} else {
						resources.getDimension(R.dimen.product_offer_description_text_size)
					}
			)
		}

		chooseYourProductOfferInfo.priceDescription?.let {
			// If product is null, the text is set to null and the view shows nothing.
			offerPriceDescription.text = chooseYourProductOfferInfo.product?.replaceKeywords(it)

			offerPriceDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					if (resources.displayMetrics.scaledDensity > 2) {
						resources.getDimension(R.dimen.product_offer_price_description_text_size_high_density)
					} else {
						resources.getDimension(R.dimen.product_offer_price_description_text_size)
					}
			)
		}

		replacePreviousProduct(offerHeadline, chooseYourProductOfferInfo.headline)
		replacePreviousProduct(offerDescription, chooseYourProductOfferInfo.description)

		chooseYourProductOfferInfo.imageName?.let {
			// The drawable is looked up by name at runtime, and an unknown name gives id 0, which
			// is passed to Coil unchanged.
			var resId: Int = resources.getIdentifier(it, "drawable", context.packageName)
			val imageView = this.findViewById<ImageView>(R.id.offerImage)
			Coil.imageLoader(imageView.context).enqueue(
					ImageRequest.Builder(imageView.context).data(resId).target(imageView).build()
			)
		}

	}

	/**
	 * Swaps between the selected and plain rounded backgrounds; call it on every selection change.
	 */
	fun setIsSelected(isSelected: Boolean) {
		if (isSelected) {
			offerCell.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_selected_offer, null)
		} else {
			offerCell.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_white, null)
		}
	}

	/**
	 * Replaces the cell's layout params with full width and the given height in pixels, which
	 * drops any earlier margins or constraints.
	 */
	fun setCellHeight(height: Int) {
		offerCell.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
	}

	/**
	 * For example, "Upgrade from {previousProduct}" with previousProductName "Basic" becomes
	 * "Upgrade from Basic"; with no name, the line is hidden instead of showing the raw
	 * placeholder, and null or empty text is hidden too.
	 */
	private fun replacePreviousProduct(textView: TextView, text: String?) {
		if (!text.isNullOrEmpty()) {
			if (text.contains("{previousProduct}")) {
				if (!previousProductName.isNullOrEmpty()) {
					textView.text = text.replace("{previousProduct}", previousProductName!!)
				} else {
					hideOfferTextView(textView)
				}
			} else {
				textView.text = text
			}
		} else {
			hideOfferTextView(textView)
		}
	}

	/**
	 * Collapses the view to height 0 with no top margin; the view's layoutParams must be
	 * ConstraintLayout params, or the cast throws.
	 */
	private fun hideOfferTextView(textView: TextView) {
		textView.height = 0
		val layoutParams = textView.layoutParams as LayoutParams
		layoutParams.topMargin = 0
		textView.layoutParams = layoutParams
	}

}
