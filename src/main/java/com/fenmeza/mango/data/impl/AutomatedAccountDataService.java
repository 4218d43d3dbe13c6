/*
 * Gives callers automated-account summaries, performance and holdings by forwarding each call,
 * with the caller's listeners, to the automated account service. That service then delivers
 * results and errors itself, and this class adds no processing of its own.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformanceAggregate;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.TradingHoldingWithTradingSystemNames;
import com.fenmeza.mango.services.impl.AutomatedAccountService;

import java.util.Collections;
import java.util.List;

public class AutomatedAccountDataService extends BaseDataService {

    private AutomatedAccountService automatedAccountService;

    public AutomatedAccountDataService(Object tag) {
        this(new AutomatedAccountService(tag));
    }

    /**
     * Registering the service with the base class lets cancelAllRequests stop its pending
     * requests.
     */
    private AutomatedAccountDataService(AutomatedAccountService automatedAccountService) {
        super(Collections.singletonList(automatedAccountService));

        this.automatedAccountService = automatedAccountService;
    }

    public void getAutomatedAccountSummaries(
            ISuccessListener<List<AutomatedAccountSummary>> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        automatedAccountService.getAutomatedAccountSummaries(controllerOnSuccess, controllerOnError);
    }

    /**
     * accountId and email are passed on as given for both the performance and holdings calls; this
     * class does not check them.
     */
    public void getAutomatedAccountPerformance(
            int accountId,
            String email,
            ISuccessListener<AutomatedAccountPerformanceAggregate> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        automatedAccountService.getAutomatedAccountPerformance(accountId, email, controllerOnSuccess, controllerOnError);
    }

    public void getAutomatedAccountHoldings(
            int accountId,
            String email,
            ISuccessListener<List<TradingHoldingWithTradingSystemNames>> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        automatedAccountService.getAutomatedAccountHoldings(accountId, email, controllerOnSuccess, controllerOnError);
    }
}
