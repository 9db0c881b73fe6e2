/*
 * Declares the binding for the home_study_second_fragment layout, exposing its MagicIndicator tab
 * strip, its ViewPager and a bindable HomeStudySecondViewModel. The static inflate and bind
 * methods load or attach that layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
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
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudySecondViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeStudySecondFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public HomeStudySecondViewModel mVm;

  /**
   * The local field count tells the base class how many observables the subclass may register. The
   * view references come from the subclass's bindings array.
   */
  public HomeStudySecondFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIn = tabIn;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides whether storing the view model sets dirty flags or requests a rebind.
   */
  public abstract void setVm(@Nullable HomeStudySecondViewModel vm);

  @Nullable
  public HomeStudySecondViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeStudySecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads delegate to the component-taking ones with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStudySecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeStudySecondFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStudySecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<HomeStudySecondFragmentBinding>inflateInternal(inflater, R.layout.home_study_second_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeStudySecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false gives a view that is not attached to any parent.
    return ViewDataBinding.<HomeStudySecondFragmentBinding>inflateInternal(inflater, R.layout.home_study_second_fragment, null, false, component);
  }

  @Deprecated
  public static HomeStudySecondFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from home_study_second_fragment.
    return (HomeStudySecondFragmentBinding)bind(component, view, R.layout.home_study_second_fragment);
  }
}
