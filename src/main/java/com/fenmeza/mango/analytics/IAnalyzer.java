/*
 * Extends the event contract with a default enable check and an empty logout handler for analytics
 * back ends.
 */
package com.fenmeza.mango.analytics;

import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

interface IAnalyzer extends IEvents {
    /**
     * Always true off test devices; test devices report only when the remote flag is true.
     */
    default boolean isEnabled() {
        return !AppUtils.isAndroidTestDevice() || RemoteConfigDataManager.getBoolean(RemoteConfigData.shouldSendEventsForTestInstalls);
    }

    @Override
    default void userLoggedOut() {}
}
