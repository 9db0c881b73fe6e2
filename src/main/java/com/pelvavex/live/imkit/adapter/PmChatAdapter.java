/*
 * An adapter that binds a caller-owned message list, newest at index 0, and uses a single
 * PmChatSendViewHolder type for every row. Each holder gets the listener that is set when it is
 * created, so set it before the first layout.
 */
package com.pelvavex.live.imkit.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imkit.bean.MessageInfo;

import java.util.List;

/**
 * 私聊消息列表：直接显示页面的消息列表，位置 0 是最新一条
 */
public class PmChatAdapter extends RecyclerView.Adapter<PmChatSendViewHolder> {

    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickImage(View view, int position);
    }

    /**
     * The caller's list is used directly, so changes made through the caller also show here after
     * a notify.
     */
    public final List<MessageInfo> mList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public onItemClickListener mListener;

    public PmChatAdapter(List<MessageInfo> list) {
        mList = list;
    }

    public void addItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public List<MessageInfo> getMessageInfoList() {
        return mList;
    }

    public void add(MessageInfo info) {
        // New messages go to the front to match newest-first order; the full redraw also refreshes
        // the position tags set at bind time.
        mList.add(0, info);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PmChatSendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every message uses this holder, whatever its sender or content.
        return new PmChatSendViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PmChatSendViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.setData(mList.get(position), position, mList);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
