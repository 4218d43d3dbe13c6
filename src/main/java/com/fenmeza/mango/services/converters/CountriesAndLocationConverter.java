/*
 * Builds a CountriesAndLocation from a response. The location address fields are copied into a
 * LocationModel, and each country entry becomes, in order, a CountryModel with its name, GDPR
 * flag, legal and privacy URLs and ISO code. Neither the location part nor the country list is
 * null-checked, so both must be present in the response.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.CountriesAndLocation;
import com.fenmeza.mango.models.CountryModel;
import com.fenmeza.mango.models.LocationModel;
import com.fenmeza.mango.services.models.response.CountriesAndLocationResponse;

import java.util.ArrayList;
import java.util.List;

public class CountriesAndLocationConverter {

    public static CountriesAndLocation convertCountriesAndLocation(CountriesAndLocationResponse countriesAndLocationResponse) {
        return new CountriesAndLocation(locationData(countriesAndLocationResponse.getLocationData()), convertCountriesData(countriesAndLocationResponse.getCountriesData()));
    }

    private static LocationModel locationData(CountriesAndLocationResponse.LocationModel locationModel) {
        return new LocationModel(locationModel.getAddressLine1(), locationModel.getAddressLine2(), locationModel.getCityName(), locationModel.getStateName(), locationModel.getPostCode(), locationModel.getCountryName());
    }

    /**
     * Produces one CountryModel per entry in the same order, and an empty input list gives an
     * empty list.
     */
    private static List<CountryModel> convertCountriesData(List<CountriesAndLocationResponse.CountryModel> countryModelList) {
        List<CountryModel> countryModels = new ArrayList<>();
        for (CountriesAndLocationResponse.CountryModel countryModel : countryModelList) {
            countryModels.add(convertCountryData(countryModel));
        }
        return countryModels;
    }

    private static CountryModel convertCountryData(CountriesAndLocationResponse.CountryModel countryModel) {
        return new CountryModel(countryModel.getCountryName(), countryModel.gdprRequired(), countryModel.getLegalUrl(), countryModel.getPrivacyUrl(), countryModel.getIsoCode());
    }
}
