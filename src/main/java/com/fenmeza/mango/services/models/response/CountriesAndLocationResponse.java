/*
 * Pairs a single location record with a list of country records, both read from JSON by Gson under
 * the keys in the annotations. The two inner classes also have constructors that copy every
 * argument into the matching field, so instances can be built without JSON.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountriesAndLocationResponse
{
    @SerializedName("Location")
    private LocationModel locationData;

    /**
     * Null when the Countries key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName(value = "Countries")
    private List<CountryModel> countriesData;

    public LocationModel getLocationData()
    {
        return locationData;
    }

    public List<CountryModel> getCountriesData()
    {
        return countriesData;
    }

    /**
     * Inner (non-static) class, so constructing one in code needs an enclosing
     * CountriesAndLocationResponse instance, as in outer.new CountryModel(...).
     */
    public class CountryModel
    {
        @SerializedName(value = "Name")
        private String countryName;

        @SerializedName(value = "GDPRRequired")
        private boolean isGDPR;

        @SerializedName(value = "LegalUrl")
        private String legalUrl;

        @SerializedName(value = "PrivacyUrl")
        private String privacyUrl;

        @SerializedName(value = "IsoCode")
        private String isoCountryCode;

        /**
         * Arguments map one-to-one onto the fields in declaration order; nothing is validated, so
         * null URLs or codes are stored as given.
         */
        public CountryModel(String countryName, boolean isGDPR, String legalUrl, String privacyUrl, String isoCountryCode)
        {
            this.countryName = countryName;
            this.isGDPR = isGDPR;
            this.legalUrl = legalUrl;
            this.privacyUrl = privacyUrl;
            this.isoCountryCode = isoCountryCode;
        }

        public String getCountryName()
        {
            return countryName;
        }

        /**
         * Reads the field filled from the GDPRRequired key; false when the key is missing.
         */
        public boolean gdprRequired()
        {
            return isGDPR;
        }

        public String getLegalUrl()
        {
            return legalUrl;
        }

        public String getPrivacyUrl()
        {
            return privacyUrl;
        }

        public String getIsoCode()
        {
            return isoCountryCode;
        }
    }

    /**
     * Also a non-static inner class; every address part is kept as a plain string with no
     * formatting or checks.
     */
    public class LocationModel
    {
        @SerializedName(value = "AddressLine1")
        private String addressLine1;

        @SerializedName(value = "AddressLine2")
        private String addressLine2;

        @SerializedName(value = "City")
        private String cityName;

        @SerializedName(value = "State")
        private String stateName;

        @SerializedName(value = "PostCode")
        private String postCode;

        @SerializedName(value = "Country")
        private String countryName;

        public LocationModel(String addressLine1, String addressLine2, String cityName, String stateName, String postCode, String countryName)
        {
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.cityName = cityName;
            this.stateName = stateName;
            this.postCode = postCode;
            this.countryName = countryName;
        }

        public String getAddressLine1()
        {
            return addressLine1;
        }

        public String getAddressLine2()
        {
            return addressLine2;
        }

        public String getCityName()
        {
            return cityName;
        }

        public String getStateName()
        {
            return stateName;
        }

        public String getPostCode()
        {
            return postCode;
        }

        public String getCountryName()
        {
            return countryName;
        }
    }
}
