/*
 * Tracks one position's quantity, cost and trading mode, and derives its current price, value and
 * gain from a quote. The constructor sets the required fields, and the quote-derived fields stay
 * null until one of the two applyQuoteToCalculateValueAndGain overloads accepts a quote. Each
 * later accepted quote overwrites them. Both overloads run the same checks and arithmetic, one on
 * a TradingQuote and one on a StockQuote. The attached brokerage security is held separately and
 * set through setSecurity.
 */
package com.fenmeza.mango.models.trading;

import com.fenmeza.mango.models.StockQuote;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class TradingHolding {

    /**
     * Sixteen decimal places are kept when dividing current price by cost per share; without an
     * explicit scale, BigDecimal.divide throws for non-terminating results such as 10 / 3.
     */
    private static final int arbitrarilyLargeScale = 16;

    public TradingHolding(BigDecimal quantity, String securityId, String securityType, Date initialAcquireDate, BigDecimal costBasis, BigDecimal costPerShare, String brokerageTradingSymbol, TradingMode tradingMode) {
        this.quantity = quantity;
        this.securityId = securityId;
        this.securityType = securityType;
        this.initialAcquireDate = initialAcquireDate;
        this.costBasis = costBasis;
        this.costPerShare = costPerShare;
        this.brokerageTradingSymbol = brokerageTradingSymbol;
        this.tradingMode = tradingMode;
    }

    // Required Fields
    private BigDecimal quantity;
    private String securityId;
    private String securityType;
    private Date initialAcquireDate;
    private BigDecimal costBasis;
    private BigDecimal costPerShare;
    private String brokerageTradingSymbol;
    private TradingMode tradingMode;

    // Locally Updated Fields
    private BigDecimal currentPrice;
    /**
     * These stay null until an accepted quote arrives, so their getters return null before the
     * first update.
     */
    private BigDecimal currentValue;
    private BigDecimal netGain;
    private BigDecimal netGainPercent;
    private TradingBrokerageSecurity holdingSecurity;

    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public String getSecurityId() {
        return this.securityId;
    }

    public String getSecurityType() {
        return this.securityType;
    }

    public Date getInitialAcquireDate() {
        return this.initialAcquireDate;
    }

    public BigDecimal getCostBasis() {
        return this.costBasis;
    }

    public BigDecimal getCostPerShare() {
        return this.costPerShare;
    }

    public String getBrokerageTradingSymbol() {
        return this.brokerageTradingSymbol;
    }

    public TradingMode getTradingMode() {
        return this.tradingMode;
    }

    //get currentPrice
    public BigDecimal getCurrentPrice() {
            return currentPrice;
    }

    //get currentValue
    public BigDecimal getCurrentValue() {
        return currentValue;
    }

    //getNetGain
    public BigDecimal getNetGain() {
        return this.netGain;
    }

    //getNetGainPercent
    public BigDecimal getNetGainPercent() {
        return this.netGainPercent;
    }

    //getSecurity
    public TradingBrokerageSecurity getSecurity() {
        return holdingSecurity;
    }

    public void setSecurity(TradingBrokerageSecurity holdingSecurity){
        this.holdingSecurity = holdingSecurity;
    }

    /**
     * Builds a new TradingBrokerageSecurity from the parts, replacing any security set before.
     */
    public void setSecurity(int brokerageId, String securityId, String brokerageTradingSymbol, String companyName, String exchange, BigDecimal priceIncrement){
        this.holdingSecurity = new TradingBrokerageSecurity(brokerageId, securityId, brokerageTradingSymbol, companyName, exchange, priceIncrement);
    }

    /**
     * The symbol match is exact and case-sensitive String.equals against brokerageTradingSymbol.
     * Each accepted quote overwrites currentPrice, currentValue and netGain, but netGainPercent is
     * overwritten only when costPerShare is non-zero; otherwise its previous value, possibly null,
     * remains.
     */
    public void applyQuoteToCalculateValueAndGain(TradingQuote quote) {
        // Disallow updating from no quotes.
        if (quote == null) return;

        // disallow updating from different symbols
        if (!quote.getSymbol().equals(this.brokerageTradingSymbol)) return;

        // Disallow updating from zero quotes.
        if (com.fenmeza.mango.utils.extensions.BigDecimal.isZero(quote.getLastPrice())) return;

        // Update current values
        currentPrice = quote.getLastPrice();
        // Example: a last price of 12.50 on 40 shares gives a currentValue of 500.00.
        currentValue = currentPrice.multiply(quantity);

        // Calculate gain values
        BigDecimal netGain = (currentPrice.subtract(costPerShare)).multiply(quantity);
        // The local netGain above is (price minus cost per share) times quantity, so price 12,
        // cost 10 and quantity 5 give 10. The minus-one constant flips signs in the short branch.
        BigDecimal minusOne = new BigDecimal(-1);

        // Adjust values for short sales.
        if (tradingMode == TradingMode.Short) {
            // Apply shorting rules to net gain.
            this.netGain = (quantity.compareTo(BigDecimal.ZERO) >= 0 ? netGain.multiply(minusOne) : netGain);

            // Calculate shorting gain percent.
            if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(this.costPerShare)) {
                // Short gain percent is 1 minus price/cost, as a fraction rather than times 100:
                // price 8 on cost 10 gives 1 - 0.8 = 0.2, and price 12 gives -0.2. The zero check
                // on costPerShare also keeps the division from dividing by zero.
                netGainPercent = currentPrice.divide(costPerShare, arbitrarilyLargeScale, RoundingMode.HALF_UP).multiply(minusOne).add(BigDecimal.ONE);
            }
        } else {

            // Apply regular rules to regular sales.
            this.netGain = netGain;

            // Calculate non-shorting gain percent.
            if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(this.costPerShare)) {
                // Long gain percent is price/cost minus 1, as a fraction: price 12 on cost 10
                // gives 0.2, and price 9 gives -0.1.
                netGainPercent = currentPrice.divide(costPerShare, arbitrarilyLargeScale, RoundingMode.HALF_UP).subtract(BigDecimal.ONE);
            }
        }
    }

    /**
     * Repeats the TradingQuote overload for a StockQuote and also returns early on a null last
     * price. The gain arithmetic below matches the other overload line for line, so a change to
     * one belongs in both.
     */
    public void applyQuoteToCalculateValueAndGain(StockQuote quote) {

        // Disallow updating from no quotes.
        if (quote == null) return;

        // disallow updating from different symbols
        if (!quote.getSymbol().equals(this.brokerageTradingSymbol)) return;

        // Disallow updating from missing or zero quotes.
        if (quote.getLastPrice() == null || com.fenmeza.mango.utils.extensions.BigDecimal.isZero(quote.getLastPrice())) return;

        // Update current values
        currentPrice = quote.getLastPrice();
        currentValue = currentPrice.multiply(quantity);

        // Calculate gain values
        BigDecimal netGain = (currentPrice.subtract(costPerShare)).multiply(quantity);
        BigDecimal minusOne = new BigDecimal(-1);

        // Adjust values for short sales.
        if (tradingMode == TradingMode.Short) {
            // Apply shorting rules to net gain.
            this.netGain = (quantity.compareTo(BigDecimal.ZERO) >= 0 ? netGain.multiply(minusOne) : netGain);

            // Calculate shorting gain percent.
            if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(this.costPerShare)) {
                // Same short-side fraction as the other overload: price 15 on cost 12 gives 1 -
                // 1.25 = -0.25.
                netGainPercent = currentPrice.divide(costPerShare, arbitrarilyLargeScale, RoundingMode.HALF_UP).multiply(minusOne).add(BigDecimal.ONE);
            }
        } else {

            // Apply regular rules to regular sales.
            this.netGain = netGain;

            // Calculate non-shorting gain percent.
            if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(this.costPerShare)) {
                netGainPercent = currentPrice.divide(costPerShare, arbitrarilyLargeScale, RoundingMode.HALF_UP).subtract(BigDecimal.ONE);
            }
        }
    }
}
