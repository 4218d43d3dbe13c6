/*
 * Passes a sign-in or sign-out flag to LogLoginService, and registers that service with the base
 * class so its requests are cancelled along with the others.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.services.impl.LogLoginService;

import java.util.Collections;

/**
 * Sends the LOGIN_LOG record of a sign-in or sign-out.
 */
public class LoginLogDataService extends BaseDataService {

    private final LogLoginService logLoginService;

    public LoginLogDataService(Object tag) {
        this(new LogLoginService(tag));
    }

    private LoginLogDataService(LogLoginService logLoginService) {
        super(Collections.singletonList(logLoginService));

        this.logLoginService = logLoginService;
    }

    public void logLogin(boolean loggedIn) {
        // There is no listener, so the outcome is not reported back.
        logLoginService.logLogin(loggedIn);
    }
}
