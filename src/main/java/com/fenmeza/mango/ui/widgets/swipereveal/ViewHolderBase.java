/*
 * Base RecyclerView holder that keeps its own reference to the item view and a weakly held adapter
 * object. Both bind methods are empty here, so binding behaviour comes from whatever overrides
 * them.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class ViewHolderBase extends RecyclerView.ViewHolder {

    private static final String TAG = ViewHolderBase.class.getSimpleName();
    private WeakReference recyclerViewAdapter;
    private View view;

    public ViewHolderBase(View view) {
        super(view);

        this.view = view;
    }

    /**
     * Only this field changes; the itemView passed to the superclass constructor stays the view
     * RecyclerView lays out.
     */
    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setRecyclerViewAdapter(Object recyclerViewAdapter) {
        // The WeakReference means this holder alone does not keep the adapter reachable.
        this.recyclerViewAdapter = new WeakReference<>(recyclerViewAdapter);
    }

    public void bind(Object data) {

    }

    public void bind(Object data, Object listener, Object gid) {

    }
}
