/*
 * Shows a broker's registration page inside the shared web fragment and controls how the user
 * leaves it. The page URL is read from the fragment's arguments. A custom web client shows an
 * error dialog only for errors reported before the first page finishes loading. Back steps through
 * the web history first. When no page is left, back, the cancel item and the Up button all show an
 * OK message and log an analytics event, and pressing OK pops the navigation back stack.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.ui.web.FenmeZaWebViewClient;
import com.fenmeza.mango.ui.web.WebFragment;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.AppUtils;

public class TradeNowRegisterBrokerageFragment extends WebFragment {

    /**
     * Only when the web view has no page to go back to is this callback removed, so that later
     * back presses reach the remaining handlers. The message is then shown, and its OK button
     * leads to goBack.
     */
    @Override
    protected void handleOnBackPressed(@NonNull OnBackPressedCallback callback) {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            callback.remove();
            showBrokerageRegistrationMessage();
        }
    }

    /**
     * Builds a new client each time it is called, using the progressBar field inherited from
     * WebFragment.
     */
    @Override
    protected WebViewClient getWebViewClient() {
        return new RegisterBrokerWebViewClient(progressBar);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        if (getArguments() != null) {
            url = TradeNowRegisterBrokerageFragmentArgs.fromBundle(getArguments()).getBrokerUrl();
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null) {
            item.setVisible(false);
        }
        menu.findItem(R.id.action_cancel).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel and Up both show the message instead of navigating at once. Any other item goes
        // to the superclass.
        if (item.getItemId() == R.id.action_cancel || AppUtils.isUpButtonPressed(this, item)) {
            showBrokerageRegistrationMessage();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showBrokerageRegistrationMessage() {
        Context context = getContext();
        // getContext returns null when the fragment is not attached. In that case the code
        // navigates back at once, with no message and no analytics event.
        if (context != null) {
            String title = context.getString(R.string.please_note);
            String message = context.getString(R.string.post_successful_registration_message);
            // The OK handler calls goBack, so navigation happens only after the user taps OK.
            ToasterView.Companion.displayOk(
                    context,
                    title,
                    message,
                    v -> goBack()
            );

            // The event is logged as soon as the message is shown, before the user taps OK, and
            // with no extra data.
            AnalyticsManager.getInstance().logCustomEvent(
                    context,
                    CustomEventType.TradeNowLinkToBrokerDoneClicked,
                    null);
        } else {
            goBack();
        }
    }

    @Override
    protected void goBack() {
        // If TradeNowDataManager reports the My Stocks screen, one entry is popped. Otherwise the
        // stack is popped back to nav_tradenow, and inclusive=false keeps that destination, so it
        // becomes the current one.
        if (TradeNowDataManager.getInstance().isInMyStocksFragment()) {
            NavHostFragment.findNavController(this).popBackStack();
        } else {
            NavHostFragment.findNavController(this).popBackStack(R.id.nav_tradenow, false);
        }
    }

    private class RegisterBrokerWebViewClient extends FenmeZaWebViewClient {

        /**
         * Stays true until the first onPageFinished. Only errors reported before then show the
         * dialog, and later errors get only the superclass handling.
         */
        private boolean firstPage = true;

        RegisterBrokerWebViewClient(
                @NonNull ProgressBar progressBar) {
            super(progressBar);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The superclass handler runs before the dialog is considered.
            super.onReceivedError(view, request, error);
            if (firstPage) {
                VVDialog.Companion.displayOk(
                        getContext(),
                        getString(R.string.error),
                        getString(R.string.broker_registration_error)
                );
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Cleared after super returns, so errors reported after the first finished page no
            // longer show the dialog.
            this.firstPage = false;
        }
    }
}
