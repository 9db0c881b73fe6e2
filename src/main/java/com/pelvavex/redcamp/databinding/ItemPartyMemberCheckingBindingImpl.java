/*
 * Binds a party-member row that offers pass and no-pass actions. The name and avatar come from the
 * PartyMemberCheckedWrapper, and three click targets (the row layout, the pass text and the
 * no-pass text) forward to the ItemClickPresenter. Setters mark bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, refreshes the name and avatar
 * when the item changed or on a full refresh, and attaches the listeners only on the full refresh
 * that invalidateAll starts. No status text or colour is bound.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemPartyMemberCheckingBindingImpl extends ItemPartyMemberCheckingBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views.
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
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    @Nullable
    public final android.view.View.OnClickListener mCallback41;
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    // 0x1: item, 0x2: presenter, 0x4: initial binding of the click listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the six tagged views, indices 0 to 5, from root.
     */
    public ItemPartyMemberCheckingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Note the swapped order: index 4 fills partyMemberCheckingNoPass and index 3 fills
     * partyMemberCheckingPass. Each view's tag is cleared after pickup, and setRootTag links the
     * root back to this binding.
     */
    public ItemPartyMemberCheckingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.partyMemberCheckingCl.setTag(null);
        this.partyMemberCheckingHeaderIv.setTag(null);
        this.partyMemberCheckingNoPass.setTag(null);
        this.partyMemberCheckingPass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Runs after the three listeners exist, because the 0x4 pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own already triggers both the item refresh and the listener
                // attachment, so replacing a pending 0x1 or 0x2 loses no work.
                mDirtyFlags = 4L;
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
        // Id 1 is the item and id 2 the presenter; other ids change nothing and return false. A
        // value of the wrong type throws ClassCastException.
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
        this.mItem = Item;
        synchronized(this) {
            // Raised after the field is written, so the next executeBindings reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // A new presenter sets 0x2, which executeBindings ignores for views; the click callbacks
        // read mPresenter at click time instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (field count 0), so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setter's bit is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemAvatar = null;
        com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;

        // Example: a lone setItem leaves 0x1, so 0x1 & 0x5 = 1 and the name and avatar refresh,
        // while 0x1 & 0x4 = 0 and the listeners are kept. A null item leaves both strings null,
        // and they are still written to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemName);
            // ic_man goes into both drawable slots of the project's loadImage along with the
            // avatar string.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.partyMemberCheckingHeaderIv, itemAvatar, getDrawableFromResource(partyMemberCheckingHeaderIv, R.drawable.ic_man), getDrawableFromResource(partyMemberCheckingHeaderIv, R.drawable.ic_man), null);
        }
        // Only the full-refresh pass attaches the three listeners; they never need to change,
        // because each one reads presenter and item when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.partyMemberCheckingCl.setOnClickListener(mCallback39);
            this.partyMemberCheckingNoPass.setOnClickListener(mCallback41);
            this.partyMemberCheckingPass.setOnClickListener(mCallback40);
        }
    }

// callbacks
@Override
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // All three sources make the same onItemClick(view, item) call, so only the view argument
    // tells the presenter whether the row, the pass text or the no-pass text was clicked.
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
            // With no presenter set, the click is dropped; a null item is passed through
            // unchanged.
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
        case 3: {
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
