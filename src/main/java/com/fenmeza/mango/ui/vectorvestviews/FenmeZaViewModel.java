package com.fenmeza.mango.ui.vectorvestviews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmeza.mango.data.impl.FenmeZaViewsDataService;
import com.fenmeza.mango.data.impl.FenmeZaViewsServiceFactory;
import com.fenmeza.mango.data.interfaces.IFenmeZaViewsServiceFactory;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.Newsletter;
import com.fenmeza.mango.models.ViewGroup;
import com.fenmeza.mango.utils.IDataLoadedListener;

/**
 * The view model for loading and storing data used in the FenmeZaViewFragment
 */
@SuppressWarnings("ConstantConditions")
public class FenmeZaViewModel implements IFenmeZaViewModel {
    private ViewGroup selectedViewGroup;
    private final FenmeZaViewsDataService fenmeZaViewsDataService;
    private Newsletter newsletter;
    private ErrorResponse errorResponse;

    /**
     * Shared across the process and set by the first call to getInstance(watcher).
     */
    private static FenmeZaViewModel instance;

    private FenmeZaViewModel(@NonNull Object watcher, @NonNull IFenmeZaViewsServiceFactory fenmeZaViewsServiceFactory) {
        fenmeZaViewsDataService = fenmeZaViewsServiceFactory.getFenmeZaViewsService(watcher);
    }

    /**
     * Static method to get a single instance of the FenmeZaViewModel
     *
     * @param watcher passed to the views service factory when the instance is created
     * @return an instance of FenmeZaViewModel
     */
    public static FenmeZaViewModel getInstance(@NonNull Object watcher) {
        // Only the first caller's watcher reaches the service factory. Later calls return the same
        // instance whatever watcher they pass.
        if (instance == null) {
            synchronized (FenmeZaViewModel.class) {
                if (instance == null) {
                    instance = new FenmeZaViewModel(watcher, FenmeZaViewsServiceFactory.getInstance());
                }
            }
        }

        return instance;
    }

    /**
     * Returns null until getInstance(watcher) has run at least once.
     */
    public static FenmeZaViewModel getInstance() {
        return instance;
    }

    @Override
    public ViewGroup getSelectedViewGroup() {
        return selectedViewGroup;
    }

    @Override
    public void setSelectedViewGroup(ViewGroup selectedViewGroup) {
        this.selectedViewGroup = selectedViewGroup;
    }

    @Override
    public void loadData(@NonNull IDataLoadedListener callback) {
        // When no group is selected or it has no items, nothing is requested and the callback is
        // never called.
        if (selectedViewGroup != null && selectedViewGroup.getItems() != null && !selectedViewGroup.getItems().isEmpty()) {
            // Only the first item's id is sent, as a decimal string, e.g. id 42 becomes "42". An
            // empty item list never reaches here.
            fenmeZaViewsDataService.getNewsletter(Integer.toString(selectedViewGroup.getItems().get(0).getId()),
                    newsletter -> {
                        // Each outcome clears the other field, so after a response at most one of
                        // newsletter and errorResponse is non-null.
                        this.newsletter = newsletter;
                        this.errorResponse = null;

                        callback.onDataLoadedSuccessfully();
                    },
                    errorResponse -> {
                        this.errorResponse = errorResponse;
                        this.newsletter = null;

                        callback.onDataLoadedWithError();
                    });
        }
    }

    @Override
    public Newsletter getNewsletter() {
        return newsletter;
    }

    @Override
    @Nullable
    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public void cancelAllRequests() {
        fenmeZaViewsDataService.cancelAllRequests();
    }
}
