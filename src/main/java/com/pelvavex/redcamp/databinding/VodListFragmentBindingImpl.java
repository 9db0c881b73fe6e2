/*
 * Binds the video list fragment's layout. A duration text and the included state layout are driven
 * from a list view model and a refresh callback. Setters and observer callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads only
 * what they cover, and writes the duration text and the state layout's visibility, refresh and vm.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to the included
 * binding so it stays in step.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class VodListFragmentBindingImpl extends VodListFragmentBinding  {

    @Nullable
        public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final android.util.SparseIntArray sViewsWithIds;
        static {
            // Five slots. The layout_state include sits directly in the root at slot 0, and its
            // binding goes into slot 2.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
            sIncludes.setIncludes(0, 
                new String[] {"layout_state"},
                new int[] {2},
                new int[] {R.layout.layout_state});
            sViewsWithIds = new android.util.SparseIntArray();
            // The outline text and list land in slots 3 and 4. The second constructor casts from
            // these exact indexes.
            sViewsWithIds.put(R.id.outline_tv, 3);
            sViewsWithIds.put(R.id.recyclerView, 4);
        }
        // views
        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        @NonNull
        public final android.widget.TextView mboundView1;

        public VodListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings fills a five-element array from the inflated tree.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        public VodListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Three observer slots are reserved: 0 for vm.totalDuration, 1 for stateLayout and 2
            // for vm.loading, matching onFieldChange.
            super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
                );
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            // Slot 1 is the untagged TextView that executeBindings fills with the duration text.
            this.mboundView1 = (android.widget.TextView) bindings[1];
            this.mboundView1.setTag(null);
            setRootTag(root);
            // Ensures the first pass after construction writes every bound value.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x20 is contained in every mask tested in executeBindings, so a full
                    // invalidation refreshes everything.
                    mDirtyFlags = 0x20L;
            }
            // The included binding tracks its own dirty state, so it is invalidated as well.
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
            // Reports work that is still pending in the included layout.
            if (stateLayout.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Ids 4 and 5 select vm and refresh. Any other id is rejected with false.
            if (4 == variableId) {
                setVm((com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel) variable);
            }
            else if (5 == variableId) {
                setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setVm(@Nullable com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel Vm) {
            this.mVm = Vm;
            synchronized(this) {
                // Bit 0x8 appears in the duration, loading and vm masks, so a new view model
                // re-reads all three.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
            this.mRefresh = Refresh;
            synchronized(this) {
                // Bit 0x10 only affects the refresh push to the included binding.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }

        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Keeps the included binding's LiveData observation tied to the same lifecycle owner.
            stateLayout.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    return onChangeVmTotalDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
                case 2 :
                    return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeVmTotalDuration(androidx.databinding.ObservableField<java.lang.String> VmTotalDuration, int fieldId) {
            // A field id of 0 means the whole observable changed. The duration bit 0x1 then
            // triggers a rebind of the text.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> Vm1Loading, int fieldId) {
            // Bit 0x4 re-reads vm.loading on the next pass.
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
                // Snapshot and clear under the lock, so bits set during the pass are kept for the
                // following one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            final com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel vm = mVm;
            final com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

            androidx.databinding.ObservableField<java.lang.String> vmTotalDuration = null;
            androidx.lifecycle.LiveData<java.lang.Integer> vmLoadingData = null;
            int vmLoadingUnboxCastCastBoxedGetValueVmLoading = 0;
            int vmLoadingUnboxCastCastBoxedGetValueBooleanViewGONEViewVISIBLE = 0;
            java.lang.String vmTotalDurationCastGet = null;
            java.lang.Integer vmLoadingCastGetValue = null;
            java.lang.String vmTotalDurationV = null;
            boolean vmLoadingEqual1 = false;

            // 0x2d is the union of the duration mask 0x29 and the loading mask 0x2c, so the reads
            // below are skipped when neither is dirty.
            if ((dirtyFlags & 0x2dL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.totalDuration
                        vmTotalDuration = vm.getTotalDuration();
                    }
                    // Moves observer slot 0 to the current ObservableField. With a null vm,
                    // nothing is observed there.
                    updateRegistration(0, vmTotalDuration);


                    // Example: if get() returns "12:30", the text is the label followed by 12:30.
                    // A null value is concatenated as the text null.
                    if (vmTotalDuration != null) {
                        // read vm.totalDuration.get()
                        vmTotalDurationCastGet = vmTotalDuration.get();
                    }


                        // read ("总时长：")+(vm.totalDuration.get())
                        vmTotalDurationV = ("总时长：") + (vmTotalDurationCastGet);
                }
                if ((dirtyFlags & 0x2cL) != 0) {



                    if (vm != null) {
                        // read vm.loading
                        vmLoadingData = vm.getLoading();
                    }
                    // Observer slot 2 follows the current loading LiveData. It is replaced
                    // whenever vm changes.
                    updateLiveDataRegistration(2, vmLoadingData);


                    if (vmLoadingData != null) {
                        // read vm.loading.getValue()
                        vmLoadingCastGetValue = vmLoadingData.getValue();
                    }


                        // read safeUnbox(vm.loading.getValue())
                        vmLoadingUnboxCastCastBoxedGetValueVmLoading = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingCastGetValue);

                    // read 1 == safeUnbox(vm.loading.getValue())
                    vmLoadingEqual1 = (1 == vmLoadingUnboxCastCastBoxedGetValueVmLoading);
                    if((dirtyFlags & 0x2cL) != 0) {
                        // A loading value of 1 yields GONE. A null value unboxes to 0 and yields
                        // VISIBLE, as does any other value.
                        if(vmLoadingEqual1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                        vmLoadingUnboxCastCastBoxedGetValueBooleanViewGONEViewVISIBLE = ((vmLoadingEqual1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                // The included state layout is hidden only while loading equals 1.
                this.stateLayout.getRoot().setVisibility(vmLoadingUnboxCastCastBoxedGetValueBooleanViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                // Written when the duration field, vm or full invalidation is dirty.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTotalDurationV);
            }
            // 0x30 is refresh plus full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {

                this.stateLayout.setRefresh(refresh);
            }
            // 0x28 is vm plus full invalidation, so loading changes alone do not re-push vm.
            if ((dirtyFlags & 0x28L) != 0) {

                this.stateLayout.setVm(vm);
            }
            // Executes the included binding's pending work right after pushing values to it.
            executeBindingsOn(stateLayout);
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): vm.totalDuration
            flag 1 (0x2L): stateLayout
            flag 2 (0x4L): vm.loading
            flag 3 (0x8L): vm
            flag 4 (0x10L): refresh
            flag 5 (0x20L): null
            flag 6 (0x40L): vm.loading == 1 ? View.GONE : View.VISIBLE
            flag 7 (0x80L): vm.loading == 1 ? View.GONE : View.VISIBLE
        flag mapping end*/
    }
