/*
 * Holds one chat message for display: sender, text or file and image data, a time string, and send
 * and download states. getItemType returns the type field, so a multi-type list can choose a row
 * layout for each message. The width and height getters clamp the stored pixel sizes with dp2px
 * limits computed from the SDK context, and getFileTypeResId maps a file extension to an icon. As
 * the class is Serializable, the object field needs a serializable value for serialization to
 * succeed.
 */
package com.pelvavex.live.imkit.bean;

import android.text.TextUtils;

import com.quanoto.base.util.CommonUtils;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.imkit.R;

import java.io.Serializable;

public class MessageInfo implements MultiItemEntity, Serializable {

    public String userId;//用户id

    public int type;

    public String pm_id;

    public String name;//姓名

    public String content;//内容

    public String filepath;

    /**
     * Read by the send view holder, where 3, 4 and 5 choose the progress and retry icons.
     */
    public int sendState;

    //消息的时间
    public String time;

    public String header;
    public long voiceTime;
    public String msgId;

    public String fileType;

    public int fileDownloadPercent;

    public int fileDownloadState; //文件下载的状态。

    /**
     * Declared as Object, so it can carry any attached value, and toString prints it as part of
     * the text.
     */
    public Object object;
    //文件类型后缀
    public String mimeType;

    //名字
    public String toName;

    //缩略图
    public String thumbUrl;
    //大图
    public String bigImageUrl;
    //宽
    public int width;
    //高
    public int height;

    public long size;//文件的大小

    /**
     * 房间号
     */
    public String pm_room_num;


    @Override
    public int getItemType() {
        // It returns the same field as getType, which lets the list adapter choose the row layout
        // from it.
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public String getFilepath() {
        return filepath;
    }

    public int getSendState() {
        return sendState;
    }

    public String getTime() {
        return time;
    }

    public String getHeader() {
        return header;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getFileDownloadPercent() {
        return fileDownloadPercent;
    }

    public void setFileDownloadPercent(int fileDownloadPercent) {
        this.fileDownloadPercent = fileDownloadPercent;
    }

    public int getFileDownloadState() {
        return fileDownloadState;
    }

    public void setFileDownloadState(int fileDownloadState) {
        this.fileDownloadState = fileDownloadState;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth(){
        // Clamps the stored width between dp2px(50) and dp2px(160). For example, if those give 100
        // and 320, a stored 400 returns 320, 80 returns 100 and 200 stays 200. setWidth and
        // toString still use the raw value.
        if(width>=CommonUtils.dp2px(OIMSDK.getContext(),160)){
          return CommonUtils.dp2px(OIMSDK.getContext(),160);
        }else if(width<CommonUtils.dp2px(OIMSDK.getContext(),50)){
            return CommonUtils.dp2px(OIMSDK.getContext(),50);
        }else{
            return  width;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        // Only an upper limit of dp2px(220) applies, so small or zero heights are returned
        // unchanged.
        if(height>=CommonUtils.dp2px(OIMSDK.getContext(),220)){
            return CommonUtils.dp2px(OIMSDK.getContext(),220);
        }else{
            return  height;
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPm_id() {
        return pm_id;
    }

    public void setPm_id(String pm_id) {
        this.pm_id = pm_id;
    }

    /**
     * 根据mimeType返回对应的  icon
     */
    public int getFileTypeResId() {
        // The match is exact and case-sensitive, so "DOC" or ".doc" falls through to the unknown
        // icon.
        if (TextUtils.isEmpty(mimeType)) return R.mipmap.chat_item_file_type_unknown;
        if (mimeType.equals("doc") || mimeType.equals("docx")) return R.mipmap.chat_item_file_type_doc;
        if (mimeType.equals("xls") || mimeType.equals("xlsx")) return R.mipmap.chat_item_file_type_excel;
        if (mimeType.equals("ppt") || mimeType.equals("pptx")) return R.mipmap.chat_item_file_type_ppt;
        if (mimeType.equals("mp4") || mimeType.equals("avi")|| mimeType.equals("wmv")|| mimeType.equals("flv")) return R.mipmap.chat_item_file_type_video;
        if (mimeType.equals("mp3") || mimeType.equals("wma")) return R.mipmap.chat_item_file_type_audio;
        if (mimeType.equals("zip")|| mimeType.equals("rar")) return R.mipmap.chat_item_file_type_zip;
        if (mimeType.equals("pdf")) return R.mipmap.chat_item_file_type_pdf;
        return R.mipmap.chat_item_file_type_unknown;
    }

    public String getPm_room_num() {
        return pm_room_num;
    }

    public void setPm_room_num(String pm_room_num) {
        this.pm_room_num = pm_room_num;
    }

    @Override
    public String toString() {
        return "MessageInfo{" +"userId="+ userId+
                "type=" + type +
                ", content='" + content + '\'' +
                ", filepath='" + filepath + '\'' +
                ", sendState=" + sendState +
                ", time='" + time + '\'' +
                ", header='" + header + '\'' +
                ", voiceTime=" + voiceTime +
                ", msgId='" + msgId + '\'' +
                ", fileType='" + fileType + '\'' +
                ", object=" + object +
                ", mimeType='" + mimeType + '\'' +
                ", toName='" + toName + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", name='" + name + '\'' +
                ", pm_room_num\'"+pm_room_num+"\'"+
                '}';
    }
}
