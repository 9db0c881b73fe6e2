/*
 * Holds typed references to the views of the grow_fragment layout, along with the two bindable
 * variables that drive it: a Presenter and a GrowViewModel. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which creates the concrete subclass. setPresenter and
 * setVm stay abstract so that subclass can mark its state dirty and schedule a rebind. Callers
 * normally inflate or bind first, then set both variables, and let the pending bindings update the
 * views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class GrowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final NestedScrollView contentSv;

  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView redAllTv;

  @NonNull
  public final RecyclerView redRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public GrowViewModel mVm;

  /**
   * Receives each view already found in the inflated hierarchy and stores it as passed;
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass will watch.
   */
  public GrowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView contentRv, NestedScrollView contentSv, TextView eightTv,
      TextView fiveTv, TextView fourTv, MaterialHeader header, TextView oneTv,
      TextView redAllTv, RecyclerView redRv, SmartRefreshLayout refreshLayout,
      TextView sevenTv, TextView sixTv, TextView threeTv, TextView twoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.contentRv = contentRv;
    this.contentSv = contentSv;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.header = header;
    this.oneTv = oneTv;
    this.redAllTv = redAllTv;
    this.redRv = redRv;
    this.refreshLayout = refreshLayout;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns whatever the last setPresenter call stored, or null before any call; reading it
    // never schedules a binding pass.
    return mPresenter;
  }

  public abstract void setVm(@Nullable GrowViewModel vm);

  @Nullable
  public GrowViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so a component set app-wide
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a grow_fragment layout, because ViewDataBinding picks the binding
   * class from that layout id.
   */
  public static GrowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.grow_fragment and returns the binding created for it; with
    // attachToRoot true the new hierarchy is added to root, otherwise root only supplies layout
    // params.
    return ViewDataBinding.<GrowFragmentBinding>inflateInternal(inflater, R.layout.grow_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrowFragmentBinding>inflateInternal(inflater, R.layout.grow_fragment, null, false, component);
  }

  @Deprecated
  public static GrowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding found for R.layout.grow_fragment is a GrowFragmentBinding
    // subclass.
    return (GrowFragmentBinding)bind(component, view, R.layout.grow_fragment);
  }
}
