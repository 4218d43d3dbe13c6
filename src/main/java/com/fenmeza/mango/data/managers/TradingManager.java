/*
 * Gives an Android app one callback-based entry point to trading data, passing each request to one
 * of five data services: brokerage, account, order, quote and settings. Most methods only forward
 * their arguments, often resolving the brokerage id from the account. A few reshape results before
 * returning them: holdings get security details from a second lookup, a previewed order is rebuilt
 * from the preview response, a one-symbol quote list becomes a single quote, and a failed order
 * listing becomes an empty list. Results arrive only through the success and error listeners. Some
 * callbacks change the objects they were given: holdings, the account's brokerage, and a pending
 * order's broker messages.
 */
package com.fenmeza.mango.data.managers;

import android.util.Log;

import com.fenmeza.mango.data.impl.TradingAccountDataService;
import com.fenmeza.mango.data.impl.TradingBrokerageDataService;
import com.fenmeza.mango.data.impl.TradingOrderDataService;
import com.fenmeza.mango.data.impl.TradingQuoteDataService;
import com.fenmeza.mango.data.impl.TradingSettingsDataService;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.IErrorListenerWithResponse;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingBrokerMessageLevel;
import com.fenmeza.mango.models.trading.TradingBrokerOrderMessage;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingMode;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderTicketSettings;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.models.trading.TradingQuote;

import java.util.ArrayList;
import java.util.List;

public class TradingManager {
    private static final String TAG = TradingManager.class.getSimpleName();

    /**
     * Passed to the brokerage lookup as its result limit, so a partial-symbol search asks for at
     * most 25 matches.
     */
    private static final int MAX_LOOKUP_SECURITIES_RESULTS = 25;

    /**
     * Each service is created once per manager in the constructor and kept for its whole life, so
     * cancelAllRequests can reach all outstanding requests.
     */
    private TradingBrokerageDataService brokerageService;
    private TradingAccountDataService accountService;
    private TradingOrderDataService orderService;
    private TradingQuoteDataService quoteService;
    private TradingSettingsDataService settingsService;

    /**
     * Every service receives the same calledBy object.
     */
    public TradingManager(Object calledBy) {
        brokerageService = new TradingBrokerageDataService(calledBy);
        accountService = new TradingAccountDataService(calledBy);
        orderService = new TradingOrderDataService(calledBy);
        quoteService = new TradingQuoteDataService(calledBy);
        settingsService = new TradingSettingsDataService(calledBy);
    }

    public void obtainBrokerageSummary(ISuccessListener<TradingBrokerageSummaryData> successListener, IErrorListener errorListener) {
        brokerageService.getSummary(successListener, errorListener);
    }

