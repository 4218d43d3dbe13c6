/*
 * Android bound service that keeps one SignalR connection to the "streaminghub" hub at the
 * endpoint from the binding intent, and fans hub events out to SignalRMethod subscribers.
 * Subscribers are grouped by method name in a SignalRMethodWrapper, which registers one hub
 * handler per name. start schedules connectSignalR one second later on the main looper. On
 * connect, every wrapper is registered and subscribers that are not yet bootstrapped are
 * bootstrapped. A close unsubscribes everyone, clears connectionId and restarts if the service is
 * still started.
 */
package com.fenmeza.mango.services.signalR;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.VVLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

import org.json.JSONObject;

public class SignalRService extends Service {

    private static final String TAG = SignalRService.class.getSimpleName();

    private static final String SERVER_HUB_STREAMING = "streaminghub";
    /**
     * Set from the "endpoint" extra in onBind before start runs, so connectSignalR builds its
     * HubConnection with it.
     */
    private String endPoint = "";

    private final IBinder localBinder = new LocalBinder();
    /**
     * Keyed by method name. A ConcurrentHashMap lets the values() loops run while addMethod and
     * removeMethod change entries, without a ConcurrentModificationException.
     */
    private final Map<String, SignalRMethodWrapper> methodWrappers = new ConcurrentHashMap<>();

    private HubConnection hubConnection;
    private HubProxy hubProxy;
    /**
     * Null means not connected. start uses it to choose between building a new connection and
     * restarting the existing hubConnection.
     */
    private String connectionId;
    private boolean isStarted = false;
    private final Object serviceLock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held in one field so stop can cancel this exact pending post with removeCallbacks.
     */
    private final Runnable connectRunnable = this::connectSignalR;


    // Class used for the client Binder.  Because we know this service always
    // runs in the same process as its clients, we don't need to deal with IPC.
    public class LocalBinder extends Binder {
        public SignalRService getService() {
            // Return this instance so clients can call public methods
            return SignalRService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        start();
        return result;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        endPoint = intent.getStringExtra("endpoint");
        start();
        return localBinder;
    }

    public String getConnectionId() {
        return connectionId;
    }

    private void logDebug(String message) {
        if (RemoteConfigDataManager.getBoolean(RemoteConfigData.enableLoggingSignalRService))
            VVLog.INSTANCE.d(TAG, message);
    }

    private void startSignalR() {
        // The connect runs on the main looper after a 1000 ms delay, not on the caller's thread.
        mainHandler.postDelayed(connectRunnable, 1000);
    }

    public void start() {
        synchronized (serviceLock) {
            if (!isStarted) {
                isStarted = true;
                logDebug("Starting signalR service");
                // After stop or a close, connectionId is null, so a fresh HubConnection is built.
                // Otherwise the existing one is restarted with its default transport.
                if (connectionId == null) {
                    startSignalR();
                } else {
                    hubConnection.start();
                }
            }
        }
    }

    public void stop() {
        synchronized (serviceLock) {
            // The pending connect is cancelled even when not started, so stopping within the
            // one-second delay prevents the connect.
            mainHandler.removeCallbacks(connectRunnable);
            if (isStarted) {
                isStarted = false;
                logDebug("Stopping signalR service");
                if (hubConnection != null) {
                    try {
                        hubConnection.stop();
                        // If hubConnection.stop throws, unsubscribing and clearing connectionId
                        // are skipped, and the next start reuses the old connection.
                        unsubscribeMethods();
                        connectionId = null;
                    } catch (Exception ex) {
                        logDebug("Error when stopping signalR service: " + ex.getMessage());
                    }
                }
            }
        }
    }

    public void addMethod(SignalRMethod method) {
        logDebug("addMethod: " + method.getMethodName());
        if (!isStarted) {
            start();
        }

        // A wrapper is created once per method name. It is registered with the hub at once only
        // when connected; otherwise subscribeMethods registers it on connect.
        if (methodWrappers.get(method.getMethodName()) == null) {
            SignalRMethodWrapper methodWrapper = new SignalRMethodWrapper(method.getMethodName());
            methodWrappers.put(method.getMethodName(), methodWrapper);
            if (connectionId != null && hubProxy != null) {
                methodWrapper.registerWithSignalR(hubProxy);
            }
        }

        SignalRMethodWrapper signalRHubMethod = methodWrappers.get(method.getMethodName());
        if (signalRHubMethod != null) {
            signalRHubMethod.addMethod(method);
            // A new subscriber is bootstrapped immediately when already connected. Otherwise
            // bootstrapMethods handles it when the hub connects.
            if (connectionId != null) {
                method.bootstrap();
            }
        }
    }

