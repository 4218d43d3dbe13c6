/*
 * Tells apart the market data and intent streaming connections, one container each.
 */
package com.fenmeza.mango.services.signalR;

public enum SignalRConnectionType {
    Market, Intent
}
