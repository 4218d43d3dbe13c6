/*
 * One subscriber to a named SignalR hub event, bundling optional callbacks for bootstrapping, for
 * processing each JSON update and for unsubscribing; any null callback is skipped. A random UUID
 * identifier tells apart subscribers that share a method name. isBootstrapped lets SignalRService
 * skip subscribers already flagged when it bootstraps on connect.
 */
package com.fenmeza.mango.services.signalR;

import java.util.UUID;

import org.json.JSONObject;

public class SignalRMethod {
    private final String methodName;
    private final IBootstrapMethod bootstrapMethod;
    private final IProcessMethod processMethod;
    private final IUnsubscribeMethod unsubscribeMethod;
    private boolean isBootstrapped;
    private final String identifier;

    public interface IBootstrapMethod {
        void bootstrap();
    }

    public interface IProcessMethod {
        void process(JSONObject data);
    }

    public interface IUnsubscribeMethod {
        void unsubscribe();
    }

    public SignalRMethod(String methodName, IBootstrapMethod bootstrapIMethod, IProcessMethod iProcessMethod,
                         IUnsubscribeMethod unsubscribeMethod) {

        this.methodName = methodName;
        bootstrapMethod = bootstrapIMethod;
        processMethod = iProcessMethod;
        this.unsubscribeMethod = unsubscribeMethod;
        // A fresh UUID per instance means two instances with the same name and callbacks still get
        // separate entries in the wrapper's map.
        this.identifier = UUID.randomUUID().toString();
        isBootstrapped = false;
    }

    public String getIdentifier() {
        return identifier;
    }

    String getMethodName() {
        return methodName;
    }
    
    boolean isBootstrapped() {
        return isBootstrapped;
    }

    public void setIsBootstrapped(boolean isBootstrapped) {
        this.isBootstrapped = isBootstrapped;
    }

    /**
     * Does not set isBootstrapped itself; the flag changes only through setIsBootstrapped.
     */
    void bootstrap() {
        if (bootstrapMethod != null) {
            bootstrapMethod.bootstrap();
        }
    }

    public void process(JSONObject jsonObject) {
        if (processMethod != null) {
            processMethod.process(jsonObject);
        }
    }

    void unsubscribe() {
        if (unsubscribeMethod != null)
            unsubscribeMethod.unsubscribe();
    }
}
