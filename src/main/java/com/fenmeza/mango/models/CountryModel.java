/*
 * Describes a country by name, whether GDPR applies, legal and privacy URLs and an ISO code;
 * fields are private with getters only.
 */
package com.fenmeza.mango.models;

public class CountryModel
{
    private String countryName;
    public String getCountryName() { return this.countryName; }

    private boolean isGDPR;
    public boolean gdprRequired() { return this.isGDPR; }

    private String legalUrl;
    public String getLegalUrl() { return this.legalUrl; }

    private String privacyUrl;
    public String getPrivacyUrl() { return this.privacyUrl; }

    private String isoCountryCode;
    public String getIsoCode() { return this.isoCountryCode; }

    public CountryModel(String name, boolean gdpr, String legalDocs, String privacyPolicyUrl, String isoCode)
    {
        this.countryName = name;
        this.isGDPR = gdpr;
        this.legalUrl = legalDocs;
        this.privacyUrl = privacyPolicyUrl;
        this.isoCountryCode = isoCode;
    }

    /**
     * This short form leaves legalUrl, privacyUrl and isoCountryCode null, so their getters return
     * null for such countries.
     */
    public CountryModel(String name, boolean isGDPRRequired)
    {
        this.countryName = name;
        this.isGDPR = isGDPRRequired;
    }
}
