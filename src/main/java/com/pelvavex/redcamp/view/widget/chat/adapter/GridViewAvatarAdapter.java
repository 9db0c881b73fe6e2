/*
 * Shows the chat expressions in a grid, each cell a text view showing one emoji; tapping a cell
 * passes that expression's code, with no drawable, to the SelectAvatarInterface given at
 * construction.
 */
package com.pelvavex.redcamp.view.widget.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavex.redcamp.view.widget.chat.expression.ChatResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression picker's grid: each cell shows an expression; a tap hands its code on.
 */
public class GridViewAvatarAdapter extends BaseAdapter {
    private final Context context;
    private final SelectAvatarInterface selectAvatar;
    private final List<String> codes = new ArrayList<>();

    public GridViewAvatarAdapter(Context context, SelectAvatarInterface selectAvatar) {
        this.context = context;
        this.selectAvatar = selectAvatar;
        // The codes are copied once, in the map's insertion order, so
        // ChatResource.initChatResource must have run before this adapter is made, or the grid
        // stays empty.
        codes.addAll(ChatResource.getExpressions().keySet());
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; its text and click listener are set again on every call,
        // so a reused cell sends the code of its new position.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        String code = codes.get(position);
        cell.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels, so the emoji show at 24 sp.
        cell.setTextSize(24);
        cell.setText(ChatResource.getExpressions().get(code));
        cell.setOnClickListener(v -> selectAvatar.selectAvatar(code, null));
        return cell;
    }

    public interface SelectAvatarInterface {
        /** @param resId the expression's picture; the expressions here are emoji, so none */
        void selectAvatar(String sAvatar, Drawable resId);
    }
}
