/*
 * Order-entry settings read by Gson: a default order type and time in force, plus a list of
 * stop-limit price rules, each given as a nested object.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TradingOrderTicketSettingsResponse {

    @SerializedName("OrderType")
    private String orderType;
    public String getOrderType() { return this.orderType; }

    @SerializedName("OrderTimeInForce")
    private String orderTimeInForce;
    public String getOrderTimeInForce() { return this.orderTimeInForce; }

    /**
     * Null when the key is missing; the JSON key differs from the field name, so the annotation
     * alone decides the match.
     */
    @SerializedName("OrderTicketStopLimitSettings")
    private List<TradingOrderTicketSettingsStopLimitResponse> stopLimitSettings;
    public List<TradingOrderTicketSettingsStopLimitResponse> getStopLimitSettings() { return stopLimitSettings; }

    public class TradingOrderTicketSettingsStopLimitResponse {

        @SerializedName("Value")
        private BigDecimal value;
        public BigDecimal getValue() { return this.value; }

        @SerializedName("Direction")
        private String direction;
        public String getDirection() { return this.direction; }

        @SerializedName("Location")
        private String location;
        public String getLocation() { return this.location; }

        @SerializedName("PricingType")
        private String pricingType;
        public String getPricingType() { return this.pricingType; }

        /**
         * Read from each rule object and independent of the outer OrderType field.
         */
        @SerializedName("OrderType")
        private String orderType;
        public String getOrderType() { return this.orderType; }
    }
}
