package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.data.interfaces.IFenmeZaViewsServiceFactory;

public class FenmeZaViewsServiceFactory implements IFenmeZaViewsServiceFactory {

    /**
     * Eagerly created single instance. Each getFenmeZaViewsService call still builds a fresh
     * data service, and nothing is cached.
     */
    private static final FenmeZaViewsServiceFactory instance = new FenmeZaViewsServiceFactory();
    public static FenmeZaViewsServiceFactory getInstance() { return instance; }
    private FenmeZaViewsServiceFactory() {}

    @Override
    public FenmeZaViewsDataService getFenmeZaViewsService(Object obj) {
        return new FenmeZaViewsDataService(obj);
    }
}
