/*
 * SignalRService subclass that ServiceContainer binds for the Market connection type.
 */
package com.fenmeza.mango.services.signalR;

public class MarketDataService extends SignalRService {
    private int dummyvalue = 0;

}
