package com.fenmeza.mango.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmeza.mango.BR;

/**
 * Concrete binding of a plain layout: it holds the view model; the layout has no binding expressions.
 */
public class FragmentFenmezaViewsBindingImpl extends FragmentFenmezaViewsBinding {

  public FragmentFenmezaViewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Override
  public void setFenmezaViewsViewModel(@Nullable com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel fenmezaViewsViewModel) {
    this.mFenmezaViewsViewModel = fenmezaViewsViewModel;
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.fenmezaViewsViewModel) {
      setFenmezaViewsViewModel((com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
