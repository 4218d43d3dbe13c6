/*
 * Holds the editable fields of a trade order before it goes to a broker, and fills in default
 * limit and stop prices from a quote and the order ticket settings. determinePriceDefaults does
 * that work. It needs a stored quote, ticket settings and a side that maps to buy or sell, and
 * then sets hasAppliedPriceDefaults so it runs only once. Changing the order type or side clears
 * that flag and reruns it; changing the symbol clears the flag and both prices but does not rerun
 * it. applyQuoteForPriceDefaults stores a quote and triggers the computation, while setQuote only
 * stores it. determineDefaultPrice picks a reference price from the quote and offsets it as the
 * settings say, and the caller rounds the result to two decimals.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents a pending trading order, that can be modified (eg to be submitted
 * to a broker)
 *
 */
public class TradingPendingOrder implements Serializable {

    /** Scale used for intermediate division results when computing prices. */
    public static final int Arbitrarily_Large_Scale = 16;

    private TradingOrderType orderType;
    private TradingOrderSide side;
    private String brokerageTradingSymbol;
    private String securityId;
    private BigDecimal quantity;
    private Date cancelDate;
    /**
     * Stop and limit prices are either supplied by callers or written by determinePriceDefaults,
     * which always sets them at scale 2.
     */
    private BigDecimal stopPrice;
    private BigDecimal limitPrice;
    private TradingOrderTimeInForce timeInForce;
    private String orderKey;
    private String recommendationKey;

    /**
     * Reference quote for price defaults. It is only read when determinePriceDefaults runs, so
     * replacing it through setQuote changes no price by itself.
     */
    private TradingQuote quote;
    /**
     * Supplies the order type and time in force when passed to setOrderTicketSettings. It also
     * holds the per type, side and price-type rules that determinePriceDefaults looks up.
     */
    private TradingOrderTicketSettings orderTicketSettings;
    /**
     * Becomes true once determinePriceDefaults gets past its guard, even if no price was set. It
     * blocks further default runs until setOrderType, setSide or setBrokerageTradingSymbol resets
     * it to false.
     */
    private boolean hasAppliedPriceDefaults;

    private BigDecimal estimatedCommission;
    private BigDecimal estimatedCost;
    /**
     * Stays null until getBrokerMessages creates it, or again after setBrokerMessages(null).
     */
    private List<TradingBrokerOrderMessage> brokerMessages;

    // Brokerage information
    private Integer tradingSystemBrokerageId;
    private String tradingSystemAccountId;
    private String brokerageCompanyName;

    // State
    private boolean didPreviewOrder;

    // Market order, good for the day
    public TradingPendingOrder(
            TradingOrderSide side,
            String brokerageTradingSymbol,
            String securityId,
            BigDecimal quantity,
            String recommendationKey,
            Integer tradingSystemBrokerageId,
            String tradingSystemAccountId)
    {
        // Order type and time in force are fixed here. Stop and limit prices, quote and ticket
        // settings start null, so no price default can be applied until both a quote and settings
        // are supplied.
        this.orderType = TradingOrderType.Market;
        this.side = side;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.securityId = securityId;
        this.quantity = quantity;
        this.timeInForce = TradingOrderTimeInForce.Day;

        this.recommendationKey = recommendationKey;

        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemAccountId = tradingSystemAccountId;
    }

    /**
     * Quantity, security id, recommendation key and brokerage ids are left null; quantity must be
     * set before the order is usable.
     */
    public TradingPendingOrder(
            TradingOrderType orderType,
            TradingOrderSide side,
            String brokerageTradingSymbol,
            TradingOrderTimeInForce timeInForce)
    {
        this.orderType = orderType;
        this.side = side;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.timeInForce = timeInForce;
    }

    public TradingPendingOrder(
            TradingOrderType orderType,
            TradingOrderSide side,
            String brokerageTradingSymbol,
            BigDecimal quantity,
            TradingOrderTimeInForce timeInForce)
    {
        this.orderType = orderType;
        this.side = side;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.quantity = quantity;
        this.timeInForce = timeInForce;
    }

