/*
 * Binds a GrowViewModel and a Presenter to the grow_fragment views. Banner visibility follows an
 * ObservableBoolean, the red-course list views follow whether an ObservableArrayList is empty, the
 * refresh layout follows an Integer LiveData, and nine text views forward clicks to the presenter.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under a lock and updates just the views
 * whose bits are set. Click listeners are built once in the constructor, attached on the first
 * full pass, and look up the current presenter when clicked.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implementing the callback Listener lets each click listener built with this binding and a source
 * id call back into _internalCallbackOnClick.
 */
public class GrowFragmentBindingImpl extends GrowFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings there are no included layouts to bind.
        sIncludes = null;
        // Views that have an android id but no expression go into fixed slots of the bindings
        // array: header 14, content_sv 15 and content_rv 16; the slots below 14 hold the views
        // that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.content_sv, 15);
        sViewsWithIds.put(R.id.content_rv, 16);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    /**
     * This LinearLayout has no id, so it lives only in this class, kept because its visibility is
     * bound to the course list.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    public GrowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 17 entries, indices 0 to 16, which the
        // other constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public GrowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable sources this binding registers: slots 0, 1 and 2, as
        // used by updateRegistration and onFieldChange. Each array index must match the slot
        // mapBindings filled; for example, the root SmartRefreshLayout is slot 0.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used to locate the views during mapping, which frees each view's tag for
        // other use.
        this.banner.setTag(null);
        this.eightTv.setTag(null);
        this.fiveTv.setTag(null);
        this.fourTv.setTag(null);
        // mboundView1 and mboundView11 come from slots 1 and 11 and have no field in the base
        // class.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.oneTv.setTag(null);
        this.redAllTv.setTag(null);
        this.redRv.setTag(null);
        this.refreshLayout.setTag(null);
        this.sevenTv.setTag(null);
        this.sixTv.setTag(null);
        this.threeTv.setTag(null);
        this.twoTv.setTag(null);
        // setRootTag stores this binding on the root, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        // Each listener carries a source id from 1 to 9, which _internalCallbackOnClick switches
        // on; mCallback11 through mCallback19 use ids 1 through 9 in order, e.g. mCallback15 uses
        // 5.
        mCallback15 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        // Runs last so the first binding pass sees every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it is assigned rather than ORed. Every group
                // mask in executeBindings includes it, so all views and the click listeners get
                // bound. The other bits are 0x1 banner flag changed, 0x2 refresh state changed,
                // 0x4 list changed, 0x8 vm replaced and 0x10 presenter replaced.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes close together collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; this includes the all-ones starting
            // value that exists before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 4 are the variable ids this binding uses for presenter and vm. Any other id
        // returns false, telling the caller the variable does not belong to this layout, and
        // nothing is marked dirty.
        if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // The field is written before the dirty bit, so the pass triggered by requestRebind reads
        // the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 lies outside every mask tested in executeBindings, so a new presenter
            // rebinds no view; clicks pick it up because each callback reads mPresenter when it
            // fires.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property id 2, the presenter, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setVm(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, 0x29, 0x2a and 0x2c, so a new vm refreshes
            // banners, refresh state and list views, and re-registers their observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the banner flag, 1 for refresh state and 2
        // for the course list. Any other slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMHasBanners((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMRedList((androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMHasBanners(androidx.databinding.ObservableBoolean VmMHasBanners, int fieldId) {
        // fieldId 0 is the id these sources report for a whole-value change. A true return makes
        // ViewDataBinding request a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // LiveData changes arrive here with fieldId 0, but only while a lifecycle owner is set on
        // this binding, since LiveData is observed through that owner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRedList(androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper> VmMRedList, int fieldId) {
        // Adds, removes and replacements in the list all arrive with fieldId 0 and set the same
        // bit 0x4, whatever the size of the change.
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
            // Reading and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMRedListIsEmptyIntGone = 0;
        boolean vmMRedListIsEmpty = false;
        int vmMHasBannersViewVISIBLEViewGONE = 0;
        boolean vmMHasBannersGet = false;
        // vm is read once into a local, so one pass uses a single view model even if setVm runs
        // meanwhile.
        com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmMHasBanners = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper> vmMRedList = null;
        int vmMHasBannersViewGONEViewVISIBLE = 0;
        int vmRefreshStateInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;

        // 0x2f joins every bit except presenter 0x10; only under it is the view model read at all.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 covers full refresh, vm replaced or banner flag changed.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.mHasBanners
                        vmMHasBanners = vm.getMHasBanners();
                    }
                    // Registering slot 0 also drops the listener on the previous vm's flag; with a
                    // null vm the slot is simply cleared.
                    updateRegistration(0, vmMHasBanners);


                    // When vm or its flag is null, vmMHasBannersGet stays false, so the banner
                    // ends up GONE and mboundView1 VISIBLE.
                    if (vmMHasBanners != null) {
                        // read vm.mHasBanners.get()
                        vmMHasBannersGet = vmMHasBanners.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmMHasBannersGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.mHasBanners.get() ? View.VISIBLE : View.GONE
                    vmMHasBannersViewVISIBLEViewGONE = ((vmMHasBannersGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.mHasBanners.get() ? View.GONE : View.VISIBLE
                    vmMHasBannersViewGONEViewVISIBLE = ((vmMHasBannersGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x2a covers full refresh, vm replaced or refresh state changed.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Slot 1 is re-registered the same way, replacing the observer on the previous
                    // vm's LiveData.
                    updateLiveDataRegistration(1, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    vmRefreshStateInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }

            // 0x2c covers full refresh, vm replaced or list changed.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.mRedList
                        vmMRedList = vm.getMRedList();
                    }
                    // Slot 2 now follows the current vm's list, so later list changes set bit 0x4.
                    updateRegistration(2, vmMRedList);


                    // With no vm or no list, vmMRedListIsEmpty stays false and both list views end
                    // up VISIBLE; only a present, empty list gives GONE.
                    if (vmMRedList != null) {
                        // read vm.mRedList.isEmpty()
                        vmMRedListIsEmpty = vmMRedList.isEmpty();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmMRedListIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.mRedList.isEmpty() ? View.GONE : View.VISIBLE
                    vmMRedListIsEmptyIntGone = ((vmMRedListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The banner and mboundView1 always take opposite visibilities; for example, a true flag
        // gives the banner VISIBLE and the image GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            this.banner.setVisibility(vmMHasBannersViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(vmMHasBannersViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full refresh, and they never need rebinding because
        // each one reads the presenter at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.eightTv.setOnClickListener(mCallback18);
            this.fiveTv.setOnClickListener(mCallback15);
            this.fourTv.setOnClickListener(mCallback14);
            this.oneTv.setOnClickListener(mCallback11);
            this.redAllTv.setOnClickListener(mCallback19);
            this.sevenTv.setOnClickListener(mCallback17);
            this.sixTv.setOnClickListener(mCallback16);
            this.threeTv.setOnClickListener(mCallback13);
            this.twoTv.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The container and the RecyclerView share one value, so they show and hide together.
            this.mboundView11.setVisibility(vmMRedListIsEmptyIntGone);
            this.redRv.setVisibility(vmMRedListIsEmptyIntGone);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The Integer state, 0 when null, is handed to the setRefreshState binding function
            // along with the refresh layout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateInt0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 9 does the same thing: it passes the clicked view to
        // presenter.onClick if a presenter is set, and otherwise drops the click. An unknown id
        // does nothing.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 comes from mCallback11, which is attached to oneTv.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from mCallback19, which is attached to redAllTv.
            case 9: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback18, which is attached to eightTv.
            case 8: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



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
}
