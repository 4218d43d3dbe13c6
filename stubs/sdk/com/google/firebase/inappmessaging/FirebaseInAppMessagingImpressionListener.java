// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingImpressionListener (com.google.firebase.inappmessaging).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingImpressionListener {
    void impressionDetected(InAppMessage inAppMessage);
}
