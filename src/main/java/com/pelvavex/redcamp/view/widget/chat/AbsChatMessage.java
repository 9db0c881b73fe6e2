package com.pelvavex.redcamp.view.widget.chat;

/**
 * A message of the live chat: who sent it (id, shown name, role), when, and its text with the
 * expressions shown.
 */
public abstract class AbsChatMessage {
    /**
     * sendUserName is the sender's id, and nickName is the name the chat list shows.
     */
    private String sendUserName;
    private String nickName;
    private String sendRole;
    /**
     * rich holds the text as shown, with expression codes turned into emoji; the chat list shows
     * this field.
     */
    private String rich;
    private long time;

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSendRole() {
        return sendRole;
    }

    public void setSendRole(String sendRole) {
        this.sendRole = sendRole;
    }

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
