/*
 * Inflates layoutRes for each row, binds the list element and the current presenter into it, then
 * lets an optional decorator adjust the row. The constructor registers a callback on the list, and
 * that callback turns each list change into the matching notify call, with moves falling back to a
 * full refresh. The presenter and decorator are read at bind time, so setting them affects only
 * rows bound afterwards.
 */
package com.pelvavex.redcamp.helper.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.BR;

import java.lang.ref.WeakReference;

/**
 * A RecyclerView adapter of one row layout over an observable list: each row binds its element as
 * {@code item} and the item presenter as {@code presenter}, and the rows follow the list's changes.
 */
public class SingleTypeAdapter<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
    private final LayoutInflater inflater;
    private final int layoutRes;
    private final ObservableList<T> list;
    private ItemClickPresenter<? super T> itemPresenter;
    private ItemDecorator itemDecorator;

    public SingleTypeAdapter(Context context, int layoutRes, ObservableList<T> list) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.list = list;
        // The list must be non-null, and the adapter keeps reading this same list object, so a
        // view model that swaps in a new list is not seen.
        list.addOnListChangedCallback(new ListChangedCallback<>(this));
    }

    public ItemClickPresenter<? super T> getItemPresenter() {
        return itemPresenter;
    }

    public void setItemPresenter(ItemClickPresenter<? super T> itemPresenter) {
        this.itemPresenter = itemPresenter;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        this.itemDecorator = itemDecorator;
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; viewType is
        // ignored since there is one layout.
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The row layout must declare item and presenter variables; setVariable returns false for
        // an unknown id and the value then goes unbound without error.
        binding.setVariable(BR.item, list.get(position));
        binding.setVariable(BR.presenter, itemPresenter);
        // Applies the values now, so the row shows its data before RecyclerView measures it rather
        // than a frame later.
        binding.executePendingBindings();
        // getItemViewType is not overridden, so the decorator always receives 0.
        if (itemDecorator != null) itemDecorator.decorator(holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Tells the adapter about the list's changes, holding it weakly: a list that outlives the
     * screen (a view model's, across a rotation) keeps no old adapter alive, and the callback
     * leaves the list once its adapter is gone.
     */
    private static final class ListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<SingleTypeAdapter<T>> adapter;

        ListChangedCallback(SingleTypeAdapter<T> adapter) {
            this.adapter = new WeakReference<>(adapter);
        }

        private SingleTypeAdapter<T> adapter(ObservableList<T> sender) {
            SingleTypeAdapter<T> adapter = this.adapter.get();
            // A collected adapter unregisters the callback from the list that is reporting, so
            // later changes skip it.
            if (adapter == null) sender.removeOnListChangedCallback(this);
            return adapter;
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            SingleTypeAdapter<T> adapter = adapter(sender);
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
            SingleTypeAdapter<T> adapter = adapter(sender);
            if (adapter != null) adapter.notifyItemRangeChanged(start, count);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
            SingleTypeAdapter<T> adapter = adapter(sender);
            if (adapter != null) adapter.notifyItemRangeInserted(start, count);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
            SingleTypeAdapter<T> adapter = adapter(sender);
            // RecyclerView's move notification moves one item, so a range move of several items is
            // shown by a full refresh.
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
            SingleTypeAdapter<T> adapter = adapter(sender);
            if (adapter != null) adapter.notifyItemRangeRemoved(start, count);
        }
    }
}
