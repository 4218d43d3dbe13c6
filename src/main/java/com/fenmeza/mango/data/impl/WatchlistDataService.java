/*
 * Manages watchlists and their symbols through one list service, mostly by forwarding calls. It
 * adapts a few signatures. Renaming is sent as a full update built from the existing watchlist.
 * Single-symbol add and remove calls are wrapped into one-element lists before they reach the
 * list-based service methods.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.WatchlistResponse;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.services.impl.ListService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WatchlistDataService extends BaseDataService {

    private ListService listService;

    public WatchlistDataService(Object obj) {
        this(new ListService(obj));
    }

    private WatchlistDataService(ListService listService) {
        super(Collections.singletonList(listService));
        this.listService = listService;
    }

    public void getWatchlists(List<String> ids, String groupId, ISuccessListener<WatchlistResponse> successListener, IErrorListener errorListener) {
        listService.getLists(ids, groupId, successListener, errorListener);
    }

    public void createWatchlist(String name, ISuccessListener<Watchlist> successListener, IErrorListener errorListener) {
        listService.createList(name, successListener, errorListener);
    }

    public void deleteWatchlist(String listId, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        listService.deleteList(listId, successListener, errorListener);
    }

    /**
     * Every field except the name is read from the given watchlist at call time, so the request
     * sends the object's other fields as they currently stand, and only the name comes from the
     * argument.
     */
    public void updateWatchlist(Watchlist watchlist, String newName, ISuccessListener<Watchlist> successListener, IErrorListener errorListener) {
        listService.updateList(
                watchlist.getId(),
                watchlist.getRegion(),
                newName,
                watchlist.getDescription(),
                watchlist.getGroupId(),
                watchlist.getTags(),
                successListener,
                errorListener
        );
    }

    public void deleteSymbolFromWatchlist(String listId, String symbolId, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // Wraps the single id in a new mutable one-element list because the service removes a list
        // of security ids.
        List<String> securityIds = new ArrayList<>();
        securityIds.add(symbolId);
        listService.deleteSymbolsFromList(listId, securityIds, successListener, errorListener);
    }

    public void addSymbolToWatchlist(String listId, String symbolId, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // Routes through addSymbolsToWatchlist with an immutable one-element list, so both add
        // paths reach the service the same way.
        addSymbolsToWatchlist(listId, Collections.singletonList(symbolId), successListener, errorListener);
    }

    public void addSymbolsToWatchlist(String listId, List<String> symbolId, ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // The list is forwarded unchanged, and an empty list is passed on as well.
        listService.addSymbolsToList(listId, symbolId, successListener, errorListener);
    }
}
