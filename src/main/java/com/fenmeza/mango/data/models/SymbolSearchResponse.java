/*
 * Wraps a list of SymbolInfo results in one final field, which the getter returns as stored.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.SymbolInfo;

import java.util.List;

public class SymbolSearchResponse {
    private final List<SymbolInfo> symbols;

    public SymbolSearchResponse(List<SymbolInfo> symbols) {
        this.symbols = symbols;
    }

    public List<SymbolInfo> getSymbols() {
        return symbols;
    }
}
