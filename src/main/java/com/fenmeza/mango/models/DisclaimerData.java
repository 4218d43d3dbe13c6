/*
 * Pairs disclaimer text with a flag for whether it is shown at login; both are fixed at
 * construction and read back unchanged.
 */
package com.fenmeza.mango.models;

public class DisclaimerData {
    private final String disclaimerText;
    private final boolean isShowOnLogin;

    public DisclaimerData(String disclaimerText, boolean isShowOnLogin) {
        this.disclaimerText = disclaimerText;
        this.isShowOnLogin = isShowOnLogin;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public boolean isShowOnLogin() {
        return isShowOnLogin;
    }
}
