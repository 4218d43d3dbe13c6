/*
 * Bundles one location with a list of countries so both can be passed around as one value.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.CountryModel;
import com.fenmeza.mango.models.LocationModel;

import java.util.List;

public class CountriesAndLocation {
    private LocationModel locationData;
    private List<CountryModel> countriesData;

    public CountriesAndLocation(LocationModel locationData, List<CountryModel> countriesData) {
        this.locationData = locationData;
        this.countriesData = countriesData;
    }

    public LocationModel getLocationData() {
        return locationData;
    }

    /**
     * Returns the stored list itself, so changes made through it also show up in this object.
     */
    public List<CountryModel> getCountriesData() {
        return countriesData;
    }
}
