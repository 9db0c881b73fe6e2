/*
 * Static entry points for five payment requests. Each takes an Android Context, a request bean and
 * a typed ResponseCallback, and forwards all three to JniLib1630566668.cV with its own index from
 * 426 to 430. Nothing is returned, so results arrive only through the callback, whose type
 * parameter names the expected bean. Those types match the JsonCallback subclasses in this
 * package: GetTokenRes for both token calls, BaseResponseBean for noManageRequest, and
 * QueryPayResultResBean and SDKTokenInfoRes for the last two.
 */
package com.welmenix.pbpspay.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.bean.GetSDKTokenReq;
import com.welmenix.pbpspay.bean.GetTokenReq;
import com.welmenix.pbpspay.bean.GetTokenRes;
import com.welmenix.pbpspay.bean.NoManageRequestCriteria;
import com.welmenix.pbpspay.bean.QueryPayResultReqBean;
import com.welmenix.pbpspay.bean.QueryPayResultResBean;
import com.welmenix.pbpspay.bean.SDKTokenInfoReq;
import com.welmenix.pbpspay.bean.SDKTokenInfoRes;

public class PaymentApi {

    public static void getSdkToken(Context context, GetSDKTokenReq sdkTokenReq, final ResponseCallback<GetTokenRes> callback) {
        JniLib1630566668.cV(context, sdkTokenReq, callback, 426);
    }


    public static void getToken(Context context, GetTokenReq tokenReq, final ResponseCallback<GetTokenRes> callback) {
        JniLib1630566668.cV(context, tokenReq, callback, 427);
    }

    public static void noManageRequest(Context context, NoManageRequestCriteria bean,
                                       final ResponseCallback<BaseResponseBean> callback) {
        JniLib1630566668.cV(context, bean, callback, 428);
    }


    public static void queryPayResult(Context context, QueryPayResultReqBean reqBean, final ResponseCallback<QueryPayResultResBean> callback) {
        JniLib1630566668.cV(context, reqBean, callback, 429);
    }

    public static void getSdkTokenInfo(Context context, final SDKTokenInfoReq infoReq, final ResponseCallback<SDKTokenInfoRes> callback){
        JniLib1630566668.cV(context, infoReq, callback, 430);
    }
}
