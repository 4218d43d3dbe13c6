/*
 * Holds the display and sign-up details for a brokerage group: a name, an image URL and a
 * registration URL, all fixed at construction and read through getters.
 */
package com.fenmeza.mango.models.trading;

import java.io.Serializable;

public class TradingUnlinkedBrokerageGroup implements Serializable {
    private String name;
    private String imageUrl;
    private String registrationUrl;

    public TradingUnlinkedBrokerageGroup(String name, String imageUrl, String registrationUrl)
    {
        this.name = name;
        this.imageUrl = imageUrl;
        this.registrationUrl = registrationUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getRegistrationUrl() {
        return this.registrationUrl;
    }
}
