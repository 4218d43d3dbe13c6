/*
 * Holds one order's routing, trade terms and linking keys. Routing is the brokerage and account
 * ids. Terms are the symbol, security id, side, quantity, type, time in force, and stop and limit
 * prices. The keys tie it to a confirmation, a brokerage order and a recommendation. The shorter
 * constructor leaves the execution price, commission and date null, and the longer one takes them
 * too. Of all these fields, only the account id and security id have getters.
 */
package com.fenmeza.mango.data.models.trading;

import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;

import java.math.BigDecimal;

public class TradingPendingOrderData {

    private int brokerageId;
    private String accountId;
    private String brokerageTradingSymbol;
    private String securityId;
    private TradingOrderTimeInForce orderTimeInForce;
    private TradingOrderSide orderSide;
    private BigDecimal quantity;
    /**
     * Stop and limit prices are strings here, unlike the BigDecimal quantity and execution price,
     * so any numeric parsing is left to whoever reads them.
     */
    private String stopPrice;
    private String limitPrice;
    private String orderKey;
    private TradingOrderType orderType;
    private String confirmationId;
    private String brokerageOrderId;
    private String recommendationKey;
    /**
     * Boxed Integer, so unlike the int brokerageId this one can be null.
     */
    private Integer tradingSystemBrokerageId;
    private String tradingSystemAccountId;
    private BigDecimal executionPrice;
    private BigDecimal commission;
    private String executionDate;

    /**
     * Builds an order with no execution data; the serverSymbol argument is stored as securityId.
     */
    public TradingPendingOrderData(int brokerageId, String accountId, String brokerageTradingSymbol,
        String serverSymbol, TradingOrderTimeInForce orderTimeInForce,
        TradingOrderSide orderSide, BigDecimal quantity, String stopPrice, String limitPrice,
        String orderKey, TradingOrderType orderType, String confirmationId,
        String brokerageOrderId, String recommendationKey, Integer tradingSystemBrokerageId,
        String tradingSystemAccountId) {

        this.brokerageId = brokerageId;
        this.accountId = accountId;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.securityId = serverSymbol;
        this.orderTimeInForce = orderTimeInForce;
        this.orderSide = orderSide;
        this.quantity = quantity;
        this.stopPrice = stopPrice;
        this.limitPrice = limitPrice;
        this.orderKey = orderKey;
        this.orderType = orderType;
        this.confirmationId = confirmationId;
        this.brokerageOrderId = brokerageOrderId;
        this.recommendationKey = recommendationKey;
        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemAccountId = tradingSystemAccountId;
        // These stay null here; only the longer constructor assigns them.
        executionPrice = null;
        commission = null;
        executionDate = null;
    }

    /**
     * Takes the same fields as the shorter constructor plus execution price, commission and date.
     * Every argument is assigned unchecked, so passing nulls for the last three matches the
     * shorter form.
     */
    public TradingPendingOrderData(int brokerageId, String accountId, String brokerageTradingSymbol,
        String securityId, TradingOrderTimeInForce orderTimeInForce,
        TradingOrderSide orderSide, BigDecimal quantity, String stopPrice, String limitPrice,
        String orderKey, TradingOrderType orderType, String confirmationId,
        String brokerageOrderId, String recommendationKey, Integer tradingSystemBrokerageId,
        String tradingSystemAccountId, BigDecimal executionPrice, BigDecimal commission,
        String executionDate) {
        this.brokerageId = brokerageId;
        this.accountId = accountId;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.securityId = securityId;
        this.orderTimeInForce = orderTimeInForce;
        this.orderSide = orderSide;
        this.quantity = quantity;
        this.stopPrice = stopPrice;
        this.limitPrice = limitPrice;
        this.orderKey = orderKey;
        this.orderType = orderType;
        this.confirmationId = confirmationId;
        this.brokerageOrderId = brokerageOrderId;
        this.recommendationKey = recommendationKey;
        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemAccountId = tradingSystemAccountId;
        this.executionPrice = executionPrice;
        this.commission = commission;
        this.executionDate = executionDate;
    }

    public String getAccountId() {

        return accountId;
    }

    public String getSecurityId() {

        return securityId;
    }
}
