/*
 * Fetches watchlist groups by forwarding to one group list service. It builds that service from
 * the caller's object and registers it with the superclass as its only service. The group response
 * and any error arrive only through the given listeners.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.WatchlistGroupResponse;
import com.fenmeza.mango.services.impl.GroupListService;

import java.util.Collections;

public class WatchlistGroupDataService extends BaseDataService {

    private GroupListService listService;

    public WatchlistGroupDataService(Object obj) {
        this(new GroupListService(obj));
    }

    private WatchlistGroupDataService(GroupListService listService) {
        super(Collections.singletonList(listService));
        this.listService = listService;
    }

    public void getWatchlistGroups(ISuccessListener<WatchlistGroupResponse> successListener, IErrorListener errorListener) {
        listService.getGroups(successListener, errorListener);
    }
}
