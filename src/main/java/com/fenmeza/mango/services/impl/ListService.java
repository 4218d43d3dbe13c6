/*
 * Sends the authenticated REST calls that read, create, update and delete watchlists and add or
 * remove their symbols, each through the request queue of BaseService. Every public method follows
 * the same path: it gathers query pairs or a JSON body, builds a GsonRequest with the
 * authorization headers, and queues it under its own tag. Parsed list data is converted by
 * WatchlistConverter before it reaches the caller's success listener, and failures are wrapped by
 * ResponseErrorListener for the caller's error listener. getLists and createList read the current
 * region from UserPreferences, so it must be set before they are called.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.WatchlistResponse;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.WatchlistConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.CreateUpdateListResponse;
import com.fenmeza.mango.services.models.response.ListResponse;
import com.fenmeza.mango.services.models.response.ListSymbolResponse;
import com.fenmeza.mango.services.models.response.VoidResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListService extends BaseService {
    /**
     * One queue tag per operation; the constructor registers all six with BaseService, and each is
     * passed once to addToRequestQueue below.
     */
    private static final String TAG_GET_LISTS = "ListService:getGroups";
    private static final String TAG_CREATE_LIST = "ListService:createList";
    private static final String TAG_DELETE_LIST = "ListService:deleteList";
    private static final String TAG_UPDATE_LIST = "ListService:updateList";
    private static final String TAG_DELETE_SYMBOLS_FROM_LIST = "ListService:deleteSymbolsFromList";
    private static final String TAG_ADD_SYMBOLS_TO_LIST = "ListService:addSymbolsToList";

    // GET parameters
    private static final String PARAM_REGION = "region";
    private static final String PARAM_DEVICE_TYPE = "deviceType";
    private static final String PARAM_VERSION = "version";
    /**
     * PARAM_TAGS and PARAM_SYMBOLS are repeated as separate query pairs, one per value, rather
     * than joined into a single string.
     */
    private static final String PARAM_TAGS = "tags";
    private static final String PARAM_GROUP_ID = "groupId";
    private static final String PARAM_SYMBOLS = "symbols";

    // String values
    private static final String VALUE_MOBILE = "Mobile";

    // POST parameters
    private static final String POST_PARAM_REGION = "Region";
    /**
     * Body keys for the JSON built by getCreateListParameters, getUpdateListParameters and
     * getAddSymbolsParameters.
     */
    private static final String POST_PARAM_NAME = "Name";
    private static final String POST_PARAM_DESCRIPTION = "Description";
    private static final String POST_PARAM_TAGS = "Tags";
    private static final String POST_PARAM_GROUP_ID = "GroupId";
    private static final String POST_PARAM_SYMBOLS = "Symbols";

    public ListService(Object tag) {
        super(tag, Arrays.asList(
                TAG_GET_LISTS,
                TAG_CREATE_LIST,
                TAG_DELETE_LIST,
                TAG_UPDATE_LIST,
                TAG_DELETE_SYMBOLS_FROM_LIST,
                TAG_ADD_SYMBOLS_TO_LIST
        ));
    }

    /**
     * Requests the user's watchlists filtered by tag and optionally by group; tags must be
     * non-null because it is read with contains and then iterated. For example, tags [Premium,
     * Mobile] with groupId 7 on a phone give region, deviceType=AndroidPhone, version,
     * tags=Premium, tags=Mobile and groupId=7, in that order. An empty tags list with a null
     * groupId sends only region.
     */
    public void getLists(List<String> tags, String groupId, ISuccessListener<WatchlistResponse> successListener,
                         IErrorListener errorListener) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>(PARAM_REGION, UserPreferences.getInstance().getCurrentRegion().name()));

        // Device type and app version are added only when the exact, case-sensitive tag Premium is
        // present.
        if (tags.contains("Premium")) {
            params.add(new Pair<>(PARAM_DEVICE_TYPE, ApplicationContextProvider.getInstance().isTablet() ?
                    "AndroidTablet" : "AndroidPhone"));
            params.add(new Pair<>(PARAM_VERSION, AppUtils.getAppVersion()));
        }

        for (String tag : tags) {
            params.add(new Pair<>(PARAM_TAGS, tag));
        }

        // A null or empty group id is left out, so no empty groupId pair is sent.
        if (groupId != null && !groupId.isEmpty()) {
            params.add(new Pair<>(PARAM_GROUP_ID, groupId));
        }

        // Make listResponse to List object and return it in watchlistsResponse
        Response.Listener<ListResponse[]> listener = response -> successListener
                .onSuccess(new WatchlistResponse(WatchlistConverter.convertWatchlists(response)));

        // The body is parsed as an array of ListResponse, converted as a whole into watchlists and
        // wrapped in a WatchlistResponse.
        GsonRequest gsonRequest = new GsonRequest(Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.LIST, params),
                ListResponse[].class, IdentityManager.getAuthorizationHeaders(),
                listener,
                new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_GET_LISTS, true);
    }

    /**
     * Creates a list with the given name in the current region, and passes the server's reply to
     * the success listener as a single converted Watchlist.
     */
    public void createList(String name, ISuccessListener<Watchlist> successListener, IErrorListener errorListener) {
        Response.Listener<CreateUpdateListResponse> listener = response ->
                successListener.onSuccess(WatchlistConverter.convertWatchlist(response));

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.LIST), CreateUpdateListResponse.class,
                IdentityManager.getAuthorizationHeaders(), listener,
                new ResponseErrorListener(errorListener), getCreateListParameters(
                        UserPreferences.getInstance().getCurrentRegion(), name));

        addToRequestQueue(gsonRequest, TAG_CREATE_LIST, true);
    }

    /**
     * Builds the create body from the region name, the given name, an empty description, and a
     * Tags array that holds only Mobile.
     */
    private JSONObject getCreateListParameters(Region region, String name) {
        JSONObject params = new JSONObject();

        try {
            params.put(POST_PARAM_REGION, region.name());
            params.put(POST_PARAM_NAME, name);
            params.put(POST_PARAM_DESCRIPTION, "");

            List<String> tags = new ArrayList<>();
            tags.add(VALUE_MOBILE);
            params.put(POST_PARAM_TAGS, new JSONArray(tags));
        } catch (JSONException e) {
            // A JSONException is only printed. The object is still returned with whatever keys
            // were put before the failure, so the request is sent anyway.
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Deletes the list whose id is appended to the list endpoint, followed by a trailing slash;
     * groupId must be non-null, or string concatenation puts the text null into the path.
     */
    public void deleteList(String groupId, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // The VoidResponse body is ignored, and the listener receives null to signal completion.
        Response.Listener<VoidResponse> listener = response -> successListener.onSuccess(null);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.LIST) + groupId + "/",
                VoidResponse.class, IdentityManager.getAuthorizationHeaders(),
                listener,
                new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_DELETE_LIST, true);
    }

    /**
     * Replaces a list's fields with a PUT on the same id-based path as deleteList, and returns the
     * converted Watchlist in the same way as createList.
     */
    public void updateList(String groupId, Region region, String name, String description,
                           String tag, List<String> symbols, ISuccessListener<Watchlist> successListener, IErrorListener errorListener) {
        Response.Listener<CreateUpdateListResponse> listener = response ->
                successListener.onSuccess(WatchlistConverter.convertWatchlist(response));

        GsonRequest gsonRequest = new GsonRequest(Request.Method.PUT,
                Endpoints.getUrl(Endpoints.EndpointType.LIST) + groupId + "/", CreateUpdateListResponse.class,
                IdentityManager.getAuthorizationHeaders(), listener, new ResponseErrorListener(errorListener),
                getUpdateListParameters(region, name, description, tag, symbols));

        addToRequestQueue(gsonRequest, TAG_UPDATE_LIST, true);
    }

    /**
     * Puts each argument under its body key without checks; a JSONException is handled as in
     * getCreateListParameters.
     */
    private JSONObject getUpdateListParameters(Region region, String name, String description,
                                               String tag, List<String> symbols) {
        JSONObject params = new JSONObject();

        try {
            params.put(POST_PARAM_REGION, region.name());
            params.put(POST_PARAM_NAME, name);
            params.put(POST_PARAM_DESCRIPTION, description);
            params.put(POST_PARAM_GROUP_ID, tag);
            params.put(POST_PARAM_TAGS, new JSONArray(symbols));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Removes symbols from a list with a DELETE that carries them in the query, one symbols pair
     * per entry. For example, [AAPL, MSFT] gives symbols=AAPL and symbols=MSFT, and an empty list
     * adds no pairs.
     */
    public void deleteSymbolsFromList(String groupId, List<String> symbolsToDelete,
                                      ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // Convert symbolsToDelete into a List of Pair<String, String> objects so that
        // it can be used in the getURL method
        List<Pair<String, String>> symbols = new ArrayList<>();

        for (String symbol : symbolsToDelete) {
            symbols.add(new Pair<>(PARAM_SYMBOLS, symbol));
        }

        // The parsed ListSymbolResponse array is discarded; only success is reported, with null.
        Response.Listener<ListSymbolResponse[]> listener = response -> successListener.onSuccess(null);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.DELETE,
                Endpoints.getUrl(Endpoints.EndpointType.LIST_SYMBOLS, groupId, symbols),
                ListSymbolResponse[].class, IdentityManager.getAuthorizationHeaders(),
                listener, new ResponseErrorListener(errorListener));

        addToRequestQueue(gsonRequest, TAG_DELETE_SYMBOLS_FROM_LIST, true);
    }

    /**
     * Adds symbols by POSTing them in a JSON body to the same list-symbols endpoint that
     * deleteSymbolsFromList uses, then reports success with null.
     */
    public void addSymbolsToList(String groupId, List<String> symbolsToAdd,
                                 ISuccessListener<Void> successListener, IErrorListener errorListener) {
        Response.Listener<ListSymbolResponse[]> listener = response -> successListener.onSuccess(null);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.LIST_SYMBOLS, groupId),
                ListSymbolResponse[].class, IdentityManager.getAuthorizationHeaders(),
                listener, new ResponseErrorListener(errorListener),
                getAddSymbolsParameters(symbolsToAdd));

        addToRequestQueue(gsonRequest, TAG_ADD_SYMBOLS_TO_LIST, true);
    }

    /**
     * Wraps the symbols in a single Symbols array as the whole body.
     */
    private JSONObject getAddSymbolsParameters(List<String> symbols) {
        JSONObject params = new JSONObject();

        try {
            params.put(POST_PARAM_SYMBOLS, new JSONArray(symbols));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }
}
