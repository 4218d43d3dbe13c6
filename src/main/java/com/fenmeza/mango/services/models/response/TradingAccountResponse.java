/*
 * Holds one brokerage trading account that Gson decodes from JSON. It holds the account id and
 * name, the brokerage id and name, total value, buying power and cash as BigDecimal, and an image
 * URL, each read through its getter.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradingAccountResponse {

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * A primitive int, so it is 0 when BrokerageId is absent.
     */
    public int getBrokerageId() {
        return brokerageId;
    }

    public String getBrokerageName() {
        return brokerageName;
    }

    /**
     * The balances are BigDecimal and keep the exact digits from the JSON, but each is null when
     * absent, so check before doing arithmetic.
     */
    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public BigDecimal getBuyingPower() {
        return buyingPower;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("AccountName")
    private String accountName;
    @SerializedName("BrokerageId")
    private int brokerageId;
    @SerializedName("BrokerageName")
    private String brokerageName;
    @SerializedName("TotalValue")
    private BigDecimal totalValue;
    @SerializedName("BuyingPower")
    private BigDecimal buyingPower;
    @SerializedName("Cash")
    private BigDecimal cash;
    @SerializedName("ImageUrl")
    private String imageUrl;
}
