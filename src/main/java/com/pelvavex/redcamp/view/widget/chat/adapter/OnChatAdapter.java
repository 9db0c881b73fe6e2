/*
 * Shows chat messages one TextView a row, reading the nickname, a full-width colon and the
 * message's rich text, in red when the sender's role is "teacher" and dark gray otherwise.
 */
package com.pelvavex.redcamp.view.widget.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavex.redcamp.view.widget.chat.AbsChatMessage;

import java.util.List;

/**
 * The chat list: one row a message, "name：text", the teacher's in red.
 */
public class OnChatAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list itself is kept, not a copy, so messages added to it show once the adapter
     * is notified.
     */
    private final List<AbsChatMessage> messages;

    public OnChatAdapter(Context context, List<AbsChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        AbsChatMessage message = messages.get(position);
        // A null nickname or text shows as "null", since Java string concatenation writes null
        // that way.
        row.setText(message.getNickName() + "：" + message.getRich());
        // Calling equals on the literal means a null role shows dark gray.
        row.setTextColor("teacher".equals(message.getSendRole()) ? Color.RED : Color.DKGRAY);
        return row;
    }
}
