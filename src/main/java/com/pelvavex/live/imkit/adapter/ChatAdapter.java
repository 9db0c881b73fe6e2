/*
 * A RecyclerView adapter over its own copy of the messages, newest at index 0. add() puts new
 * messages at the front and addAll() adds older pages at the back, and both redraw the whole list.
 * The view type comes from each message's item type: 2 builds a send holder and any other value
 * builds an accept holder. Each holder gets the click listener that is set when it is created, so
 * call addItemClickListener before the first layout.
 */
package com.pelvavex.live.imkit.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imkit.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊消息列表：类型 1 为对方消息，2 为自己的消息；位置 0 是最新一条（列表倒序显示）
 */
public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {
    public static final int TYPE_ACCEPT = 1;
    public static final int TYPE_SEND = 2;

    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onFileClick(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickImage(View view, int position);
    }

    /**
     * The constructor copies the caller's list, so later changes must go through this adapter's
     * methods.
     */
    public final List<MessageInfo> mList = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public onItemClickListener mListener;

    public ChatAdapter(List<MessageInfo> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void addItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * This returns the live internal list; changing it directly needs a notify call afterwards.
     */
    public List<MessageInfo> getMessageInfoList() {
        return mList;
    }

    /**
     * 新消息放在最前
     */
    public void add(MessageInfo info) {
        // Inserting at 0 moves every existing position up by one, which is why the whole data set
        // is redrawn.
        mList.add(0, info);
        notifyDataSetChanged();
    }

    /**
     * 更早的消息接在后面
     */
    public void addAll(List<MessageInfo> list) {
        // A null list here throws, unlike the constructor, which ignores null.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getItemType();
    }

    @NonNull
    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_SEND, including 1 and unknown values, falls through to the
        // accept holder.
        return viewType == TYPE_SEND ? new ChatSendViewHolder(parent, mListener) : new ChatAcceptViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MessageInfo> holder, int position) {
        // The view's tag records the position it was bound at; it goes stale when items are
        // inserted without a rebind.
        holder.itemView.setTag(position);
        holder.setData(mList.get(position), position, mList);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
