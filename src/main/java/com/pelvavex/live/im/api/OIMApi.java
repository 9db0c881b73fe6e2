/*
 * Declares the IM server's HTTP endpoints as a Retrofit interface, which OIMRetrofitManager turns
 * into the shared OIMApi instance. Each method takes its path from OIMAPIConstants.IM and so
 * resolves against HOST. getHttpFile instead takes a full address through @Url and returns a plain
 * Call, which the caller must execute or enqueue itself. Form-encoded methods send their arguments
 * as fields, @Body methods have their bean turned into JSON by the Gson converter, and every
 * request passes through the common-header interceptor. The call adapter subscribes the Observable
 * methods on the io scheduler.
 */
package com.pelvavex.live.im.api;

import com.pelvavex.live.im.api.network.OIMResponseBean;
import com.pelvavex.live.im.bean.MsgReadMark;
import com.pelvavex.live.im.bean.MsgSendResponseBean;
import com.pelvavex.live.im.bean.OIMMsgSendInfo;
import com.pelvavex.live.im.bean.OIMServerSetting;
import com.pelvavex.live.im.bean.OIMUploadToken;
import com.pelvavex.live.im.bean.OIMUserBean;
import com.pelvavex.live.im.bean.SessionHistoryWrapper;
import com.pelvavex.live.im.bean.SessionRecentWrapper;
import com.pelvavex.live.im.bean.SessionUnreadCount;
import com.pelvavex.live.im.bean.SessionUnreadWrapper;
import com.pelvavex.live.im.bean.ZGLPushHttpBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Because results are wrapped in Response, an Observable emits the response for any HTTP status,
 * errors included, and signals onError only when the call itself fails; callers must check both
 * the status and the OIMResponseBean. Both history methods hit the same path and send msg_seq, one
 * as a string and one as a long. The session-top methods send the from argument as the field
 * accid.
 */
public interface OIMApi {
    /**
     * 单点登录
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.login)
    Observable<Response<OIMResponseBean<OIMUserBean>>> postLogin(@FieldMap Map<String, String> params);

    /**
     * 获取uptoken
     */
    @GET(OIMAPIConstants.IM.uploadToken)
    Observable<Response<OIMResponseBean<OIMUploadToken>>> getUploadToken();

    /**
     * 推送注册
     * 向推送服务注册设备里的推送信息
     */
    @POST(OIMAPIConstants.IM.pushRegister)
    Observable<Response<OIMResponseBean<Object>>> postPushRegister(@Body ZGLPushHttpBean pushHttpBean);

    /**
     * 推送反注册
     * 向推送服务注销设备里的推送信息
     */
    @POST(OIMAPIConstants.IM.pushUnregister)
    Observable<Response<OIMResponseBean<Object>>> postPushUnregister(@Body ZGLPushHttpBean pushHttpBean);

    /**
     * 获取最近会话列表
     */
    @GET(OIMAPIConstants.IM.getRecentSessions)
    Observable<Response<OIMResponseBean<SessionRecentWrapper>>> getRecentSessions(@Query("accid") String account);

    /**
     * 获取会话总未读数
     */
    @GET(OIMAPIConstants.IM.getSessionUnreadTotalCount)
    Observable<Response<OIMResponseBean<SessionUnreadCount>>> getSessionUnreadTotalCount(@Query("accid") String accid);


    /**
     * 获取最新的历史消息
     */
    @GET(OIMAPIConstants.IM.getSessionHistoryMsgFromLast)
    Observable<Response<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsgSinceOld(@Query("from") String from, @Query("to") String to, @Query("msg_seq") String seq);

    /**
     * 获取历史消息-从指定的消息开始获取
     */
    @GET(OIMAPIConstants.IM.getSessionHistoryMsg)
    Observable<Response<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsg(@Query("from") String from, @Query("to") String to, @Query("msg_seq") long start);

    /**
     * 获取会话的未读消息
     * from ---对哪个用户  to --- 对哪个会话
     */
    @GET(OIMAPIConstants.IM.getSessionUnreadMsg)
    Observable<Response<OIMResponseBean<SessionUnreadWrapper>>> getSessionUnreadMsg(@Query("from") String from, @Query("to") String to);

    /**
     * 置顶会话
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.setSessionTop)
    Observable<Response<OIMResponseBean<Object>>> postSetSessionTop(@Field("accid") String from, @Field("to") String to);

    /**
     * 解除置顶
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.cancelSessionTop)
    Observable<Response<OIMResponseBean<Object>>> postCancelSessionTop(@Field("accid") String from, @Field("to") String to);

    /**
     * 标记会话为已读
     */
    @POST(OIMAPIConstants.IM.markMsgRead)
    Observable<Response<OIMResponseBean<Object>>> postMarkMsgRead(@Body MsgReadMark msgReadMark);

    /**
     * 单发消息
     */
    @POST(OIMAPIConstants.IM.sendMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postSendMsg(@Body OIMMsgSendInfo msg);


    /**
     * 群发消息
     */
    @POST(OIMAPIConstants.IM.sendBatchMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postSendBatchMsg(@Body OIMMsgSendInfo msg);

    /**
     * 按完整地址下载文件
     */
    @GET
    Call<ResponseBody> getHttpFile(@Url String fileUrl);

    /**
     * 获取Server的配置信息
     */
    @GET(OIMAPIConstants.IM.getServerSettings)
    Observable<Response<OIMResponseBean<OIMServerSetting>>> getServerSettings();
}
