/*
 * Converts a saved search criteria response into a CriteriaResponse. The top-level id, type and
 * sort settings are copied directly, while packages and parameters go through convertPackages and
 * convertParameters. Each package reuses convertParameters for its own parameter list, so the same
 * parameter mapping applies at both levels.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.models.ScreenPackage;
import com.fenmeza.mango.models.ScreenParameters;
import com.fenmeza.mango.services.models.response.SearchCriteriaResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaConverter {

    public static CriteriaResponse convertSearchSummaryData(SearchCriteriaResponse response) {
        List<ScreenPackage> screenPackages = convertPackages(response.getSearchPackageSummaries());
        List<ScreenParameters> screenParameters = convertParameters(response.getSearchParameterSummaries());

        return new CriteriaResponse(
                response.getId(),
                response.getUserId(),
                response.getSearchType(),
                response.getTableType(),
                response.getPrimarySortField(),
                response.getPrimarySortDirection(),
                response.getSecondarySortField(),
                response.getSecondarySortDirection(),
                screenPackages,
                screenParameters
        );
    }

    /**
     * Each package keeps its id, user id, name and comments alongside its converted parameters.
     * The list must be non-null; an empty list gives an empty result.
     */
    public static List<ScreenPackage> convertPackages(List<SearchCriteriaResponse.SearchPackageSummaries> packages) {

        List<ScreenPackage> screenPackages = new ArrayList<>();

        for (SearchCriteriaResponse.SearchPackageSummaries searchPackage : packages) {
            screenPackages.add(new ScreenPackage(
                    searchPackage.getId(),
                    searchPackage.getUserId(),
                    searchPackage.getName(),
                    searchPackage.getComments(),
                    convertParameters(searchPackage.getSearchParameterSummaries())
            ));
        }

        return screenPackages;
    }

    /**
     * Each parameter becomes a ScreenParameters of time, field, operator and value, in that order.
     * This method is called both for the criteria's own parameters and for every package's, so a
     * change here affects both.
     */
    public static List<ScreenParameters> convertParameters(List<SearchCriteriaResponse.SearchParameterSummaries> parameters) {

        List<ScreenParameters> screenParameters = new ArrayList<>();

        for (SearchCriteriaResponse.SearchParameterSummaries parameter : parameters) {
            screenParameters.add(new ScreenParameters(
                    parameter.getTime(),
                    parameter.getField(),
                    parameter.getOperator(),
                    parameter.getValue()
            ));
        }

        return screenParameters;
    }
}
