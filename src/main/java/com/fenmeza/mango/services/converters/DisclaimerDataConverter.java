/*
 * Copies the disclaimer text and the show-on-login flag from a disclaimer response into a
 * DisclaimerData model.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.services.models.response.DisclaimerResponse;

public class DisclaimerDataConverter {
    public static DisclaimerData convertDisclaimerData(DisclaimerResponse disclaimerDataResponse) {
        return new DisclaimerData(disclaimerDataResponse.getDisclaimerText(), disclaimerDataResponse.getIsShowOnLogin());
    }
}
