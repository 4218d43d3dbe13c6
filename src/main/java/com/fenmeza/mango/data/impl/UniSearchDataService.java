/*
 * Exposes stock screen search operations by forwarding each call unchanged to one search service.
 * The operations cover tags, screens by id, free-text search, search criteria, featured screens
 * and performance. The service is built from the caller's object and handed to the superclass as
 * its only entry. Every result or error is delivered only through the listeners passed in, and
 * this class adds no checks, defaults or caching of its own.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.CriteriaResponse;
import com.fenmeza.mango.models.ScreenPerformance;
import com.fenmeza.mango.models.ScreenTag;
import com.fenmeza.mango.models.StockScreen;
import com.fenmeza.mango.services.impl.SearchService;

import java.util.Collections;
import java.util.List;

public class UniSearchDataService extends BaseDataService {

    /**
     * Created once in the constructor and used by every public method.
     */
    private SearchService searchService;

    public UniSearchDataService(Object obj) {
        this(new SearchService(obj));
    }

    private UniSearchDataService(SearchService searchService) {
        super(Collections.singletonList(searchService));
        this.searchService = searchService;
    }

    public void getTags(String searchType, ISuccessListener<List<ScreenTag>> successListener, IErrorListener errorListener) {
        searchService.getTags(searchType, successListener, errorListener);
    }

    public void getScreens(List<String> screenIds, ISuccessListener<List<StockScreen>> successListener, IErrorListener errorListener) {
        searchService.getScreens(screenIds, successListener, errorListener);
    }

    public void search(String searchRequest, ISuccessListener<List<StockScreen>> successListener, IErrorListener errorListener) {
        searchService.search(searchRequest, successListener, errorListener);
    }

    public void getSearchCriteria(String searchType, ISuccessListener<CriteriaResponse> successListener, IErrorListener errorListener) {
        searchService.getSearchCriteria(searchType, successListener, errorListener);
    }

    /**
     * includeScore is a boxed Boolean and is forwarded as is, so a null value reaches the service
     * unchanged.
     */
    public void getFeaturedScreens(String tagId, Boolean includeScore, ISuccessListener<List<StockScreen>> successListener, IErrorListener errorListener) {
        searchService.getFeaturedScreens(tagId, includeScore, successListener, errorListener);
    }

    public void getPerformance(String searchType, ISuccessListener<List<ScreenPerformance>> successListener, IErrorListener errorListener) {
        searchService.getPerformance(searchType, successListener, errorListener);
    }
}
