/*
 * Concrete binding for core_layout_holder whose only mapped view is the root ConstraintLayout and
 * which has no observable fields. The constructor maps the views, clears the root's tag and
 * invalidates. Bit 0x2 of mDirtyFlags is the invalidate-all flag. executeBindings only clears the
 * flags, because no view reads the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.view.base.Presenter;

public class CoreLayoutHolderBindingImpl extends CoreLayoutHolderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits start set, so hasPendingBindings is true until the first binding pass clears the
   * flags.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final ConstraintLayout mboundView0;

  public CoreLayoutHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 sizes the bindings array for the root alone, and both lookup tables are null
    // because the layout has no includes and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public CoreLayoutHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings read from the layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the only variable id this binding accepts; any other id returns false so the caller
    // knows nothing was set.
    if (2 == variableId) {
      setPresenter((Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable Presenter Presenter) {
    // No dirty bit is set and no rebind is requested, so changing the presenter never touches the
    // view.
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered and nothing here can trigger
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
