/*
 * Binds the schedule screen's layout to a ScheduleShowViewModel and a Presenter, keeping one
 * TextView's text, the visibility of an included data-state layout and a click listener in step
 * with them. Setters and observable-change callbacks only OR bits into mDirtyFlags and then ask
 * for a rebind. executeBindings later takes and clears those bits and touches only the views whose
 * masks match. The constructor maps the inflated view tree into a bindings array whose fixed
 * indices feed both the base-class view fields and the local mboundView fields, then calls
 * invalidateAll so the first pass sets everything. Clicks on the today view reach the presenter
 * through mCallback65 and _internalCallbackOnClick.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ScheduleShowActivityBindingImpl extends ScheduleShowActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 12 slots; the view at index 3 contains an include of
        // layout_data_state, and that included binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, 
            new String[] {"layout_data_state"},
            new int[] {4},
            new int[] {com.pelvavex.redcamp.R.layout.layout_data_state});
        // Views located by resource id rather than by binding tag, each mapped to one of slots 5
        // through 11; slots 0 to 3 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.scheduleShowTitleBar, 5);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.scheduleShowTimeTipLl, 6);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.study_calendar_ll, 7);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.scheduleCalendarView, 8);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.scheduleShowTipTv, 9);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.refreshLayout, 10);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback65;

    // dirty flag: one bit per binding expression that needs to be re-evaluated
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 12-element array using sIncludes and sViewsWithIds, which
     * the other constructor then unpacks by index.
     */
    public ScheduleShowActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ScheduleShowActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local slots, matching ids 0 to 2 in onFieldChange; slot
        // 2 becomes scheduleShowTimeToday and slot 4 the included dataNull binding.
        super(bindingComponent, root, 3
            , (com.pelvavex.redcamp.databinding.LayoutDataStateBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.haibin.calendarview.CalendarView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[5]
            , (com.haibin.calendarview.CalendarLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scheduleShowTimeToday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the text, the visibility and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone suffices because every mask tested in
            // executeBindings (0x2d, 0x29, 0x2c, 0x20) contains it. mDirtyFlags holds -1L only
            // until this first call.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated separately because its views are not covered by this
        // binding's bits.
        dataNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the included dataNull binding still
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 routes to setVm and 2 to setPresenter; any other id returns false, so the
        // caller learns this layout does not declare it.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both the 0x29 and 0x2c masks, so a new view model re-reads selectTime
            // and isNotHaveData and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 appears in no executeBindings mask, because mPresenter is read only when a
            // click arrives and no view depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for vm.selectTime, 1 for dataNull and
        // 2 for vm.isNotHaveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataNull((com.pelvavex.redcamp.databinding.LayoutDataStateBinding) object, fieldId);
            case 2 :
                return onChangeVmIsNotHaveData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectTime(androidx.databinding.ObservableField<java.lang.String> VmSelectTime, int fieldId) {
        // Only a field id of 0 sets the bit; any other id returns false and leaves the flags
        // unchanged, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNull(com.pelvavex.redcamp.databinding.LayoutDataStateBinding DataNull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNotHaveData(androidx.databinding.ObservableBoolean VmIsNotHaveData, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean vmIsNotHaveDataGet = false;
        java.lang.String vmSelectTimeGet = null;
        int vmIsNotHaveDataViewVISIBLEViewGONE = 0;
        com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmSelectTime = null;
        androidx.databinding.ObservableBoolean vmIsNotHaveData = null;

        // 0x2d gathers every bit that needs a view-model read (0x20, 0x8, 0x4, 0x1); if only 0x10
        // or 0x2 is set, nothing is read.
        if ((dirtyFlags & 0x2dL) != 0) {


            // This is the text path, mask 0x29. For example, after only selectTime changes (0x1),
            // this block runs but the 0x2c block below does not.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.selectTime
                        vmSelectTime = vm.getSelectTime();
                    }
                    // Re-points slot 0 at the current ObservableField; with a null vm the
                    // registration gets null and the text becomes null.
                    updateRegistration(0, vmSelectTime);


                    if (vmSelectTime != null) {
                        // read vm.selectTime.get()
                        vmSelectTimeGet = vmSelectTime.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (vm != null) {
                        // read vm.isNotHaveData
                        vmIsNotHaveData = vm.isNotHaveData();
                    }
                    // With a null vm or a null observable, vmIsNotHaveDataGet stays false, so the
                    // ternary below yields GONE and the data-state layout is hidden; true yields
                    // VISIBLE.
                    updateRegistration(2, vmIsNotHaveData);


                    if (vmIsNotHaveData != null) {
                        // read vm.isNotHaveData.get()
                        vmIsNotHaveDataGet = vmIsNotHaveData.get();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmIsNotHaveDataGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.isNotHaveData.get() ? View.VISIBLE : View.GONE
                    vmIsNotHaveDataViewVISIBLEViewGONE = ((vmIsNotHaveDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after all reads, each one behind the same mask that computed its
        // value.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.dataNull.getRoot().setVisibility(vmIsNotHaveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectTimeGet);
        }
        // 0x20 is set only by invalidateAll, so the listener is attached once per full
        // invalidation rather than on every variable change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.scheduleShowTimeToday.setOnClickListener(mCallback65);
        }
        // Lets the included binding apply its own pending changes after this binding's views are
        // updated.
        executeBindingsOn(dataNull);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        // sourceId is not checked because mCallback65 (id 1) is the only click source here.
        // mPresenter is read into a local once, and the click is dropped when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
}
