/*
 * Gson model: the "AUS" key fills uriString and "ASA" fills showAgreements, which stays false when
 * that key is absent.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

public class AgreementsResponse {

    @SerializedName("AUS")
    private String uriString;

    @SerializedName("ASA")
    private boolean showAgreements;

    public String getUriString() {
        return uriString;
    }

    public boolean getShowAgreements() {
        return showAgreements;
    }
}
