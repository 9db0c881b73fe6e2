/*
 * Connects the home screen layout to a HomeViewModel and a Presenter. It captures the layout's
 * views once, shows or hides two sections from the view model's observable booleans, passes the
 * view model's refresh-state number to the refresh layout, and routes eleven click targets to the
 * presenter. setVm, setPresenter and onFieldChange each set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose bits
 * are set. This object is also the listener target, so every click comes back through
 * _internalCallbackOnClick, which reads the presenter at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the callback Listener interface, so each OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick with its own source number.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. Each id gets a fixed slot, 15 to 19, in
        // the bindings array that mapBindings fills; slots 0 to 14 hold the views that have
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_name_tv, 15);
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.home_study_plan_rv, 18);
        sViewsWithIds.put(R.id.home_kc_rv, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback55;
    @Nullable
    public final android.view.View.OnClickListener mCallback52;
    @Nullable
    public final android.view.View.OnClickListener mCallback50;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;
    @Nullable
    public final android.view.View.OnClickListener mCallback54;
    @Nullable
    public final android.view.View.OnClickListener mCallback53;
    @Nullable
    public final android.view.View.OnClickListener mCallback51;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots, one for each index from 0 to 19 that the three-argument
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0, 1 and 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[17]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Each captured view has its tag cleared once a field holds the reference.
        this.homeAllPlanTv.setTag(null);
        this.homeDcLl.setTag(null);
        this.homeDtLl.setTag(null);
        this.homeHdbmLl.setTag(null);
        this.homeKcLl.setTag(null);
        this.homeKsLl.setTag(null);
        this.homeScanIv.setTag(null);
        this.homeWkLl.setTag(null);
        this.homeXiaoxiIv.setTag(null);
        this.homeZbLl.setTag(null);
        this.homeZlLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source number from 1 to 11 that selects the case in
        // _internalCallbackOnClick. The field's number suffix is not the source number; for
        // example, mCallback49 uses 5.
        mCallback47 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        mCallback52 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback50 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback53 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback51 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        // Sets the full-rebind bit, so the first executeBindings attaches every click listener and
        // reads every view-model value. This replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x20 alone is enough: every mask that
                // executeBindings tests (0x2f, 0x29, 0x2a, 0x2c, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still set, that is, until executeBindings has taken
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 carries the view model and id 2 the presenter, the same ids the setters
        // pass to notifyPropertyChanged. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x29, 0x2a and 0x2c, so a new view model makes
            // executeBindings re-read and re-register all three observed values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is in none of the masks executeBindings tests, so setting a presenter
            // updates no view. Clicks still use the new presenter because _internalCallbackOnClick
            // reads mPresenter at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is the banners flag, 1 the study-plan flag, 2 the refresh state.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMHasBanners((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmMHaveStudyPlanList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMHasBanners(androidx.databinding.ObservableBoolean VmMHasBanners, int fieldId) {
        // Only fieldId 0 marks the banners bit; any other property id returns false and leaves the
        // views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMHaveStudyPlanList(androidx.databinding.ObservableBoolean VmMHaveStudyPlanList, int fieldId) {
        // Applies the same rule to the study-plan flag, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Applies the same rule to the refresh state, marking bit 0x4.
        if (fieldId == 0) {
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
            // Takes and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local, so the whole pass works from one view model even if setVm
        // runs meanwhile.
        com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel vm = mVm;
        int vmMHaveStudyPlanListViewVISIBLEViewGONE = 0;
        int vmMHasBannersViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmMHaveStudyPlanList = null;
        boolean vmMHaveStudyPlanListGet = false;
        int safeUnboxVmRefreshStateGetValue = 0;
        androidx.databinding.ObservableBoolean vmMHasBanners = null;
        boolean vmMHasBannersGet = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;

        // 0x2f covers the three value bits, the view-model bit and the full-rebind bit. When only
        // 0x10 (presenter) is set, no view-model value is read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Entered when the banners flag changed (0x1), the view model changed (0x8) or a full
            // rebind runs (0x20). For example, after onChangeVmMHasBanners alone dirtyFlags is
            // 0x1. That matches 0x29 but not 0x2a or 0x2c, so only the banners section is touched.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.mHasBanners
                        vmMHasBanners = vm.getMHasBanners();
                    }
                    // Re-registers slot 0 on the current ObservableBoolean so its later changes
                    // reach onFieldChange. With a null view model the slot is registered with
                    // null.
                    updateRegistration(0, vmMHasBanners);


                    // If the view model or its ObservableBoolean is missing, vmMHasBannersGet
                    // stays false and the banners section is hidden with GONE.
                    if (vmMHasBanners != null) {
                        // read vm.mHasBanners.get()
                        vmMHasBannersGet = vmMHasBanners.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmMHasBannersGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.mHasBanners.get() ? View.VISIBLE : View.GONE
                    vmMHasBannersViewVISIBLEViewGONE = ((vmMHasBannersGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Entered for bits 0x2, 0x8 or 0x20. It mirrors the banners branch for the study-plan
            // flag, using slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.mHaveStudyPlanList
                        vmMHaveStudyPlanList = vm.getMHaveStudyPlanList();
                    }
                    updateRegistration(1, vmMHaveStudyPlanList);


                    if (vmMHaveStudyPlanList != null) {
                        // read vm.mHaveStudyPlanList.get()
                        vmMHaveStudyPlanListGet = vmMHaveStudyPlanList.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmMHaveStudyPlanListGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.mHaveStudyPlanList.get() ? View.VISIBLE : View.GONE
                    vmMHaveStudyPlanListViewVISIBLEViewGONE = ((vmMHaveStudyPlanListGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2cL) != 0) {



                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                // LiveData is watched through updateLiveDataRegistration rather than
                // updateRegistration, in slot 2.
                updateLiveDataRegistration(2, vmRefreshState);


                    // safeUnbox below turns a null Integer into 0. A missing view model, a missing
                    // LiveData or a LiveData with no value therefore all yield refresh state 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read safeUnbox(vm.refreshState.getValue())
                    safeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
        }
        // Listeners are attached only on a full rebind. Each one forwards to whatever presenter is
        // set at click time, so they never need replacing.
        if ((dirtyFlags & 0x20L) != 0) {

            this.homeAllPlanTv.setOnClickListener(mCallback55);
            this.homeDcLl.setOnClickListener(mCallback53);
            this.homeDtLl.setOnClickListener(mCallback49);
            this.homeHdbmLl.setOnClickListener(mCallback52);
            this.homeKcLl.setOnClickListener(mCallback47);
            this.homeKsLl.setOnClickListener(mCallback50);
            this.homeScanIv.setOnClickListener(mCallback46);
            this.homeWkLl.setOnClickListener(mCallback54);
            this.homeXiaoxiIv.setOnClickListener(mCallback45);
            this.homeZbLl.setOnClickListener(mCallback48);
            this.homeZlLl.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // mboundView13 (slot 13) follows the study-plan flag.
            this.mboundView13.setVisibility(vmMHaveStudyPlanListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // mboundView4 (slot 4) follows the banners flag.
            this.mboundView4.setVisibility(vmMHasBannersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Passes the unboxed refresh state to refreshLayout through the NormalBindKt
            // setRefreshState helper.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, safeUnboxVmRefreshStateGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Every source number from 1 to 11 does the same thing: if a presenter is set, it forwards
        // the clicked view to presenter.onClick; otherwise the click is ignored. An unknown number
        // also does nothing. Because the presenter was copied into a local above, it cannot turn
        // null between the check and the call.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mHasBanners
        flag 1 (0x2L): vm.mHaveStudyPlanList
        flag 2 (0x4L): vm.refreshState
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.mHaveStudyPlanList.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.mHaveStudyPlanList.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.mHasBanners.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.mHasBanners.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
