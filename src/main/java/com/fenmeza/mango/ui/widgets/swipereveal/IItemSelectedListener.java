/*
 * Callback that receives a selected item's view and its position.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.view.View;

public interface IItemSelectedListener {
    void OnItemSelected(View view, int position);
}
