/*
 * Wraps a views data service obtained from a factory by tag. loadData requests the data, stores
 * either the result or the error while clearing the other, and then notifies the listener. The
 * listener is expected to read getViewsData or getErrorResponse from inside its callback.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import com.fenmeza.mango.data.impl.FenmeZaViewsDataService;
import com.fenmeza.mango.data.interfaces.IFenmeZaViewsServiceFactory;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.ViewsData;
import com.fenmeza.mango.utils.IDataLoadedListener;

class FenmeZaViewsModel {
    private ViewsData viewsData;
    private ErrorResponse errorResponse;
    private final FenmeZaViewsDataService fenmeZaViewsDataService;

    FenmeZaViewsModel(Object tag, IFenmeZaViewsServiceFactory fenmeZaViewsServiceFactory) {
        this(fenmeZaViewsServiceFactory.getFenmeZaViewsService(tag));
    }

    private FenmeZaViewsModel(FenmeZaViewsDataService fenmeZaViewsDataService) {
        this.fenmeZaViewsDataService = fenmeZaViewsDataService;
    }

    public void loadData(IDataLoadedListener listener) {
        fenmeZaViewsDataService.getViewsData(viewsData -> {
            // Fields are set before the listener runs, so getters called inside the callback see
            // this outcome. Clearing the other field leaves exactly one of the two non-null after
            // each completed load.
            this.viewsData = viewsData;
            errorResponse = null;
            listener.onDataLoadedSuccessfully();
        }, errorResponse -> {
            this.errorResponse = errorResponse;
            viewsData = null;
            listener.onDataLoadedWithError();
        });
    }

    ViewsData getViewsData() {
        return viewsData;
    }

    ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void cancelAllRequests() {
        // Cancellation is delegated to the service; neither field is changed.
        fenmeZaViewsDataService.cancelAllRequests();
    }
}
