/*
 * Shows the focused stock symbol from TradeNowDataManager with its bid, ask and last prices
 * fetched through TradingManager, and lets a tap either open stock search or refresh the quote.
 * onCreateView reads the focused symbol, shows it with placeholder prices and requests a quote. A
 * valid response stores and formats the prices and is passed to the listener. An invalid response,
 * or an error with code 400 or 500, notifies the listener with a "MISSING" quote and falls back to
 * the select-stock state through reset. onPause cancels outstanding requests, and every resume
 * after the first requests the quote again.
 */
package com.fenmeza.mango.ui.tradenow.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderUIControl;
import com.fenmeza.mango.utils.NumberFormatters;

import java.math.BigDecimal;

public class TradeNowOrderQuoteFragment extends Fragment {

    public interface OnQuoteValuesUpdatedListener {
        void onQuoteValuesUpdated(TradingQuote quote);
    }

    /**
     * Text put in each price field until a valid quote arrives.
     */
    private static final String PENDING = "-";
    private static final String TAG = TradeNowOrderQuoteFragment.class.getSimpleName();

    private Group groupQuote;
    private TextView stockSymbol;
    private ImageView chevron;
    private TextView companyName;
    private TextView bidPrice;
    private TextView askPrice;
    private TextView lastPrice;
    /**
     * Holds bid, ask and last, in that order, from the latest valid quote; it is null until one
     * arrives, and reset does not clear it.
     */
    private BigDecimal[] quoteValues;

    // selected symbol data
    private SymbolInfo symbolData;

    // Brokerage API manager
    private TradingManager tradingManager;

    private OnQuoteValuesUpdatedListener onQuoteValuesUpdatedListener;

    /**
     * Lets the first onResume skip a fetch, because onCreateView has already requested a quote for
     * the focused symbol.
     */
    private boolean isFirstResume = true;

