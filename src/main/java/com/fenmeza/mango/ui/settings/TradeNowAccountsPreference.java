/*
 * Settings preference that lists the linked brokerage accounts, each with an unlink button,
 * followed by a button that opens the screen for linking more. Each bind takes the container from
 * the holder and refreshes it: the container is emptied, a summary is requested from
 * TradingManager, and the result is rendered as one row per account plus the trailing link button.
 * On failure an empty summary is rendered instead. Unlinking asks for confirmation, calls the
 * manager, and then refreshes again whether or not the call failed.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;
import com.fenmeza.mango.ui.widgets.VVDialog;

import java.util.ArrayList;
import java.util.List;

public class TradeNowAccountsPreference extends Preference {
    private static final String TAG = TradeNowAccountsPreference.class.getSimpleName();
    /**
     * Identity object handed to every TradingManager this preference creates, so all of them
     * receive the same value.
     */
    private final Object viewTag = new Object();

    /**
     * Set on bind and null until then, which makes refreshBrokerages do nothing before the first
     * bind.
     */
    private LinearLayout llBrokerages;
    private TradingManager tradingManager;
    private String unlinkConfirmationTitle;
    private String unlinkConfirmationMessage;
    private String unlinkErrorTitle;

    public TradeNowAccountsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        Log.d(TAG, "Initializing");
        setLayoutResource(R.layout.preference_tradenow_accounts);

        tradingManager = new TradingManager(viewTag);

        unlinkConfirmationTitle = context.getString(R.string.unlink_brokerage_title);
        unlinkConfirmationMessage = context.getString(R.string.unlink_brokerage_message);
        unlinkErrorTitle = context.getString(R.string.unlink_error_title);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Log.d(TAG, "View Init");

        // The container reference is replaced on every bind, and every bind triggers a fresh
        // fetch.
        llBrokerages = (LinearLayout) holder.findViewById(R.id.brokerageListLayout);
        refreshBrokerages();
    }

    private void refreshBrokerages() {
        if (llBrokerages != null) {
            // Cleared first so that repeated refreshes rebuild the list instead of appending to
            // it.
            llBrokerages.removeAllViews();

            // The failure callback ignores its argument and renders an empty summary, so on error
            // the list shows no accounts but still offers the link button, labelled for the
            // no-accounts case.
            tradingManager.obtainBrokerageSummary(
                    this::processBrokerageSummary,
                    (s) -> processBrokerageSummary(
                            new TradingBrokerageSummaryData(new ArrayList<>(), new ArrayList<>())
                    )
            );
        }
    }

    private void processBrokerageSummary(TradingBrokerageSummaryData data) {
        displayLinkedBrokerages(data.getBrokerageAccounts());
        displayAddBrokerageLink(data);
    }

    private void displayLinkedBrokerages(List<TradingAccount> accounts) {

        // One params object is shared by every row added in this pass.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        for (TradingAccount account : accounts) {
            TradeNowAccountRow row = (TradeNowAccountRow) LayoutInflater.from(getContext())
                    .inflate(R.layout.preference_tradenow_account_row, llBrokerages, false);

            row.setData(account, null);
            // The lambda captures this iteration's account, so each row's button unlinks its own
            // account.
            row.setOnUnlinkClickListener(
                    view -> onBrokerageUnlinked(account)
            );
            row.setLayoutParams(params);

            llBrokerages.addView(row);
        }

    }

    private void onBrokerageUnlinked(TradingAccount account) {
        VVDialog.Companion.displayOkCancel(
                getContext(),
                unlinkConfirmationTitle,
                unlinkConfirmationMessage,
                confirmed -> {
                    if (confirmed) {
                        // A new manager is built for each unlink, given the same viewTag as the
                        // one used for fetching.
                        new TradingManager(viewTag).unlinkBrokerageAccount(
                                account,
                                (error) -> {
                                    if (error != null) {
                                        VVDialog.Companion.displayOk(
                                                getContext(),
                                                unlinkErrorTitle,
                                                error.getErrorMessage()
                                        );
                                    }

                                    // Runs after both success and failure, so the list is fetched
                                    // again after every unlink attempt.
                                    refreshBrokerages();
                                }
                        );
                    }
                }
        );
    }

    /**
     * Always appended after the account rows, so it is the last child of the container.
     */
    private void displayAddBrokerageLink(TradingBrokerageSummaryData data) {
        Button button = new Button(getContext());
        button.setBackgroundResource(android.R.color.transparent);
        button.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        button.setTypeface(button.getTypeface(), Typeface.NORMAL);
        button.setAllCaps(false);
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_action_chevron,
                0
        );
        button.setOnClickListener(
                view -> {
                    // The unlinked brokerages are copied into a new list when the button is
                    // clicked, and the copy is wrapped as the navigation argument.
                    MainNavigationDirections.ActionNavTradenowUnlinkedBrokerages action = MainNavigationDirections.actionNavTradenowUnlinkedBrokerages(
                            new UnlinkedBrokeragesActionDataModel(new ArrayList<>(data.getUnlinkedBrokerages()))
                    );

                    NavController controller = Navigation.findNavController(view);
                    controller.navigate(action);
                }
        );
        // Zero linked accounts gives the first-account label; one or more gives the add-another
        // label.
        if (data.getBrokerageAccounts().isEmpty()) {
            button.setText(R.string.link_brokerage_account);
        } else {
            button.setText(R.string.link_another_account);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // getDimension returns pixels as a float, and the cast truncates them, so 16.5 becomes 16.
        params.setMarginStart((int) getContext().getResources().getDimension(R.dimen.account_header_marginStart));
        button.setLayoutParams(params);
        llBrokerages.addView(button);
    }
}
