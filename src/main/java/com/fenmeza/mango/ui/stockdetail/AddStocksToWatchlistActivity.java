/*
 * Lets the user add one or more stocks to an existing watchlist tagged "User", or to a new one
 * made in CreateWatchlistActivity. The stocks arrive as a serializable list under "SYMBOL_INFOS".
 * onCreate picks a single-stock header or a multi-stock summary, then wires both data services to
 * the same viewTag. Each onResume fetches the quote (single stock only) and the watchlists. Each
 * onPause cancels both services' requests and hides the progress dialog. A quote response is
 * stored in StockQuoteDataManager, which calls back through StockQuoteUpdater to fill the header.
 * Choosing a list finishes with RESULT_OK, and a successful result from the create screen is
 * passed through unchanged.
 */
package com.fenmeza.mango.ui.stockdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.data.impl.WatchlistDataService;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.watchlists.CreateWatchlistActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.ToastUtils;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddStocksToWatchlistActivity extends AppCompatActivity {

    /**
     * Sole tag placed in the tags list sent by getWatchlists.
     */
    private static final String TAG_USER = "User";

    private StockQuoteDataService stockQuoteDataService;
    private WatchlistDataService watchlistDataService;
    private StockQuoteDataManager stockQuoteDataManager;

    /**
     * These are assigned only when exactly one symbol was passed in, and updateStockQuoteData
     * writes to them, so that path depends on the single-stock branch of onCreate.
     */
    private TextView tvSymbol, tvCompanyName, tvPrice, tvChange;
    /**
     * Its size picks the header layout and decides whether a quote is fetched at all.
     */
    private List<SymbolInfo> symbolInfos;
    private LinearLayout existingLists;
    private VVProgressDialog progressDialog;
    /**
     * One shared identity object handed to both data services when they are built.
     */
    private final Object viewTag = new Object();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // set theme
        if (!ApplicationContextProvider.getInstance().isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock_to_watchlist_portfolio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView btnCancel = findViewById(R.id.btnCancel);
        // Cancel leaves through the normal back behaviour without setting a result.
        btnCancel.setOnClickListener(b -> {
            onCancel();
        });
        // add toolbar
        setSupportActionBar(toolbar);
        // get parameters
        Intent intent = getIntent();
        // The extra is cast unchecked to a list of SymbolInfo; a null extra becomes an empty list.
        if (intent != null && intent.hasExtra("SYMBOL_INFOS")) {
            ArrayList<SymbolInfo> intentSymbols = (ArrayList<SymbolInfo>) intent.getSerializableExtra("SYMBOL_INFOS");
            symbolInfos = intentSymbols != null ? intentSymbols : new ArrayList<>();
        }
        // set stock header
        if (symbolInfos.size() == 1) {
            findViewById(R.id.singleStockHeader).setVisibility(View.VISIBLE);
            tvSymbol = findViewById(R.id.tvSymbol);
            tvCompanyName = findViewById(R.id.tvName);
            tvPrice = findViewById(R.id.tvPrice);
            tvChange = findViewById(R.id.tvChange);
        } else if (symbolInfos.size() > 1) {
            findViewById(R.id.multipleStocksHeader).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.selectedStocksTitle))
                    .setText(String.format(getString(R.string.selected_stocks_title_format),String.valueOf(symbolInfos.size())));
            TextView selectedStocksList =  findViewById(R.id.selectedStocksList);
            // The list is joined by hand; symbols A, B and C give the text "A, B, C".
            String symbols = symbolInfos.get(0).getSymbol();
            for (int i = 1; i < symbolInfos.size(); i++) {
                symbols += ", " + symbolInfos.get(i).getSymbol();
            }
            selectedStocksList.setText(symbols);
        }
        existingLists = findViewById(R.id.llExistingLists);
        Button btnCreate = findViewById(R.id.btnAddToNew);
        // set services
        stockQuoteDataManager = new StockQuoteDataManager(new StockQuoteUpdater());
        stockQuoteDataService = new StockQuoteDataService(viewTag, stockQuoteDataManager);
        watchlistDataService = new WatchlistDataService(viewTag);
        // set button listeners
        btnCreate.setOnClickListener(btn -> {
            launchCreateWatchlist();
        });
        // set progress dialog
        progressDialog = AppUtils.createProgressDialog(this);
    }

    private void onCancel() {
        // Calls the superclass back handling directly, so the activity closes with whatever result
        // is already set.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Request code 2 matches launchCreateWatchlist. On success, the create screen's intent
        // becomes this activity's result and the activity closes. Otherwise, a non-empty
        // "WATCHLIST_ERROR" extra triggers upsell offers for custom watchlist limits.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, intent);
            finish();
        } else if (intent != null){
            String errorMessage = intent.getStringExtra("WATCHLIST_ERROR");
            if (errorMessage != null && !errorMessage.isEmpty()) {
                UpsellManager.showUpsellOffersFromError(null, PermissionType.CUSTOM_WATCHLIST_LIMITS,
                        this, getString(R.string.create_failed),
                        errorMessage,
                        getString(R.string.vvdialog_ok));
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void getStockQuotes() {
        // The quote is needed only for the single-stock header; with any other count this returns
        // before the progress dialog is shown.
        if (symbolInfos.size() != 1) {
            return;
        }

        // only for a single stock
        progressDialog.show();

        // Quotes are requested by stock id, while getSymbols collects ticker symbols for the
        // watchlist calls.
        List<String> stocks = new ArrayList<>();
        for (SymbolInfo symbolInfo : symbolInfos) {
            stocks.add(symbolInfo.getStockId());
        }

        stockQuoteDataService.getQuotes(stocks,
                null,
                response -> {
                    progressDialog.dismiss();
                    // An empty quote list leaves the manager, and so the header, unchanged.
                    if (!response.getQuotes().isEmpty()) {
                        stockQuoteDataManager.setStockQuotes(response.getQuotes());
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    if (symbolInfos.size() == 1) {
                        VVDialog.Companion.displayOk(this, getString(R.string.stock_detail), error.getErrorMessage());
                    }

                });
    }

    /**
     * Callback from StockQuoteDataManager; it fills the header only while the manager holds
     * exactly one quote, and sparkline updates are ignored on this screen.
     */
    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        @Override
        public void updateStockQuotes(int startResult) {
            if (getBaseContext() != null && stockQuoteDataManager.getStockQuotes().size() == 1) {
                updateStockQuoteData();
            }
        }

        @Override
        public void updateSparkLines(int startResult) {

        }
    }

    /**
     * Fills the single-stock header from the first held quote. Price and change use Locale.US with
     * two decimals, and the colour follows the sign of the total change. Example: change -0.5 with
     * percent 0.0123 negative gives " -0.50 (-1.23%)" in red. A zero change stays gray.
     */
    private void updateStockQuoteData() {
        List<StockQuote> stockQuotes = stockQuoteDataManager.getStockQuotes();
        if (stockQuotes == null || stockQuotes.isEmpty()) {
            return;
        }

        StockQuote stockQuote = stockQuotes.get(0);
        tvCompanyName.setText(stockQuote.getCompanyName());
        tvSymbol.setText(stockQuote.getSymbol());
        tvPrice.setText(String.format(Locale.US, " %.2f",stockQuote.getLastPrice()));
        int resourceId = R.color.edge_gray;
        if (stockQuote.getTotalChange().compareTo(BigDecimal.ZERO) > 0) {
            // positive, should be green
            resourceId = R.color.edge_green;
        } else if (stockQuote.getTotalChange().compareTo(BigDecimal.ZERO) < 0) {
            // negative, should be red
            resourceId = R.color.edge_red;
        }
        // set change text
        BigDecimal change = stockQuote.getTotalChange();
        // The percent change is held as a fraction and scaled by 100, so 0.0123 becomes 1.23
        // before formatting.
        BigDecimal changePercent = stockQuote.getPercentChangePrice().multiply(new BigDecimal(100));
        String changeText = String.format(Locale.US, " %.2f", change);
        changeText += " (" + String.format(Locale.US, "%.2f", changePercent) + "%)";
        tvChange.setText(changeText);

        // set the color
        tvPrice.setTextColor(ContextCompat.getColor(this, resourceId));
        tvChange.setTextColor(ContextCompat.getColor(this, resourceId));
    }

    private void getWatchlists() {
        progressDialog.show();
        List<String> tags = new ArrayList<>();
        tags.add(TAG_USER);

        watchlistDataService.getWatchlists(
                tags, null,
                response -> {
            // Rows are built before the dialog is dismissed.
            populateWatchlists(response.getWatchlists());
            progressDialog.dismiss();
        }, error -> {
                    progressDialog.dismiss();
                    VVDialog.Companion.displayOk(this, getResources().getString(R.string.watchlists_title), error.getErrorMessage());
        });

    }

    private void populateWatchlists(List<Watchlist> watchlists) {
        // onResume refetches every time, so old rows are cleared first; without this, lists would
        // appear twice after returning to the screen.
        existingLists.removeAllViews();

        for(Watchlist watchlist : watchlists) {
            View row = View.inflate(this, R.layout.row_watchlist_name, null);
            TextView listName = row.findViewById(R.id.tvWatchlistName);
            TextView symbols = row.findViewById(R.id.tvNumberOfSymbols);
            listName.setText(watchlist.getName());
            // Shows the count followed by the localized symbols label, e.g. 5 and that label.
            symbols.setText(String.format(Locale.US,"%d %s", watchlist.getNumSymbols(), getString(R.string.symbols)));
            row.setOnClickListener(r -> addStocksToWatchlist(watchlist));
            existingLists.addView(row);
        }
    }

    /**
     * Sends every passed symbol to the chosen list. On success it returns the watchlist under
     * "WATCHLIST_OBJECT" and closes. An error code of 402 leads to upsell offers, and other errors
     * show a plain dialog.
     */
    private void addStocksToWatchlist(Watchlist watchlist) {
        progressDialog.show();
        List<String> symbols = getSymbols();
        if (symbols.isEmpty()) {
            return;
        }

        watchlistDataService.addSymbolsToWatchlist(watchlist.getId(), symbols,
                response -> {
                    progressDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("WATCHLIST_OBJECT", watchlist);
                    setResult(RESULT_OK, intent);
                    // The toast uses the application context because this activity finishes right
                    // after.
                    ToastUtils.makeAndShowToast(null, ApplicationContextProvider.getInstance().getContext(), getString(R.string.symbol_add_success));
                    finish();
        },
                error -> {
            progressDialog.dismiss();
            if (error.getErrorCode() == 402) {
                UpsellManager.showUpsellOffersFromError(null, PermissionType.CUSTOM_WATCHLIST_LIMITS,
                        this, getString(R.string.add_failed),
                        error.getErrorMessage(),
                        getString(R.string.vvdialog_ok));
            } else {
                VVDialog.Companion.displayOk(this, getString(R.string.add_failed), error.getErrorMessage());
            }
        });
    }

    /**
     * Ticker symbols in the same order as symbolInfos; an empty list of infos gives an empty
     * result.
     */
    private List<String> getSymbols() {
        List<String> symbols = new ArrayList<>();
        for(SymbolInfo symbolInfo : symbolInfos) {
            symbols.add(symbolInfo.getSymbol());
        }
        return symbols;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending requests from both services are cancelled while the screen is paused, and
        // onResume issues fresh ones.
        watchlistDataService.cancelAllRequests();
        stockQuoteDataService.cancelAllRequests();
        progressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Quote and watchlist requests both run on every resume, each showing the same progress
        // dialog.
        getStockQuotes();
        getWatchlists();
    }

    private void launchCreateWatchlist() {
        Intent intent = new Intent(this, CreateWatchlistActivity.class);
        List<String> symbols = getSymbols();
        // "SYMBOLS" is added only when there is at least one symbol; request code 2 is what
        // onActivityResult checks for.
        if (!symbols.isEmpty()) {
            intent.putStringArrayListExtra("SYMBOLS", new ArrayList<>(symbols));
        }
        startActivityForResult(intent, 2);
    }
}
