/*
 * Shows the brokerages not yet linked and starts registration for the one tapped. When the
 * arguments carry a non-empty list, onCreateView inflates one TradeNowBrokerageRow per group into
 * llBrokerages. A tap disables every row, navigates to the register-brokerage action with that
 * group's name and URL, and logs the choice. The back press and the up button both go through
 * logAndGoBack, which logs a cancel event and pops the back stack. Navigation uses the
 * NavController held by TradeNowDataManager when there is one, and otherwise this fragment's own.
 */
package com.fenmeza.mango.ui.tradenow.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup;
import com.fenmeza.mango.models.trading.UnlinkedBrokeragesActionDataModel;
import com.fenmeza.mango.ui.tradenow.base.TradeNowBaseFragment;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.fenmeza.mango.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeNowUnlinkedBrokerageFragment extends TradeNowBaseFragment {

    /**
     * Set only when the list is non-empty. The row helpers run only after this assignment
     * succeeds, so they read a non-null layout.
     */
    private LinearLayout llBrokerages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onPrepareOptionsMenu is called and can hide the search item.
        setHasOptionsMenu(true);

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Removing the callback first stops it from catching a second back press while the
                // pop runs; later presses go to the dispatcher's other handlers.
                remove();
                logAndGoBack();
            }
        };
        // Registered against this fragment's lifecycle, so the callback is active only while the
        // fragment is started and is dropped when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tradenow_unlinked_broker, container, false);

        Button mLearnMoreBtn = view.findViewById(R.id.learnMoreTradeNowBtn);
        mLearnMoreBtn.setOnClickListener(view1 -> {
            Intent videoActivityIntent = new Intent(getContext(), VideoActivity.class);
            // The learn-more link comes from TradeNowDataManager and is sent under the extra key
            // URL.
            videoActivityIntent.putExtra("URL", TradeNowDataManager.getLearnMoreUrl());
            startActivity(videoActivityIntent);

            AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.TradeNowLearnMore, null);
        });

        if (getArguments() != null) {
            UnlinkedBrokeragesActionDataModel data = TradeNowUnlinkedBrokerageFragmentArgs.fromBundle(getArguments()).getUnlinkedBrokeragesActionDataModel();

            // An empty list adds no rows, and no empty-state view is set here.
            if (!data.getUnlinkedBrokerages().isEmpty()) {
                llBrokerages = view.findViewById(R.id.brokerageListLayout);

                if (llBrokerages != null) {
                    displayUnlinkedBrokerages(data.getUnlinkedBrokerages());
                }
            }
        }

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (AppUtils.isUpButtonPressed(this, item)) {
            logAndGoBack();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void logAndGoBack() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(EventParameter.Data.name(), TradeNowUnlinkedBrokerageFragment.class.getSimpleName());
        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.TradeNowBrokerWindowCancelClicked, paramsMap);

        // From My Stocks, only this screen is popped. Otherwise everything up to and including
        // nav_tradenow is removed, because the inclusive flag is true.
        if (TradeNowDataManager.getInstance().isInMyStocksFragment()) {
            getNavController().popBackStack();
        } else {
            getNavController().popBackStack(R.id.nav_tradenow, true);
        }
    }

    private void displayUnlinkedBrokerages(List<TradingUnlinkedBrokerageGroup> brokerages) {
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (TradingUnlinkedBrokerageGroup brokerage : brokerages) {
            // Inflated against llBrokerages but not attached. The shared MATCH_PARENT by
            // WRAP_CONTENT params are set next, and addView attaches the row.
            TradeNowBrokerageRow tradeNowBrokerageRow = (TradeNowBrokerageRow) LayoutInflater.from(getContext()).inflate(R.layout.row_tradenow_brokerage, llBrokerages, false);
            tradeNowBrokerageRow.setData(brokerage, view -> onBrokerageClicked(brokerage));
            tradeNowBrokerageRow.setLayoutParams(rowLayoutParams);
            llBrokerages.addView(tradeNowBrokerageRow);
        }
    }

    private void onBrokerageClicked(TradingUnlinkedBrokerageGroup brokerage) {
        // Disabling every row before navigating keeps a second quick tap from firing another
        // navigate call.
        disableBrokerageRows();

        MainNavigationDirections.ActionNavTradenowRegisterBrokerage action =
                MainNavigationDirections.actionNavTradenowRegisterBrokerage(brokerage.getName(), brokerage.getRegistrationUrl());
        getNavController().navigate(action);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(EventParameter.Broker.name(), brokerage.getName());
        AnalyticsManager.getInstance().logCustomEvent(getContext(), CustomEventType.TradeNowUserClickedBroker, paramsMap);
    }

    private void disableBrokerageRows() {
        for (int i = 0, n = llBrokerages.getChildCount(); i < n; i++) {
            TradeNowBrokerageRow tradeNowBrokerageRow = (TradeNowBrokerageRow) llBrokerages.getChildAt(i);

            if (tradeNowBrokerageRow != null) {
                tradeNowBrokerageRow.setEnabled(false);
            }
        }
    }

    private NavController getNavController() {
        // Prefers the controller that TradeNowDataManager holds and falls back to the nearest
        // NavHost only when that is null.
        NavController navController = TradeNowDataManager.getInstance().getParentNavController();

        if (navController == null) {
            return NavHostFragment.findNavController(this);
        } else {
            return navController;
        }
    }

}
