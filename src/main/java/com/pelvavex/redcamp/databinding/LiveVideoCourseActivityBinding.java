/*
 * Declares the views and the bindable view model of the live_video_course_activity layout. It also
 * provides static helpers that inflate that layout or attach to an existing root and return the
 * concrete binding for it.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public abstract class LiveVideoCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final QMUIEmptyView chatEmptyLoadingLayout;

  @NonNull
  public final FrameLayout frChat;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout linContanter;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Read by getVm. The concrete binding's setVm assigns it.
   */
  @Bindable
  public LiveVideoCourseViewModel mVm;

  /**
   * Receives views already found in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public LiveVideoCourseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIEmptyView chatEmptyLoadingLayout, FrameLayout frChat,
      FrameLayout frContainer, LinearLayout linContanter, TextView titleTv,
      AliyunVodPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEmptyLoadingLayout = chatEmptyLoadingLayout;
    this.frChat = frChat;
    this.frContainer = frContainer;
    this.linContanter = linContanter;
    this.titleTv = titleTv;
    this.videoView = videoView;
  }

  public abstract void setVm(@Nullable LiveVideoCourseViewModel vm);

  @Nullable
  public LiveVideoCourseViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set through
   * setDefaultComponent.
   */
  @NonNull
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated. The plain overloads above delegate here
   * with the default component.
   */
  @Deprecated
  @NonNull
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveVideoCourseActivityBinding>inflateInternal(inflater, R.layout.live_video_course_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveVideoCourseActivityBinding>inflateInternal(inflater, R.layout.live_video_course_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a live_video_course_activity tree. The result is cast to this
   * type.
   */
  public static LiveVideoCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveVideoCourseActivityBinding)bind(component, view, R.layout.live_video_course_activity);
  }
}