    /**
     * Stop and limit prices come straight from the caller. hasAppliedPriceDefaults starts false,
     * so once ticket settings and a quote are applied later, determinePriceDefaults may overwrite
     * them.
     */
    public TradingPendingOrder(
            TradingOrderType orderType,
            TradingOrderSide side,
            String brokerageTradingSymbol,
            String securityId,
            BigDecimal quantity,
            BigDecimal stopPrice,
            BigDecimal limitPrice,
            TradingOrderTimeInForce timeInForce,
            String recommendationKey,
            Integer tradingSystemBrokerageId,
            String tradingSystemAccountId)
    {
        this.orderType = orderType;
        this.side = side;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.securityId = securityId;
        this.quantity = quantity;
        this.stopPrice = stopPrice;
        this.limitPrice = limitPrice;
        this.timeInForce = timeInForce;

        this.recommendationKey = recommendationKey;

        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemAccountId = tradingSystemAccountId;
    }

    /**
     * Sets every instance field from its argument and does not call determinePriceDefaults.
     * Passing hasAppliedPriceDefaults as true therefore keeps the given stop and limit prices from
     * being replaced by a later applyQuoteForPriceDefaults.
     */
    public TradingPendingOrder(
            TradingOrderType orderType,
            TradingOrderSide side,
            String brokerageTradingSymbol,
            String brokerageCompanyName,
            String securityId,
            BigDecimal quantity,
            Date cancelDate,
            BigDecimal stopPrice,
            BigDecimal limitPrice,
            TradingOrderTimeInForce timeInForce,
            String orderKey,
            String recommendationKey,
            TradingQuote quote,
            TradingOrderTicketSettings orderTicketSettings,
            boolean hasAppliedPriceDefaults,
            boolean didPreviewOrder,
            BigDecimal estimatedCommission,
            BigDecimal estimatedCost,
            List<TradingBrokerOrderMessage> brokerMessages,
            Integer tradingSystemBrokerageId,
            String tradingSystemAccountId)
    {
        this.orderType = orderType;
        this.side = side;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.brokerageCompanyName = brokerageCompanyName;
        this.securityId = securityId;
        this.quantity = quantity;
        this.cancelDate = cancelDate;
        this.stopPrice = stopPrice;
        this.limitPrice = limitPrice;
        this.timeInForce = timeInForce;
        this.orderKey = orderKey;
        this.recommendationKey = recommendationKey;

        this.quote = quote;
        this.orderTicketSettings = orderTicketSettings;
        this.hasAppliedPriceDefaults = hasAppliedPriceDefaults;

        this.didPreviewOrder = didPreviewOrder;
        this.estimatedCommission = estimatedCommission;
        this.estimatedCost = estimatedCost;
        this.brokerMessages = brokerMessages;

        // Brokerage info
        this.tradingSystemBrokerageId = tradingSystemBrokerageId;
        this.tradingSystemAccountId = tradingSystemAccountId;
    }

    /**
     * Unlike the other constructors, this one leaves the brokerage trading symbol and time in
     * force null, along with the brokerage ids.
     */
    public TradingPendingOrder(
            TradingOrderType orderType,
            TradingOrderSide side,
            String securityId,
            BigDecimal quantity,
            String recommendationKey) {
        this.orderType = orderType;
        this.side = side;
        this.securityId = securityId;
        this.quantity = quantity;

        this.recommendationKey = recommendationKey;
    }

    public TradingOrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(TradingOrderType orderType) {
        this.orderType = orderType;

        // Re-apply the price defaults if currently have a quote
        this.hasAppliedPriceDefaults = false;
        // The rerun only takes effect if a quote and ticket settings are already stored; otherwise
        // it returns false and the flag stays false. For example, switching from Market to Limit
        // with both present fills limitPrice from the Limit rules for the current side.
        determinePriceDefaults();
    }

    public TradingOrderSide getSide() {
        return side;
    }

    public void setSide(TradingOrderSide side) {
        this.side = side;

        // Re-apply the price defaults if currently have a quote
        this.hasAppliedPriceDefaults = false;
        // A side change can move the ticket side between buy and sell. That selects different
        // settings in findStopLimitSettings, so the prices are recomputed from the stored quote.
        determinePriceDefaults();
    }

    public String getBrokerageTradingSymbol() {
        return brokerageTradingSymbol;
    }

