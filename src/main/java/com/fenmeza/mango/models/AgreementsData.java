/*
 * Pairs a URI string for agreements with a flag for whether they are shown; both are fixed at
 * construction and returned unchanged.
 */
package com.fenmeza.mango.models;

public class AgreementsData {
    private final String uriString;

    private final boolean showAgreements;

    public AgreementsData(String uriString, boolean showAgreements) {
        this.uriString = uriString;
        this.showAgreements = showAgreements;
    }

    public String getUriString() {
        return uriString;
    }

    public boolean getShowAgreements() {
        return showAgreements;
    }
}
