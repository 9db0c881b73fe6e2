/*
 * Implements KnowledgeActivityBinding with a bit mask of changed inputs, so each binding pass
 * updates only what those inputs affect. setVm and setRefresh set a bit and request a rebind, and
 * changes to the observed vm.loading LiveData arrive through onFieldChange. executeBindings
 * snapshots and clears the mask under the lock, re-registers the LiveData observer and sets the
 * state layout's visibility from the loading value. It then forwards refresh and vm to the
 * included binding and runs it.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel;

public class KnowledgeActivityBindingImpl extends KnowledgeActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root LinearLayout, 1 the RelativeLayout, 2 the layout_state binding
    // included under slot 1, 3 the title bar, 4 the tab indicator and 5 the ViewPager.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"layout_state"},
        new int[] {2},
        new int[] {R.layout.layout_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 3);
    sViewsWithIds.put(R.id.tab_in, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.RelativeLayout mboundView1;

  public KnowledgeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public KnowledgeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate-all bit and is part of every mask tested in executeBindings
        // (0x16, 0x18, 0x14), so a full pass rebinds all outputs.
        mDirtyFlags = 0x10L;
    }
    // The included binding is invalidated as well, because its own state is not covered by this
    // mask.
    stateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (stateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setVm((KnowledgeViewModel) variable);
    }
    else if (5 == variableId) {
      setRefresh((LoadingInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData expressions in the included layout observe under the same
    // lifecycle as this binding.
    stateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included state layout and field 1 is the vm.loading LiveData registered
    // in executeBindings; returning true lets the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
      case 1 :
        return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateLayout(LayoutStateBinding StateLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setRefresh(@Nullable LoadingInterface Refresh) {
    this.mRefresh = Refresh;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable KnowledgeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the whole pass uses one view model; the assignment compiles because
    // KnowledgeViewModel is assignable to PagedViewModel.
    com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;

    int vmLoadingViewVisibleGoneIntegerViewVISIBLEViewGONE = 0;
    com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
    java.lang.Integer vmLoadingGetValue = null;

    // 0x16 combines invalidate-all (0x10), a new vm (0x4) and a loading change (0x2); for example,
    // after setVm alone dirtyFlags is 0x4, and 0x4 & 0x16 is nonzero, so this branch runs.
    if ((dirtyFlags & 0x16L) != 0) {



            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // Called even when vmLoading is null, so a replaced or cleared view model has its old
            // observer removed from slot 1.
            updateLiveDataRegistration(1, vmLoading);


            if (vmLoading != null) {
                // read vm.loading.getValue()
                vmLoadingGetValue = vmLoading.getValue();
            }


            // the state layout is hidden while vm.loading is 1
            if (safeUnbox(vmLoadingGetValue) == 1) {
                dirtyFlags |= 0x40L;
                vmLoadingViewVisibleGoneIntegerViewVISIBLEViewGONE = View.GONE;
            } else {
                // Any other value, including the 0 that safeUnbox yields for a null vm or null
                // value, keeps the initial 0, which is View.VISIBLE.
                dirtyFlags |= 0x20L;
            }
    }
    if ((dirtyFlags & 0x16L) != 0) {

      this.stateLayout.getRoot().setVisibility(vmLoadingViewVisibleGoneIntegerViewVISIBLEViewGONE);
    }
    // 0x18 is invalidate-all or a new refresh callback (0x8), and the callback is forwarded even
    // when it is null.
    if ((dirtyFlags & 0x18L) != 0) {

      this.stateLayout.setRefresh(refresh);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.stateLayout.setVm(vm);
    }
    // Runs the included binding's pending work now that its variables are set, so both layouts
    // update in the same pass.
    executeBindingsOn(stateLayout);
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
