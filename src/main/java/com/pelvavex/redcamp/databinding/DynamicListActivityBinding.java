/*
 * Gives typed access to the views of the dynamic_list_activity layout and holds its two bindable
 * variables, a DynamicListViewModel and a Presenter. Callers get an instance through one of the
 * inflate or bind factories, and each factory hands the layout id to ViewDataBinding.
 * DynamicListActivityBindingImpl implements the abstract setters and decides whether a variable
 * change schedules a rebind. The view fields are final and set once in the constructor, so they
 * stay fixed for the life of the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DynamicListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dynamicListAddTv;

  @NonNull
  public final MagicIndicator dynamicListTab;

  @NonNull
  public final CommonTitleBar dynamicListTabTitle;

  @NonNull
  public final View partyMemberLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * getVm reads this field. Code should set it through setVm, because assigning it directly skips
   * whatever the subclass setter does.
   */
  @Bindable
  public DynamicListViewModel mVm;

  /**
   * Handles clicks from the layout. It may be null, and getPresenter then returns null.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve. The views are
   * matched by position, so the subclass must pass them in this order.
   */
  public DynamicListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dynamicListAddTv, MagicIndicator dynamicListTab,
      CommonTitleBar dynamicListTabTitle, View partyMemberLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicListAddTv = dynamicListAddTv;
    this.dynamicListTab = dynamicListTab;
    this.dynamicListTabTitle = dynamicListTabTitle;
    this.partyMemberLine = partyMemberLine;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable DynamicListViewModel vm);

  @Nullable
  public DynamicListViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default binding component, then follows the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated layout is added to root.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.<DynamicListActivityBinding>inflateInternal(inflater, R.layout.dynamic_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<DynamicListActivityBinding>inflateInternal(inflater, R.layout.dynamic_list_activity, null, false, component);
  }

  public static DynamicListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from dynamic_list_activity and casts the result to
    // this type.
    return (DynamicListActivityBinding)bind(component, view, R.layout.dynamic_list_activity);
  }
}
