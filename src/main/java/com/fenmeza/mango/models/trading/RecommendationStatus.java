/*
 * The twelve states a recommendation's status can take.
 */
package com.fenmeza.mango.models.trading;

public enum RecommendationStatus {
    New,
    AwaitingReconciliation,
    SentToBroker,
    FailedToSendToBroker,
    Reconciled,
    FailedToReconcile,
    Expired,
    PartiallyReconciled,
    Deleted,
    SendingToBroker,
    AwaitingMarketOpen,
    /**
     * Declaration order is not lifecycle order; SendingToBroker comes after Deleted. Any
     * ordinal-based mapping shifts if constants are reordered or inserted.
     */
    FailedIncompleteData
}
