/*
 * Every inflate and bind factory without a component fills in DataBindingUtil's default component
 * and calls its overload that takes one. Those overloads pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which return the concrete binding as this abstract type. The view model
 * setter is left to that concrete subclass.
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
import com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel;

/**
 * Binding for R.layout.fragment_fenmeza_views holding only a FenmeZaViewsViewModel. It exposes
 * no view fields, so views are reached through getRoot().
 */
public abstract class FragmentFenmezaViewsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setFenmezaViewsViewModel. The getter may return null before it is
   * set.
   */
  @Bindable
  protected FenmeZaViewsViewModel mFenmezaViewsViewModel;

  protected FragmentFenmezaViewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Component, root view and local field count go unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFenmezaViewsViewModel(
      @Nullable FenmeZaViewsViewModel FenmezaViewsViewModel);

  @Nullable
  public FenmeZaViewsViewModel getFenmezaViewsViewModel() {
    return mFenmezaViewsViewModel;
  }

  @NonNull
  public static FragmentFenmezaViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a component of their own get the default one here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenmezaViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters of the inflated view, and attachToRoot decides whether
    // that view is also added to root.
    return ViewDataBinding.<FragmentFenmezaViewsBinding>inflateInternal(inflater, R.layout.fragment_fenmeza_views, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFenmezaViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenmezaViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentFenmezaViewsBinding>inflateInternal(inflater, R.layout.fragment_fenmeza_views, null, false, component);
  }

  public static FragmentFenmezaViewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFenmezaViewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes bind returns the binding for R.layout.fragment_fenmeza_views, so view
    // should come from that layout.
    return (FragmentFenmezaViewsBinding)bind(component, view, R.layout.fragment_fenmeza_views);
  }
}
