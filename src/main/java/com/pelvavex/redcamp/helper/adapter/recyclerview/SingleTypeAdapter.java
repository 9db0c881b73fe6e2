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
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                notifyItemRangeRemoved(start, count);
            }
        });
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
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.item, list.get(position));
        binding.setVariable(BR.presenter, itemPresenter);
        binding.executePendingBindings();
        if (itemDecorator != null) itemDecorator.decorator(holder, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
