/*
 * A horizontal bar holding one line of the other party's details and a close label. setData fills
 * the line. A tap on the label is passed to the listener set through
 * setOnPmChatDetailTopViewClickListener, and is dropped while no listener is set.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.im.bean.OIMUserInfo;

/**
 * 私聊页顶部的对方详情：姓名、教室、手机号，点“收起”关闭
 */
public class PmChatDetailTopView extends LinearLayout {

    public interface OnPmChatDetailTopViewClickListener {
        void onClose();
    }

    public TextView mDetail;
    public TextView mClose;
    public OnPmChatDetailTopViewClickListener mListener;

    public PmChatDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mDetail = new TextView(context);
        // Width 0 with weight 1 lets the details take all the space the close label leaves.
        addView(mDetail, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mClose = new TextView(context);
        mClose.setText("收起");
        mClose.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClose();
            }
        });
        addView(mClose, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(OIMUserInfo userInfo, String roomNum) {
        // A null user leaves the previous text in place.
        if (userInfo == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(userInfo.getName() == null ? "" : userInfo.getName());
        // Name A, room number 3, room B and mobile 138 give "A  3-B  138". A null name or room
        // name becomes empty, and when the mobile is null that part is left out together with its
        // two spaces.
        sb.append("  ").append(roomNum).append('-').append(userInfo.getRoomName() == null ? "" : userInfo.getRoomName());
        if (userInfo.getMobile() != null) {
            sb.append("  ").append(userInfo.getMobile());
        }
        mDetail.setText(sb);
    }

    public void setOnPmChatDetailTopViewClickListener(OnPmChatDetailTopViewClickListener listener) {
        mListener = listener;
    }
}
