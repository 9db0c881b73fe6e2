/*
 * Declares the typed view handle for the folder_data_activity layout. It exposes the tab indicator
 * and the view pager as final fields and holds two bindable variables, a view model and a loading
 * callback; their setters are abstract and a subclass supplies them. Callers get an instance
 * through the static inflate overloads, which all end in inflateInternal with the same layout id,
 * or through bind when the view tree already exists. Both getters return whatever the last setter
 * stored, and they return null before any setter has run.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FolderDataActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public FolderDataViewModel mVm;

  /**
   * The view arguments come from the slot array that the subclass fills while it scans the
   * inflated tree; _localFieldCount tells the parent how many observable sources it must track.
   */
  public FolderDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIn = tabIn;
    this.viewPager = viewPager;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable FolderDataViewModel vm);

  @Nullable
  public FolderDataViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the other overloads pass
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderDataActivityBinding>inflateInternal(inflater, R.layout.folder_data_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FolderDataActivityBinding>inflateInternal(inflater, R.layout.folder_data_activity, null, false, component);
  }

  /**
   * The view must have been inflated from folder_data_activity for the cast in the delegate to
   * hold.
   */
  public static FolderDataActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderDataActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FolderDataActivityBinding)bind(component, view, R.layout.folder_data_activity);
  }
}
