/*
 * Holds a postal address as six strings fixed at construction and read through getters, and
 * implements Serializable. No field is checked, so any line may be null.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;

public class LocationModel implements Serializable
{
    private String addressLine1;

    public String getAddressLine1() { return this.addressLine1; }

    private String addressLine2;

    public String getAddressLine2() { return this.addressLine2; }

    private String cityName;

    public String getCityName() { return this.cityName; }

    private String stateName;

    public String getStateName() { return this.stateName; }

    private String postCode;

    public String getPostCode() { return this.postCode; }

    private String countryName;

    public String getCountryName() { return this.countryName; }

    /**
     * The last argument, isoCountryCode, is stored in countryName, so getCountryName returns
     * whatever code or name was passed there.
     */
    public LocationModel(String addr1, String addr2, String city, String state, String postCode, String isoCountryCode)
    {
        this.addressLine1 = addr1;
        this.addressLine2 = addr2;
        this.cityName = city;
        this.stateName = state;
        this.postCode = postCode;
        this.countryName = isoCountryCode;
    }
}
