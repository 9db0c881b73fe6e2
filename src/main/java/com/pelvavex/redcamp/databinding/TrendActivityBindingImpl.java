/*
 * Binds the trend screen's layout. It links an included state layout, a title bar, a tab indicator
 * and a view pager to two variables: a view model and a refresh callback. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then pushes only the affected values into the included binding. The included
 * state binding is kept in step on every path: invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.viewmodel.PagedViewModel;

public class TrendActivityBindingImpl extends TrendActivityBinding  {

    /**
     * Six binding slots. The layout_state include sits inside the view at slot 1, and its binding
     * is stored in slot 2.
     */
    @Nullable
        public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
            sIncludes.setIncludes(1, 
                new String[] {"layout_state"},
                new int[] {2},
                new int[] {R.layout.layout_state});
            sViewsWithIds = new android.util.SparseIntArray();
            // These ids place the title bar, tab indicator and view pager in slots 3, 4 and 5. The
            // second constructor casts from exactly those slots, so the indexes here and there
            // must match.
            sViewsWithIds.put(com.pelvavex.neixun.R.id.titleBar, 3);
            sViewsWithIds.put(R.id.tab_in, 4);
            sViewsWithIds.put(R.id.viewPager, 5);
        }
        // views
        @NonNull
        public final android.widget.LinearLayout mboundView0;
        @NonNull
        public final android.widget.RelativeLayout mboundView1;

        public TrendActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings walks the inflated tree once and fills a six-element array with the
            // tagged views, the id-mapped views and the included binding.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        public TrendActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 2 reserves observer slot 0 for stateLayout and slot 1 for
            // vm.loading, matching the ids handled in onFieldChange.
            super(bindingComponent, root, 2
                , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
                , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Clearing the tag removes the marker mapBindings used to find this view.
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
            this.mboundView1.setTag(null);
            setRootTag(root);
            // Runs once at construction, so the first executeBindings pass writes every bound
            // value.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs. 0x10 is part of every mask tested in
                    // executeBindings, so one pass after this rewrites all targets.
                    mDirtyFlags = 0x10L;
            }
            // The included layout has its own dirty flags, so it must be invalidated separately.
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
            // Pending work in the included binding also counts, even when this binding's own flags
            // are clear.
            if (stateLayout.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Variable ids 4 and 5 are vm and refresh. Any other id returns false, so a caller can
            // tell the variable does not belong to this layout.
            if (4 == variableId) {
                setVm((com.pelvavex.redcamp.view.news.viewmodel.NewViewModel) variable);
            }
            else if (5 == variableId) {
                setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setVm(@Nullable com.pelvavex.redcamp.view.news.viewmodel.NewViewModel Vm) {
            this.mVm = Vm;
            synchronized(this) {
                // Bit 0x4 makes the next pass re-read vm.loading and re-push vm to the included
                // binding.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
            this.mRefresh = Refresh;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }

        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Passed down so the included binding observes its LiveData against the same
            // lifecycle.
            stateLayout.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    // The local field id is the registration slot chosen in updateRegistration or
                    // updateLiveDataRegistration calls and in the super constructor's count.
                    return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
                case 1 :
                    return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
            // Field id 0 is the whole-object change sent by an observable or LiveData. Returning
            // true asks for a rebind.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> Vm1Loading, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Flags are read and cleared under the lock. A change that arrives while the pass
                // runs then sets bits for the next pass and is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            final PagedViewModel vm = mVm;
            final com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

            androidx.lifecycle.LiveData<java.lang.Integer> vmLoadingData = null;
            int vmLoadingUnboxCastCastBoxedGetValueVmLoading = 0;
            int vmLoadingUnboxCastCastBoxedGetValueBooleanViewGONEViewVISIBLE = 0;
            java.lang.Integer vmLoadingCastGetValue = null;
            boolean vmLoadingEqual1 = false;

            // 0x16 is vm.loading (0x2) plus vm (0x4) plus full invalidation (0x10).
            if ((dirtyFlags & 0x16L) != 0) {



                    if (vm != null) {
                        // read vm.loading
                        vmLoadingData = vm.getLoading();
                    }
                    // Swaps the observer in slot 1 to the current LiveData. A null vm leaves the
                    // slot with nothing registered.
                    updateLiveDataRegistration(1, vmLoadingData);


                    if (vmLoadingData != null) {
                        // read vm.loading.getValue()
                        vmLoadingCastGetValue = vmLoadingData.getValue();
                    }


                    // read safeUnbox(vm.loading.getValue())
                    vmLoadingUnboxCastCastBoxedGetValueVmLoading = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingCastGetValue);

                // read 1 == safeUnbox(vm.loading.getValue())
                vmLoadingEqual1 = (1 == vmLoadingUnboxCastCastBoxedGetValueVmLoading);
                if((dirtyFlags & 0x16L) != 0) {
                    // Example: a loading value of 1 gives GONE. A null value unboxes to 0, and 0
                    // or 2 gives VISIBLE.
                    if(vmLoadingEqual1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingUnboxCastCastBoxedGetValueBooleanViewGONEViewVISIBLE = ((vmLoadingEqual1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // The state layout's root is hidden exactly when loading equals 1.
                this.stateLayout.getRoot().setVisibility(vmLoadingUnboxCastCastBoxedGetValueBooleanViewGONEViewVISIBLE);
            }
            // 0x18 is refresh (0x8) plus full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                this.stateLayout.setRefresh(refresh);
            }
            // 0x14 is vm plus full invalidation, so a change in loading alone does not re-push vm.
            if ((dirtyFlags & 0x14L) != 0) {

                this.stateLayout.setVm(vm);
            }
            // Runs the included binding's pending work now, so the values just pushed take effect
            // in the same pass.
            executeBindingsOn(stateLayout);
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): stateLayout
            flag 1 (0x2L): vm.loading
            flag 2 (0x4L): vm
            flag 3 (0x8L): refresh
            flag 4 (0x10L): null
            flag 5 (0x20L): vm.loading == 1 ? View.GONE : View.VISIBLE
            flag 6 (0x40L): vm.loading == 1 ? View.GONE : View.VISIBLE
        flag mapping end*/
    }
