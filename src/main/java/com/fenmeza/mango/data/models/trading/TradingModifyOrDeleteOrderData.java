package com.fenmeza.mango.data.models.trading;

/**
 * Result of a modify or cancel order call. The success flag stays boxed, so null means absent.
 */
public class TradingModifyOrDeleteOrderData {

    private Boolean success;
    private String message;

    public TradingModifyOrDeleteOrderData(Boolean success, String message) {

        this.success = success;
        this.message = message;
    }

    public Boolean getSuccess() {

        return success;
    }

    public String getMessage() {

        return message;
    }
}