    /**
     * Passed as the tag of each TradingManager built in onCreateView.
     */
    private final Object viewTag = new Object();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tradenow_order_quote, container, false);

        groupQuote = root.findViewById(R.id.groupQuote);
        stockSymbol = root.findViewById(R.id.tvSymbol);
        chevron = root.findViewById(R.id.ivChevron);
        companyName = root.findViewById(R.id.tvCompanyName);
        bidPrice = root.findViewById(R.id.tvBidPrice);
        askPrice = root.findViewById(R.id.tvAskPrice);
        lastPrice = root.findViewById(R.id.tvLastPrice);

        // A new manager is built on every view creation, so the one cancelled in onPause is always
        // the current view's.
        tradingManager = new TradingManager(viewTag);

        // Initialize symbol data
        symbolData = TradeNowDataManager.getInstance().getFocusedSymbol();
        // Without a focused symbol nothing is fetched, and the layout's own default state is
        // shown.
        if (symbolData != null) {
            displaySelectedSymbol();
            getStockQuote();
        }

        // A visible chevron marks the no-symbol state (reset shows it, displaySelectedSymbol hides
        // it), so the tap opens stock search; with a symbol shown, the tap refreshes the quote.
        root.setOnClickListener(v -> {
            if (chevron.getVisibility() == View.VISIBLE) {
                // RoboTrader hosts launch the search through their own UI control, and other hosts
                // use the navigation graph.
                launchSelectStockFragment(getActivity() instanceof RoboTraderActivity);
            } else {
                getStockQuote();
            }
        });

        return root;

    }

    @Override
    public void onResume() {
        super.onResume();

        // When symbolData is null the else branch runs, which only sets the already-false flag
        // again.
        if (!isFirstResume && symbolData != null) {
            getStockQuote();
        } else {
            isFirstResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending quote requests are dropped while paused, and the next onResume issues a fresh
        // one.
        tradingManager.cancelAllRequests();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnQuoteValuesUpdatedListener(OnQuoteValuesUpdatedListener listener) {
        onQuoteValuesUpdatedListener = listener;
    }

    /**
     * Requires symbolData to be non-null; it switches the view from the select-stock state to the
     * symbol state and resets the prices to PENDING.
     */
    private void displaySelectedSymbol() {

        // Populate Stock Symbol on fragment
        stockSymbol.setText(symbolData.getSymbol());

        // Clear the quote data
        clearQuoteGroupDisplayData();

        // Toggle display properly
        chevron.setVisibility(View.GONE);
        groupQuote.setVisibility(View.VISIBLE);

        // Set companyName in the case that it is defined
        if (symbolData.getCompanyName() != null) {
            // When the symbol has no company name, the field keeps whatever text and visibility it
            // already had.
            companyName.setText(symbolData.getCompanyName());
            companyName.setVisibility(View.VISIBLE);
        }
    }

    private void clearQuoteGroupDisplayData() {
        askPrice.setText(PENDING);
        bidPrice.setText(PENDING);
        lastPrice.setText(PENDING);
    }

    /**
     * Returns the stored array itself rather than a copy; it is null before the first valid quote.
     */
    public BigDecimal[] getQuoteValues() { return quoteValues; }

    /**
     * Clears both the local and the shared focused symbol, so later resumes fetch nothing and a
     * tap opens stock search. It calls getString, so the fragment must be attached to a context.
     */
    public void reset() {

        symbolData = null;

        // Fragment UI
        companyName.setVisibility(View.GONE);
        stockSymbol.setText(getString(R.string.select_stock)); // Reset the symbol text
        chevron.setVisibility(View.VISIBLE);
        groupQuote.setVisibility(View.GONE);

        // Clear focused symbol data in data manager
        TradeNowDataManager.getInstance().setFocusedSymbol(null);
    }

    /**
     * The listener gets a TradingQuote built from the "MISSING" marker before the selection is
     * cleared.
     */
    private void warningUserMissingData() {

        if (onQuoteValuesUpdatedListener != null) {
            onQuoteValuesUpdatedListener.onQuoteValuesUpdated(new TradingQuote("MISSING"));
        }

        reset();
    }

    /**
     * Requires symbolData to be non-null; when no account is selected, the brokerage id sent is
     * -1.
     */
    private void getStockQuote() {

        // get quote
        tradingManager.getQuote(
                (TradeNowDataManager.getInstance().getSelectedAccount() != null ? TradeNowDataManager.getInstance().getSelectedAccount().getBrokerage().getBrokerageId() : -1),
                symbolData.getSymbol(),
                response -> {
                    if (response.isValid()) {

                        if (onQuoteValuesUpdatedListener != null) {
                            onQuoteValuesUpdatedListener.onQuoteValuesUpdated(response);
                        }

                        // The order must stay bid, ask, last, because callers of getQuoteValues
                        // read the array by index.
                        quoteValues = new BigDecimal[]{response.getBidPrice(), response.getAskPrice(), response.getLastPrice()};

                        bidPrice.setText(NumberFormatters.formatQuotePrice(response.getBidPrice()));
                        askPrice.setText(NumberFormatters.formatQuotePrice(response.getAskPrice()));
                        lastPrice.setText(NumberFormatters.formatQuotePrice(response.getLastPrice()));

                        // Show the company name from the quote if none is displayed yet
                        if (response.getSecurity() != null && companyName.getVisibility() == View.INVISIBLE) {
                            companyName.setText(response.getSecurity().getCompanyName());
                            companyName.setVisibility(View.VISIBLE);
                        }
                    } else {
                        warningUserMissingData();
                    }
                },
                response -> {
                    Log.d(TAG, "Error: " + response.getErrorMessage());
                    // Any other error code leaves the symbol and its current price text on screen.
                    if (response.getErrorCode() == 400 || response.getErrorCode() == 500) {
                        warningUserMissingData();
                    }
                }
        );
    }

    /**
     * Both branches open FindStockFragment in TRADENOW mode and differ only in how it is launched.
     */
    private void launchSelectStockFragment(boolean isRoboTrader) {

        if (isRoboTrader) {
            // RoboTrader Select Stock Navigation
            Bundle bundle = new Bundle();
            FindStockActionDataModel findStockDataModel = new FindStockActionDataModel(FindStockFragment.ViewType.TRADENOW);
            // The key under which FindStockFragment receives its action model as a serializable
            // argument.
            bundle.putSerializable("findStockActionDataModel", findStockDataModel);
            FindStockFragment findStockFragment = new FindStockFragment();
            findStockFragment.setArguments(bundle);
            RoboTraderUIControl.getInstance().launchFragment(findStockFragment, true);
        } else {
            // Main Navigation
            FindStockActionDataModel findStockDataModel = new FindStockActionDataModel(FindStockFragment.ViewType.TRADENOW);
            NavController navController = NavHostFragment.findNavController(this);
            // Passes the select-stock title string and the same TRADENOW model as navigation
            // arguments.
            navController.navigate(MainNavigationDirections.actionNavFindStock(this.getString(R.string.select_stock), findStockDataModel));
        }
    }
}
