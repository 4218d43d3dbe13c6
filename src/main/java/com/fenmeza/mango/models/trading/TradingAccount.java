/*
 * Holds one brokerage account's balances and agreement state. It builds a "brokerageId:accountId"
 * descriptor from its brokerage and id. It is Serializable, so every non-transient field must be
 * serializable too, which means TradingBrokerage has to be as well.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;

public class TradingAccount implements Serializable {
    /**
     * Separator placed between the brokerage id and the account id in getDescriptor().
     */
    private static final String descriptorDelimitString = ":";

    private TradingBrokerage brokerage;
    private String accountId;
    private String name;
    private BigDecimal totalValue;
    private BigDecimal buyingPower;
    private BigDecimal cash;
    private boolean agreementNeedsToBeSigned;
    private URL agreementUrl;

    public TradingAccount(final TradingBrokerage brokerage, final String accountId, final String name,
                          final BigDecimal totalValue, final BigDecimal buyingPower, final BigDecimal cash, final boolean agreementNeedsToBeSigned,
                          final URL agreementUrl) {
        this.brokerage = brokerage;
        this.accountId = accountId;
        this.name = name;
        this.totalValue = totalValue;
        this.buyingPower = buyingPower;
        this.cash = cash;
        this.agreementNeedsToBeSigned = agreementNeedsToBeSigned;
        this.agreementUrl = agreementUrl;
    }

    /**
     * Joins the brokerage id and accountId with a colon; brokerage id 7 with accountId "A1" gives
     * "7:A1". A null brokerage throws NullPointerException. A colon inside accountId is not
     * escaped, so splitting on the first colon is the only split that is sure to recover the two
     * parts.
     */
    public String getDescriptor() {
        return String.valueOf(this.brokerage.getBrokerageId()) + descriptorDelimitString + this.accountId;
    }

    public TradingBrokerage getBrokerage() {
        return brokerage;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public BigDecimal getBuyingPower() {
        return buyingPower;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public boolean isAgreementNeedsToBeSigned() {
        return agreementNeedsToBeSigned;
    }

    public URL getAgreementUrl() {
        return agreementUrl;
    }
}
