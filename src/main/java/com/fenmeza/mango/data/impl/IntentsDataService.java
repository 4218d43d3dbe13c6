/*
 * Registers one SignalRMethod named "sendintent" on the Intent connection. Its bootstrap asks
 * IntentsService for intents under the current requestId, its handler routes pushed JSON by the
 * IntentType field, and its teardown removes the subscription and draws a fresh requestId.
 * getIntents replaces any earlier registration, and cancelAllRequests removes it as well.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.IntentType;
import com.fenmeza.mango.services.impl.IntentsService;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.services.signalR.SignalRMethod;
import com.fenmeza.mango.utils.VVLog;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Subscribes to every intent type on the Intent connection ("sendintent", payload
 * {"IntentType":..., "Intent":{...}}) and hands each known type to the updater.
 */
public class IntentsDataService extends BaseDataService {

    private static final String TAG = IntentsDataService.class.getSimpleName();

    public interface IIntentUpdater {
        void updateIntent(IntentType intentType, JSONObject intentUpdate);
    }

    private final IntentsService intentsService;
    private final IIntentUpdater intentUpdater;
    /**
     * Identifies the server subscription; it is replaced after each teardown, so the next
     * bootstrap subscribes under a new id.
     */
    private String requestId = UUID.randomUUID().toString();
    private SignalRMethod sendIntentStreamingMethod;

    public IntentsDataService(Object tag, IIntentUpdater intentUpdater) {
        this(new IntentsService(tag), intentUpdater);
    }

    private IntentsDataService(IntentsService intentsService, IIntentUpdater intentUpdater) {
        super(Collections.singletonList(intentsService));
        this.intentsService = intentsService;
        this.intentUpdater = intentUpdater;
    }

    /**
     * The subscription request runs when the Intent connection is (re)established.
     */
    public void getIntents(ISuccessListener<Void> successListener, IErrorListener errorListener) {
        // Removing the previous method first keeps at most one registration, and so one stream of
        // pushes, per service.
        disableStreaming();
        sendIntentStreamingMethod = new SignalRMethod("sendintent",
                () -> intentsService.getIntents(null, requestId, success -> {
                    // disableStreaming may have cleared the field before the answer arrives; the
                    // success listener is called either way.
                    if (sendIntentStreamingMethod != null) {
                        sendIntentStreamingMethod.setIsBootstrapped(true);
                    }
                    successListener.onSuccess(null);
                }, errorListener),
                this::publish,
                () -> {
                    // Must use the old id, before the next line replaces it.
                    intentsService.removeSubscription(requestId);
                    requestId = UUID.randomUUID().toString();
                });
        SignalRManager.getInstance().addMethod(sendIntentStreamingMethod, SignalRConnectionType.Intent);
    }

    private void publish(JSONObject item) {
        String name = item.optString("IntentType");
        for (IntentType type : IntentType.values()) {
            // Matched case-insensitively against the enum names; a missing IntentType reads as an
            // empty string, matches no constant and is only logged.
            if (type.name().equalsIgnoreCase(name)) {
                intentUpdater.updateIntent(type, item);
                return;
            }
        }
        VVLog.INSTANCE.d(TAG, "Ignoring intent " + name);
    }

    @Override
    public void cancelAllRequests() {
        super.cancelAllRequests();
        // Also unregisters the handler, so pushes stop after cancelling.
        disableStreaming();
    }

    private void disableStreaming() {
        if (sendIntentStreamingMethod != null) {
            SignalRManager.getInstance().removeMethod(sendIntentStreamingMethod, SignalRConnectionType.Intent);
            sendIntentStreamingMethod = null;
        }
    }
}
