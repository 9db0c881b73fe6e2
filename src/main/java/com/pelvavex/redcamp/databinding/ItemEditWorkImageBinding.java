/*
 * Declares the typed handle for the item_edit_work_image layout. It holds the two image views
 * found in that layout and two bindable variables, an ImageItem and an ItemClickPresenter. The
 * setters are abstract, so a concrete subclass stores each value and reacts to it. Every static
 * inflate and bind overload ends in a ViewDataBinding call keyed on the same layout resource, so
 * callers get an instance of this type without naming the subclass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;

public abstract class ItemEditWorkImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemEditWorkIv;

  @NonNull
  public final ImageView itemEditWorkIvClose;

  @Bindable
  public ImageItem mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemEditWorkImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemEditWorkIv, ImageView itemEditWorkIvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEditWorkIv = itemEditWorkIv;
    this.itemEditWorkIvClose = itemEditWorkIvClose;
  }

  /**
   * mItem is public, but assigning it directly marks nothing dirty and schedules no rebind. Go
   * through this setter so the views refresh.
   */
  public abstract void setItem(@Nullable ImageItem item);

  @Nullable
  public ImageItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemEditWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component and continues to the four-argument overload, the one
    // place that uses root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEditWorkImageBinding>inflateInternal(inflater, R.layout.item_edit_work_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditWorkImageBinding>inflateInternal(inflater, R.layout.item_edit_work_image, root, attachToRoot, component);
  }

  public static ItemEditWorkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditWorkImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_edit_work_image layout, since that layout id is
    // what bind is given here.
    return (ItemEditWorkImageBinding)bind(component, view, R.layout.item_edit_work_image);
  }
}
