/*
 * Maps automated-trading responses into app models: account summaries with their trading-system
 * summaries, an account performance aggregate with per-system performances, and holdings annotated
 * with trading-system names. The public entry points each build a new list or object and pass
 * nested parts to private helpers, while holdings go through TradingHoldingsConverter. Status and
 * mode codes go through Enum.convert, date strings go through DateParser, and the remaining fields
 * are copied as given. Null handling differs by path: the summary methods treat a null input as
 * empty, while the performance and holdings methods require non-null input.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.trading.AutomatedAccountPerformance;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformanceAggregate;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingStatus;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.models.trading.RoboTraderAutomationMode;
import com.fenmeza.mango.models.trading.SynchronizationStatusCode;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingHoldingWithTradingSystemNames;
import com.fenmeza.mango.services.models.response.AutomatedAccountPerformanceAggregateResponse;
import com.fenmeza.mango.services.models.response.AutomatedAccountSummaryResponse;
import com.fenmeza.mango.services.models.response.TradingHoldingWithTradingSystemNamesResponse;
import com.fenmeza.mango.services.support.DateParser;
import com.fenmeza.mango.utils.extensions.Enum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AutomatedAccountConverter {
    /**
     * A null array gives an empty list, not null. Otherwise the output holds one summary per
     * element, in array order.
     */
    public static List<AutomatedAccountSummary> convertAutomatedAccountSummary(AutomatedAccountSummaryResponse[] automatedAccountSummariesResponse) {
        List<AutomatedAccountSummary> automatedAccountSummaryList = new ArrayList<>();

        if(automatedAccountSummariesResponse != null) {
            for (AutomatedAccountSummaryResponse aasr : automatedAccountSummariesResponse) {
                // Maps the synchronization status value to SynchronizationStatusCode through
                // Enum.convert.
                SynchronizationStatusCode synchronizationStatusCode = Enum.convert(SynchronizationStatusCode.class, aasr.getSynchronizationStatusCode(), false);
                List<AutomatedTradingSystemSummary> automatedTradingSystems = convertTradingSystemSummaries(aasr.getAutomatedTradingSystems());
                automatedAccountSummaryList.add(new AutomatedAccountSummary(aasr.getAccountId(), aasr.getAccountName(), aasr.getBrokerageId(), aasr.getBrokerageName(), aasr.isConnectedBrokerage(), aasr.getImageUrl(), synchronizationStatusCode, automatedTradingSystems));
            }
        }

        return automatedAccountSummaryList;
    }

    /**
     * A null list yields an empty list, so each account summary gets a non-null trading-system
     * list.
     */
    private static List<AutomatedTradingSystemSummary> convertTradingSystemSummaries(List<AutomatedAccountSummaryResponse.AutomatedTradingSystemSummaryResponse> tradingSystemSummariesResponse) {
        List<AutomatedTradingSystemSummary> automatedTradingSystemSummaryList = new ArrayList<>();

        if(tradingSystemSummariesResponse != null) {
            for (AutomatedAccountSummaryResponse.AutomatedTradingSystemSummaryResponse atsr : tradingSystemSummariesResponse) {
                // Both the automation status and the robo-trader mode become enums; the
                // recommendation, order and error counts are copied unchanged.
                AutomatedTradingStatus autoTradingStatus = Enum.convert(AutomatedTradingStatus.class, atsr.getAutoTradingStatus(), false);
                RoboTraderAutomationMode roboTraderAutomationMode = Enum.convert(RoboTraderAutomationMode.class, atsr.getRoboTraderAutomationMode(), false);
                automatedTradingSystemSummaryList.add(new AutomatedTradingSystemSummary(atsr.getTradingSystemAccountId(), atsr.getTradingSystemAccountName(), atsr.getTradingSystemBrokerageId(), atsr.getTradingSystemBrokerageName(), autoTradingStatus, roboTraderAutomationMode, atsr.getNumberOfRecommendations(), atsr.getNumberOfOrders(), atsr.getNumberOfErrors()));
            }
        }

        return automatedTradingSystemSummaryList;
    }

    /**
     * The response, its account part and its performance list must all be non-null, because the
     * account part is dereferenced and the list is iterated without checks. The account
     * performance and the per-system list are built separately and then paired in the aggregate.
     */
    public static AutomatedAccountPerformanceAggregate convertAutomatedAccountPerformanceAggregate(AutomatedAccountPerformanceAggregateResponse automatedAccountPerformanceAggregateResponse) {
        AutomatedAccountPerformanceAggregateResponse.AutomatedAccountPerformanceResponse aapr = automatedAccountPerformanceAggregateResponse.getAutomatedAccountPerformanceResponse();
        AutomatedAccountPerformance automatedAccountPerformance = new AutomatedAccountPerformance(aapr.getAccountId(), aapr.getAccountName(), aapr.getBrokerageId(),
                aapr.getBrokerageName(), aapr.getTimeId(), aapr.getTotalValue(), aapr.getEquity(), aapr.getCash(), aapr.getBuyingPower(), aapr.getGainLoss(),
                aapr.getPercentGainLoss(), aapr.getGainLossToday(), aapr.getPercentGainLossToday(), aapr.getInvestment(), aapr.getTotalCommission());

        List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformanceList = convertAutomatedTradingSystemPerformances(automatedAccountPerformanceAggregateResponse.getAutomatedTradingSystemPerformanceResponses());

        return new AutomatedAccountPerformanceAggregate(automatedAccountPerformance, automatedTradingSystemPerformanceList);
    }

    private static List<AutomatedTradingSystemPerformance> convertAutomatedTradingSystemPerformances(List<AutomatedAccountPerformanceAggregateResponse.AutomatedTradingSystemPerformanceResponse> tradingSystemPerformanceResponseList) {
        List<AutomatedTradingSystemPerformance> automatedTradingSystemPerformanceList = new ArrayList<>();

        // Produces one output entry per response entry, in the same order. The start date is the
        // only field that is parsed; all others are copied.
        for(AutomatedAccountPerformanceAggregateResponse.AutomatedTradingSystemPerformanceResponse tspr : tradingSystemPerformanceResponseList) {
            Date startDate = DateParser.parseDate(tspr.getStartDate());

            automatedTradingSystemPerformanceList.add(new AutomatedTradingSystemPerformance(tspr.getTradingSystemAccountId(), tspr.getTradingSystemAccountName(), tspr.getTradingSystemBrokerageId(),
                    tspr.getTradingSystemBrokerageName(), tspr.getUserId(), tspr.getGroupName(), tspr.getTimeId(), tspr.getTotalValue(), tspr.getEquity(), tspr.getCash(), tspr.getBuyingPower(),
                    tspr.getGainLoss(), tspr.getOverallPercentWinners(), tspr.getPercentGainLoss(), tspr.getGainLossToday(), tspr.getPercentGainLossToday(), tspr.getAnnualizedRateOfReturn(),
                    tspr.getCompoundedRateOfReturn(), tspr.getInvestment(), tspr.getMaxDrawdown(), tspr.getTotalCommission(), startDate));
        }

        return automatedTradingSystemPerformanceList;
    }

    /**
     * The array must be non-null, since it is iterated directly. An empty array gives an empty
     * list.
     */
    public static List<TradingHoldingWithTradingSystemNames> convertTradingSystemHoldings(TradingHoldingWithTradingSystemNamesResponse[] tradingHoldingResponses) {
        List<TradingHoldingWithTradingSystemNames> tradingHoldingWithTradingSystemNamesList = new ArrayList<>();

        for (TradingHoldingWithTradingSystemNamesResponse r : tradingHoldingResponses) {
            // Each holding is converted by TradingHoldingsConverter and paired with the names list
            // from the same response entry.
            TradingHolding tradingHolding = TradingHoldingsConverter.convertAccountHolding(r.getHolding());
            tradingHoldingWithTradingSystemNamesList.add(new TradingHoldingWithTradingSystemNames(tradingHolding, r.getTradingSystemAccountNames()));
        }

        return tradingHoldingWithTradingSystemNamesList;
    }
}