    public void getAccountHoldings(TradingAccount account, ISuccessListener<List<TradingHolding>> successListener, IErrorListener errorListener) {
        // Two asynchronous steps run in order: holdings are fetched first, then one batch security
        // lookup uses their ids, and the listener is called only after both finish. A null
        // holdings result is passed on as null, and an empty list is returned without the second
        // call.
        accountService.getHoldings(account.getBrokerage().getBrokerageId(), account.getAccountId(), holdings -> {
            if (holdings == null) {
                Log.d(TAG, "Failed Holding lookup");
                successListener.onSuccess(null);
                return;
            }

            if (holdings.isEmpty()) {
                successListener.onSuccess(holdings);
                return;
            }

            //Look up the securities of the holdings to set their symbology
            List<String> securityIds = new ArrayList<>();
            for (int i = 0; i < holdings.size(); i++) {
                securityIds.add(holdings.get(i).getSecurityId());
            }
            getSecurities(account, securityIds, securities -> {
                // A null or empty security result makes the whole call report null, even though
                // the holdings themselves loaded.
                if (securities == null || securities.isEmpty()) {
                    Log.d(TAG, "Failed Security lookup");
                    successListener.onSuccess(null);
                    return;
                }

                // When the counts differ, matching relies on securities coming back in holding
                // order, with missing ones left out. offSet counts holdings skipped so far, so
                // securities.get(i - offSet) is the next unmatched security. For example, holdings
                // A, B, C with securities A, C: A matches at offSet 0; B against C fails, so
                // offSet becomes 1; C at i = 2 compares with index 1 and matches. Holding B keeps
                // no security data.
                if (holdings.size() != securities.size()){
                    Log.d(TAG, "Lists are NOT the same size");
                    //Skip holdings whose security is missing from the lookup results
                    int offSet = 0;
                    for (int i = 0; i < holdings.size(); i++) {
                        // Stops once every returned security has been used; the remaining holdings
                        // stay without security data.
                        if (i - offSet >= securities.size()) break;
                        if (holdings.get(i).getSecurityId() == null || securities.get(i - offSet) == null) {
                            offSet++;
                            continue;
                        }

                        if (holdings.get(i).getSecurityId().equals(securities.get(i - offSet).getSecurityId())) {
                            TradingBrokerageSecurity security = securities.get(i - offSet);
                            holdings.get(i).setSecurity(security.getBrokerageId(),
                                    security.getSecurityId(),
                                    security.getBrokerageTradingSymbol(),
                                    security.getCompanyName(),
                                    security.getExchange(),
                                    security.getPriceIncrement());
                        } else {
                            offSet++;
                        }
                    }
                } else {
                    // With equal counts, pairing is by position only and security ids are not
                    // compared, so this also relies on the service keeping holding order.
                    Log.d(TAG, "Lists are the same size");
                    for (int i = 0; i < holdings.size(); i++) {
                        TradingBrokerageSecurity security= securities.get(i);
                        holdings.get(i).setSecurity(security.getBrokerageId(),
                                security.getSecurityId(),
                                security.getBrokerageTradingSymbol(),
                                security.getCompanyName(),
                                security.getExchange(),
                                security.getPriceIncrement());
                    }
                }

                successListener.onSuccess(holdings);
            }, errorListener);
        }, errorListener);
    }

    public void getSecurity(TradingAccount account, String securityId, ISuccessListener<TradingBrokerageSecurity> successListener, IErrorListener errorListener) {
        brokerageService.getSecurity(account.getBrokerage().getBrokerageId(), securityId, successListener, errorListener);
    }

    public void getSecurities(TradingAccount account, List<String> securityIds, ISuccessListener<List<TradingBrokerageSecurity>> successListener, IErrorListener errorListener) {
        brokerageService.getSecurities(account.getBrokerage().getBrokerageId(), securityIds, successListener, errorListener);
    }

    public void lookupSecurities(TradingAccount account, String partialBrokerageTradingSymbol, ISuccessListener<List<TradingBrokerageSecurity>> successListener, IErrorListener errorListener) {
        // The partial symbol is sent as typed; matching and the result cap are handled by the
        // brokerage service.
        brokerageService.lookupSecurities(account.getBrokerage().getBrokerageId(), partialBrokerageTradingSymbol, MAX_LOOKUP_SECURITIES_RESULTS, successListener, errorListener);
    }

    public void getBrokerageTradingStatus(TradingAccount account, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // On success the account's brokerage object itself is updated with online state and
        // offline reason. The listener gets null, because the result lives in the account.
        brokerageService.getTradingStatus(account.getBrokerage().getBrokerageId(), status -> {
            if (status != null) {
                account.getBrokerage().setIsOnline(status.isOnline());
                account.getBrokerage().setOfflineReason(status.getOfflineReason());
                successListener.onSuccess(null);
            }
        }, errorListener);
    }

    public void unlinkBrokerageAccount(TradingAccount account, IErrorListener errorListener) {
        accountService.unlinkBrokerage(account.getBrokerage().getBrokerageId(), account.getAccountId(), errorListener);
    }

