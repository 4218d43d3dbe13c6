/*
 * Bundles two backend services, one for views data and one for newsletters, behind a single data
 * service object. The package-private constructor builds both services from the same
 * caller-supplied object and passes them to the superclass. Each public method then hands its
 * arguments and listeners unchanged to the matching service, so results and errors arrive only
 * through those callbacks.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.Newsletter;
import com.fenmeza.mango.models.ViewsData;
import com.fenmeza.mango.services.impl.BaseService;
import com.fenmeza.mango.services.impl.NewsletterService;
import com.fenmeza.mango.services.impl.FenmeZaViewsService;

import java.util.Arrays;

public class FenmeZaViewsDataService extends BaseDataService {

    private final FenmeZaViewsService fenmeZaViewsService;
    private final NewsletterService newsletterService;

    /**
     * Package-private. Outside code obtains instances through FenmeZaViewsServiceFactory.
     */
    FenmeZaViewsDataService(Object obj) {
        this(new FenmeZaViewsService(obj), new NewsletterService(obj));
    }

    private FenmeZaViewsDataService(FenmeZaViewsService fenmeZaViewsService, NewsletterService newsletterService) {
        // Both services go to the superclass as a fixed-size list, views service first, and are
        // also kept in fields so the public methods can call them directly.
        super(Arrays.asList(new BaseService[]{fenmeZaViewsService, newsletterService}));
        this.fenmeZaViewsService = fenmeZaViewsService;
        this.newsletterService = newsletterService;
    }

    public void getViewsData(ISuccessListener<ViewsData> successListener, IErrorListener errorListener) {
        fenmeZaViewsService.getViewsData(successListener, errorListener);
    }

    public void getNewsletter(String topicCode, ISuccessListener<Newsletter> successListener, IErrorListener errorListener) {
        newsletterService.getNewsletter(topicCode, successListener, errorListener);
    }
}
