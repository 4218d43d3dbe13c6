/*
 * Shows a comparison chart web page and feeds it the app and product data it needs. Navigation
 * arguments supply the URL, the product list and the trial flag. When the page finishes loading,
 * app details and the products are turned into JSON and passed to two page script functions. A
 * progress dialog is shown on each resume and dismissed when loading finishes, fails or the
 * fragment pauses.
 */
package com.fenmeza.mango.ui.upsell

import android.view.Menu
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.models.WebProductData
import com.fenmeza.mango.ui.web.WebAppData
import com.fenmeza.mango.ui.web.WebFragment
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.extensions.Any

class ComparisonChartFragment : WebFragment() {
	private val progressDialog: VVProgressDialog by lazy { AppUtils.createProgressDialog(context) }

	private var isTrialFlow = false

	private lateinit var products: List<WebProductData>

	companion object {
		const val COMPARISON_CHART_ACTION_DATA_MODEL = "comparisonChartActionDataModel"
		const val TITLE = "title"
	}

	/**
	 * Fills url, products and isTrialFlow from the comparison chart data model after the base
	 * class reads its own arguments; products must be set before any page finishes loading,
	 * because onPageFinished reads it.
	 */
	override fun getArgs() {
		super.getArgs()
		val args: ComparisonChartFragmentArgs by navArgs()

		url = args.comparisonChartActionDataModel.urlString
		products = args.comparisonChartActionDataModel.products
		isTrialFlow = args.comparisonChartActionDataModel.isTrialFlow
	}

	override fun getWebViewClient(): WebViewClient {
		return object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				// Backslashes are doubled so JSON escapes survive being placed inside the
				// single-quoted JavaScript literal below, e.g. \" in the JSON is written as \\"
				// and read back as \".
				val data = Any.toJson(products).replace("\\", "\\\\")
				// Device type comes from the provider's tablet flag, and the trial field comes
				// from the first product, so first() throws if products is empty.
				var appData = Any.toJson(WebAppData(AppUtils.getAppVersion(),
						getString(R.string.app_platform), if (ApplicationContextProvider.getInstance().isTablet) "Tablet" else "Phone",
						products.first().isTrial, false, AppUtils.isAndroidTestDevice()))

                webView?.evaluateJavascript("populateAppData('$appData')") {

                }
				webView?.evaluateJavascript("populateTierData('$data')") {
				}
				// Dismissed only after both scripts are queued, so the dialog stays until the page
				// data has been sent.
				progressDialog.dismiss()
			}

			override fun onReceivedError(
					view: WebView?,
					request: WebResourceRequest?,
					error: WebResourceError?
			) {
				super.onReceivedError(view, request, error)
				// Also dismissed on a reported load error, so a failed load does not leave the
				// dialog showing.
				progressDialog.dismiss()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Shown on every resume and kept until the page finishes, an error is reported or the
		// fragment pauses.
		progressDialog.show()
	}

	override fun onPause() {
		super.onPause()
		progressDialog.dismiss()
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		// Hides the search action before the base class prepares the rest of the menu.
		menu.findItem(R.id.action_search)?.isVisible = false
		super.onPrepareOptionsMenu(menu)
	}

}
