/*
 * Keeps the WebView in step with the bound view model through three dirty bits: 0x1 for a new or
 * wholly changed view model, 0x2 for a viewsHtml change, and 0x4 for a full invalidation. Setters
 * and field-change callbacks set bits under the lock and request a rebind. executeBindings takes
 * and clears the bits in one step, then applies the settings and the HTML through
 * WebViewBindingAdapters. Nothing is applied while the view model is null.
 */
package com.fenmeza.mango.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.BR;

/**
 * Concrete view binding: the WebView (binding_1) loads the view model's HTML against the app's
 * assets, with its JavaScript and zoom settings.
 */
public class FragmentFenmezaViewBindingImpl extends FragmentFenmezaViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    public FragmentFenmezaViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views mapped from the layout: the root LinearLayout and the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFenmezaViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which both masks in executeBindings (0x5
                // and 0x7) include, so everything is reapplied.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false.
        if (BR.fenmezaViewViewModel == variableId) {
            setFenmezaViewViewModel((com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFenmezaViewViewModel(@Nullable com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewViewModel FenmezaViewViewModel) {
        // Registers the new view model as observed slot 0, replacing any earlier one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, FenmezaViewViewModel);
        this.mFenmezaViewViewModel = FenmezaViewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fenmezaViewViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a viewsHtml change sets 0x2, which only the HTML step's 0x7 mask includes, so
        // the WebView settings are not reapplied; _all sets 0x1 and reapplies both steps.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.viewsHtml)) {
            synchronized(this) {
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
            // Flags are swapped out under the lock, so changes that arrive during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewViewModel viewModel = mFenmezaViewViewModel;
        // The flags are already cleared, so a null view model skips this pass entirely; setting a
        // view model later sets 0x1 again.
        if (viewModel == null) {
            return;
        }
        // The settings are constants of the view model: set with the view model itself.
        if ((dirtyFlags & 0x5L) != 0) {
            com.fenmeza.mango.WebViewBindingAdapters.setWebViewJavascriptEnabled(this.mboundView1, viewModel.isWebViewJavaScriptEnabled());
            com.fenmeza.mango.WebViewBindingAdapters.setWebViewBuiltInZoomControls(this.mboundView1, viewModel.isWebViewBuiltInZoomControls());
            com.fenmeza.mango.WebViewBindingAdapters.setWebViewDisplayZoomControls(this.mboundView1, viewModel.isWebViewDisplayZoomControls());
        }
        // The page loads once there is HTML (the view model builds it when the newsletter arrives).
        if ((dirtyFlags & 0x7L) != 0 && viewModel.getViewsHtml() != null) {
            // A null HTML leaves the current page as it is.
            com.fenmeza.mango.WebViewBindingAdapters.setWebViewHtmlWithBaseAssetsUrl(this.mboundView1, viewModel.getViewsHtml());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fenmezaViewViewModel
        flag 1 (0x2L): fenmezaViewViewModel.viewsHtml
        flag 2 (0x4L): null
    flag mapping end*/
}
