/*
 * Binds one tab row: a LinearLayout holding a single TextView whose text comes from the item's
 * label and whose background and text color follow the item's observable isSelect flag. Setters
 * and the isSelect listener each OR a bit into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views the bits cover. A
 * click on the row goes through mCallback7 to _internalCallbackOnClick, which passes the current
 * item and the clicked view to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemKcListErjiTabBindingImpl extends ItemKcListErjiTabBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ItemKcListErjiTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views of the layout into an array indexed by position:
        // 0 is the root row and 1 is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemKcListErjiTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the isSelect ObservableBoolean that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the view tag that mapBindings read when it located this view.
        this.itemKcEjTabLl.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and overwrites it with
        // 0x8; because 0x8 is in every mask of executeBindings, the first pass binds the label,
        // the colors and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both masks 0xb and 0xa, so this one
                // bit forces every view update and also reattaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 2 is the presenter; any other id leaves this binding unchanged
        // and returns false, so the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read both the label and the isSelect observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 appears in no mask of executeBindings because the presenter is read only
            // when a click arrives, so this rebind touches no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot falls through to
                // false.
                return onChangeItemIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelect(androidx.databinding.ObservableBoolean ItemIsSelect, int fieldId) {
        // Only fieldId 0 sets the dirty bit; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, toggling isSelect to true sets 0x1; in the next pass 0x1 & 0xb
                    // is nonzero but 0x1 & 0xa is zero, so the background and color change while
                    // the label is neither read nor reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one synchronized block means a change that arrives
            // during binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        android.graphics.drawable.Drawable itemKcEjTabLlAndroidDrawableBgKcSecondTabNormal2MboundView1AndroidDrawableBgKcSecondTabSelect2 = null;
        androidx.databinding.ObservableBoolean itemIsSelect = null;
        boolean itemIsSelectGet = false;
        com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper item = mItem;
        int colorFromResourceItemIsSelectColorWhiteColor666666JavaLangObjectNullColorItemIsSelectColorWhiteColor666666 = 0;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                    }
            }

                // isSelect is re-read whenever the item, isSelect or the full-refresh bit is
                // dirty, since a new item may carry a different observable.
                if (item != null) {
                    // read item.isSelect
                    itemIsSelect = item.isSelect();
                }
                // Moves the slot 0 listener to the current observable; when the item or isSelect
                // is null the slot gets null, so an old observable no longer drives this row.
                updateRegistration(0, itemIsSelect);


                // A null item or a null isSelect leaves itemIsSelectGet false, so the row falls
                // back to the normal drawable and color_666666.
                if (itemIsSelect != null) {
                    // read item.isSelect.get()
                    itemIsSelectGet = itemIsSelect.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemIsSelectGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read item.isSelect.get() ? @drawable/bg_kc_second_tab_select_2 : @drawable/bg_kc_second_tab_normal_2
                itemKcEjTabLlAndroidDrawableBgKcSecondTabNormal2MboundView1AndroidDrawableBgKcSecondTabSelect2 = itemIsSelectGet ? getDrawableFromResource(mboundView1, R.drawable.bg_kc_second_tab_select_2) : getDrawableFromResource(mboundView1, R.drawable.bg_kc_second_tab_normal_2);
                // read item.isSelect.get() ? @color/white : @color/color_666666
                colorFromResourceItemIsSelectColorWhiteColor666666JavaLangObjectNullColorItemIsSelectColorWhiteColor666666 = itemIsSelectGet ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.color_666666);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback7 never changes, so it is attached only on a full refresh.
            this.itemKcEjTabLl.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for bits 0x2 or 0x8, so an isSelect change alone leaves the text
            // untouched; a null item sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both resources were resolved against mboundView1 above, taking the selected or the
            // normal pair according to itemIsSelectGet.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemKcEjTabLlAndroidDrawableBgKcSecondTabNormal2MboundView1AndroidDrawableBgKcSecondTabSelect2);
            this.mboundView1.setTextColor(colorFromResourceItemIsSelectColorWhiteColor666666JavaLangObjectNullColorItemIsSelectColorWhiteColor666666);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // sourceId is not examined because mCallback7 is the only callback that targets this
        // binding.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Runs only when a presenter has been set, so a click before setPresenter does
            // nothing; the item handed over may be null.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isSelect
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): item.isSelect.get() ? @drawable/bg_kc_second_tab_select_2 : @drawable/bg_kc_second_tab_normal_2
        flag 5 (0x20L): item.isSelect.get() ? @drawable/bg_kc_second_tab_select_2 : @drawable/bg_kc_second_tab_normal_2
        flag 6 (0x40L): item.isSelect.get() ? @color/white : @color/color_666666
        flag 7 (0x80L): item.isSelect.get() ? @color/white : @color/color_666666
    flag mapping end*/
}
