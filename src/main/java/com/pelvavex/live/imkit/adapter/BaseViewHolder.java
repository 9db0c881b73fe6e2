/*
 * Generic RecyclerView holder for a model of type M. Subclasses override setData, which gets the
 * item, its position and the whole message list, so they can compare neighbours.
 */
package com.pelvavex.live.imkit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imkit.bean.MessageInfo;

import java.util.List;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M data, int pos, List<MessageInfo> list) {

    }
}
