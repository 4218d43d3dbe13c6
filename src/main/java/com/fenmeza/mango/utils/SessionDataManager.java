/*
 * Holds per-session state shared across screens: a list of symbol entries, and the watchlist and
 * portfolio detail that are currently selected, all reached through one lazily created instance.
 * Each of the three symbol setters rebuilds the same list from a different source type by copying
 * fields into new SymbolInfo entries. Passing null to a setter drops the list, so getStockSymbols
 * then returns null. Once created, the list object is cleared and refilled in place, so a caller
 * holding the returned list sees later rebuilds.
 */
package com.fenmeza.mango.utils;

import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.PortfolioDetail;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;

import java.util.ArrayList;
import java.util.List;

public class SessionDataManager {

    private static SessionDataManager sInstance;

    /**
     * Null until a setter is given a non-null list, and set back to null when a setter is given
     * null; an empty input list still yields an empty, non-null list.
     */
    private List<SymbolInfo> stockSymbols = null;
    private Watchlist selectedWatchlist;
    private PortfolioDetail selectedPortfolioDetail;

    private SessionDataManager() {
    }

    public static SessionDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new SessionDataManager();
        }
        return sInstance;
    }

    public void setSymbolListWithSymbols(List<SymbolInfo> symbols) {
        if (symbols == null) {
            stockSymbols = null;
        } else {
            // Copies the input before clearing, so passing the list that getStockSymbols returned
            // does not empty the input before it is read.
            symbols = new ArrayList<>(symbols);
            clearStockSymbols();
            for (SymbolInfo symbolInfo : symbols) {
                stockSymbols.add(new SymbolInfo(symbolInfo.getSymbol(), symbolInfo.getCompanyName(),
                        symbolInfo.getStockId(), symbolInfo.getExchange()));
            }
        }
    }

    public void setSymbolListWithQuotes(List<StockQuote> quotes) {
        if (quotes == null) {
            stockSymbols = null;
        } else {
            clearStockSymbols();
            for (StockQuote quote : quotes) {
                stockSymbols.add(new SymbolInfo(quote.getSymbol(),
                        quote.getCompanyName(), quote.getStockId(), quote.getExchangeCode()));
            }
        }
    }

    public void setSymbolListWithHoldings(List<Holding> holdings) {
        if (holdings == null) {
            stockSymbols = null;
        } else {
            clearStockSymbols();
            for (Holding holding : holdings) {
                // Holdings supply only symbol and name, so stock id and exchange are left null in
                // these entries.
                stockSymbols.add(new SymbolInfo(holding.getSymbol(), holding.getName(), null, null));
            }
        }
    }

    /**
     * Guarantees an empty, non-null list, reusing the existing instance when there is one rather
     * than replacing it.
     */
    private void clearStockSymbols() {
        if (stockSymbols != null) {
            stockSymbols.clear();
        } else {
            stockSymbols = new ArrayList<>();
        }
    }

    public List<SymbolInfo> getStockSymbols() {
        return stockSymbols;
    }

    public void setSelectedWatchlist(Watchlist selectedWatchlist) {
        this.selectedWatchlist = selectedWatchlist;
    }

    public void setSelectedPortfolioDetail(PortfolioDetail portfolioDetail) {
        this.selectedPortfolioDetail = portfolioDetail;
    }

    public Watchlist getSelectedWatchlist() {
        return selectedWatchlist;
    }

    public PortfolioDetail getSelectedPortfolioDetail() {
        return selectedPortfolioDetail;
    }

}
