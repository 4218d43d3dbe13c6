/*
 * Holder for a section header row that shows one text title in tvTitle, set either from bound
 * String data or from a string resource id.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenmeza.mango.R;

public class SectionHeaderView extends ViewHolderBase {

    private static final String TAG = SectionHeaderView.class.getSimpleName();
    private TextView viewTitle;
    private String viewData;

    public SectionHeaderView(View v) {
        super(v);

        viewTitle = v.findViewById(R.id.tvTitle);
    }

    @Override
    public void bind(Object data) {

        // A holder that was bound before first gets the placeholder title from resources, then the
        // new value replaces it below.
        if (viewData != null){
            resetView();
        }

        if (data == null){
            Log.d(TAG, "Data is Null");
        }

        // Data that is not a String throws ClassCastException here; null is only logged above and
        // still goes on to setTitle as a null String.
        viewData = (String) data;
        setTitle(viewData);
    }

    public void setTitle(int titleResId){
        viewTitle.setText(titleResId);
    }

    public void setTitle(String value){
        viewTitle.setText(value);
    }

    private void resetView(){
        viewTitle.setText(getView().getResources().getString(R.string.pending_amount));
    }
}
