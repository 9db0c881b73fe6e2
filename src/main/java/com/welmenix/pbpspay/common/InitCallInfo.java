/*
 * Sets up SDK initialization. One method fills and applies the title bar configuration, one builds
 * and sends an SDK token request, and the rest forward their arguments to JniLib1630566668.cV. In
 * getSDKToken the phone number and auth info come from the ThirdInfoCriteria, and the reply goes
 * to an anonymous ResponseCallback whose handlers also forward to JniLib1630566668.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.api.PaymentApi;
import com.welmenix.pbpspay.bean.SDKTokenInfoReq;
import com.welmenix.pbpspay.bean.SDKTokenInfoRes;
import com.welmenix.pbpspay.bean.ThirdInfoCriteria;
import com.welmenix.pbpspay.utils.DensityUtils;
import com.welmenix.pbpspay.ui.titlebar.TitlebarView;
import com.dratania.ofa.utils.DateUtils;

public class InitCallInfo {
    // 配置标题栏的布局与控件id
    public static void configTitlebarView() {
        // Values go into the config strictly by position: a layout id, six view ids, then 50dp
        // converted to pixels; keep this pairing when changing any of them.
        TitlebarView.TitlebarConfig config = new TitlebarView.TitlebarConfig();
        config.setLeftIcon(R.layout.view_titlebar);
        config.setBackgroundColor(R.id.titlebar_btn_left);
        config.setRightIcon(R.id.titlebar_text_right);
        config.setTitleSize(R.id.titlebar_btn_right);
        config.setHeight(R.id.titlebar_btn_right2);
        config.setPadding(R.id.titlebar_title_text);
        config.reserved(R.id.titlebar_title_second);
        config.setTitleColor(DensityUtils.dp2px(50.0F));
        TitlebarView.applyConfig(config);
    }

    public static void initMInfo(Context context, String mInfo) {
        JniLib1630566668.cV(context, mInfo, 392);
    }

    public static void getSDKToken(final Context context, final ThirdInfoCriteria cr) {
        // 获取token
        SDKTokenInfoReq req = new SDKTokenInfoReq();
        // cr is dereferenced at once, so a null criteria throws before any request is made.
        req.setMp(cr.getPhoneNo());
        req.setAuthCode(cr.getAuthInfo());
        // The trace number is the current time formatted with COMPLETE_FORMAT_FOUR, so each
        // request carries its send time.
        req.setH_clientTraceNo(DateUtils.getCurrentTimeInString(DateUtils.COMPLETE_FORMAT_FOUR));
        PaymentApi.getSdkTokenInfo(context, req, new ResponseCallback<SDKTokenInfoRes>() {
            @Override
            public void onSuccess(SDKTokenInfoRes sdkTokenInfoRes) {
                JniLib1630566668.cV(this, sdkTokenInfoRes, 386);
            }

            @Override
            public void onFailure(String errMsg) {
                JniLib1630566668.cV(this, errMsg, 387);
            }
        });
    }

    public InitCallInfo() {
        JniLib1630566668.cV(this, 390);
    }

    public static void initSDKInfo(Context context, String mDevice) {
        JniLib1630566668.cV(context, mDevice, 393);
    }

    // 获取token值
    public static void getPayToken(Context context, ThirdInfoCriteria criteria) {
        JniLib1630566668.cV(context, criteria, 391);
    }
}
