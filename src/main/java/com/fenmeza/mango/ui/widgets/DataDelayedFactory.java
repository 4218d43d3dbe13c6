package com.fenmeza.mango.ui.widgets;

import com.fenmeza.mango.utils.AppUtils;

/**
 * Tells screens whether the signed-in user sees delayed rather than real-time prices.
 */
public class DataDelayedFactory {
    private static DataDelayedFactory instance;

    public static synchronized DataDelayedFactory getInstance() {
        if (instance == null) {
            instance = new DataDelayedFactory();
        }
        return instance;
    }

    public boolean isUserHavingDataDelay() {
        return AppUtils.isUserHavingDataDelay();
    }
}
