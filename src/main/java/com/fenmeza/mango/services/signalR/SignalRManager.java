/*
 * Lazily created singleton holding two ServiceContainers, one for market data streaming and one
 * for intent streaming, with endpoints taken from Endpoints. bindService, start, stop and
 * unbindService loop over every container. addMethod, removeMethod and getConnectionId act on the
 * first container of the matching type, and only when it is both bound and holds its service.
 * Callers need to bind before registering methods, because calls on an unready container only log
 * an error.
 */
package com.fenmeza.mango.services.signalR;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.List;

public class SignalRManager {
    private static SignalRManager instance;

    private static final String TAG = SignalRManager.class.getSimpleName();
    private List<ServiceContainer> signalRService = new ArrayList<>();

    private SignalRManager() {

        signalRService.add(new ServiceContainer(SignalRConnectionType.Market, Endpoints.getUrl(Endpoints.EndpointType.MARKET_DATA_STREAMING)));
        signalRService.add(new ServiceContainer(SignalRConnectionType.Intent, Endpoints.getUrl(Endpoints.EndpointType.INTENT_STREAMING)));
    }

    /**
     * Debug output appears only when the remote config flag enableLoggingSignalRService is on.
     */
    private void logDebug(String message) {
        if (RemoteConfigDataManager.getBoolean(RemoteConfigData.enableLoggingSignalRService))
            VVLog.INSTANCE.d(TAG, message);
    }

    public static SignalRManager getInstance() {
        if (instance == null)
            instance = new SignalRManager();

        return instance;
    }

    /**
     * Clears the bound flag here so a later bindService binds again; the container keeps its
     * SignalRService reference.
     */
    public void unbindService() {
        for (int i = 0; i < signalRService.size(); i++)
            if (signalRService.get(i).getIsBound()) {
                ApplicationContextProvider.getInstance().getContext().unbindService(signalRService.get(i).getConnection());
                signalRService.get(i).setIsBound(false);
            }
    }

    public void bindService() {
        logDebug("bind signalR service");
        for (int i = 0; i < signalRService.size(); i++) {
            // Binds when the container is unbound, and also when it is marked bound but no binder
            // has arrived yet.
            if ((!signalRService.get(i).getIsBound() || !signalRService.get(i).hasService()))
                signalRService.get(i).bindService();
        }
    }

    public void addMethod(SignalRMethod method, SignalRConnectionType type) {
        logDebug("add method: " + method.getMethodName());
        for (int i = 0; i < signalRService.size(); i++) {
            if (signalRService.get(i).getConnectionType() == type) {
                if (signalRService.get(i).getIsBound() && signalRService.get(i).hasService()) {
                    signalRService.get(i).getSignalRService().addMethod(method);
                } else
                    VVLog.INSTANCE.e(TAG, "addMethod: service not bound");
                // Stops at the first container of the requested type; the constructor adds one
                // container per type.
                break;
            }
        }
    }

    public void removeMethod(SignalRMethod method, SignalRConnectionType type) {
        logDebug("remove method: " + method.getMethodName());
        for (int i = 0; i < signalRService.size(); i++) {
            if (signalRService.get(i).getConnectionType() == type) {
                if (signalRService.get(i).getIsBound() && signalRService.get(i).hasService()) {
                    signalRService.get(i).getSignalRService().removeMethod(method);
                } else
                    VVLog.INSTANCE.e(TAG, "removeMethod: service not bound");
                break;
            }
        }
    }

    public String getConnectionId(SignalRConnectionType type) {
        for (int i = 0; i < signalRService.size(); i++) {
            if (signalRService.get(i).getConnectionType() == type) {
                if (signalRService.get(i).getIsBound() && signalRService.get(i).hasService()) {
                    return signalRService.get(i).getSignalRService().getConnectionId();
                } else
                    VVLog.INSTANCE.e(TAG, "getConnectionId: service not bound");
                break;
            }
        }
        // "" means no ready container of that type. The service's own getConnectionId can also
        // return null before the hub connects.
        return "";
    }

    public void start() {
        logDebug("starting signalR service");
        for (int i = 0; i < signalRService.size(); i++) {
            // A container that is bound but has no service yet is bound again instead of started.
            // The start then comes from onServiceConnected through its isServiceBound check.
            if (signalRService.get(i).getIsBound()) {
                if (!signalRService.get(i).hasService())
                    signalRService.get(i).bindService();
                else
                    signalRService.get(i).getSignalRService().start();
            } else
                VVLog.INSTANCE.e(TAG, "start: service not bound");
        }
    }

    public void stop() {
        logDebug("stopping signalR service");
        // Each container that is not bound with a service logs its own error.
        for (int i = 0; i < signalRService.size(); i++)
            if (signalRService.get(i).getIsBound() && signalRService.get(i).hasService())
                signalRService.get(i).getSignalRService().stop();
            else
                VVLog.INSTANCE.e(TAG, "stop: service not bound");

    }

}