    public void removeMethod(SignalRMethod method) {
        String methodName = method.getMethodName();
        SignalRMethodWrapper methodWrapper = methodWrappers.get(methodName);
        if (methodWrapper != null) {
            methodWrapper.removeMethod(method);
            // Removing the last subscriber for a name drops the wrapper and the hub subscription,
            // so later events of that name reach no one. The subscriber's own unsubscribe callback
            // runs either way.
            if (methodWrapper.methods.isEmpty()) {
                methodWrappers.remove(methodName);
                if (hubProxy != null)
                    hubProxy.removeSubscription(methodName);
            }
        }
        method.unsubscribe();
        method.setIsBootstrapped(false);
    }

    private void connectSignalR() {
        logDebug("Connecting to hub");
        // Every call builds a new HubConnection and hub proxy, replacing any earlier ones.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());

        hubConnection = new HubConnection(endPoint);
        hubConnection.connected(() -> {
            connectionId = hubConnection.getConnectionId();
            logDebug("hub connected: connectionId=" + connectionId);
            subscribeMethods();
            bootstrapMethods();
        });
        // If the service is still marked started, isStarted is flipped to false so start passes
        // its guard and schedules a reconnect after one second.
        hubConnection.closed(() -> {
            logDebug("hub disconnected");
            unsubscribeMethods();
            connectionId = null;
            if (isStarted) {
                isStarted = false;
                start();
            }
        });
        hubConnection.reconnected(() -> logDebug("hub reconnected"));
        hubConnection.reconnecting(() -> logDebug("hub reconnecting"));
        hubConnection.connectionSlow(() -> logDebug("hub slow connection"));
        // stop clears isStarted before the hub closes, so a closed event after an error does not
        // trigger an automatic restart.
        hubConnection.error(e -> {
            logDebug("hub error:" + e.getMessage());
            stop();
            unsubscribeMethods();
            connectionId = null;
        });
        hubProxy = hubConnection.createHubProxy(SERVER_HUB_STREAMING);
        AutomaticTransport clientTransport = new AutomaticTransport(hubConnection.getLogger());
        hubConnection.start(clientTransport);
    }

    private void subscribeMethods() {
        logDebug("Subscribe all methods");
        if (hubProxy == null)
            return;
        for (SignalRMethodWrapper methodWrapper : methodWrappers.values()) {
            methodWrapper.registerWithSignalR(hubProxy);
        }
    }

    private void unsubscribeMethods() {
        logDebug("Unsubscribe all methods");
        for (SignalRMethodWrapper methodWrapper : methodWrappers.values()) {
            methodWrapper.unsubscribeAll(hubProxy);
        }
    }

    private void bootstrapMethods() {
        logDebug("Bootstrap all methods");
        for (SignalRMethodWrapper methodWrapper : methodWrappers.values()) {
            methodWrapper.bootstrapAll();
        }
    }

    /**
     * Lets many subscribers share one hub handler for the same method name, which forwards each
     * update to all of them.
     */
    private class SignalRMethodWrapper {
        private final String methodName;
        final Map<String, SignalRMethod> methods;

        SignalRMethodWrapper(String methodName) {
            this.methodName = methodName;
            this.methods = new ConcurrentHashMap<>();
        }

        void addMethod(SignalRMethod method) {
            methods.put(method.getIdentifier(), method);
        }

        void removeMethod(SignalRMethod method) {
            methods.remove(method.getIdentifier());
        }

        void registerWithSignalR(HubProxy hubProxy) {
            logDebug("registerWithSignalR: " + methodName);
            // The payload arrives as an Object and is cast to a Map for JSONObject. A failed
            // conversion, or an exception from one subscriber, is logged and ends delivery of that
            // update to the remaining subscribers.
            hubProxy.on(methodName, data -> {
                try {
                    JSONObject jsonObject = new JSONObject((Map) data);
                    for (SignalRMethod method : methods.values()) {
                        method.process(jsonObject);
                    }
                } catch (Exception e) {
                    VVLog.INSTANCE.e(TAG, "Error parsing streaming update: " + data + "\n" + e.getMessage());
                }
            }, Object.class);
        }

        void unsubscribeAll(HubProxy hubProxy) {
            logDebug("unsubscribeAll: " + methodName);
            for (SignalRMethod method : methods.values()) {
                method.unsubscribe();
                method.setIsBootstrapped(false);
            }
            // Only the hub handler is removed; subscribers stay in the map, so subscribeMethods
            // registers them again on the next connect.
            hubProxy.removeSubscription(methodName);
        }

        void bootstrapAll() {
            logDebug("bootstrapAll: " + methodName);
            for (SignalRMethod method : methods.values()) {
                // Subscribers already flagged as bootstrapped are skipped.
                if (!method.isBootstrapped()) {
                    method.bootstrap();
                }
            }
        }
    }
}