    public void setBrokerageTradingSymbol(String brokerageTradingSymbol) {
        this.brokerageTradingSymbol = brokerageTradingSymbol;

        // Changing the symbol should reset the price defaults
        this.hasAppliedPriceDefaults = false;
        // Prices for the previous symbol are dropped, and nothing is recomputed here because the
        // stored quote is left as it is. A quote passed to applyQuoteForPriceDefaults is needed to
        // fill them again.
        this.limitPrice = null;
        this.stopPrice = null;
    }

    public String getBrokerageCompanyName() {
        return brokerageCompanyName;
    }

    public void setBrokerageCompanyName(String brokerageCompanyName) {
        this.brokerageCompanyName = brokerageCompanyName;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Date getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public BigDecimal getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(BigDecimal stopPrice) {
        this.stopPrice = stopPrice;
    }

    public BigDecimal getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(BigDecimal limitPrice) {
        this.limitPrice = limitPrice;
    }

    public TradingOrderTimeInForce getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(TradingOrderTimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getRecommendationKey() {
        return recommendationKey;
    }

    public void setRecommendationKey(String recommendationKey) {
        this.recommendationKey = recommendationKey;
    }

    public TradingQuote getQuote() {
        return quote;
    }

    public void setQuote(TradingQuote quote) {
        this.quote = quote;
    }

    public TradingOrderTicketSettings getOrderTicketSettings() {
        return orderTicketSettings;
    }

    public void setOrderTicketSettings(TradingOrderTicketSettings orderTicketSettings) {
        // Also sets the order ticket settings field itself. This setter does not call
        // determinePriceDefaults or reset its flag.
        this.orderTicketSettings = orderTicketSettings;

        if (orderTicketSettings != null) {
            // Null settings leave the current order type and time in force unchanged.
            this.orderType = orderTicketSettings.getOrderType();
            this.timeInForce = orderTicketSettings.getTimeInForce();
        }
    }

    public boolean isHasAppliedPriceDefaults() {
        return hasAppliedPriceDefaults;
    }

    public void setHasAppliedPriceDefaults(boolean hasAppliedPriceDefaults) {
        this.hasAppliedPriceDefaults = hasAppliedPriceDefaults;
    }

    public boolean isDidPreviewOrder() {
        return didPreviewOrder;
    }

    public void setDidPreviewOrder(boolean didPreviewOrder) {
        this.didPreviewOrder = didPreviewOrder;
    }

    public BigDecimal getEstimatedCommission() {
        return estimatedCommission;
    }

    public void setEstimatedCommission(BigDecimal estimatedCommission) {
        this.estimatedCommission = estimatedCommission;
    }

    public BigDecimal getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(BigDecimal estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public List<TradingBrokerOrderMessage> getBrokerMessages() {
        // Creating the list on first access means callers can always add to the returned list, and
        // that list is the one stored on the order.
        if (brokerMessages == null) {
            brokerMessages = new ArrayList<>();
        }
        return brokerMessages;
    }

    public void setBrokerMessages(List<TradingBrokerOrderMessage> brokerMessages) {
        this.brokerMessages = brokerMessages;
    }

    public Integer getTradingSystemBrokerageId() {
        return tradingSystemBrokerageId;
    }

    public String getTradingSystemAccountId() {
        return tradingSystemAccountId;
    }

    /**
     * Return true if the user can place the order. The user can't place
     * the order if it hasn't been previewed yet or if it has broker
     * messages that are error messages.
     */
    private boolean canPlaceOrder() {
        if (!this.didPreviewOrder) {
            return false;
        }

        for (TradingBrokerOrderMessage message : this.brokerMessages) {
            if (message.getMessageLevel() == TradingBrokerMessageLevel.Error) {
                return false;
            }
        }

        return true;
    }


    /**
     * Apply a quote for the symbol to determine the price defaults for the order.
     *
     */
    public boolean applyQuoteForPriceDefaults(TradingQuote quote) {
        // Returns true only when at least one of limit or stop price was set. If defaults were
        // already applied it returns false and changes no price, so a second quote alone does not
        // refresh them.
        this.quote = quote;
        return determinePriceDefaults();
    }

    private TradingOrderTicketSide getTicketSide() {
        // BuyLong and CoverShort both map to the buy ticket side, and SellLong and SellShort to
        // sell. Any other side yields null, which makes determinePriceDefaults exit without
        // setting its flag.
        if (this.side == TradingOrderSide.BuyLong || this.side == TradingOrderSide.CoverShort) {
            return TradingOrderTicketSide.buy;
        } else if (this.side == TradingOrderSide.SellLong || this.side == TradingOrderSide.SellShort) {
            return TradingOrderTicketSide.sell;
        } else {
            return null;
        }
    }

    private boolean determinePriceDefaults() {
        // Exiting early here leaves hasAppliedPriceDefaults false, so a later call can still apply
        // defaults once the missing quote or settings arrive.
        if (this.quote == null || this.orderTicketSettings == null || this.hasAppliedPriceDefaults || getTicketSide() == null) {
            return false;
        }

        TradingOrderTicketSide side = getTicketSide();
        boolean didSetDefaults = false;

        // Limit price default
        if (this.orderType == TradingOrderType.Limit || this.orderType == TradingOrderType.StopLimit) {
            // For StopLimit both this block and the stop block run. Each looks up its own settings
            // by price type, so the two prices can use different locations and offsets.
            TradingOrderTicketStopLimitSettings stopLimitSettings = this.orderTicketSettings.findStopLimitSettings(this.orderType, side, TradingOrderTicketPriceType.limit);
            if (stopLimitSettings != null) {
                BigDecimal defaultPrice = this.determineDefaultPrice(this.quote, stopLimitSettings);
                if (defaultPrice != null) {
                    // Rounds to cents with HALF_UP; for example, a computed 10.025 becomes 10.03.
                    // A null result from determineDefaultPrice leaves the existing limit price
                    // untouched.
                    this.limitPrice = defaultPrice.setScale(2, RoundingMode.HALF_UP);
                    didSetDefaults = true;
                }
            }
        }

        // Stop price default
        if (this.orderType == TradingOrderType.Stop || this.orderType == TradingOrderType.StopLimit) {
            TradingOrderTicketStopLimitSettings stopLimitSettings = this.orderTicketSettings.findStopLimitSettings(this.orderType, side, TradingOrderTicketPriceType.stop);
            if (stopLimitSettings != null) {
                BigDecimal defaultPrice = this.determineDefaultPrice(this.quote, stopLimitSettings);
                if (defaultPrice != null) {
                    this.stopPrice = defaultPrice.setScale(2, RoundingMode.HALF_UP);
                    didSetDefaults = true;
                }
            }
        }

        // This is set even when neither price was found, so missing settings or a zero quote still
        // use up the single run until the flag is reset.
        this.hasAppliedPriceDefaults = true;
        return didSetDefaults;
    }

    private BigDecimal determineDefaultPrice(TradingQuote quote, TradingOrderTicketStopLimitSettings stopLimitSettings) {

        // Stays zero for Midpoint when bid or ask is zero, and the positivity check below turns
        // that into null.
        BigDecimal referencePrice = BigDecimal.ZERO;

        switch (stopLimitSettings.getLocation()) {
            case BidPrice:
                referencePrice = quote.getBidPrice();
                break;
            case Midpoint:
                if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(quote.getBidPrice()) &&
                        !com.fenmeza.mango.utils.extensions.BigDecimal.isZero(quote.getAskPrice())) {

                    BigDecimal p1 = quote.getBidPrice();
                    BigDecimal p2 = quote.getAskPrice();

                    // Halfway between bid and ask
                    referencePrice = p1.add(p2.subtract(p1).divide(new BigDecimal(2.0), Arbitrarily_Large_Scale, RoundingMode.HALF_UP));
                }
                break;
            case AskPrice:
                referencePrice = quote.getAskPrice();
                break;
            case LastPrice:
                referencePrice = quote.getLastPrice();
                break;
        }

        // Return null if don't have a valid quote
        if (referencePrice.compareTo(BigDecimal.ZERO) <= 0) {
            return null;
        }

        // The settings value is an absolute amount added or subtracted. For example, ask 20.00
        // with Below and value 0.25 gives 19.75, and with Above it gives 20.25.
        switch (stopLimitSettings.getDirection()) {
            case At:
                return referencePrice;
            case Above:
                return referencePrice.add(stopLimitSettings.getValue());
            case Below:
                return referencePrice.subtract(stopLimitSettings.getValue());
        }

        return null;
    }
}
