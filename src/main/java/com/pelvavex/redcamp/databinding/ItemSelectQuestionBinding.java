/*
 * Declares the binding type for the item_select_question layout. It holds the check box and the
 * bindable item and presenter, and it leaves setItem and setPresenter to a subclass. It also
 * offers static inflate and bind factories. Each factory without a component argument passes
 * DataBindingUtil's default component to its overload, and that overload does the work through
 * ViewDataBinding using this layout's id.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper;

public abstract class ItemSelectQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Writing this public field directly skips the dirty bit that setItem sets, so no rebind
   * follows.
   */
  @Bindable
  public QuestionItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch.
   */
  public ItemSelectQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * The subclass marks its dirty bit and requests a rebind here, so views only follow changes made
   * through this setter.
   */
  public abstract void setItem(@Nullable QuestionItemWrapper item);

  @Nullable
  public QuestionItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent supplies layout parameters only, and the inflated view
    // comes back unattached.
    return (ItemSelectQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return (ItemSelectQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_question, null, false, component);
  }

  public static ItemSelectQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_select_question instead of inflating a new one.
    return (ItemSelectQuestionBinding)bind(component, view, R.layout.item_select_question);
  }
}
