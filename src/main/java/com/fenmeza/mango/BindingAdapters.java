/*
 * Binding adapter that fills an AdapterView from a list. The layout supplies the entries, the row
 * layout id and the binding variable id, and each row is inflated through data binding with its
 * entry set on that variable.
 */
package com.fenmeza.mango;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class BindingAdapters {

    /**
     * All three attributes must be set for this adapter to apply. A null list leaves the current
     * adapter untouched, and a parent that is not an AdapterView makes the cast throw
     * ClassCastException.
     */
    @BindingAdapter(value = {"staticEntries", "layoutResId", "listVariableId"})
    public static <T> void setStaticEntriesList(ViewGroup parent, List<T> entries, int layoutResId, int listVariableId) {
        if (entries != null) {
            Context context = parent.getContext();
            ListViewDataBindingAdapter<T> listAdapter = new ListViewDataBindingAdapter<>(
                    context,
                    layoutResId,
                    entries,
                    listVariableId
            );
            AdapterView<ListAdapter> viewList = (AdapterView<ListAdapter>) parent;
            viewList.setAdapter(listAdapter);
        }
    }

    public static class ListViewDataBindingAdapter<T> extends ArrayAdapter<T> {

        private final int itemLayoutResourceId;
        private final int listBindingViewModelResourceId;
        private final List<T> entries;

        /**
         * The same list is given to the ArrayAdapter superclass, which uses it for the count, and
         * kept here for getView to read.
         */
        ListViewDataBindingAdapter(Context context, int itemLayoutResourceId, List<T> entries, int listBindingViewModelResourceId) {
            super(context, itemLayoutResourceId, entries);
            this.entries = entries;
            this.itemLayoutResourceId = itemLayoutResourceId;
            this.listBindingViewModelResourceId = listBindingViewModelResourceId;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            T t = entries.get(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, this.itemLayoutResourceId, parent, false);
            View view = binding.getRoot();
            binding.setVariable(this.listBindingViewModelResourceId, t);
            view.setTag(binding);
            return view;
        }

    }

}
