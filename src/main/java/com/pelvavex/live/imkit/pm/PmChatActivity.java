/*
 * Shows a private chat screen driven by the launching Intent's data Uri. initViewsAndEvents reads
 * title, targetId and roomNum from the query and fetches the user from OIMSDK, and it finishes
 * with a toast when the Uri, targetId, roomNum or the user is missing. Otherwise it puts a custom
 * title into the title bar and hands the Uri to the PmChatFragment from the layout. Tapping the
 * room line swaps it for PmChatDetailTopView, whose close action swaps it back, and back presses
 * reach the fragment first.
 */
package com.pelvavex.live.imkit.pm;

import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.ValidateUtils;
import com.quanoto.titleview.TitleViewCompatible;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.view.PmChatDetailTopView;

public class PmChatActivity extends BaseActivity {

    public static final String TAG = PmChatActivity.class.getSimpleName();

    public PmChatFragment mChatFragment;
    public PmChatDetailTopView mTopView;
    public TitleViewCompatible mTitleView;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_chat_pm;
    }

    @Override
    public boolean isAutoHideSoftEnable() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewsAndEvents() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            CommonUtils.showToast(this, "getIntent().getData() 为空");
            finish();
            return;
        }
        // title is not validated; a missing title gives null, and setText then shows empty text.
        String title = uri.getQueryParameter("title");
        String kefu_id = uri.getQueryParameter("targetId");
        String roomNum = uri.getQueryParameter("roomNum");
        if (ValidateUtils.isEmpty(kefu_id) || ValidateUtils.isEmpty(roomNum)) {
            CommonUtils.showToast(this, "用户信息获取失败");
            finish();
            return;
        }
        // userInfo is final so the click listener below can capture it.
        final OIMUserInfo userInfo = OIMSDK.getInstance().getUserInfoPm(kefu_id, roomNum);
        if (userInfo == null) {
            CommonUtils.showToast(this, "用户信息获取失败");
            finish();
            return;
        }
        mTopView = findViewById(R.id.view_top);
        mTitleView = findViewById(R.id.title_view);

        // The view is inflated without a parent, so its root layout params are dropped and titleLP
        // is supplied when adding it.
        View titleInfo = LayoutInflater.from(this).inflate(R.layout.view_pm_chatdetail_title, null);
        TextView mTitle = (TextView) titleInfo.findViewById(R.id.tv_name);
        final TextView mInfo = (TextView) titleInfo.findViewById(R.id.tv_info);
        final LinearLayout containerInfo = (LinearLayout) titleInfo.findViewById(R.id.container_indi);
        // The width is capped at screen width minus CommonUtils.dp2px(this, 80). For example, if
        // that returns 240 on a 1080-pixel screen, the cap is 840.
        mInfo.setMaxWidth(CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 80));

        LinearLayout titleCenterLin = (LinearLayout) mTitleView.getTitleView().getTitleView();
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLP.gravity = Gravity.CENTER;
        // The existing centre title content is cleared so that only the custom view remains.
        titleCenterLin.removeAllViews();
        titleCenterLin.addView(titleInfo, titleLP);

        // The layout must declare fragment_chat_pm as a PmChatFragment; otherwise the cast or
        // setUri fails.
        mChatFragment = (PmChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat_pm);
        mChatFragment.setUri(uri);
        mTitle.setText(title);
        // For example, roomNum 1024 and room name A produce 来自"1024-A".
        String mStr = String.format("来自\"%s-%s\"", roomNum, userInfo.getRoomName());
        mInfo.setText(mStr);

        containerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                containerInfo.setVisibility(View.GONE);
                mTopView.setVisibility(View.VISIBLE);
                // The data is set again on every tap, so the top view always shows the captured
                // userInfo and roomNum.
                mTopView.setData(userInfo, roomNum);
            }
        });

        mTopView.setOnPmChatDetailTopViewClickListener(new PmChatDetailTopView.OnPmChatDetailTopViewClickListener() {
            @Override
            public void onClose() {
                containerInfo.setVisibility(View.VISIBLE);
                mTopView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the fragment returns true it has consumed the press, so the activity does not
        // handle it.
        if (mChatFragment != null && mChatFragment.hookOnBackPressed())
            return;
        super.onBackPressed();
    }
}
