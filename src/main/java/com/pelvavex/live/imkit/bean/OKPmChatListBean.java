/*
 * Represents one entry in the private-chat conversation list. equals and hashCode both use the
 * partner id and room number, so two entries with the same pair count as one in sets and list
 * lookups. An entry can be built from an incoming MQTT message, from stored fields, or from just
 * the key pair. compareTo sorts the newest send_time first, using a number built from the time
 * string's characters. getContentList parses the message list from a JSON string on each call when
 * no parsed list is held.
 */
package com.pelvavex.live.imkit.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;
import java.util.Objects;

/**
 * 聊天列表数据
 */
public class OKPmChatListBean implements Comparable<OKPmChatListBean>{
    /**
     * 私聊对象
     */
    public String msg_to;

    public String msg_to_name;
    public String room_num;
    public String send_time;
    public String create_time;
    public String msg_to_role;
    public int num;
    public int online;
    public int id;
    public List<ZGLMqttContentDataBean> contentList;
    public String content;

    /**
     * The MQTT sender becomes the chat partner, and num starts at 1 for this first message.
     */
    public OKPmChatListBean(OKPmMqttBean okPmMqttBean){
        this.msg_to=okPmMqttBean.msg_from;
        this.room_num=okPmMqttBean.room_num;
        this.msg_to_name=okPmMqttBean.msg_from_name;
        this.num=1;
        this.contentList=okPmMqttBean.content;
        this.room_num=okPmMqttBean.room_num;
        this.send_time=okPmMqttBean.send_time;
    }

    public OKPmChatListBean(String create_time,int id,String msg_to,String msg_to_name,String msg_to_role,String room_num,String send_time,int num,int online){
        this.create_time=create_time;
        this.id=id;
        this.msg_to=msg_to;
        this.msg_to_name=msg_to_name;
        this.msg_to_role=msg_to_role;
        this.room_num=room_num;
        this.send_time=send_time;
        this.num=num;
        this.online=online;
    }

    /**
     * Builds a key-only entry, mainly useful for equals and hashCode lookups against stored
     * entries.
     */
    public OKPmChatListBean(String msg_to,String room_num){
        this.msg_to=msg_to;
        this.room_num=room_num;
     }

    public List<ZGLMqttContentDataBean> getContentList(){
        // A non-empty parsed list wins, and otherwise the content string is parsed as JSON. Null
        // is returned when both are empty. The result is not stored, so each call parses the
        // string again.
        if(!ValidateUtils.isEmpty(contentList)) return contentList;
        if(TextUtils.isEmpty(content)) return null;
        Gson gson=new Gson();
        List<ZGLMqttContentDataBean> contentListt=gson.fromJson(content, new TypeToken<List<ZGLMqttContentDataBean>>(){}.getType());
        return contentListt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OKPmChatListBean.class != o.getClass()) return false;
        OKPmChatListBean that = (OKPmChatListBean) o;
        // Both msg_to and room_num of this entry must be non-null, since equals is called on them
        // directly.
        return msg_to.equals(that.msg_to)&&room_num.equals(that.room_num);
    }

    @Override
    public int hashCode() {
        return Objects.hash( msg_to,  room_num);
    }

    public String getMsg_to() {
        if(TextUtils.isEmpty(msg_to)){return "";}
        // Removes every "im-" substring, not only a leading one, and gives an empty string for
        // null or empty ids.
        return msg_to.replaceAll("im-","");
    }

    public long getTimeLong(){
        if(!ValidateUtils.isEmpty(this.send_time)){
            // Removes dashes, whitespace and colons, then parses the remaining digits. For
            // example, "12-34 56:78" becomes 12345678. Any other character makes Long.valueOf
            // throw NumberFormatException.
            return Long.valueOf(this.send_time.replaceAll("[-\\s:]",""));
        }else if(!ValidateUtils.isEmpty(this.send_time)){
            return Long.valueOf(this.send_time.replaceAll("[-\\s:]",""));
        }else{
            // An entry with no send time counts as 0, so it sorts after every entry that has a
            // time.
            return 0;
        }
    }

    /**
     * 0是离线
     */
    public boolean isStateOffline(){
        return online==0;
    }

    @Override
    public int compareTo(@NonNull OKPmChatListBean o) {
        // Newest first; equal times compare as equal.
        return Long.compare(o.getTimeLong(), getTimeLong());
    }
}
