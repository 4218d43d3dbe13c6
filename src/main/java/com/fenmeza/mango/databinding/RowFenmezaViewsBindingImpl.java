/*
 * Shows one row of the views list in a single TextView and forwards taps to the row's view model.
 * setVariable stores the model and sets bit 0x1. executeBindings copies the title into the text on
 * that bit or on a full invalidation (0x2), and sets the click listener only on a full
 * invalidation. The model is not observed, so a title change inside the same model appears only
 * after setVariable is called again.
 */
package com.fenmeza.mango.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.BR;

/**
 * Concrete views row binding: the root TextView shows the row view model's title and a tap calls
 * its onSelected.
 */
public class RowFenmezaViewsBindingImpl extends ViewDataBinding implements com.fenmeza.mango.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // variables
    @Nullable
    private com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel mFenmeZaViewsRowViewModel;

    public RowFenmezaViewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RowFenmezaViewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: onFieldChange always returns false, so nothing inside the row
        // model triggers a rebind.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One listener built with this binding and source id 1; it does not depend on the row
        // model, so it needs setting only once.
        mCallback1 = new com.fenmeza.mango.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind of both the text and the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves the stored model unchanged.
        if (BR.fenmeZaViewsRowViewModel == variableId) {
            this.mFenmeZaViewsRowViewModel = (com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.fenmeZaViewsRowViewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel rowViewModel = mFenmeZaViewsRowViewModel;
        java.lang.String title = null;

        // Example: setVariable alone gives 0x1, which passes the 0x3 mask, so the text changes but
        // the 0x2 listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model the title stays null and null is passed to setText.
            if (rowViewModel != null) {
                // read fenmeZaViewsRowViewModel.title
                title = rowViewModel.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, title);
        }
        // The listener is set once; each click reads the row view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the tap happens, so a row given a new model calls the new one;
        // sourceId is not used.
        com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel rowViewModel = mFenmeZaViewsRowViewModel;
        if (rowViewModel != null) {
            rowViewModel.onSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fenmeZaViewsRowViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
