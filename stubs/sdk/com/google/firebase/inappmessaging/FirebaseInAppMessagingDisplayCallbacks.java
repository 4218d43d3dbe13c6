// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (com.google.firebase.inappmessaging): only its error-reason enum.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR
    }
}
