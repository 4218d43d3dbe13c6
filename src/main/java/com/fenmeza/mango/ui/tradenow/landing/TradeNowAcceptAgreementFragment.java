/*
 * Loads the agreement URL from the navigation arguments into the inherited web view, hides the
 * search action if the menu has one, and leaves the TradeNow flow on back or up. Its web view
 * client shows an error dialog only when the first page fails. Once a page whose last path segment
 * is UpdateAgreement finishes, it navigates to the TradeNow my stocks destination. All navigation
 * goes through getNavController, which prefers the parent controller held by TradeNowDataManager.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.ui.web.FenmeZaWebViewClient;
import com.fenmeza.mango.ui.web.WebFragment;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.AppUtils;

/**
 * TradeNow Accept Agreement
 *
 * Provides opportunity for customer to accept TradeNow's "Account Agreements".  Displays these
 * as a webpage via a webview.
 */
public class TradeNowAcceptAgreementFragment extends WebFragment {
	@Override
	protected void handleOnBackPressed(@NonNull OnBackPressedCallback callback) {
		// Removing the callback before goBack makes it one-shot, so later back presses are no
		// longer routed here.
		callback.remove();
		goBack();
	}

	@Override
	protected void getArgs() {
		super.getArgs();

		if (getArguments() != null) {
			// Replaces whatever url super.getArgs set; fromBundle throws if agreementUrl is
			// missing or null.
			url = TradeNowAcceptAgreementFragmentArgs.fromBundle(getArguments()).getAgreementUrl();
		}
	}

	@NonNull
	@Override
	protected WebViewClient getWebViewClient() {
		return new AcceptAgreementWebViewClient(progressBar);
	}

	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		MenuItem searchItem = menu.findItem(R.id.action_search);
		if (searchItem != null) {
			searchItem.setVisible(false);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item){
		if (AppUtils.isUpButtonPressed(this, item)) {
			goBack();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void goBack() {
		// From my stocks only this screen is popped; otherwise the inclusive pop removes every
		// entry above nav_tradenow and nav_tradenow itself.
		if (TradeNowDataManager.getInstance().isInMyStocksFragment()) {
			getNavController().popBackStack();
		} else {
			getNavController().popBackStack(R.id.nav_tradenow, true);
		}
	}

	private NavController getNavController() {
		NavController navController = TradeNowDataManager.getInstance().getParentNavController();
		if (navController == null) {
			navController = NavHostFragment.findNavController(this);

		}
		return navController;
	}

	/**
	 * Accept Agreement Web View Client
	 */
	private class AcceptAgreementWebViewClient extends FenmeZaWebViewClient {

		/**
		 * Stays true until the first onPageFinished, so only a failed first load shows the dialog.
		 */
		private boolean firstPage;

		AcceptAgreementWebViewClient(ProgressBar progressBar) {
			super(progressBar);
			firstPage = true;
		}

		@Override
		public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			if (firstPage)  {
				VVDialog.Companion.displayOk(getContext(), getString(R.string.error), getString(R.string.accept_agreement_error));
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			firstPage = false;
			String path = Uri.parse(url).getLastPathSegment();
			// The match is case-insensitive and uses only the path, so a URL ending in
			// /updateagreement?step=2 still qualifies.
			if (path != null && path.equalsIgnoreCase("UpdateAgreement")) {
				getNavController().navigate(MainNavigationDirections.navMyStocksTradenow());
			}
		}
	}

}
