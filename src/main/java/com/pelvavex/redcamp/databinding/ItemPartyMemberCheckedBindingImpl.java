/*
 * Fills one party-member row from a PartyMemberCheckedWrapper and sends its clicks to an
 * ItemClickPresenter. setItem, setPresenter and invalidateAll only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock, then
 * writes the name, avatar, status text and status colour into the views. Click listeners are
 * attached once, on the pass that invalidateAll starts, and read the current presenter and item
 * only when a click happens, so a new presenter needs no rebinding.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemPartyMemberCheckedBindingImpl extends ItemPartyMemberCheckedBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views
     * to collect.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shows the item name; mboundView0 above is the LinearLayout root at index 0.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    /**
     * mCallback42 is source 1 and goes on the ConstraintLayout; mCallback43 is source 2 and goes
     * on the status text. Both end in the same presenter call.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    // 0x1: item, 0x2: presenter, 0x4: initial binding of the click listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the five tagged views, indices 0 to 4, from root and hands them to the main
     * constructor.
     */
    public ItemPartyMemberCheckedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Indices 1 to 3 become the base class's layout, avatar and status fields, while 0 and 4 stay
     * in this class. Each view's tag is cleared once it is picked up, and setRootTag links the
     * root back to this binding.
     */
    public ItemPartyMemberCheckedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.partyMemberCheckedCl.setTag(null);
        this.partyMemberCheckedHeaderIv.setTag(null);
        this.partyMemberCheckedStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the 0x4 pass it requests calls
        // setOnClickListener with them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing in. Bit 0x4 alone already makes executeBindings
                // refresh every item view and reattach the listeners, so a pending 0x1 or 0x2 adds
                // nothing.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set since the last executeBindings counts, including 0x2 from setPresenter,
            // even though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 2 the presenter; any other id leaves the binding untouched and
        // returns false. A value of the wrong type fails with ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper Item) {
        // The field is written before the bit is raised, so the pass that sees 0x1 reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x2 lies outside the 0x5 mask in executeBindings, so a new presenter changes no
        // view; clicks pick it up because the callbacks read mPresenter when they fire.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the base got a field count of 0), so there is never a
        // field change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs meanwhile leaves its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemCheckStatusResultStr = null;
        java.lang.String itemAvatar = null;
        boolean trueItemStateInt2 = false;
        com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
        int itemColorRes = 0;
        int itemStateInt2 = 0;

        // Mask 0x5 means item changed or full refresh. Example: after only setItem the flags are
        // 0x1, so 0x1 & 0x5 = 1 and the texts and image update, while 0x1 & 0x4 = 0 and the
        // listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every value keeps its default: null name, avatar and status
                // text, and state 0.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.checkStatusResultStr
                    itemCheckStatusResultStr = item.getCheckStatusResultStr();
                    // read item.name
                    itemName = item.getName();
                    // read item.state
                    itemStateInt2 = item.getState();
                }


                // read item.state == 2
                trueItemStateInt2 = (itemStateInt2) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(trueItemStateInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.state == 2 ? @color/color_theme : @color/color_666666
                itemColorRes = trueItemStateInt2 ? getColorFromResource(partyMemberCheckedStatus, R.color.color_theme) : getColorFromResource(partyMemberCheckedStatus, R.color.color_666666);
        }
        // State 2 selects colour_theme and any other state, including the null-item default 0,
        // selects colour_666666. Both are resolved to colour values before setTextColor.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemName);
            // The same ic_man drawable is passed in both drawable slots of the project's
            // loadImage, together with the avatar string.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.partyMemberCheckedHeaderIv, itemAvatar, getDrawableFromResource(partyMemberCheckedHeaderIv, R.drawable.ic_man), getDrawableFromResource(partyMemberCheckedHeaderIv, R.drawable.ic_man), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partyMemberCheckedStatus, itemCheckStatusResultStr);
            this.partyMemberCheckedStatus.setTextColor(itemColorRes);
        }
        // Only the full-refresh pass (bit 0x4) attaches listeners. They are fixed objects, so
        // later item or presenter changes never need to set them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.partyMemberCheckedCl.setOnClickListener(mCallback42);
            this.partyMemberCheckedStatus.setOnClickListener(mCallback43);
        }
    }

// callbacks
@Override
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1 is the row ConstraintLayout and source 2 the status text. Both pass the clicked
    // view and the current item, so the presenter can tell them apart only by the view.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // presenter
            com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
            // item
            com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            // A click before setPresenter, or after the presenter is set to null, is dropped; a
            // null item is still passed through.
            if (presenterJavaLangObjectNull) {

                presenter.onItemClick(callbackArg_0, item);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // presenter
            com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
            // item
            com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenter.onItemClick(callbackArg_0, item);
            }
            break;
        }
    }
}
}
