/*
 * Copies the agreements URI string and the show-agreements flag from an agreements response into
 * an AgreementsData model.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.AgreementsData;
import com.fenmeza.mango.services.models.response.AgreementsResponse;

public class AgreementsDataConverter {
    public static AgreementsData convertAgreementsData(AgreementsResponse agreementsDataResponse) {
        return new AgreementsData(agreementsDataResponse.getUriString(),
                                  agreementsDataResponse.getShowAgreements());
    }
}
