/*
 * Keeps the post-weibo views in step with a PostWeiboViewModel. vm.content flows both ways with
 * the content input, the course name flows one way into a label, and clicks on the course row go
 * to the Presenter. Setters and observable-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and touches only the
 * views whose inputs changed. The constructor maps the inflated tree, clears the view tags and
 * calls invalidateAll, so the first pass installs the text watcher and click listener and loads
 * every value.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;

public class PostWeiboActivityBindingImpl extends PostWeiboActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id instead of by binding tag, each with its slot in the bindings array:
        // title bar 4, list 5, count label 6. Slots 0 to 3 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * The one click callback, built with this binding as its listener and source id 1. It is
     * attached to the course row on the first full binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback56;
    /**
     * Called by the text watcher installed in executeBindings whenever the input's text changes.
     * It copies the text into vm.content and does nothing while vm or vm.content is null. The set
     * then reaches onChangeVmContent, which marks flag 0x2, so the next pass sends the value back
     * through setText.
     */
    public InverseBindingListener contentTETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentTET);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel vm = mVm;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmContent = vm.getContent();
                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {
                    vmContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public PostWeiboActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: four tagged views at indices 0 to 3 plus the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PostWeiboActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched observable fields. It matches registration slots 0
        // (vm.mCourseInfo) and 1 (vm.content).
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Binding tags are removed from the mapped views once they are found. The root is tagged
        // with this binding so it can be looked up again from the view.
        this.contentTET.setTag(null);
        this.courseLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initializer. invalidateAll replaces that with
        // just 0x10, which every mask in executeBindings includes, so the first pass refreshes
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x10 alone selects every update, since each mask
                // contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is vm's variable id and 2 is presenter's. Any other id is left unhandled and reported
        // as false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Flag 0x4 is in both the 0x15 and 0x16 masks, so a new vm rereads both observable fields
        // and moves both registrations onto it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x8 is in no mask in executeBindings, so nothing is redrawn; the presenter is
            // read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 for the course-info
                // field, 1 for the content field.
                return onChangeVmMCourseInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCourseInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity> VmMCourseInfo, int fieldId) {
        // ObservableField reports a set() as field id 0, which marks 0x1. Returning true asks for
        // a rebind; other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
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
            // Snapshot and clear under the lock, so a flag set while this pass runs stays for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMCourseInfoNameGet = null;
        java.lang.String vmContentGet = null;
        com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel vm = mVm;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity> vmMCourseInfo = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        com.pelvavex.redcamp.model.data.WeiboCourseEntity vmMCourseInfoGet = null;

        // Worked example: after vm.content changes, dirtyFlags is 0x2. 0x2 & 0x15 is 0, so the
        // course branch is skipped, while 0x2 & 0x16 is 0x2, so only the content is reread and
        // rewritten.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.mCourseInfo
                            vmMCourseInfo = vm.getMCourseInfo();
                        }
                        // Moves the slot-0 listener onto the current field, or drops it when vm or
                        // the field is null. Changes in a replaced view model therefore stop
                        // reaching this binding.
                        updateRegistration(0, vmMCourseInfo);

                        if (vmMCourseInfo != null) {
                            // read vm.mCourseInfo.get()
                            vmMCourseInfoGet = vmMCourseInfo.get();
                        }

                        // A missing vm, field or entity leaves the name null, and the label then
                        // shows no text.
                        if (vmMCourseInfoGet != null) {
                            // read vm.mCourseInfo.get().name
                            vmMCourseInfoNameGet = vmMCourseInfoGet.getName();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.content
                            vmContent = vm.getContent();
                        }
                        updateRegistration(1, vmContent);

                        if (vmContent != null) {
                            // read vm.content.get()
                            vmContentGet = vmContent.get();
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The adapter skips text equal to what the view already shows, so the echo from the
            // inverse listener does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTET, vmContentGet);
        }
        // Runs only on a full invalidation: the watcher and click listener are attached then, not
        // on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentTET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTETandroidTextAttrChanged);
            this.courseLl.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The course name goes to the tagged label in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMCourseInfoNameGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Only one callback exists, so sourceId is not checked. With no presenter set, the click
        // is dropped.
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mCourseInfo
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
