/*
 * Fetches stock screens, screen tags, criteria summaries and screen performance from the server,
 * and converts each JSON reply into app models before handing it to the caller's listener. Each
 * public method assembles query pairs, builds a URL with Endpoints and queues an authenticated GET
 * under its own tag. The three screen-list methods, getScreens, search and getFeaturedScreens,
 * differ only in their parameters and share getScreenRequest, which always targets the
 * search-summary endpoint. Where a handler checks for a null parsed body, it reports an
 * ErrorResponse with code -1 and a localized unknown-error message. Network and HTTP errors go
 * through ResponseErrorListener instead.
 */
package com.fenmeza.mango.services.impl;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.ScreenPerformance;
import com.fenmeza.mango.models.ScreenTag;
import com.fenmeza.mango.models.StockScreen;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.ScreenPerformanceConverter;
import com.fenmeza.mango.services.converters.ScreenTagConverter;
import com.fenmeza.mango.services.converters.SearchCriteriaConverter;
import com.fenmeza.mango.services.converters.StockScreenConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.ScreenPerformanceResponse;
import com.fenmeza.mango.services.models.response.ScreenTagsResponse;
import com.fenmeza.mango.services.models.response.SearchCriteriaResponse;
import com.fenmeza.mango.services.models.response.StockScreenResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchService extends BaseService {
    /**
     * Every tag here is passed to the superclass constructor, and each is used by exactly one
     * public method.
     */
    private static final String TAG_GET_TAGS = "SearchService:getTags";
    private static final String TAG_GET_SCREENS = "SearchService:getScreens";
    private static final String TAG_GET_FEATURED_SCREENS = "SearchService:getFeaturedScreens";
    private static final String TAG_GET_SEARCH_CRITERIA = "SearchService:getSearchCriteria";
    private static final String TAG_SEARCH = "SearchService:search";
    private static final String TAG_GET_PERFORMANCE = "SearchService:getPerformance";

    /**
     * filterTags is sent once per tag by getScreens but as a single string by getFeaturedScreens.
     */
    private static final String PARAM_FILTER_TAGS = "filterTags";
    private static final String PARAM_REGION = "region";
    private static final String PARAM_ONLY_INTERNAL_TAGS = "onlyInternalTags";
    private static final String PARAM_FILTER_TEXT = "filterText";
    private static final String PARAM_USE_EXTENDED_DATA = "useExtended";

    public SearchService(@NonNull Object footprint) {
        super(footprint, Arrays.asList(
                TAG_GET_TAGS,
                TAG_GET_SCREENS,
                TAG_GET_FEATURED_SCREENS,
                TAG_GET_SEARCH_CRITERIA,
                TAG_SEARCH,
                TAG_GET_PERFORMANCE));
    }

    /**
     * Gets the tag screeners
     */
    public void getTags(String filterTags,
                        @NonNull final ISuccessListener<List<ScreenTag>> successListener,
                        @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // The tag array goes through ScreenTagConverter, and the listener receives the converted
        // list directly, with no null check in this handler.
        final GsonRequest<ScreenTagsResponse[]> request = new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.TAG_SUMMARY, params),
                ScreenTagsResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(ScreenTagConverter.convertTags(response)),
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_TAGS, true);
    }

    /**
     * Gets screens that apply to the specified tags
     * @param filterTags which applies to the displayed tags
     */
    public void getScreens(List<String> filterTags,
                           @NonNull final ISuccessListener<List<StockScreen>> successListener,
                           @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();

        // A null list adds no filter pairs. Each tag adds its own filterTags pair, so ["a","b"]
        // gives two filterTags pairs, a then b, with the region appended after them.
        if (filterTags != null) {
            for (String tag: filterTags) {
                params.add(new Pair<>(PARAM_FILTER_TAGS, tag));
            }
        }

        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        final GsonRequest<StockScreenResponse[]> request = getScreenRequest(params, successListener, errorListener);

        addToRequestQueue(request, TAG_GET_SCREENS, true);
    }

    /**
     * Gets screens that match the specified text
     * @param filterText string which applies to matched screens
     */
    public void search(String filterText,
                       @NonNull final ISuccessListener<List<StockScreen>> successListener,
                       @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        // onlyInternalTags is always "false" here, whereas getFeaturedScreens lets the caller
        // choose it.
        params.add(new Pair<>(PARAM_ONLY_INTERNAL_TAGS, "false"));
        // The text is passed to Endpoints as given, with no trimming or empty check here.
        params.add(new Pair<>(PARAM_FILTER_TEXT, filterText));
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));
        final GsonRequest<StockScreenResponse[]> request = getScreenRequest(params, successListener, errorListener);

        addToRequestQueue(request, TAG_SEARCH, true);
    }

    /**
     * Gets the criteria summary of the specified screen.
     */
    public void getSearchCriteria(String criteriaKey,
                                  @NonNull final ISuccessListener<CriteriaResponse> successListener,
                                  @NonNull final IErrorListener errorListener) {

        // criteriaKey goes to a getUrl overload that takes one string instead of a parameter list,
        // and no region is sent with this request.
        final GsonRequest<SearchCriteriaResponse> request = new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.CRITERIA_SUMMARY, criteriaKey),
                SearchCriteriaResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    // A reply that parses to null is sent to the error listener and never reaches
                    // the converter.
                    if (response != null) {
                        successListener.onSuccess(SearchCriteriaConverter.convertSearchSummaryData(response));
                    } else {
                        // The code -1 is not an HTTP status, and the message text is read from app
                        // resources through the application context.
                        errorListener.onError(new ErrorResponse(
                                -1,
                                ApplicationContextProvider
                                        .getInstance()
                                        .getContext()
                                        .getString(R.string.unknown_error_occurred)));
                    }
                },
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_SEARCH_CRITERIA, true);
    }

    /**
     * Gets the featured screens for the selected tag
     * @param filterTags which applies to the displayed tags
     */
    public void getFeaturedScreens(final String filterTags,
                                   Boolean onlyInternalTags,
                                   @NonNull final ISuccessListener<List<StockScreen>> successListener,
                                   @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        // String.valueOf on the Boolean sends "true" or "false", and a null value becomes the text
        // "null".
        params.add(new Pair<>(PARAM_ONLY_INTERNAL_TAGS, String.valueOf(onlyInternalTags)));
        // The whole filterTags string is sent as one pair, unlike the list form in getScreens.
        params.add(new Pair<>(PARAM_FILTER_TAGS, filterTags));
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        final GsonRequest<StockScreenResponse[]> request = getScreenRequest(params, successListener, errorListener);

        addToRequestQueue(request, TAG_GET_FEATURED_SCREENS, true);
    }

    /**
     * generalized screen request
     */
    private GsonRequest<StockScreenResponse[]> getScreenRequest(List<Pair<String, String>> params,
                                                                @NonNull final ISuccessListener<List<StockScreen>> successListener,
                                                                @NonNull final IErrorListener errorListener) {
        // All screen-list requests go to SEARCH_SUMMARY, so only their parameters and their queue
        // tags tell them apart.
        return new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.SEARCH_SUMMARY, params),
                StockScreenResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    // The same null-body handling as getSearchCriteria, so every screen-list
                    // caller gets either a converted list or an ErrorResponse.
                    if (response != null) {
                        successListener.onSuccess(StockScreenConverter.convertSearchSummaryData(response));
                    } else {
                        errorListener.onError(new ErrorResponse(
                                -1,
                                ApplicationContextProvider
                                        .getInstance()
                                        .getContext()
                                        .getString(R.string.unknown_error_occurred)));
                    }
                },
                new ResponseErrorListener(errorListener));
    }

    /**
     * Gets the performance of the specified screen.
     */
    public void getPerformance(String screenId,
                               @NonNull final ISuccessListener<List<ScreenPerformance>> successListener,
                               @NonNull final IErrorListener errorListener) {

        final List<Pair<String, String>> params = new ArrayList<>();
        // useExtended holds AppPreferences.useExtendedHours() as read at call time, for example
        // "true". Unlike the other methods, no region is sent.
        params.add(new Pair<>(PARAM_USE_EXTENDED_DATA, String.valueOf(AppPreferences.getInstance().useExtendedHours())));

        final GsonRequest<ScreenPerformanceResponse[]> request = new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.PERFORMANCE, screenId, params),
                ScreenPerformanceResponse[].class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    // A null parsed body is reported as the same -1 ErrorResponse used by the
                    // other handlers in this class.
                    if (response != null) {
                        successListener.onSuccess(ScreenPerformanceConverter.convertScreenPerformance(response));
                    } else {
                        errorListener.onError(new ErrorResponse(
                                -1,
                                ApplicationContextProvider
                                        .getInstance()
                                        .getContext()
                                        .getString(R.string.unknown_error_occurred)));
                    }
                },
                new ResponseErrorListener(errorListener));

        addToRequestQueue(request, TAG_GET_PERFORMANCE, true);
    }
}
