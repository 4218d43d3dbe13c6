package com.fenmeza.mango.models;

/**
 * Pairs an int view type with any model; nothing here checks that the two match.
 */
public class RecyclerViewRow<T> {
    //region Private Members
    private int viewType;
    private T modelData;
    //endregion

    //region Constructor
    public RecyclerViewRow(int viewType, T modelData) {
        this.viewType = viewType;
        this.modelData = modelData;
    }
    //endregion

    //region Public Methods
    public int getViewType() {
        return this.viewType;
    }

    public T getModelData() {
        return this.modelData;
    }
    //endregion
}
