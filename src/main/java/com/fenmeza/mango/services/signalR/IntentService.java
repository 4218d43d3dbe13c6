/*
 * SignalRService subclass that ServiceContainer binds for the Intent connection type.
 */
package com.fenmeza.mango.services.signalR;

public class IntentService extends SignalRService {
    private int dummyvalue = 0;

}
