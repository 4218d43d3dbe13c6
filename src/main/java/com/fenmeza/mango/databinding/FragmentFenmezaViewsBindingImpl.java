/*
 * Keeps the views-list screen's ListView in step with its FenmeZaViewsViewModel through a bit mask
 * of pending changes. setFenmezaViewsViewModel and onFieldChange only set bits and ask for a
 * rebind. executeBindings later takes and clears the mask under the object's lock, reads
 * rowViewModels and listBindingViewModelResourceId, and hands them to
 * BindingAdapters.setStaticEntriesList. The constructor ends with invalidateAll, so a first
 * binding pass is requested before any model is set.
 */
package com.fenmeza.mango.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.BR;
import com.fenmeza.mango.R;

/**
 * Concrete views-list binding: the list (binding_1) shows one row_fenmeza_views per row view model.
 */
public class FragmentFenmezaViewsBindingImpl extends FragmentFenmezaViewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ListView mboundView1;

    public FragmentFenmezaViewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the root layout and the list, with no included layouts
        // or extra id'd views since both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFenmezaViewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet it lies inside executeBindings' 0x7 mask, so the
                // list is rebound even when the model is unchanged.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.fenmezaViewsViewModel == variableId) {
            setFenmezaViewsViewModel((com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setFenmezaViewsViewModel(@Nullable com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel FenmezaViewsViewModel) {
        // Registration comes first so slot 0 observes the new model and no longer the old one; a
        // null model leaves nothing observed.
        updateRegistration(0, FenmezaViewsViewModel);
        this.mFenmezaViewsViewModel = FenmezaViewsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fenmezaViewsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes on slot 0 to the whole model or to rowViewModels mark the binding dirty;
        // any other property change returns false and is ignored.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.rowViewModels)) {
            synchronized(this) {
                    // _all marks the model bit 0x1 and rowViewModels its own bit 0x2; both lead to
                    // the same list rebind.
                    mDirtyFlags |= fieldId == BR._all ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock means changes made during binding set new
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel fenmezaViewsViewModel = mFenmezaViewsViewModel;
        java.util.List<com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel> rowViewModels = null;
        int listBindingViewModelResourceId = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // With no model the adapter receives a null list and resource id 0.
            if (fenmezaViewsViewModel != null) {
                // read fenmezaViewsViewModel.rowViewModels and .listBindingViewModelResourceId
                rowViewModels = fenmezaViewsViewModel.getRowViewModels();
                listBindingViewModelResourceId = fenmezaViewsViewModel.getListBindingViewModelResourceId();
            }
            com.fenmeza.mango.BindingAdapters.setStaticEntriesList(this.mboundView1, rowViewModels, R.layout.row_fenmeza_views, listBindingViewModelResourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fenmezaViewsViewModel
        flag 1 (0x2L): fenmezaViewsViewModel.rowViewModels
        flag 2 (0x4L): null
    flag mapping end*/
}
