package com.fenmeza.mango.ui.vectorvestviews;

import androidx.annotation.Nullable;

import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.Newsletter;
import com.fenmeza.mango.models.ViewGroup;
import com.fenmeza.mango.utils.IDataLoadedListener;

/**
 * Interface for our FenmeZaViewModel
 */
interface IFenmeZaViewModel {
    /**
     * Returns the view group the user has selected.
     *
     * @return current ViewGroup
     */
    ViewGroup getSelectedViewGroup();

    /**
     * Sets the selectedViewGroup to remember users most recent selection.
     *
     * @param selectedViewGroup the group the user selected
     */
    void setSelectedViewGroup(ViewGroup selectedViewGroup);

    /**
     * Loads the data to view a fenmeza view.
     * The selectedViewGroup must be set prior to making this call.
     * Response will load data or error if failed.
     */
    void loadData(IDataLoadedListener callback);

    /**
     * The fenmeza view newsletter.
     *
     * @return Newsletter
     */
    Newsletter getNewsletter();

    /**
     * The fenmeza view ErrorResponse.
     *
     * @return ErrorResponse
     */
    @Nullable
    ErrorResponse getErrorResponse();

    /**
     * Cancel all ongoing requests.
     */
    void cancelAllRequests();
}
