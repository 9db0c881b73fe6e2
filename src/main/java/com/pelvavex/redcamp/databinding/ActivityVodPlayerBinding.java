/*
 * Declares the view fields and the vm variable for the video player screen layout, and the static
 * factories that inflate or bind that layout. Each inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to its matching overload. Those overloads
 * name R.layout.activity_vod_player, so the instance they return is whatever ViewDataBinding
 * creates for that layout id.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel;

public abstract class ActivityVodPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final LinearLayout llTabout;

  @NonNull
  public final SlidingTabLayout tabCourse;

  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final ViewPager vpCourse;

  /**
   * Kept only by the subclass's setVm; getVm reads it back.
   */
  @Bindable
  public BuildingViewModel mVm;

  /**
   * The _localFieldCount argument is the number of observables the subclass tracks; the views
   * arrive already cast from the mapped bindings array.
   */
  public ActivityVodPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer, LinearLayout lineRoot, LinearLayout llTabout,
      SlidingTabLayout tabCourse, AliyunVodPlayerView videoView, ViewPager vpCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.lineRoot = lineRoot;
    this.llTabout = llTabout;
    this.tabCourse = tabCourse;
    this.videoView = videoView;
    this.vpCourse = vpCourse;
  }

  /**
   * Subclasses decide whether setting the model marks anything dirty.
   */
  public abstract void setVm(@Nullable BuildingViewModel vm);

  @Nullable
  public BuildingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVodPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class ViewDataBinding builds.
    return ViewDataBinding.<ActivityVodPlayerBinding>inflateInternal(inflater, R.layout.activity_vod_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityVodPlayerBinding>inflateInternal(inflater, R.layout.activity_vod_player, null, false, component);
  }

  @Deprecated
  public static ActivityVodPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, so that view must have been inflated from activity_vod_player.
    return (ActivityVodPlayerBinding)bind(component, view, R.layout.activity_vod_player);
  }
}
