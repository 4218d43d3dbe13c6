/*
 * Wraps an item view, inflated from a layout id, inside a shared row layout and forwards each
 * bound item and its selected flag to that view through IDataView.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;

class ViewHolderBase<TItemType> extends RecyclerView.ViewHolder {
    final IDataView<TItemType> contents;

    ViewHolderBase(ViewGroup parent, int viewId) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_holder, parent, false));

        FrameLayout frame = itemView.findViewById(R.id.recycler_row_holder_content_frame);
        // The layout named by viewId must inflate to a View that implements IDataView or this cast
        // throws; init runs before the view is attached to the frame.
        contents = (IDataView<TItemType>) LayoutInflater.from(parent.getContext()).inflate(viewId, null);
        contents.init();
        frame.addView((View) contents);
    }

    public void setData(TItemType data, boolean isSelected) {
        contents.setData(data, isSelected);
    }
}
