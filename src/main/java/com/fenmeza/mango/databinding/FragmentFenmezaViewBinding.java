/*
 * Abstract binding for the fragment_fenmeza_view layout, whose one variable is a
 * FenmeZaViewViewModel. A subclass implements the setter, and the getter returns the stored field.
 * The inflate factories end in ViewDataBinding.inflateInternal with the layout id. The bind
 * factories end in the inherited bind with that same id. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.fenmeza.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewViewModel;

/**
 * Binding for R.layout.fragment_fenmeza_view holding only a FenmeZaViewViewModel. It exposes
 * no view fields, so views are reached through getRoot().
 */
public abstract class FragmentFenmezaViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setFenmezaViewViewModel. The getter may return null before it is
   * set.
   */
  @Bindable
  protected FenmeZaViewViewModel mFenmezaViewViewModel;

  /**
   * The local field count tells ViewDataBinding how many observed objects the subclass tracks.
   */
  protected FragmentFenmezaViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the argument in mFenmezaViewViewModel for the getter to return it.
   */
  public abstract void setFenmezaViewViewModel(
      @Nullable FenmeZaViewViewModel FenmezaViewViewModel);

  @Nullable
  public FenmeZaViewViewModel getFenmezaViewViewModel() {
    return mFenmezaViewViewModel;
  }

  @NonNull
  public static FragmentFenmezaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenmezaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only if attachToRoot is true.
    return ViewDataBinding.<FragmentFenmezaViewBinding>inflateInternal(inflater, R.layout.fragment_fenmeza_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFenmezaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenmezaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached view without parent layout params.
    return ViewDataBinding.<FragmentFenmezaViewBinding>inflateInternal(inflater, R.layout.fragment_fenmeza_view, null, false, component);
  }

  public static FragmentFenmezaViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFenmezaViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_fenmeza_view.
    return (FragmentFenmezaViewBinding)bind(component, view, R.layout.fragment_fenmeza_view);
  }
}
