/*
 * Binds the item_wenjuan row: the item's questionnaire name goes into a TextView, and clicks on
 * the inner ConstraintLayout go to a presenter together with the item. No observable is
 * registered, so only the two setters and invalidateAll set dirty bits (presenter 0x1, item 0x2,
 * full 0x4), each followed by a rebind request. executeBindings takes and clears those bits and
 * updates only what they cover, while _internalCallbackOnClick reads the presenter and item at
 * click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemWenjuanBindingImpl extends ItemWenjuanBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The image view has an id but no binding expression, so it is found by id and placed in
        // slot 3 of the bindings array.
        sViewsWithIds.put(R.id.item_wenjuan_iv, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback63;

    public ItemWenjuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root LinearLayout, 1 the ConstraintLayout, 2 the TextView
        // and 3 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWenjuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because this layout observes no Observable, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemWenjuanCl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks in executeBindings, so a full invalidate sets both
                // the listener and the text.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in no mask, so a presenter change alters no view; the click handler picks
            // it up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no registered observables, so no field change can
        // dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanItemWrapper item = mItem;
        java.lang.String itemQuestionnaireName = null;

        // 0x6 covers item (0x2) and full invalidate (0x4); a null item leaves the name null, which
        // clears the text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.questionnaireName
                    itemQuestionnaireName = item.getQuestionnaireName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on itemWenjuanCl rather than the root, so only taps on that layout
            // reach the presenter.
            this.itemWenjuanCl.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemQuestionnaireName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