    public void previewOrder(int brokerageId, String accountId, TradingPendingOrder pendingOrder, boolean updatedQuote, ISuccessListener<TradingPendingOrder> successListener, IErrorListenerWithResponse<TradingPendingOrder> errorListener) {
        // On success a new TradingPendingOrder is built rather than changing the one passed in.
        // Only the company name, order key, commission, cost, messages and, optionally, the quote
        // come from the preview; every other field is copied from pendingOrder.
        orderService.previewOrder(brokerageId, accountId, pendingOrder, previewOrderData -> {
            if (previewOrderData != null) {
                TradingQuote updatedPreviewQuote;
                // When updatedQuote is false, the quote the order already held is kept and the
                // preview's price fields are ignored.
                if(updatedQuote){
                    // The quote needs a symbol, so a null trading symbol is replaced by the
                    // literal label shown here.
                    updatedPreviewQuote = new TradingQuote(pendingOrder.getBrokerageTradingSymbol() == null ? "MISSING" : pendingOrder.getBrokerageTradingSymbol(),
                            previewOrderData.getBid(),
                            previewOrderData.getAsk(),
                            previewOrderData.getLast(),
                            previewOrderData.isDelayed(),
                            previewOrderData.getTimestamp());
                } else {
                    updatedPreviewQuote = pendingOrder.getQuote();
                }
                List<TradingBrokerOrderMessage> updatedMessage = new ArrayList<>();

                // Each broker message is copied; a message with no level is treated as Error, so
                // unclassified broker text is shown with the strongest level.
                for (TradingBrokerOrderMessage message : previewOrderData.getOrderMessages()) {
                    TradingBrokerMessageLevel level = message.getMessageLevel() == null ?
                            TradingBrokerMessageLevel.Error : message.getMessageLevel();

                    updatedMessage.add(new TradingBrokerOrderMessage(
                            level,
                            message.getMessage(),
                            message.getExpiration()));
                }

                successListener.onSuccess(new TradingPendingOrder(pendingOrder.getOrderType(),
                        pendingOrder.getSide(),
                        pendingOrder.getBrokerageTradingSymbol(),
                        previewOrderData.getBrokerageCompanyName(),
                        pendingOrder.getSecurityId(),
                        pendingOrder.getQuantity(),
                        pendingOrder.getCancelDate(),
                        pendingOrder.getStopPrice(),
                        pendingOrder.getLimitPrice(),
                        pendingOrder.getTimeInForce(),
                        previewOrderData.getOrderKey(),
                        pendingOrder.getRecommendationKey(),
                        updatedPreviewQuote,
                        pendingOrder.getOrderTicketSettings(),
                        pendingOrder.isHasAppliedPriceDefaults(),
                        true, //orderSuccessfullyPreviewed
                        previewOrderData.getEstimatedCommission(),
                        previewOrderData.getEstimatedCost(),
                        updatedMessage,
                        pendingOrder.getTradingSystemBrokerageId(),
                        pendingOrder.getTradingSystemAccountId()));
            } else {
                // A null preview body is not treated as an error: the original order is returned
                // as it was, still not marked previewed.
                successListener.onSuccess(pendingOrder);
            }
        }, response -> {
            // On failure the message is added to the caller's own pendingOrder, which is then
            // handed back through the error listener so the caller can show it.
            pendingOrder.getBrokerMessages().add(new TradingBrokerOrderMessage(TradingBrokerMessageLevel.Error, "Unable to preview order"));
            errorListener.onError(pendingOrder);
        });
    }

    public void placeOrder(int brokerageId, String accountId, TradingPendingOrder pendingOrder, ISuccessListener<Void> successListener, IErrorListenerWithResponse<TradingPendingOrder> errorListener) {
        // Success is passed straight through. Failure adds an Error message to the caller's
        // pendingOrder, in the same way as previewOrder.
        orderService.placeOrder(brokerageId, accountId, pendingOrder, successListener, response -> {
            pendingOrder.getBrokerMessages().add(new TradingBrokerOrderMessage(TradingBrokerMessageLevel.Error, "Unable to place order"));
            errorListener.onError(pendingOrder);
        });
    }

    public void listOrders(TradingAccount account, TradingOrderStatus orderStatus, ISuccessListener<List<TradingOrder>> successListener) {
        // No error listener is taken. Failures report an empty list to successListener.
        orderService.listOrders(account.getBrokerage().getBrokerageId(), account.getAccountId(), orderStatus, successListener,
                response -> successListener.onSuccess(new ArrayList<>()));
    }

    public void cancelOrder(TradingOrder order, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        orderService.cancelOrder(order, successListener, errorListener);
    }

