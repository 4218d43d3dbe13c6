/*
 * Two-state switch telling whether automated trading is allowed.
 */
package com.fenmeza.mango.models.trading;

public enum AutomatedTradingStatus {
    Allowed,
    Disallowed
}
