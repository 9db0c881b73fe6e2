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

import r.d_2;
import r.r_2;
import r.z.a_2;
import r.z.c_2;
import r.z.e_2;
import r.z.f_2;
import r.z.o_2;
import r.z.t_2;
import r.z.y;

/**
 * Relative paths from OIMAPIConstants.IM are resolved against OIMAPIConstants.HOST.
 * getSessionHistoryMsgSinceOld and getSessionHistoryMsg hit the same endpoint and differ only in
 * whether msg_seq is sent as a String or a long. Every call except getHttpFile returns an
 * Observable wrapping the full response, so callers must check both the HTTP status and the
 * OIMResponseBean. getHttpFile takes an absolute URL that replaces the host, and it returns a call
 * object rather than an Observable.
 */
public interface OIMApi {
    /**
     * 单点登录
     */
    @e_2
    @o_2(OIMAPIConstants.IM.login)
    Observable<r_2<OIMResponseBean<OIMUserBean>>> postLogin(@r.z.d_2 Map<String, String> params);

    /**
     * 获取uptoken
     */
    @f_2(OIMAPIConstants.IM.uploadToken)
    Observable<r_2<OIMResponseBean<OIMUploadToken>>> getUploadToken();

    /**
     * 推送注册
     * 向推送服务注册设备里的推送信息
     */
    @o_2(OIMAPIConstants.IM.pushRegister)
    Observable<r_2<OIMResponseBean>> postPushRegister(@a_2 ZGLPushHttpBean pushHttpBean);

    /**
     * 推送反注册
     * 向推送服务注销设备里的推送信息
     */
    @o_2(OIMAPIConstants.IM.pushUnregister)
    Observable<r_2<OIMResponseBean>> postPushUnregister(@a_2 ZGLPushHttpBean pushHttpBean);

    /**
     * 获取最近会话列表
     */
    @f_2(OIMAPIConstants.IM.getRecentSessions)
    Observable<r_2<OIMResponseBean<SessionRecentWrapper>>> getRecentSessions(@t_2("accid") String account);

    /**
     * 获取会话总未读数
     */
    @f_2(OIMAPIConstants.IM.getSessionUnreadTotalCount)
    Observable<r_2<OIMResponseBean<SessionUnreadCount>>> getSessionUnreadTotalCount(@t_2("accid") String accid);


    /**
     * 获取最新的历史消息
     */
    @f_2(OIMAPIConstants.IM.getSessionHistoryMsgFromLast)
    Observable<r_2<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsgSinceOld(@t_2("from") String from, @t_2("to") String to, @t_2("msg_seq") String seq);

    /**
     * 获取历史消息-从指定的消息开始获取
     */
    @f_2(OIMAPIConstants.IM.getSessionHistoryMsg)
    Observable<r_2<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsg(@t_2("from") String from, @t_2("to") String to, @t_2("msg_seq") long start);

    /**
     * 获取会话的未读消息
     * from ---对哪个用户  to --- 对哪个会话
     */
    @f_2(OIMAPIConstants.IM.getSessionUnreadMsg)
    Observable<r_2<OIMResponseBean<SessionUnreadWrapper>>> getSessionUnreadMsg(@t_2("from") String from, @t_2("to") String to);

    /**
     * 置顶会话
     */
    @e_2
    @o_2(OIMAPIConstants.IM.setSessionTop)
    Observable<r_2<OIMResponseBean>> postSetSessionTop(@c_2("accid") String from, @c_2("to") String to);

    /**
     * 解除置顶
     */
    @e_2
    @o_2(OIMAPIConstants.IM.cancelSessionTop)
    Observable<r_2<OIMResponseBean>> postCancelSessionTop(@c_2("accid") String from, @c_2("to") String to);

    /**
     * 标记会话为已读
     */
    @o_2(OIMAPIConstants.IM.markMsgRead)
    Observable<r_2<OIMResponseBean>> postMarkMsgRead(@a_2 MsgReadMark msgReadMark);

    /**
     * 单发消息
     */
    @o_2(OIMAPIConstants.IM.sendMsg)
    Observable<r_2<OIMResponseBean<MsgSendResponseBean>>> postSendMsg(@a_2 OIMMsgSendInfo msg);


    /**
     * 群发消息
     */
    @o_2(OIMAPIConstants.IM.sendBatchMsg)
    Observable<r_2<OIMResponseBean<MsgSendResponseBean>>> postSendBatchMsg(@a_2 OIMMsgSendInfo msg);

    /**
     * 按完整地址下载文件
     */
    @f_2
    d_2<ResponseBody> getHttpFile(@y String fileUrl);

    /**
     * 获取Server的配置信息
     */
    @f_2(OIMAPIConstants.IM.getServerSettings)
    Observable<r_2<OIMResponseBean<OIMServerSetting>>> getServerSettings();
}
