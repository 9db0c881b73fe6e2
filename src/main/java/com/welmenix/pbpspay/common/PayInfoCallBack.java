/*
 * Pay-side counterpart of InitCallInfo: it applies the same title bar configuration and forwards
 * the arguments of its constructor, canUserPay and getPayToken to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.ThirdInfoCriteria;
import com.welmenix.pbpspay.utils.DensityUtils;
import com.welmenix.pbpspay.ui.titlebar.TitlebarView;

public class PayInfoCallBack {
    // 配置标题栏的布局与控件id
    public static void configTitlebarView() {
        // Same positional assignment as InitCallInfo.configTitlebarView; edit both copies together
        // so the applied config stays identical.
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

    public PayInfoCallBack() {
        JniLib1630566668.cV(this, 396);
    }

    public static void canUserPay(Context context, String mDemo) {
        JniLib1630566668.cV(context, mDemo, 397);
    }

    // 获取token
    public static void getPayToken(Context context, ThirdInfoCriteria criteria) {
        // The criteria object is passed on as given, with no null check on this side.
        JniLib1630566668.cV(context, criteria, 398);
    }
}
