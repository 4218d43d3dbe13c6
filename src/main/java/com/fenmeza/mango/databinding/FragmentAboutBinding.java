/*
 * Base binding for the fragment_about layout. It holds the two version text views and the
 * AboutViewModel variable, plus static inflate and bind factories that all use
 * R.layout.fragment_about. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it. Subclasses implement setAboutViewModel, which
 * must write mAboutViewModel for the getter to see it.
 */
package com.fenmeza.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.settings.AboutViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    /**
     * View references are handed in by the subclass constructor and never change afterwards.
     */
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvVersionCaption;
    /**
     * Observable binding property; the getter returns null until a model is set.
     */
    @Bindable
    protected AboutViewModel mAboutViewModel;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvVersion, TextView tvVersionCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVersion = tvVersion;
        this.tvVersionCaption = tvVersionCaption;
    }

    public abstract void setAboutViewModel(@Nullable AboutViewModel aboutViewModel);

    @Nullable
    public AboutViewModel getAboutViewModel() {
        return mAboutViewModel;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_about into root, attaching only when attachToRoot is
        // true, and returns the matching binding instance.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view comes back unattached and without parent
        // layout params.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against fragment_about and casts the result to this type.
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }
}
