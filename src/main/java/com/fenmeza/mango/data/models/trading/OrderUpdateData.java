/*
 * Read-only holder for an order status update decoded by Gson. Each field is filled from the
 * capitalised JSON key named in its annotation, not by a constructor. The class itself offers no
 * way to change the values after decoding.
 */
package com.fenmeza.mango.data.models.trading;

import com.google.gson.annotations.SerializedName;

public class OrderUpdateData {

    @SerializedName("BrokerageType")
    private String brokerageType;
    /**
     * The int ids fall back to 0 when their JSON key is absent, while the string fields stay null.
     */
    @SerializedName("BrokerageIdentifierId")
    private int brokerageIdentifierId;
    @SerializedName("BrokerageAccountId")
    private String brokerageAccountId;
    @SerializedName("OrderKey")
    private String orderKey;
    @SerializedName("Status")
    private String status;
    @SerializedName("StatusDescription")
    private String statusDescription;
    @SerializedName("Details")
    private String details;
    @SerializedName("UserId")
    private int userId;

    public String getBrokerageType() {

        return brokerageType;
    }

    public int getBrokerageIdentifierId() {

        return brokerageIdentifierId;
    }

    public String getBrokerageAccountId() {

        return brokerageAccountId;
    }

    public String getOrderKey() {

        return orderKey;
    }

    public String getStatus() {

        return status;
    }

    public String getStatusDescription() {

        return statusDescription;
    }

    public String getDetails() {

        return details;
    }

    public int getUserId() {

        return userId;
    }
}
