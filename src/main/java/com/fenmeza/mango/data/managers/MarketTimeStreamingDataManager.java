/*
 * Process-wide holder of the latest market time that fans it out to keyed listeners on the main
 * looper. The first registration into an empty map starts a fetch whose result is stored and
 * delivered, and later registrations redeliver the stored value. Stream updates from the data
 * service are merged into the stored value and delivered the same way. The last unregistration
 * cancels the service's requests.
 */
package com.fenmeza.mango.data.managers;

import android.os.Handler;
import android.os.Looper;

import com.fenmeza.mango.data.impl.MarketTimeDataService;
import com.fenmeza.mango.models.MarketTime;
import com.fenmeza.mango.services.support.DateParser;
import com.fenmeza.mango.services.support.JsonParser;
import com.fenmeza.mango.utils.VVLog;

import java.util.HashMap;

import org.json.JSONObject;

public class MarketTimeStreamingDataManager implements MarketTimeDataService.IMarketTimeDataUpdater {

    public interface IMarketTimeStreamingDataUpdater {
        void updateMarketTimeData(MarketTime marketTime);
    }

    private final String LOG_TAG = "MarketTimeDataManager";

    private static MarketTimeStreamingDataManager instance;

    private final MarketTimeDataService marketTimeDataService;
    private final HashMap<String, IMarketTimeStreamingDataUpdater> marketTimeStreamingDataUpdaters;
    private MarketTime marketTime;

    public MarketTime getMarketTime() {
        return marketTime;
    }

    private MarketTimeStreamingDataManager(Object context) {
        marketTimeDataService = new MarketTimeDataService(context, this);
        marketTimeStreamingDataUpdaters = new HashMap<>();
    }

    /**
     * Only the first call uses the context, to create the shared instance and its data service;
     * later calls return that instance whatever context they pass.
     */
    public static synchronized MarketTimeStreamingDataManager getInstance(Object context) {
        if (instance == null) {
            instance = new MarketTimeStreamingDataManager(context);
        }
        return instance;
    }

    /**
     * A listener under an existing key replaces the old one. hasHolders records whether the map is
     * empty after the put, which is false once an entry is stored. The initial fetch therefore
     * runs exactly when the map was empty beforehand; otherwise the stored value, if any, is
     * redelivered to every listener.
     */
    public void registerMarketTimeStreamingDataUpdater(String key, IMarketTimeStreamingDataUpdater marketTimeStreamingDataUpdater) {
        boolean hadNoHolders, hasHolders;
        synchronized (this){
            hadNoHolders = marketTimeStreamingDataUpdaters.isEmpty();
            marketTimeStreamingDataUpdaters.put(key, marketTimeStreamingDataUpdater);
            hasHolders = marketTimeStreamingDataUpdaters.isEmpty();
        }
        if(hadNoHolders && !hasHolders) {
            final MarketTimeStreamingDataManager currentDataManager = this;
            marketTimeDataService.getMarketTime(
                    currentDataManager::setInitialMarketTimeData,
                    errorResponse -> VVLog.INSTANCE.d(LOG_TAG,
                            String.format("Error retrieving initial results: %s", errorResponse.getErrorMessage()))
            );
        }
        else {
            runUpdates();
        }
    }

    public void unregisterMarketTimeStreamingDataUpdater(String key, IMarketTimeStreamingDataUpdater marketTimeStreamingDataUpdater) {
        boolean removed;
        synchronized (this){
            marketTimeStreamingDataUpdaters.remove(key);
            // True when no listener remains, even if the key was never registered.
            removed = marketTimeStreamingDataUpdaters.values().isEmpty();
        }
        if(removed) {
            marketTimeDataService.cancelAllRequests();
        }
    }

    @Override
    public void updateMarketTimeData(JSONObject updateData) {
        // Updates are ignored until an initial market time has been stored.
        if(marketTime == null) {
            return;
        }

        // Each field the payload lacks keeps its stored value. The time falls back to the stored
        // date's toString, which is then parsed again.
        final MarketTime updatedMarketTime = new MarketTime(
                JsonParser.parseString("StreamId", updateData, marketTime.getStreamId()),
                DateParser.parseEasternDateStringAndReturnLocalDate(
                        JsonParser.parseString("MarketTime", updateData, marketTime.getMarketTime().toString())),
                JsonParser.parseString("MarketMode", updateData, marketTime.getMarketMode())
                );

        runUpdates(updatedMarketTime);
    }

    private void setInitialMarketTimeData(MarketTime marketTime) {
        runUpdates(marketTime);
    }

    private void runUpdates() { runUpdates(null); }

    /**
     * A null argument keeps the stored value, and if none has been stored yet nothing is
     * delivered. The field is written only inside this posted task, on the main looper.
     */
    private void runUpdates(MarketTime marketTime) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (marketTime != null) {
                this.marketTime = marketTime;
            }
            if (this.marketTime != null) {
                for (IMarketTimeStreamingDataUpdater updater : marketTimeStreamingDataUpdaters.values()) {
                    updater.updateMarketTimeData(this.marketTime);
                }
            }
        });
    }

}
