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
public class RowFenmezaViewsBindingImpl extends ViewDataBinding {

  public RowFenmezaViewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
  }

  @Nullable
  private com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel mFenmeZaViewsRowViewModel;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == BR.fenmeZaViewsRowViewModel) {
      mFenmeZaViewsRowViewModel = (com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsRowViewModel) variable; requestRebind();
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
