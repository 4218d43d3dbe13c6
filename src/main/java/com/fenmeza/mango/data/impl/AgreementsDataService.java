/*
 * Gives callers the agreements service through two calls: one loads agreement data and the other
 * sends the service's completion request. Each hands the caller's listeners straight to the
 * service, which reports results and errors itself.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.AgreementsData;
import com.fenmeza.mango.services.impl.AgreementsService;

import java.util.Collections;

public class AgreementsDataService extends BaseDataService {

    private final AgreementsService agreementsService;

    public AgreementsDataService(Object tag) {
        this(new AgreementsService(tag));
    }

    private AgreementsDataService(AgreementsService agreementsService) {
        // The single service is registered with the base class, so cancelAllRequests stops its
        // requests.
        super(Collections.singletonList(agreementsService));

        this.agreementsService = agreementsService;
    }

    public void getAgreements(
            ISuccessListener<AgreementsData> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        agreementsService.getAgreementsData(controllerOnSuccess, controllerOnError);
    }

    public void completeFenmeZaAgreement(
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        agreementsService.completeFenmeZaAgreement(controllerOnSuccess, controllerOnError);
    }
}
