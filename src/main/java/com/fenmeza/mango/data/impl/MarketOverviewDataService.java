package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.MarketOverviewResponse;
import com.fenmeza.mango.models.MarketGuidance;
import com.fenmeza.mango.services.impl.MarketTimingService;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.signalR.SignalRMethod;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The overview request is the bootstrap of the Market connection's gauge handler, so it is sent
 * again (under a new requestId) whenever the connection comes back. The color guard and
 * advances/declines handlers only forward their pushes to the updater.
 */
public class MarketOverviewDataService extends BaseDataService {

    private final MarketTimingService marketTimingService;

    private final IMarketOverviewUpdater marketOverviewUpdater;

    private String requestId = UUID.randomUUID().toString();

    private final List<SignalRMethod> streamingMethods = new ArrayList<>();

    public MarketOverviewDataService(Object tag, IMarketOverviewUpdater marketOverviewUpdater) {
        this(new MarketTimingService(tag), marketOverviewUpdater);
    }

    private MarketOverviewDataService(MarketTimingService marketTimingService, IMarketOverviewUpdater marketOverviewUpdater) {
        super(Collections.singletonList(marketTimingService));
        this.marketTimingService = marketTimingService;
        this.marketOverviewUpdater = marketOverviewUpdater;
    }

    /**
     * Also unregisters the handlers, which drops the server subscription.
     */
    @Override
    public void cancelAllRequests() {
        super.cancelAllRequests();
        disableStreaming();
    }

    public void getMarketOverview(ISuccessListener<MarketOverviewResponse> successListener, IErrorListener errorListener) {
        disableStreaming();
        SignalRMethod gauge = new SignalRMethod("sendmarkettiminggauge",
                () -> requestMarketOverview(successListener, errorListener),
                item -> {
                    if (marketOverviewUpdater != null) {
                        marketOverviewUpdater.updateMarketTimingGauge(item);
                    }
                }, () -> {
                    // The subscription is removed under the old id before a new one is drawn.
                    marketTimingService.removeSubscription(requestId);
                    requestId = UUID.randomUUID().toString();
                });
        streamingMethods.add(gauge);
        streamingMethods.add(pushOnlyMethod("sendcolorguard", item -> {
            if (marketOverviewUpdater != null) {
                marketOverviewUpdater.updateColorGuard(item);
            }
        }));
        streamingMethods.add(pushOnlyMethod("sendadvancesdeclines", item -> {
            if (marketOverviewUpdater != null) {
                marketOverviewUpdater.updateAdvancesDeclines(item);
            }
        }));
        for (SignalRMethod method : streamingMethods) {
            SignalRManager.getInstance().addMethod(method, SignalRConnectionType.Market);
        }
    }

    /**
     * Guidance is not streamed; the region is the user's current one.
     */
    public void getMarketGuidance(ISuccessListener<MarketGuidance> successListener, IErrorListener errorListener) {
        marketTimingService.getMarketGuidance(UserPreferences.getInstance().getCurrentRegion(), successListener, errorListener);
    }

    private void requestMarketOverview(ISuccessListener<MarketOverviewResponse> successListener, IErrorListener errorListener) {
        marketTimingService.getMarketOverview(requestId, response -> {
            for (SignalRMethod method : streamingMethods) {
                method.setIsBootstrapped(true);
            }
            successListener.onSuccess(response);
        }, errorListener);
    }

    private SignalRMethod pushOnlyMethod(String name, SignalRMethod.IProcessMethod processMethod) {
        return new SignalRMethod(name, null, processMethod, null);
    }

    private void disableStreaming() {
        for (SignalRMethod method : streamingMethods) {
            SignalRManager.getInstance().removeMethod(method, SignalRConnectionType.Market);
        }
        streamingMethods.clear();
    }

    /**
     * Receives each pushed item as raw JSON, keyed by the StreamId of the overview response.
     */
    public interface IMarketOverviewUpdater {
        void updateMarketTimingGauge(JSONObject updateData);
        void updateColorGuard(JSONObject updateData);
        void updateAdvancesDeclines(JSONObject updateData);
    }
}
