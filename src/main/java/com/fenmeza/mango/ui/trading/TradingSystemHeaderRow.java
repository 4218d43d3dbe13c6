/*
 * Shows the header row for one automated trading system. bind takes an
 * AutomatedTradingSystemSummary, shows its account name, and looks up the account summary and sync
 * error status from the RoboTraderDataManager singleton. It then fills in the percent gain or loss
 * through updatePerformance. updatePerformance can be called again on its own to refresh the
 * percentage, but it does nothing until bind has run once. On a rebind, resetView first restores
 * the pending text, the zero-value colour and a null sync status, so the previous item's values
 * don't remain when the new lookups find nothing.
 */
package com.fenmeza.mango.ui.trading;

import android.view.View;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.ui.robotrader.SyncStatusView;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;
import com.fenmeza.mango.ui.widgets.swipereveal.ViewHolderBase;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;

import java.math.BigDecimal;

public class TradingSystemHeaderRow extends ViewHolderBase {

    private static final String TAG = TradingSystemHeaderRow.class.getSimpleName();

    private TradeNowAccountHeader accountHeader;
    private TextView tradingSystemTitle;
    private TextView percentGainLoss;
    private SyncStatusView syncStatusView;

    /**
     * Summary from the last bind, or null before the first one; bind and updatePerformance both
     * test it to tell whether the row has been bound yet.
     */
    private AutomatedTradingSystemSummary headerData;
    /**
     * Last performance fetched for this row; it can be null when the manager has none for the
     * account, and then the text is left unchanged.
     */
    private AutomatedTradingSystemPerformance performance;

    public TradingSystemHeaderRow(View itemView) {
        super(itemView);
        accountHeader = itemView.findViewById(R.id.accountHeader);
        // The background colour is set once here, when the holder is created, not again on each
        // bind.
        accountHeader.setBackgroundColor(itemView.getResources().getColor(R.color.gray_light));
        tradingSystemTitle = itemView.findViewById(R.id.tvTradingSystemName);
        percentGainLoss = itemView.findViewById(R.id.tvPercentGainLoss);
        syncStatusView = itemView.findViewById(R.id.syncStatusView);
    }

    @Override
    public void bind(Object object) {
        // Clear the previous values when the row is rebound:
        if (headerData!=null) {
            resetView();
        }

        // The cast assumes the adapter passes an AutomatedTradingSystemSummary; any other type
        // throws ClassCastException.
        headerData = (AutomatedTradingSystemSummary) object;
        tradingSystemTitle.setText(headerData.getTradingSystemAccountName());
        // The lookup is keyed by brokerage id and account id, and accountSummary is dereferenced
        // below without a null check, so the manager must hold a summary for this pair.
        AutomatedAccountSummary accountSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(headerData.getTradingSystemBrokerageId(), headerData.getTradingSystemAccountId());
        accountHeader.setData(accountSummary, null);

        // Setup the account status view:
        syncStatusView.setSynchronizationErrorStatus(RoboTraderDataManager.getInstance().getSynchronizationErrorStatus(accountSummary.getBrokerageId(), accountSummary.getAccountId()));

        updatePerformance();
    }

    public void updatePerformance() {
        // Always return if there is no data:
        if (headerData==null) {
            return;
        }

        // Fetched anew on every call rather than reused, so calling this after the manager gets
        // new data updates the shown percentage.
        performance = RoboTraderDataManager.getInstance().getAutomatedTradingSystemPerformance(headerData.getTradingSystemBrokerageId(), headerData.getTradingSystemAccountId());
        // When null, the text and colour stay as they are; on a rebound row that is the pending
        // string set by resetView.
        if (performance!=null) {
            percentGainLoss.setText(NumberFormatters.getFormattedPercent(performance.getPercentGainLoss()));
            ColorFormatters.setPerformanceTextColor(percentGainLoss, performance.getPercentGainLoss());
        }
    }

    private void resetView() {
        percentGainLoss.setText(getView().getResources().getString(R.string.pending_amount));
        // Zero is passed so the pending text gets the same colour as an unchanged value would.
        ColorFormatters.setPerformanceTextColor(percentGainLoss, BigDecimal.ZERO);
        syncStatusView.setSynchronizationErrorStatus(null);
    }
    
}