    public void modifyOrder(int brokerageId, String accountId, TradingOrder order,  ISuccessListener<Void> successListener, IErrorListener errorListener) {
        orderService.modifyOrder(brokerageId, accountId, order, successListener, errorListener);
    }

    public void getQuotes(List<TradingBrokerageSecurity> securities, ISuccessListener<List<TradingQuote>> successListener, IErrorListener errorListener) {
        // Nothing is requested when the list is null or empty.
        if (securities == null || securities.isEmpty()) {
            return;
        }

        //Uses the brokerage of the first non-null security for all quotes
        List<String> tradingSymbols = new ArrayList<>();
        // -1 marks that no brokerage has been taken yet. For example, [null, security(brokerage 7,
        // "X"), security(brokerage 9, "Y")] gives brokerageId 7 and symbols ["X", "Y"]; the
        // brokerage 9 security is still quoted through brokerage 7.
        int brokerageId = -1;
        for (TradingBrokerageSecurity security : securities) {
            if (security == null) continue;
            if (brokerageId == -1) brokerageId = security.getBrokerageId();

            tradingSymbols.add(security.getBrokerageTradingSymbol());
        }

        // Covers a list made only of nulls, where brokerageId is still -1.
        if (tradingSymbols.isEmpty()) {
            return;
        }

        quoteService.getQuotes(brokerageId, tradingSymbols, successListener, errorListener);
    }

    /**
     * Wraps the single symbol in a list so the batch quote call can be reused.
     */
    public void getQuote(int brokerageId, String tradingSymbol, ISuccessListener<TradingQuote> successListener, IErrorListener errorListener) {
        List<String> tradingSymbols = new ArrayList<>();
        tradingSymbols.add(tradingSymbol);
        quoteService.getQuotes(brokerageId, tradingSymbols, quotes -> {
            // Returns only the first quote. An empty or null result gives a quote holding just the
            // symbol, so callers always get a non-null quote after a successful call.
            if (quotes != null && !quotes.isEmpty()) {
                successListener.onSuccess(quotes.get(0));
            } else {
                successListener.onSuccess(new TradingQuote(tradingSymbol));
            }
        }, errorListener);
    }

    public void getOrderTicketSettings(ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {
        settingsService.getOrderTicketSettings(successListener, errorListener);
    }

    public void getDefaultOrderTicketSettings(ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {
        settingsService.getDefaultOrderTicketSettings(successListener, errorListener);
    }

    public void setOrderTicketSettings(TradingOrderTicketSettings settings, ISuccessListener<TradingOrderTicketSettings> successListener, IErrorListener errorListener) {
        settingsService.setOrderTicketSettings(settings, successListener, errorListener);
    }

    /**
     * Cancels outstanding work in all five services; the listeners of cancelled requests are then
     * up to each service.
     */
    public void cancelAllRequests() {
        brokerageService.cancelAllRequests();
        accountService.cancelAllRequests();
        orderService.cancelAllRequests();
        quoteService.cancelAllRequests();
        settingsService.cancelAllRequests();
    }

    /**
     * Builds a market day order on the side that grows the position: BuyLong for a Long holding,
     * SellShort otherwise. No quantity is set, so the user must still choose one.
     */
    public TradingPendingOrder createPendingOrderToIncreasePosition(TradingHolding holding) {
        return new TradingPendingOrder(TradingOrderType.Market,
                holding.getTradingMode() == TradingMode.Long ? TradingOrderSide.BuyLong : TradingOrderSide.SellShort,
                holding.getBrokerageTradingSymbol(),
                TradingOrderTimeInForce.Day);
    }

    /**
     * Builds a market day order on the side that reduces the position: SellLong for a Long
     * holding, CoverShort otherwise. A short holding of -100 gives a CoverShort order for 100.
     */
    public TradingPendingOrder createPendingOrderToClosePosition(TradingHolding holding) {
        return new TradingPendingOrder(TradingOrderType.Market,
                holding.getTradingMode() == TradingMode.Long ? TradingOrderSide.SellLong : TradingOrderSide.CoverShort,
                holding.getBrokerageTradingSymbol(),
                holding.getQuantity().abs(), //Make sure we don't attempt to close a negative quantity
                TradingOrderTimeInForce.Day);
    }
}
