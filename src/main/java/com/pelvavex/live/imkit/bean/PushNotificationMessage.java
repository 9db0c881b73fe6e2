/*
 * Holds the details of one pushed message: sender, target, title, content, push data, extra text,
 * receive time and an optional avatar Bitmap. Each of the fifteen fields is public and also has a
 * plain getter and setter, so callers may read or write it either way with the same effect. It
 * implements Parcelable so an instance can be passed through a Parcel: writeToParcel emits the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Fields start at null or zero, and nothing here checks their values.
 */
package com.pelvavex.live.imkit.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接收到新消息时，展现到 Notifycation Bar 上。
 */
public class PushNotificationMessage implements Parcelable {

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes Java's implicit default one; it leaves every field at null or zero.
     */
    public PushNotificationMessage() {

    }

    /**
     * 接收到新消息时，会话类型。
     */
    public String objectName;

    //推送数据。
    public String pushData;

    //推送 id。
    public int pushId;

    //接收到的时间。
    public long receivedTime;

    //发送者 id。
    public String senderId;

    //发送者名称。
    public String senderName;

    //发送者头像。
    public String senderPortrait;

    //接收者 的 targetId。
    public String targetId;
    //目标用户名字
    public String targetUserName;

    //接收者 id。
    public String toId;

    //推送消息标题
    public String pushTitle;

    //推送附加信息
    public String extra;

    //推送内容。
    public String pushContent;

    /**
     * This is held as a String, not a boolean, and is parceled with writeString like the other
     * text fields.
     */
    public String isFromPush;

    /**
     * This is the only non-String object field, so it is parceled with writeParcelable instead of
     * writeString.
     */
    public Bitmap userImg;

    public String getExtra() {

            return extra;
        }

      public String getIsFromPush() {

           return isFromPush;
        }

    public String getObjectName() {

            return objectName;
        }

      public String getPushContent() {

            return pushContent;
        }

    public String getPushData() {

            return pushData;
        }

    public int getPushId() {

            return pushId;
        }

    public String getPushTitle() {

            return pushTitle;
        }

    public long getReceivedTime() {

            return receivedTime;
        }

   public String getSenderId() {

            return senderId;
        }

    public String getSenderName() {

            return senderName;
        }

      public String getSenderPortrait() {
         return senderPortrait;
        }

    public String getTargetId() {

          return targetId;
        }

      public String getTargetUserName() {

        return targetUserName;
        }

      public String getToId() {

            return toId;
        }

    public Bitmap getUserImg() {

            return userImg;
        }

    public void setExtra(String extra) {

            this.extra = extra;
        }

      public void setIsFromPush(String isFromPush) {

           this.isFromPush = isFromPush;
        }

   public void setObjectName(String objectName) {

           this.objectName = objectName;
        }

      public void setPushContent(String pushContent) {

           this.pushContent = pushContent;
      }

    public void setPushData(String pushData) {

           this.pushData = pushData;
     }

   public void setPushId(int pushId) {

            this.pushId = pushId;
        }

   public void setPushTitle(String pushTitle) {

            this.pushTitle = pushTitle;
        }

    public void setReceivedTime(long receivedTime) {

            this.receivedTime = receivedTime;
        }

    public void setSenderId(String senderId) {

            this.senderId = senderId;
        }

    public void setSenderName(String senderName) {

            this.senderName = senderName;
        }

    public void setSenderPortrait(String senderPortrait) {

            this.senderPortrait = senderPortrait;
        }

    public void setTargetId(String targetId) {

            this.targetId = targetId;
        }

    public void setTargetUserName(String targetUserName) {

            this.targetUserName = targetUserName;
        }

    public void setToId(String toId) {

            this.toId = toId;
        }

   public void setUserImg(Bitmap userImg) {

            this.userImg = userImg;
        }

    /**
     * Zero means the parceled contents carry no file descriptors needing special handling.
     */
    @Override
    public int describeContents() {

            return 0;
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

            // The write order is the wire format: one int, one long, twelve strings, then the
            // Bitmap. The Parcel constructor must read in exactly this sequence; adding a string
            // before senderName here alone would shift every later read by one slot.
            dest.writeInt(this.pushId);
            dest.writeLong(this.receivedTime);
            dest.writeString(this.objectName);
            dest.writeString(this.senderId);
            dest.writeString(this.senderName);
            dest.writeString(this.senderPortrait);
            dest.writeString(this.targetId);
            dest.writeString(this.targetUserName);
            dest.writeString(this.toId);
            dest.writeString(this.pushTitle);
            dest.writeString(this.pushContent);
            dest.writeString(this.pushData);
            dest.writeString(this.extra);
            dest.writeString(this.isFromPush);
            // writeParcelable records the class name before the Bitmap's own data, and a null
            // userImg is written as a null marker that reads back as null.
            dest.writeParcelable(this.userImg, flags);

        }

   /**
    * This mirrors writeToParcel field by field, with readString restoring null strings as null.
    */
   public PushNotificationMessage(Parcel in) {

            this.pushId = in.readInt();
            this.receivedTime = in.readLong();
            this.objectName = in.readString();
            this.senderId = in.readString();
            this.senderName = in.readString();
            this.senderPortrait = in.readString();
            this.targetId = in.readString();
            this.targetUserName = in.readString();
            this.toId = in.readString();
            this.pushTitle = in.readString();
            this.pushContent = in.readString();
            this.pushData = in.readString();
            this.extra = in.readString();
            this.isFromPush = in.readString();
            // Bitmap's class loader lets readParcelable resolve the class name recorded by
            // writeParcelable.
            this.userImg = in.readParcelable(Bitmap.class.getClassLoader());
        }

    /**
     * Android unparcels this type by looking up a static field with exactly the name CREATOR, so
     * renaming or removing it breaks reading from a Parcel.
     */
    public static final Parcelable.Creator<PushNotificationMessage> CREATOR = new Parcelable.Creator<PushNotificationMessage>() {
            @Override
            public PushNotificationMessage createFromParcel(Parcel source) {

                return new PushNotificationMessage(source);
            }

            @Override
            public PushNotificationMessage[] newArray(int size) {

                // The array comes back filled with nulls and is sized for typed-array reads.
                return new PushNotificationMessage[size];
            }
        };
}
