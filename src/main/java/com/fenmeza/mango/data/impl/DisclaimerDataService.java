/*
 * Fetches disclaimer data by handing the caller's listeners to the disclaimer service, which
 * reports success or error directly.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.DisclaimerData;
import com.fenmeza.mango.services.impl.DisclaimerService;

import java.util.Collections;

public class DisclaimerDataService extends BaseDataService {

    private final DisclaimerService disclaimerDataService;

    public DisclaimerDataService(Object tag) {
        this(new DisclaimerService(tag));
    }

    private DisclaimerDataService(DisclaimerService disclaimerDataService) {
        // Registered with the base class, so cancelAllRequests covers this service's requests.
        super(Collections.singletonList(disclaimerDataService));

        this.disclaimerDataService = disclaimerDataService;
    }

    public void getDisclaimerData(
            ISuccessListener<DisclaimerData> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        disclaimerDataService.getDisclaimerData(controllerOnSuccess, controllerOnError);
    }
}
