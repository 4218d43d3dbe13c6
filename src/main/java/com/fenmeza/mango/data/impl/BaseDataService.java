/*
 * Holds the services a data service owns and cancels all of their requests in one call; subclasses
 * pass their services in at construction.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.services.impl.BaseService;

import java.util.List;

public class BaseDataService {

    private final List<BaseService> cancelableServices;

    BaseDataService(List<BaseService> cancelableServices) {
        this.cancelableServices = cancelableServices;
    }

    public void cancelAllRequests() {
        for (BaseService service : cancelableServices) {
            service.cancelAllRequests();
        }
    }
}
