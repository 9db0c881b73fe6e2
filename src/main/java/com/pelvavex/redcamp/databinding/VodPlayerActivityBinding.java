/*
 * Defines the abstract binding type for the vod_player_activity layout. The constructor receives
 * the layout's fourteen views from a subclass and keeps each one in a final field, so callers
 * reach them without lookups. Two bindable variables, a player view model and a presenter, can be
 * read here, but their setters are abstract, leaving dirty tracking and view updates to the
 * subclass. Static inflate and bind methods create an instance from R.layout.vod_player_activity,
 * or attach one to an existing view, using the default or a given binding component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel;
import com.pelvavex.redcamp.view.widget.AudioSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class VodPlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioBackIv;

  @NonNull
  public final ImageView barIv;

  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final CircleImageView coverIv;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final LinearLayout llTabout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AudioSeekBar seekBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final TextView vodPlayerSpeedTv;

  @NonNull
  public final ViewPager vpCourse;

  /**
   * Returned by getVm. Only the subclass setter assigns it.
   */
  @Bindable
  public VodPlayerViewModel mVm;

  /**
   * Returned by getPresenter. Only the subclass setter assigns it.
   */
  @Bindable
  public Presenter mPresenter;

  public VodPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioBackIv, ImageView barIv, View baseline, ImageView coverBg,
      CircleImageView coverIv, FrameLayout frContainer, LinearLayout lineRoot,
      LinearLayout llTabout, MagicIndicator magicIndicator, AudioSeekBar seekBar, TextView titleTv,
      AliyunVodPlayerView videoView, TextView vodPlayerSpeedTv, ViewPager vpCourse) {
    // The local field count sets the number of observer slots the base class reserves. No included
    // binding is registered here, unlike layouts that contain an include.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBackIv = audioBackIv;
    this.barIv = barIv;
    this.baseline = baseline;
    this.coverBg = coverBg;
    this.coverIv = coverIv;
    this.frContainer = frContainer;
    this.lineRoot = lineRoot;
    this.llTabout = llTabout;
    this.magicIndicator = magicIndicator;
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.videoView = videoView;
    this.vodPlayerSpeedTv = vodPlayerSpeedTv;
    this.vpCourse = vpCourse;
  }

  /**
   * A subclass implements this to store the value and mark its dependent views dirty.
   */
  public abstract void setVm(@Nullable VodPlayerViewModel vm);

  @Nullable
  public VodPlayerViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated layout must be vod_player_activity for the returned binding type to match.
    return ViewDataBinding.<VodPlayerActivityBinding>inflateInternal(inflater, R.layout.vod_player_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching the root.
    return ViewDataBinding.<VodPlayerActivityBinding>inflateInternal(inflater, R.layout.vod_player_activity, null, false, bindingComponent);
  }

  public static VodPlayerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodPlayerActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from vod_player_activity. The cast depends on that
    // layout id.
    return (VodPlayerActivityBinding)bind(bindingComponent, view, R.layout.vod_player_activity);
  }
}
