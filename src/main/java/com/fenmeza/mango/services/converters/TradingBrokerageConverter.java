/*
 * Converts brokerage responses into trading models. convertBrokerageSummaries splits a summary
 * into unlinked brokerage groups and linked accounts. Each linked account goes through
 * convertAccount, which builds its TradingBrokerage via convertBrokerage and
 * convertBrokerageCapability. Missing account data is filled with the literal "MISSING" for text
 * identifiers, 0 for the brokerage id and null for amounts. Separate public methods convert single
 * securities, statuses and security arrays, returning null or dropping entries when the input is
 * absent.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingBrokerage;
import com.fenmeza.mango.models.trading.TradingBrokerageCapability;
import com.fenmeza.mango.models.trading.TradingBrokerageSecurity;
import com.fenmeza.mango.models.trading.TradingBrokerageStatus;
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup;
import com.fenmeza.mango.services.models.response.TradingAccountResponse;
import com.fenmeza.mango.services.models.response.TradingBrokerageSecurityResponse;
import com.fenmeza.mango.services.models.response.TradingBrokerageStatusResponse;
import com.fenmeza.mango.services.models.response.TradingBrokerageSummaryResponse;

import java.util.ArrayList;
import java.util.List;

public class TradingBrokerageConverter {
    /**
     * A null summary still yields a TradingBrokerageSummaryData with two empty lists, and both
     * helpers never return null, so this method never hands out null lists.
     */
    public static TradingBrokerageSummaryData convertBrokerageSummaries(TradingBrokerageSummaryResponse response) {
        List<TradingUnlinkedBrokerageGroup> unlinkedBrokerages = new ArrayList<>();
        List<TradingAccount> tradingAccounts = new ArrayList<>();

        if (response != null) {
            unlinkedBrokerages = convertUnlinkedBrokerages(response.getUnlinkedBrokerages());
            tradingAccounts =  convertLinkedAccounts(response.getBrokerageAccounts());
        }

        return new TradingBrokerageSummaryData(unlinkedBrokerages, tradingAccounts);
    }

    /**
     * Each unlinked group copies its name, image URL and registration URL; a null list becomes an
     * empty list.
     */
    private static List<TradingUnlinkedBrokerageGroup> convertUnlinkedBrokerages(List<TradingBrokerageSummaryResponse.TradingUnlinkedBrokerageResponse> responses){
        List<TradingUnlinkedBrokerageGroup> unlinkedBrokerages = new ArrayList<>();

        if (responses != null){
            for (TradingBrokerageSummaryResponse.TradingUnlinkedBrokerageResponse response : responses){
                TradingUnlinkedBrokerageGroup unlinkedBrokerage = new TradingUnlinkedBrokerageGroup(
                        response.getName(),
                        response.getImageUrl(),
                        response.getRegistrationUrl()
                );

                unlinkedBrokerages.add(unlinkedBrokerage);
            }
        }

        return unlinkedBrokerages;
    }

    /**
     * Passes each account's agreement info separately to convertAccount; a null list becomes an
     * empty list.
     */
    private static List<TradingAccount> convertLinkedAccounts(List<TradingBrokerageSummaryResponse.TradingLinkedAccountResponse> responses){
        List<TradingAccount> linkedAccounts = new ArrayList<>();

        if (responses != null){
            for (TradingBrokerageSummaryResponse.TradingLinkedAccountResponse response : responses){
                TradingAccount tradingAccount = convertAccount(response, response.getAgreementInfo());
                linkedAccounts.add(tradingAccount);
            }
        }

        return linkedAccounts;
    }

    /**
     * agreementInfo must be non-null, because its signing flag and URL are read without a check. A
     * null account block is tolerated: the id and name become "MISSING", and total value, buying
     * power and cash become null.
     */
    private static TradingAccount convertAccount(TradingBrokerageSummaryResponse.TradingLinkedAccountResponse account,
                                                 TradingBrokerageSummaryResponse.TradingLinkedAccountResponse.TradingAgreementResponse agreementInfo) {

        // convertBrokerage reads getAccount() itself, so it applies its own missing-account
        // fallbacks independently of the checks below.
        TradingBrokerage brokerage = convertBrokerage(account);
        TradingAccountResponse tradeAccount = account.getAccount();
        TradingAccount tradingAccount = new TradingAccount(
                brokerage,
                tradeAccount == null ? "MISSING": tradeAccount.getAccountId(),
                tradeAccount != null? tradeAccount.getAccountName(): "MISSING",
                tradeAccount == null ? null : tradeAccount.getTotalValue(),
                tradeAccount == null ? null : tradeAccount.getBuyingPower(),
                tradeAccount == null ? null : tradeAccount.getCash(),
                agreementInfo.isNeedsToBeSigned(),
                agreementInfo.getAgreementUrl()
        );

        return tradingAccount;
    }

    private static TradingBrokerage convertBrokerage(TradingBrokerageSummaryResponse.TradingLinkedAccountResponse account) {

        TradingBrokerageCapability brokerageCapability = convertBrokerageCapability(account.getBrokerageCapability());

        // Without a trading status, the brokerage is reported offline with no message.
        boolean isOnline = false;
        String statusMessage = null;
        if (account.getTradingStatus() != null){
            isOnline = account.getTradingStatus().isOnline();
            statusMessage = account.getTradingStatus().getMessage();
        }

        // With no account block, the brokerage id falls back to 0, the name to "MISSING" and the
        // image URL to null, mirroring the fallbacks convertAccount uses for the account fields.
        return new TradingBrokerage(
                account.getAccount() != null? account.getAccount().getBrokerageId(): 0,
                account.getAccount() == null? "MISSING" : account.getAccount().getBrokerageName(),
                account.getAccount() == null? null : account.getAccount().getImageUrl(),
                brokerageCapability,
                isOnline,
                statusMessage
        );
    }

    /**
     * A missing capability block gives null rather than a capability with every flag false, so
     * TradingBrokerage consumers must handle null.
     */
    private static TradingBrokerageCapability convertBrokerageCapability(TradingBrokerageSummaryResponse.TradingLinkedAccountResponse.TradingBrokerageCapabilityResponse response){
        if (response != null){
            return new TradingBrokerageCapability(
                    response.isLimitOrders(),
                    response.isStopOrders(),
                    response.isStopLimitOrders(),
                    response.isQuotes(),
                    response.isDuration()
            );
        }
        return null;
    }

    /**
     * Returns null for a null response; otherwise copies the brokerage and security ids, trading
     * symbol, company, exchange and price increment.
     */
    public static TradingBrokerageSecurity convertBrokerageSecurity (TradingBrokerageSecurityResponse response) {
        if (response != null){
            return new TradingBrokerageSecurity(
                    response.getBrokerageId(),
                    response.getSecurityId(),
                    response.getBrokerageTradingSymbol(),
                    response.getCompanyName(),
                    response.getExchange(),
                    response.getPriceIncrement()
            );
        }

        return null;
    }

    /**
     * Returns null for a null response; otherwise copies the online flag and the message.
     */
    public static TradingBrokerageStatus convertBrokerageStatus (TradingBrokerageStatusResponse response) {
        if (response != null){
            return new TradingBrokerageStatus(
                    response.isOnline(),
                    response.getMessage()
            );
        }

        return null;
    }

    /**
     * A null element makes convertBrokerageSecurity return null and is skipped, so the result
     * holds only converted securities. A null array gives an empty list.
     */
    public static List<TradingBrokerageSecurity> convertBrokerageSecurities(TradingBrokerageSecurityResponse[] response) {
        List<TradingBrokerageSecurity> securities = new ArrayList<>();

        if (response != null){
            for (TradingBrokerageSecurityResponse tradingBrokerageSecurityResponse : response){
                TradingBrokerageSecurity security = convertBrokerageSecurity(tradingBrokerageSecurityResponse);

                if(security != null) {
                    securities.add(security);
                }
            }
        }

        return securities;
    }
}
