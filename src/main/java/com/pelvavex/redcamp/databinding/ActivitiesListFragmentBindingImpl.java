/*
 * Concrete binding for the list fragment. It pushes the view model's refresh state into the
 * SmartRefreshLayout, shows or hides the included state layout from the loading value, and passes
 * vm and refresh on to that included binding. Setters and LiveData callbacks OR bits into
 * mDirtyFlags; executeBindings takes the bits, rereads only what the masks select, moves the
 * LiveData observers, applies the values and then runs the state layout's own pass. The included
 * binding keeps its own state, so invalidation, pending checks and the lifecycle owner are passed
 * down to it as well.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.BR;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.binds.NormalBindKt;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitiesListFragmentBindingImpl extends ActivitiesListFragmentBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five binding slots; the layout_state include sits in slot 2, under the root in slot 0.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_state"},
        new int[] {2},
        new int[] {R.layout.layout_state});
    // The header and recycler view go into slots 3 and 4; slot 1, the refresh layout, is found by
    // its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public ActivitiesListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivitiesListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 counts the observed local fields: the state layout and the two LiveData values handled in
    // onFieldChange.
    super(bindingComponent, root, 3, (MaterialHeader) bindings[3], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[1], (LayoutStateBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // The first pass runs with no view model, so both values unbox to 0 and the state layout
    // starts visible.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask below, so this one bit redraws everything; the state layout keeps
        // its own flags and is invalidated separately.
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
    // Also reports pending work when only the included binding still has a pass due.
    if (stateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false and leave both variables unchanged.
    boolean variableSet = true;
    // binding ids: 4 is "vm", 5 is "refresh"
    if (4 == variableId) {
      setVm((ActivitiesListViewModel) variable);
    }
    else if (5 == variableId) {
      setRefresh((LoadingInterface) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ActivitiesListViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x8 selects the refresh-state, loading and state-layout vm branches.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setRefresh(@Nullable LoadingInterface Refresh) {
    this.mRefresh = Refresh;
    synchronized(this) {
      // 0x10 feeds only the 0x30 mask, so a new refresh value is only passed on to the state
      // layout.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData registered through updateLiveDataRegistration delivers updates only while an owner
    // is set; passing it on lets the state layout observe its own LiveData.
    super.setLifecycleOwner(lifecycleOwner);
    stateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids: 0 is the state layout, 1 is refreshState, 2 is loading.
    switch (localFieldId) {
      case 0 :
        return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
      case 1 :
        return onChangeVmRefreshState((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeVmLoading((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStateLayout(LayoutStateBinding StateLayout, int fieldId) {
    // Bit 0x1 is in none of the masks in executeBindings, so a change here leads only to the
    // closing executeBindingsOn call.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmRefreshState(MutableLiveData<Integer> VmRefreshState, int fieldId) {
    // A LiveData change arrives as BR._all; returning true asks the base class for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmLoading(MutableLiveData<Integer> VmLoading, int fieldId) {
    // Same rule for loading, using bit 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so changes made during the pass schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmLoadingGetValueInt1 = false;
    MutableLiveData<Integer> vmLoading = null;
    Integer vmRefreshStateGetValue = null;
    int vmRefreshStateGetValue1 = 0;
    int vmLoadingGetValue = 0;
    MutableLiveData<Integer> vmRefreshState = null;
    Integer vmLoadingGetValue2 = null;
    LoadingInterface refresh = mRefresh;
    int vmLoadingViewGONEVmLoadingGetValueViewVISIBLE1 = 0;
    ActivitiesListViewModel vm = mVm;

    // 0x2e covers refreshState, loading, vm and full refresh; a null vm leaves both LiveData
    // references null.
    if ((dirtyFlags & 0x2eL) != 0) {


      if ((dirtyFlags & 0x2aL) != 0) {

      if (vm != null) {
        // read vm.refreshState
        vmRefreshState = vm.getRefreshState();
      }
      // Moves observer slot 1 to the current refreshState LiveData, or drops the observer when
      // that LiveData is null.
      updateLiveDataRegistration(1, vmRefreshState);


      // A null LiveData or a null value unboxes to 0 below.
      if (vmRefreshState != null) {
        // read vm.refreshState.getValue()
        vmRefreshStateGetValue = vmRefreshState.getValue();
      }


      // read safeUnbox(vm.refreshState.getValue())
      vmRefreshStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
    }
      // 0x2c is loading, vm and full refresh.
      if ((dirtyFlags & 0x2cL) != 0) {

      if (vm != null) {
        // read vm.loading
        vmLoading = vm.getLoading();
      }
      // Moves observer slot 2 to the current loading LiveData.
      updateLiveDataRegistration(2, vmLoading);


      // Example: a loading value of 1 gives View.GONE for the state layout, while 0, 2 or null
      // (which unboxes to 0) gives View.VISIBLE.
      if (vmLoading != null) {
        // read vm.loading.getValue()
        vmLoadingGetValue2 = vmLoading.getValue();
      }


      // read safeUnbox(vm.loading.getValue())
      vmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue2);
      // read (safeUnbox(vm.loading.getValue())) == (1)
      vmLoadingGetValueInt1 = ((vmLoadingGetValue) == (1));
      if((dirtyFlags & 0x2cL) != 0) {
        if(vmLoadingGetValueInt1) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }


      // read (safeUnbox(vm.loading.getValue())) == (1) ? View.GONE : View.VISIBLE
      vmLoadingViewGONEVmLoadingGetValueViewVISIBLE1 = ((vmLoadingGetValue) == (1)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // Receives 0 when there is no view model or value.
      NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue1);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

      // The visibility is set on the included layout's root view.
      this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEVmLoadingGetValueViewVISIBLE1);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // refresh and vm are passed into the included binding whenever their own bit or the
      // full-refresh bit is set.
      this.stateLayout.setRefresh(refresh);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.stateLayout.setVm(vm);
    }
    // Runs the included binding's pass after it has received vm and refresh, so it draws with the
    // values just set.
    executeBindingsOn(stateLayout);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): stateLayout
      flag 1 (0x2L): vm.refreshState
      flag 2 (0x4L): vm.loading
      flag 3 (0x8L): vm
      flag 4 (0x10L): refresh
      flag 5 (0x20L): null
      flag 6 (0x40L): vm.loading == 1 ? View.GONE : View.VISIBLE
      flag 7 (0x80L): vm.loading == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
