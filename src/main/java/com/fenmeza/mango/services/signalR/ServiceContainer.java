/*
 * Handles binding to one SignalR Android service, IntentService or MarketDataService, chosen by
 * connection type, and passes the endpoint as the "endpoint" extra. isServiceBound is set when
 * bindService is called and set again when the connection callback arrives. signalRService becomes
 * non-null only after onServiceConnected delivers the binder, and it is cleared on disconnect.
 * SignalRManager reads these two flags to decide whether to bind, to start, or to call through.
 */
package com.fenmeza.mango.services.signalR;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.utils.VVLog;

public class ServiceContainer {
    private static final String TAG = ServiceContainer.class.getSimpleName();
    private SignalRService signalRService = null;
    private boolean isServiceBound = false;
    private String endPoint = "";

    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to the service, cast the IBinder to get the SignalRService instance
            VVLog.INSTANCE.d(TAG, "ServiceConnection: service connected Type: " + connectionType.name());
            SignalRService.LocalBinder binder = (SignalRService.LocalBinder) service;
            signalRService = binder.getService();
            // bindService sets isServiceBound before this callback runs, so after a normal bind
            // this calls start again. SignalRService.start does nothing when it is already
            // started.
            if (isServiceBound) {
                signalRService.start();
            }
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            VVLog.INSTANCE.d(TAG, "ServiceConnection: service disconnected Type: " + connectionType.name());
            isServiceBound = false;
            signalRService = null;
        }
    };
    private SignalRConnectionType connectionType;

    public ServiceContainer(SignalRConnectionType connectionType, String endPoint) {
        this.connectionType = connectionType;
        this.endPoint = endPoint;
    }

    public SignalRConnectionType getConnectionType() {
        return connectionType;
    }

    public boolean hasService() {
        return signalRService != null;
    }

    public boolean getIsBound() {
        return isServiceBound;
    }

    public void setIsBound(boolean isBound) {
        this.isServiceBound = isBound;
    }

    public SignalRService getSignalRService() {
        return signalRService;
    }

    public void bindService() {

        Context context = ApplicationContextProvider.getInstance().getContext();
        // Any type other than Intent, which here means Market, binds MarketDataService.
        Class clazz = (connectionType == SignalRConnectionType.Intent) ? IntentService.class : MarketDataService.class;
        Intent bindIntent = new Intent(context, clazz);
        bindIntent.putExtra("endpoint", endPoint);
        context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        // The flag is set at once, before the connection callback, so for a while getIsBound() can
        // be true while hasService() is still false.
        isServiceBound = true;
    }

    public ServiceConnection getConnection() {
        return connection;
    }
}
