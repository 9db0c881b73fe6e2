/*
 * Shows recent sessions as rows built in code, without a layout file. Each row shows the peer's
 * display name looked up through OIMSDK, the last message text, its formatted send time, and the
 * unread count. Click and long-click are forwarded to AdapterView-style listeners with a null
 * parent view. The position is read when the click happens, not when the row is bound.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.util.DateUtils;

import java.util.List;

/**
 * 最近会话列表：对方名字、最后一条消息、时间、未读数
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.Holder> {
    public final Context mContext;
    /**
     * The caller's list is kept as given, not copied, so the caller must notify this adapter after
     * changing it.
     */
    public final List<OIMSessionRecentInfo> mList;
    public AdapterView.OnItemClickListener mClickListener;
    public AdapterView.OnItemLongClickListener mLongClickListener;

    public ChatListAdapter(Context context, List<OIMSessionRecentInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public OIMSessionRecentInfo getItem(int position) {
        return mList.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        OIMSessionRecentInfo info = mList.get(position);
        OIMUserInfo user = OIMSDK.getInstance().getUserInfo(info.getTo());
        // A missing user shows the raw peer id; otherwise a non-empty remark wins over the name.
        // For example, remark "" with name "Li" shows "Li", and remark "Boss" shows "Boss".
        String name = user == null ? info.getTo() : user.getRemark() != null && !user.getRemark().isEmpty() ? user.getRemark() : user.getName();
        holder.name.setText(name);
        holder.content.setText(info.getLast_msg() != null && info.getLast_msg().getMsg_content() != null
                ? info.getLast_msg().getMsg_content().getMsg() : "");
        holder.time.setText(info.getSend_time() == null ? "" : DateUtils.formatData(info.getSend_time()));
        // Zero or negative counts leave the badge blank instead of showing "0".
        holder.unread.setText(info.getUnread_number() > 0 ? String.valueOf(info.getUnread_number()) : "");
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                // getAdapterPosition is read at click time, so it follows moves since binding; it
                // is -1 (NO_POSITION) if the row was removed before the click was handled.
                mClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
        // Without a listener the long click reports unhandled, so the view's default long-press
        // handling still applies.
        holder.itemView.setOnLongClickListener(v -> mLongClickListener != null
                && mLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView content;
        public final TextView time;
        public final TextView unread;

        /**
         * The holder builds its own row: a weighted text column on the left, with time and unread
         * count stacked on the right.
         */
        public Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp of padding in pixels, for example 36 px at density 3.0.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(context);
            name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            content = new TextView(context);
            content.setSingleLine(true);
            texts.addView(name);
            texts.addView(content);
            // Width 0 with weight 1 gives the text column all the space the side column leaves.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(context);
            unread = new TextView(context);
            unread.setTextColor(Color.RED);
            side.addView(time);
            side.addView(unread);
            row.addView(side);
            itemView.setVisibility(View.VISIBLE);
        }
    }
}
