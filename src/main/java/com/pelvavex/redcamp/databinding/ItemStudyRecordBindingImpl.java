/*
 * Binds one study-record row to a RecordItemWrapper. The row holds a checkbox, an image, a label,
 * a title, a progress text and a second text, and a tap on the row goes to an ItemClickPresenter.
 * Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits and updates only the views whose inputs changed. The
 * checkbox is two-way: a user toggle is written back into the item's selected ObservableBoolean,
 * and that change marks the checkbox dirty again.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the click-callback listener so that the click object built in the constructor can
 * route row taps back into _internalCallbackOnClick.
 */
public class ItemStudyRecordBindingImpl extends ItemStudyRecordBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every bound view
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback69;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user changes the checkbox and copies its checked state into the item's
        // selected field. It does nothing when the item or that field is null. Setting the
        // observable fires onChangeItemIsSelected, so the next pass applies the same value back to
        // the checkbox.
        @Override
        public void onChange() {
            // Inverse of item.selected.isSelected
            boolean itemSelectedSelected = checkBox.isChecked();
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selected
            androidx.databinding.ObservableBoolean itemSelected = null;
            // item
            com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper item = mItem;
            // item.selected != null
            boolean itemSelectedJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelected = item.isSelected();

                itemSelectedJavaLangObjectNull = (itemSelected) != (null);
                if (itemSelectedJavaLangObjectNull) {




                    itemSelected.set(((boolean) (itemSelectedSelected)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings gathers the 7 tagged views, indices 0 to 6, into the array that the next
     * constructor unpacks.
     */
    public ItemStudyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemStudyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, ids 0 to 3, used by updateRegistration and
        // onFieldChange. bindings[1], [2], [0], [5] and [4] become checkBox, contentIv, itemRl,
        // progressTv and titleTv.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[1]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only to locate the views, so they are cleared once the fields are
        // assigned.
        this.checkBox.setTag(null);
        this.contentIv.setTag(null);
        this.itemRl.setTag(null);
        // mboundView3 later shows item.label, and mboundView6 shows item.second.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first executeBindings fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. Assigning the value instead of OR-ing it also replaces the initial -1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observable or invalidateAll, counts as a
            // pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item and id 2 is the presenter. Any other id returns false, telling
        // the caller the variable was not handled.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 marks the item as replaced. Every item-reading branch in executeBindings tests
            // it, so all item-derived views are re-read and all observables are re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 is tested by no mask in executeBindings; the presenter is read from mPresenter
            // only when the row is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isEditable, 1 second, 2
        // isSelected, 3 lessonNum. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemLessonNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsEditable(androidx.databinding.ObservableBoolean ItemIsEditable, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecond(androidx.databinding.ObservableField<java.lang.String> ItemSecond, int fieldId) {
        // Field id 0 sets bit 0x2, which refreshes only mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // Field id 0 sets bit 0x4, which refreshes only the checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLessonNum(androidx.databinding.ObservableField<java.lang.String> ItemLessonNum, int fieldId) {
        // Field id 0 sets bit 0x8, which refreshes only progressTv.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives during binding
        // therefore sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        java.lang.String itemSecondGet = null;
        java.lang.String itemTitle = null;
        com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper item = mItem;
        boolean itemIsEditable_get = false;
        java.lang.String itemImage = null;
        int itemIsEditableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemSelected = null;
        boolean itemIsSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> itemLessonNum = null;
        androidx.databinding.ObservableBoolean itemIsEditable = null;
        androidx.databinding.ObservableField<java.lang.String> itemSecond = null;
        java.lang.String itemLessonNumGet = null;

        // 0x5f covers the four observable bits, the item bit and the full-rebind bit. A
        // presenter-only change (0x20) skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 is isEditable, item or full rebind. For example, toggling item.isEditable sets
            // 0x1, so only this block and the visibility update at the end run.
            if ((dirtyFlags & 0x51L) != 0) {
                        if (item != null) {
                            // read item.isEditable
                            itemIsEditable = item.isEditable();
                        }
                        // Re-registering slot 0 moves the listener to the current observable, or
                        // removes it when that observable is null. Changes on a previous item then
                        // stop marking this binding.
                        updateRegistration(0, itemIsEditable);


                        if (itemIsEditable != null) {
                            // read item.isEditable.get()
                            itemIsEditable_get = itemIsEditable.get();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(itemIsEditable_get) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read (item.isEditable.get()) ? (View.VISIBLE) : (View.GONE)
                    itemIsEditableViewVISIBLEViewGONE = ((itemIsEditable_get) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x54 is isSelected, item or full rebind. A null item or field leaves
            // itemIsSelectedGet false, so the checkbox is unchecked.
            if ((dirtyFlags & 0x54L) != 0) {

                        if (item != null) {
                            // read item.isSelected
                            itemSelected = item.isSelected();
                        }
                        // Slot 2 is the same ObservableBoolean that the inverse listener writes
                        // into.
                        updateRegistration(2, itemSelected);


                        if (itemSelected != null) {
                            // read item.isSelected.get()
                            itemIsSelectedGet = itemSelected.get();
                        }
            }
            // 0x58 is lessonNum, item or full rebind. A null item or field gives null text.
            if ((dirtyFlags & 0x58L) != 0) {

                        if (item != null) {
                            // read item.lessonNum
                            itemLessonNum = item.getLessonNum();
                        }
                        updateRegistration(3, itemLessonNum);


                        if (itemLessonNum != null) {
                            // read item.lessonNum.get()
                            itemLessonNumGet = itemLessonNum.get();
                        }
            }
            // 0x52 is second, item or full rebind; this value feeds mboundView6.
            if ((dirtyFlags & 0x52L) != 0) {

                        if (item != null) {
                            // read item.second
                            itemSecond = item.getSecond();
                        }
                        updateRegistration(1, itemSecond);


                        if (itemSecond != null) {
                            // read item.second.get()
                            itemSecondGet = itemSecond.get();
                        }
            }
            // label, title and image are plain getters rather than observables. They refresh only
            // when the item is replaced (0x10) or on a full rebind (0x40).
            if ((dirtyFlags & 0x50L) != 0) {

                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The adapter skips the call when the state already matches. This stops the write-back
            // from the inverse listener from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelectedGet);
        }
        // Runs only on a full rebind. The checkbox gets no change listener of its own, only the
        // inverse listener, and the row gets the shared click callback.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            this.itemRl.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The image goes through the app's loadImage helper with bg_loading_place passed in
            // both drawable slots and null as the last argument.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), androidx.databinding.ViewDataBinding.getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemSecondGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, itemLessonNumGet);
        }
        // When isEditable is false or cannot be read, the checkbox is set to GONE, so it takes no
        // space in the row.
        if ((dirtyFlags & 0x51L) != 0) {

            this.checkBox.setVisibility(itemIsEditableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper item = mItem;



        // The presenter and item are read at click time. With no presenter the tap is ignored,
        // while a null item is still passed on.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
