/*
 * Holds the reply fields shared by the response beans: a flag, a message, a result code and
 * message, an exception marker and a type, all as public Strings with accessors. Subclasses add
 * their own otherInfo payload on top of these.
 */
package com.welmenix.pbpspay.bean;

public class BaseResponseBean extends BaseBean{

    public String flag;

    public String msg;

    public String h_resCode;
    public String h_resMsg;


    /**
     * Text, not a boolean. Its accessors keep the underscores, so the property is named
     * _isException_.
     */
    public String _isException_;
    public String type;

    public String getH_resCode() {
        return h_resCode;
    }

    public String getH_resMsg() {
        return h_resMsg;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getMsg() {
        return this.msg;
    }

    public String get_isException_() {
        return _isException_;
    }

    public String getType() {
        return type;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setH_resCode(String h_resCode) {
        this.h_resCode = h_resCode;
    }

    public void setH_resMsg(String h_resMsg) {
        this.h_resMsg = h_resMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void set_isException_(String _isException_) {
        this._isException_ = _isException_;
    }

    public void setType(String type) {
        this.type = type;
    }
}
