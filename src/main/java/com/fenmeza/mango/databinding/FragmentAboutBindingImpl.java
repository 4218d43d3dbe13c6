/*
 * Concrete binding for the About layout. It maps five views from the inflated tree and tracks
 * pending work in a dirty-flag word. Each binding pass writes the model's version into tvVersion
 * and wires click listeners on two text views. Bit 0x1 is set when the model is replaced or
 * reports field 0 changed; bit 0x2 is set by invalidateAll and covers the one-time listener setup.
 * Clicks reach _internalCallbackOnClick with source id 1 or 2 and go to the current model when one
 * is set.
 */
package com.fenmeza.mango.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.fenmeza.mango.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvVersionCaption has no binding expression, so it is found by id and placed in slot 4,
        // which the private constructor casts and passes up.
        sViewsWithIds.put(R.id.tvVersionCaption, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: indices 0 to 3 are tagged bound views and 4 is the id-only
        // caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed object, the view model at
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fenmeza.mango.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.fenmeza.mango.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty and schedules the first pass, so listeners and text get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. The version text still
                // refreshes, because 0x2 also falls inside the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a model change or invalidateAll, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the aboutViewModel variable, the same id sent to notifyPropertyChanged below;
        // any other id is refused and false is returned.
        if (1 == variableId) {
            setAboutViewModel((com.fenmeza.mango.ui.settings.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAboutViewModel(@Nullable com.fenmeza.mango.ui.settings.AboutViewModel AboutViewModel) {
        // Registers the model as observed local field 0, so its change events reach onFieldChange.
        updateRegistration(0, AboutViewModel);
        this.mAboutViewModel = AboutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutViewModel((com.fenmeza.mango.ui.settings.AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutViewModel(com.fenmeza.mango.ui.settings.AboutViewModel AboutViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other property id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutViewModelVersion = null;
        com.fenmeza.mango.ui.settings.AboutViewModel aboutViewModel = mAboutViewModel;

        // Either bit refreshes the text. Flags 0x1 after a model swap and 0x2 after invalidateAll
        // both read the version; with a null model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (aboutViewModel != null) {
                    // read aboutViewModel.version
                    aboutViewModelVersion = aboutViewModel.getVersion();
                }
        }
        // The listeners depend on no variable, so only invalidateAll's bit reapplies them, not
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, aboutViewModelVersion);
        }
    }
    /**
     * Reads mAboutViewModel at click time, so a model set after binding is still reached and a
     * click with no model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // aboutViewModel != null
                boolean aboutViewModelJavaLangObjectNull = false;
                // aboutViewModel
                com.fenmeza.mango.ui.settings.AboutViewModel aboutViewModel = mAboutViewModel;


                aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
                if (aboutViewModelJavaLangObjectNull) {





                    aboutViewModel.onTwitterClicked();
                }
                break;
            }
            case 2: {
                // aboutViewModel != null
                boolean aboutViewModelJavaLangObjectNull = false;
                // aboutViewModel
                com.fenmeza.mango.ui.settings.AboutViewModel aboutViewModel = mAboutViewModel;


                aboutViewModelJavaLangObjectNull = (aboutViewModel) != (null);
                if (aboutViewModelJavaLangObjectNull) {


                    // getRoot().getContext()
                    android.content.Context aboutViewModelGetRootGetContext = getRoot().getContext();


                    aboutViewModel.onFacebookClicked(aboutViewModelGetRootGetContext);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
