/*
 * Reads and saves order ticket settings through one settings service. Both read methods wrap the
 * success callback so that a null settings result goes to the error listener instead. The save
 * method reports success with the settings the caller passed in rather than with whatever the
 * service returns.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.TradingOrderTicketSettings;
import com.fenmeza.mango.services.impl.TradingSettingsService;

import java.util.Collections;

public class TradingSettingsDataService extends BaseDataService {

    private TradingSettingsService tradingSettingsService;

    public TradingSettingsDataService(Object obj) {
        this(new TradingSettingsService(obj));
    }

    private TradingSettingsDataService(TradingSettingsService tradingSettingsService) {
        super(Collections.singletonList(tradingSettingsService));
        this.tradingSettingsService = tradingSettingsService;
    }

    public void getOrderTicketSettings(ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {
        tradingSettingsService.getOrderTicketSettings(tradingOrderTicketSettings -> {
            // A null result goes to the error listener with a null argument, so error listeners
            // here must cope with a null response.
            if (tradingOrderTicketSettings == null) {
                errorListener.onError(null);
                return;
            }

            successListener.onSuccess(tradingOrderTicketSettings);
        }, errorListener);
    }

    public void getDefaultOrderTicketSettings(ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {
        tradingSettingsService.getDefaultOrderTicketSettings(tradingOrderTicketSettings -> {
            // Same null handling as getOrderTicketSettings: the error listener receives null and
            // the success listener is skipped.
            if (tradingOrderTicketSettings == null) {
                errorListener.onError(null);
                return;
            }

            successListener.onSuccess(tradingOrderTicketSettings);
        }, errorListener);
    }

    public void setOrderTicketSettings(TradingOrderTicketSettings tradingOrderTicketSettings, ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {
        // The service result is ignored and the caller's own object is echoed back on success.
        tradingSettingsService.setOrderTicketSettings(tradingOrderTicketSettings, result -> successListener.onSuccess(tradingOrderTicketSettings), errorListener);
    }
}
