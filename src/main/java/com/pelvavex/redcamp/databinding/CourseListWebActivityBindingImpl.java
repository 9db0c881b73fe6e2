/*
 * Concrete binding for course_list_web_activity that only locates views: the root LinearLayout is
 * tagged as index 0, and five id-only views get indices 1 to 5 through sViewsWithIds. No
 * expression reads the WebViewModel, so setVm just stores it and executeBindings only clears
 * mDirtyFlags.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.neixun.R;
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.ycbjie.webviewlib.FileReaderView;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

public class CourseListWebActivityBindingImpl extends CourseListWebActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These indices must match the casts in the constructor: 1 title bar, 2 web view, 3 content
    // view, 4 file view and 5 progress view.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(com.pelvavex.redcamp.R.id.contentView, 3);
    sViewsWithIds.put(R.id.fileView, 4);
    sViewsWithIds.put(R.id.progressView, 5);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  public final LinearLayout mboundView0;

  public CourseListWebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CourseListWebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing in this layout registers an observable.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (FileReaderView) bindings[4]
        , (WebProgress) bindings[5]
        , (CommonTitleBar) bindings[1]
        , (X5WebView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, and it is the only flag this binding ever sets.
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
    // Uses the same variable id 4 for vm as CourseDetailFragmentBindingImpl; any other id returns
    // false.
    if (4 == variableId) {
      setVm((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable WebViewModel Vm) {
    // No dirty bit and no rebind, which matches the empty executeBindings.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
