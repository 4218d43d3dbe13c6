/*
 * Describes a product by title, store id, primary and secondary region and marketing name, all set
 * once and returned as given.
 */
package com.fenmeza.mango.models;

public class EnterpriseProduct {
    private final String title;
    private final String appStoreId;
    private final String primaryRegion;
    private final String secondaryRegion;
    private final String marketingName;

    /**
     * All five parameters are Strings taken in field order, so swapping two compiles silently;
     * none is checked for null or derived from another.
     */
    public EnterpriseProduct(String title, String appStoreId, String primaryRegion, String secondaryRegion, String marketingName) {
        this.title = title;
        this.appStoreId = appStoreId;
        this.primaryRegion = primaryRegion;
        this.secondaryRegion = secondaryRegion;
        this.marketingName = marketingName;
    }

    public String getTitle() {
        return title;
    }

    public String getAppStoreId() {
        return appStoreId;
    }

    public String getPrimaryRegion() {
        return primaryRegion;
    }

    public String getSecondaryRegion() {
        return secondaryRegion;
    }

    public String getMarketingName() {
        return marketingName;
    }
}
