/*
 * Runs symbol searches by passing the query and listeners to a single SymbolService built from the
 * caller's tag. The base class receives that service as a one-element list.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.SymbolSearchResponse;
import com.fenmeza.mango.services.impl.SymbolService;

import java.util.Collections;

public class SymbolSearchDataService extends BaseDataService {

    private SymbolService symbolService;

    // ----------------------------------
    // Constructors
    // ----------------------------------

    public SymbolSearchDataService(Object tag) {
        this(new SymbolService(tag));
    }

    private SymbolSearchDataService(SymbolService symbolService) {
        super(Collections.singletonList(symbolService));
        this.symbolService = symbolService;
    }

    // ----------------------------------
    // Public Methods
    // ----------------------------------

    public void findStock(String query, ISuccessListener<SymbolSearchResponse> successListener, IErrorListener errorListener) {
        // findStock maps to the service's getSymbols, and the query string is not trimmed or
        // checked for empty here.
        symbolService.getSymbols(query, successListener, errorListener);
    }

}
