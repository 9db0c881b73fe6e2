/*
 * Declares the binding for the knowledge_activity layout: typed references to its title bar, tab
 * indicator, ViewPager and included state layout, plus two bindable variables, a LoadingInterface
 * and a KnowledgeViewModel. The setters are abstract and KnowledgeActivityBindingImpl implements
 * them, while the getters return the stored fields. The static inflate and bind methods create or
 * attach a binding for that layout, using DataBindingUtil's default component unless one is passed
 * in.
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
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class KnowledgeActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public KnowledgeViewModel mVm;

  public KnowledgeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutStateBinding stateLayout, MagicIndicator tabIn, CommonTitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    // Links the included state layout's binding to this one as its container; the subclass then
    // forwards invalidation, the lifecycle owner and execution to it.
    setContainedBinding(this.stateLayout);
    this.tabIn = tabIn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable KnowledgeViewModel vm);

  @Nullable
  public KnowledgeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both component-free overloads fall back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KnowledgeActivityBinding>inflateInternal(inflater, R.layout.knowledge_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, and the caller
    // attaches the returned root view itself.
    return ViewDataBinding.<KnowledgeActivityBinding>inflateInternal(inflater, R.layout.knowledge_activity, null, false, component);
  }

  public static KnowledgeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KnowledgeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes the view was inflated from
    // knowledge_activity.
    return (KnowledgeActivityBinding)bind(component, view, R.layout.knowledge_activity);
  }
}
