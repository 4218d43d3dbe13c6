/*
 * Base fragment for RoboTrader screens that adds pull-to-refresh, a last-refresh label, and a
 * recommendation updater while the screen is visible. Subclasses call setupSwipeRefresh on their
 * view and override requestUpdatedData and updateRecommendationFragmentDisplay. The updater is
 * registered under the subclass's simple name in onCreateView and again on each later resume. It
 * is removed in onPause, where pending requests are also cancelled. A resume after the first can
 * also fetch all recommendations, then refreshes the data.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;

public class RoboTraderSwipeRefreshFragment extends Fragment {
    private static final String TAG = RoboTraderSwipeRefreshFragment.class.getSimpleName();

    /**
     * Key passed to RoboTraderDataServiceManager.getInstance and to the TradingManager created in
     * onCreateView.
     */
    private final Object viewTag = new Object();

    private BrokerageAccountKey selectedBrokerageKey;
    private TradingManager tradingManager;
    private boolean isFirstResume;
    private boolean willGetAllRecommendations;

    private TextView currentAsOfTime;
    protected SwipeRefreshLayout swipeRefreshLayout;

    enum LastRefreshType {
        RECOMMENDATIONS,
        PERFORMANCE,
        HOLDINGS
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flags are reset here, so a subclass passing false to setupSwipeRefresh must call it
        // after this method runs, or the flag goes back to true.
        readBundle(getArguments());
        isFirstResume = true;
        willGetAllRecommendations = true;
        tradingManager = new TradingManager(viewTag);

        // getClass() gives the runtime subclass, so each subclass registers under its own name,
        // the same name onPause unregisters.
        RoboTraderDataServiceManager.getInstance(viewTag).registerRecommendationUpdater(this.getClass().getSimpleName(),this::updateRecommendationFragmentDisplay);

        return getView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume follows onCreateView, which already registered the updater, so nothing
        // is requested; later resumes follow an onPause that removed it.
        if(isFirstResume){
            isFirstResume = false;
        }
        else{
            RoboTraderDataServiceManager.getInstance(viewTag).registerRecommendationUpdater(this.getClass().getSimpleName(),this::updateRecommendationFragmentDisplay);

            if(willGetAllRecommendations)
                RoboTraderDataServiceManager.getInstance(viewTag).getAllRecommendations(v->updateRecommendationFragmentDisplay(),response->Log.d(TAG, "Error: getAllRecommendations"));

            requestUpdatedData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests();
        RoboTraderDataServiceManager.getInstance(viewTag).unregisterRecommendationUpdater(this.getClass().getSimpleName());
        tradingManager.cancelAllRequests();
    }

    void setupSwipeRefresh(View view){
        setupSwipeRefresh(view, true);
    }
    /**
     * Stores whether later resumes call getAllRecommendations; the one-argument form passes true.
     */
    void setupSwipeRefresh(View view, boolean willGetAllRecommendations){
        this.willGetAllRecommendations = willGetAllRecommendations;
        currentAsOfTime = view.findViewById(R.id.tvTimeAsOf);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(()->requestUpdatedData());
    }

    private void readBundle(Bundle bundle) {
        // Without a bundle or without the key, selectedBrokerageKey stays as it was, which is null
        // for a new fragment.
        if(bundle != null && bundle.containsKey("brokerageAccountKey"))
            selectedBrokerageKey = (BrokerageAccountKey) bundle.getSerializable("brokerageAccountKey");
    }

    protected BrokerageAccountKey getBrokerageAccountKey(){return selectedBrokerageKey;}
    protected TradingManager getTradingManager(){return tradingManager;}

    /**
     * Default refresh, also run by the swipe listener: it stops the spinner and shows the
     * recommendations date.
     */
    protected void requestUpdatedData(){
        endRefreshingAnimation();
        updateLastRefreshDateDisplay(LastRefreshType.RECOMMENDATIONS);
    }

    protected void updateLastRefreshDateDisplay(LastRefreshType lastRefreshType){
        String lastRefreshDate = null;
        switch(lastRefreshType) {
            case RECOMMENDATIONS:
                lastRefreshDate = RoboTraderDataManager.getInstance().getRecommendationsLastRefreshDate();
                break;
            case PERFORMANCE:
                lastRefreshDate = RoboTraderDataManager.getInstance().getPerformanceLastRefreshDate();
                break;
            case HOLDINGS:
                lastRefreshDate = RoboTraderDataManager.getInstance().getHoldingsLastRefreshDate();
                break;
        }

        // The label changes only for a non-empty date, and only after setupSwipeRefresh has found
        // tvTimeAsOf; otherwise its text and visibility stay as they were.
        if(lastRefreshDate != null && !lastRefreshDate.isEmpty() && currentAsOfTime != null) {
            currentAsOfTime.setText(getString(R.string.last_refresh, lastRefreshDate));
            currentAsOfTime.setVisibility(View.VISIBLE);
        }
    }

    protected void endRefreshingAnimation() {

        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Does nothing here; the registered updater and a successful getAllRecommendations both call
     * it, so a subclass overrides it to redraw.
     */
    protected void updateRecommendationFragmentDisplay() {
        return;
    }
}
