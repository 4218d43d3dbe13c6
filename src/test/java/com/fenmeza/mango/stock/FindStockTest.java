/*
 * Drives FindStockFragment in its several view types through navigation, typing into its search
 * box and waiting for the results list. search() is shared by every case and returns the first row
 * under the results header. The screen a tap leads to depends on the type: stock detail for
 * FIND_STOCK, the chart for GRAPH, and the analysis report for STOCK_ANALYSIS. One test runs all
 * the cases in sequence on a single MainActivity, with each find() navigating to the search screen
 * again.
 */
package com.fenmeza.mango.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.ui.chart.StockChartFragment;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockanalysis.StockAnalysisFragment;
import com.fenmeza.mango.ui.stockdetail.StockDetailFragment;

import org.junit.Test;

/** Find a stock in each mode; a symbol the server doesn't know gives the no-results row; TradeNow mode's Cancel reads Cancel. */
public class FindStockTest extends StockTestBase {

    private static FindStockFragment find(MainActivity a, FindStockFragment.ViewType type) {
        // The title argument is always "Find"; only the view type changes between calls.
        return open(a, MainNavigationDirections.actionNavFindStock("Find", new FindStockActionDataModel(type)));
    }

    /** Types the text and returns the first row of the search results once they show. */
    private static View search(FindStockFragment f, String text) {
        ((EditText) f.requireView().findViewById(R.id.etSearchStocks)).setText(text);
        LinearLayout results = f.requireView().findViewById(R.id.llSearchResults);
        // The header alone is not enough: at least one row must follow it before the results count
        // as shown.
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 1);
        assertEquals(f.getString(R.string.search_results), ((TextView) results.getChildAt(0)).getText().toString());
        return results.getChildAt(1);
    }

    @Test
    public void findStockGraphAndReport() {
        MainActivity a = signInAndStart();

        FindStockFragment f = find(a, FindStockFragment.ViewType.FIND_STOCK);
        LinearLayout popular = f.requireView().findViewById(R.id.llPopularStocks);
        // Waiting for the popular list first lets the screen's initial load finish before typing
        // starts.
        await(() -> popular.getChildCount() > 1);
        View row = search(f, "acm");
        assertEquals("ACMX", text(row, R.id.tvStockSymbol));
        assertEquals("Acme Robotics Corp", text(row, R.id.tvStockCompany));
        row.performClick();
        await(() -> current(a) instanceof StockDetailFragment);

        FindStockFragment g = find(a, FindStockFragment.ViewType.GRAPH);
        // GRAPH mode is searched by company name, so matches must come from names as well as
        // symbols.
        search(g, "Bluerock").performClick();
        await(() -> current(a) instanceof StockChartFragment);

        FindStockFragment r = find(a, FindStockFragment.ViewType.STOCK_ANALYSIS);
        search(r, "CDRH").performClick();
        await(() -> current(a) instanceof StockAnalysisFragment);

        FindStockFragment none = find(a, FindStockFragment.ViewType.FIND_STOCK);
        // For an unknown symbol, the first row under the header is the empty-results row, and its
        // text includes the query.
        View empty = search(none, "QQZZ");
        assertTrue(text(empty, R.id.tvEmptyResults).contains("QQZZ"));

        // In TradeNow mode the bar's Cancel shows its word.
        find(a, FindStockFragment.ViewType.TRADENOW);
        // Cancel is looked up on the activity because it sits on the app bar, not in the
        // fragment's view.
        TextView cancel = a.findViewById(R.id.action_cancel);
        assertTrue(cancel.isShown());
        assertEquals(a.getString(R.string.cancel), cancel.getText().toString());
    }
}
