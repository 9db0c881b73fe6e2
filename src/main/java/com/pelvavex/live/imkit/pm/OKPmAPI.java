/*
 * Declares the private-chat HTTP endpoints: the chat list, message history, sending a message and
 * marking messages read. Each method returns an RxJava Observable of the whole Retrofit Response
 * wrapping an OIMResponseBean, so callers can check both the HTTP status and the body. The paths
 * come from OKPmAPIConstants.IMPm and resolve against the base URL that OKPmRetrofitManager sets.
 */
package com.pelvavex.live.imkit.pm;

import com.pelvavex.live.im.api.network.OIMResponseBean;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.imkit.bean.OKPmChatListBean;
import com.pelvavex.live.imkit.bean.OKPmPostBean;
import com.pelvavex.live.imkit.bean.OKPmPostResultBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OKPmAPI {

    //消息列表
    @GET(OKPmAPIConstants.IMPm.chatPmList)
    Observable<Response<OIMResponseBean<List<OKPmChatListBean>>>> getChatPmList();

    //历史聊天消息
    @GET(OKPmAPIConstants.IMPm.chatPmHistory)
    Observable<Response<OIMResponseBean<List<OKPmMqttBean>>>> getChatPmHistory(@Query("msg_to") String userId, @Query("last_id")String last_id, @Query("room_num")String room_num);

    //发送聊天消息
    @POST(OKPmAPIConstants.IMPm.chatPmPostMsg)
    Observable<Response<OIMResponseBean<OKPmPostResultBean>>> postChatPmMsg(@Body OKPmPostBean msgBean);

    //标记已读
    @PUT(OKPmAPIConstants.IMPm.chatPmPostRead)
    Observable<Response<OIMResponseBean<Object>>> postChatPmRead(@Query("msg_from") String userId, @Query("last_id")String last_id, @Query("room_num")String room_num);

}
