/*
 * Implements KnowledgeListFragmentBinding by keeping a dirty bit for each input and, on each
 * binding pass, pushing only the changed values into the refresh layout and the included state
 * layout. setVm and setRefresh set bits and request a rebind, while changes to the observed
 * vm.refreshState and vm.loading LiveData come in through onFieldChange. executeBindings snapshots
 * and clears the mask, re-registers both observers, applies the refresh state to the
 * SmartRefreshLayout and shows or hides the state layout. It then forwards refresh and vm before
 * running the included binding.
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

public class KnowledgeListFragmentBindingImpl extends KnowledgeListFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root RelativeLayout, 1 the SmartRefreshLayout, 2 the layout_state
    // binding included directly under the root, and 3 the RecyclerView, the only slot looked up by
    // view id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_state"},
        new int[] {2},
        new int[] {R.layout.layout_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public KnowledgeListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public KnowledgeListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags on the root and the refresh layout are cleared once mapBindings has placed those
    // views in their slots.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the invalidate-all bit and is part of every mask tested in executeBindings
        // (0x2a, 0x2c, 0x30, 0x28).
        mDirtyFlags = 0x20L;
    }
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
    stateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the included layout, 1 is vm.refreshState and 2 is vm.loading, matching the
    // indexes passed to updateLiveDataRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
      case 1 :
        return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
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
  private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setRefresh(@Nullable LoadingInterface Refresh) {
    this.mRefresh = Refresh;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable KnowledgeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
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
    com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;

    int vmLoadingViewVisibleGoneIntegerViewVISIBLEViewGONE = 0;
    int vmRefreshStateGetValueUnboxed = 0;
    com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
    java.lang.Integer vmLoadingGetValue = null;
    java.lang.Integer vmRefreshStateGetValue = null;

    // 0x2a is invalidate-all (0x20), a new vm (0x8) or a refreshState change (0x2), so a loading
    // change alone (0x4) skips this read.
    if ((dirtyFlags & 0x2aL) != 0) {



            if (vm != null) {
                // read vm.refreshState
                vmRefreshState = vm.getRefreshState();
            }
            // Re-registering with the current LiveData, or with null, moves the slot 1 observer to
            // the new view model's refreshState.
            updateLiveDataRegistration(1, vmRefreshState);


            if (vmRefreshState != null) {
                // read vm.refreshState.getValue()
                vmRefreshStateGetValue = vmRefreshState.getValue();
            }
            // A null view model, null LiveData or null value unboxes to 0, and that 0 is what
            // setRefreshState receives.
            vmRefreshStateGetValueUnboxed = safeUnbox(vmRefreshStateGetValue);
    }
    // 0x2c is invalidate-all, a new vm or a loading change (0x4); for example, a loading update
    // sets only 0x4, so this branch and the visibility update run while the refresh-state, refresh
    // and vm branches are skipped.
    if ((dirtyFlags & 0x2cL) != 0) {



            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            updateLiveDataRegistration(2, vmLoading);


            if (vmLoading != null) {
                // read vm.loading.getValue()
                vmLoadingGetValue = vmLoading.getValue();
            }


            // the state layout is hidden while vm.loading is 1
            if (safeUnbox(vmLoadingGetValue) == 1) {
                dirtyFlags |= 0x80L;
                vmLoadingViewVisibleGoneIntegerViewVISIBLEViewGONE = View.GONE;
            } else {
                // Any value other than 1, including the 0 produced for a null value, leaves the
                // visibility at 0, which is View.VISIBLE.
                dirtyFlags |= 0x40L;
            }
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // What each state value does to the layout is decided inside NormalBindKt.setRefreshState.
      com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValueUnboxed);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      this.stateLayout.getRoot().setVisibility(vmLoadingViewVisibleGoneIntegerViewVISIBLEViewGONE);
    }
    // 0x30 is invalidate-all or a new refresh callback (0x10).
    if ((dirtyFlags & 0x30L) != 0) {

      this.stateLayout.setRefresh(refresh);
    }
    // 0x28 is invalidate-all or a new vm (0x8), so a LiveData change alone does not reassign the
    // vm here.
    if ((dirtyFlags & 0x28L) != 0) {

      this.stateLayout.setVm(vm);
    }
    // Executes the included binding after its variables are set, so both views reflect the same
    // snapshot.
    executeBindingsOn(stateLayout);
  }
  /**
   * Every bit starts set, and the constructor's invalidateAll narrows the mask to 0x20 before the
   * first pass.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
