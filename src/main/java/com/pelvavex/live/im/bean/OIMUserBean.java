/*
 * Holder for the signed-in user: local row id, account id and token.
 */
package com.pelvavex.live.im.bean;

/**
 * 登录用户（单点登录的返回，本地表 OIMUSER_BEAN）
 */
public class OIMUserBean {
    /**
     * Boxed so that it can be null.
     */
    public Long id;
    public String accid;
    public String token;

    public OIMUserBean(Long id, String accid, String token) {
        this.id = id;
        this.accid = accid;
        this.token = token;
    }

    public OIMUserBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
