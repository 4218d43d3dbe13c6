package com.fenmeza.mango.data.interfaces;

import com.fenmeza.mango.data.impl.FenmeZaViewsDataService;

/**
 * Factory that builds the views data service for a caller-supplied context object.
 */
public interface IFenmeZaViewsServiceFactory {

    /** Returns the FenmeZaViewsDataService for the given context
      @param context Context that the service is created with
    */
    FenmeZaViewsDataService getFenmeZaViewsService(Object context);

}
