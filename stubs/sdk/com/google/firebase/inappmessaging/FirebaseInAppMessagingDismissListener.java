// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDismissListener (com.google.firebase.inappmessaging).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDismissListener {
    void messageDismissed(InAppMessage inAppMessage);
}
