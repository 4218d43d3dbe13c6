/*
 * Forwards market-timing, holdings and performance requests for a brokerage account to the
 * automated trading system service. It hands over the caller's listeners, so the service reports
 * results and errors directly. Each call is keyed by a BrokerageAccountKey, passed on unchanged.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.ChartDataPoint;
import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.services.impl.AutomatedTradingSystemService;
import com.fenmeza.mango.ui.chart.PortfolioChartType;

import java.util.Collections;
import java.util.List;

public class AutomatedTradingSystemDataService extends BaseDataService {

    private AutomatedTradingSystemService automatedTradingSystemService;

    public AutomatedTradingSystemDataService(Object tag) {
        this(new AutomatedTradingSystemService(tag));
    }

    private AutomatedTradingSystemDataService(AutomatedTradingSystemService automatedTradingSystemService) {
        // The service is registered with the base class, so cancelAllRequests stops its requests.
        super(Collections.singletonList(automatedTradingSystemService));

        this.automatedTradingSystemService = automatedTradingSystemService;
    }

    public void getTradingSystemMarketTiming(
            BrokerageAccountKey brokerageAccountKey,
            ISuccessListener<TradingSystemMarketTiming> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        automatedTradingSystemService.getTradingSystemMarketTiming(brokerageAccountKey, controllerOnSuccess, controllerOnError);
    }

    public void getTradingSystemHoldings(
            BrokerageAccountKey brokerageAccountKey,
            ISuccessListener<List<TradingHolding>> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        automatedTradingSystemService.getTradingSystemHoldings(brokerageAccountKey, controllerOnSuccess, controllerOnError);
    }

    /**
     * chartType is passed through unchanged along with the account key, and the success listener
     * receives a list of chart data points.
     */
    public void getTradingSystemPerformance(
            BrokerageAccountKey brokerageAccountKey,
            PortfolioChartType chartType,
            ISuccessListener<List<ChartDataPoint>> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        automatedTradingSystemService.getTradingSystemPerformance(brokerageAccountKey, chartType, controllerOnSuccess, controllerOnError);
    }

}
