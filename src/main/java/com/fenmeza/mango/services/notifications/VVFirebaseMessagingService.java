/*
 * Turns incoming push data payloads into local notifications, and forwards refreshed push tokens
 * to the server. onMessageReceived copies the payload through CaseInsensitiveMapConverter and
 * pulls out the display and channel fields. It then derives an integer notification id and hands
 * everything, plus the remaining payload, to PushNotificationService. onNewToken logs the token
 * and posts it through a NotificationDataService, logging only failures.
 */
package com.fenmeza.mango.services.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenmeza.mango.data.impl.NotificationDataService;
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter;
import com.fenmeza.mango.utils.VVLog;

import java.util.Map;

public class VVFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = VVFirebaseMessagingService.class.getSimpleName();
    /**
     * One object owned by this service instance, handed to every NotificationDataService it
     * creates.
     */
    private final Object viewTag = new Object();

    private static final String TITLE = "Title";
    private static final String BODY = "Body";
    private static final String CHANNEL_ID = "ChannelId";
    private static final String CHANNEL_NAME = "ChannelName";
    private static final String CHANNEL_DESCRIPTION = "ChannelDescription";
    private static final String CLICK_ACTION = "ClickAction";

    //These are for Recommendation specific payload
    private static final String RECOMMENDATION = "Recommendation";
    /**
     * These recommendation keys are read without removal, so they stay in the data map forwarded
     * to sendNotification.
     */
    private static final String ACCOUNT_ID = "AccountId";
    private static final String BROKERAGE_ID = "BrokerageId";
    private static final String SECURITY_ID = "SecurityId";
    private static final String ORDER_SIDE = "OrderSide";


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        VVLog.INSTANCE.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        NotificationDataService service = new NotificationDataService(viewTag);
        service.sendPushToken(token, (notificationIdResponse -> {
        }), (errorResponse -> {
            VVLog.INSTANCE.d(TAG, "Sending push token to server failed: " + errorResponse.getErrorMessage());
        }));
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        Map<String, String> data = CaseInsensitiveMapConverter.convert(message.getData());
        // Adding the message id under "gcm.message_id" makes it travel inside the data map passed
        // to sendNotification.
        if (message.getMessageId() != null) {
            data.put("gcm.message_id", message.getMessageId());
        }

        // Removing the fields keeps the forwarded data map from repeating values that are already
        // passed as separate arguments.
        String title = getValue(TITLE, data, true);
        String body = getValue(BODY, data, true);
        String channelId = getValue(CHANNEL_ID, data, true);

        int id;
        // Recommendations that share brokerage, account, security and order side get the same id.
        // For example, "B1", "A2", "S3" and "Buy" hash as "B1A2S3Buy", however the title changes.
        // A missing field becomes "", so the concatenation still works.
        if (channelId.equalsIgnoreCase(RECOMMENDATION)) {
            //A recommendation is identified by the combination of brokerage, account, security and order side.
            id = (getValue(BROKERAGE_ID, data, false) + getValue(ACCOUNT_ID, data, false) +
                    getValue(SECURITY_ID, data, false) + getValue(ORDER_SIDE, data, false)).hashCode();
        } else {
            //Assumes no two pushes share the same title and body.
            id = (title + body).hashCode();
        }
        String click_action = getValue(CLICK_ACTION, data, true);

        String channelName = getValue(CHANNEL_NAME, data, true);
        String channelDescription = getValue(CHANNEL_DESCRIPTION, data, true);

        PushNotificationService.INSTANCE.sendNotification(id, title, body, click_action, channelId, channelName, channelDescription, data);
    }

    /**
     * Returns "" rather than null, so callers can concatenate and call equalsIgnoreCase without
     * null checks. When remove is true the key is also deleted from the payload.
     */
    private String getValue(String key, Map<String, String> payload, boolean remove) {
        String value;
        if (remove)
            value = payload.remove(key);
        else
            value = payload.get(key);

        if (value == null)
            value = "";
        return value;
    }

}
