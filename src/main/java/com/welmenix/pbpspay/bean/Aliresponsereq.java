/*
 * Holds a parsed payment response: a nested entity with the result code, message, app and trade
 * identifiers and amount, plus a sign string and its sign type at the outer level. Every field is
 * public and also has a plain getter and setter, so callers can use either the field or the
 * accessor, and nothing is checked or computed here. Field and accessor names keep their
 * snake_case spelling, so renaming either one changes the bean property name the class exposes.
 */
package com.welmenix.pbpspay.bean;

public class Aliresponsereq extends BaseBean {

    /**
     * Null until set. The nested entity holds the result fields, while the signature sits beside
     * it on the outer object rather than inside it.
     */
    public Alipay_trade_app_pay_responseEntity alipay_trade_app_pay_response;
    /**
     * Stored as received and never checked in this class. sign_type names the scheme that belongs
     * to this value.
     */
    public String sign;
    public String sign_type;

    public Alipay_trade_app_pay_responseEntity getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setAlipay_trade_app_pay_response(Alipay_trade_app_pay_responseEntity alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    /**
     * A non-static inner class, so creating one needs an existing outer instance, as in outer.new
     * Alipay_trade_app_pay_responseEntity(), and the new object keeps a reference to that
     * Aliresponsereq.
     */
    public class Alipay_trade_app_pay_responseEntity extends BaseBean {

        public String code;
        public String msg;
        public String app_id;
        public String auth_app_id;
        public String charset;
        public String timestamp;
        /**
         * out_trade_no and trade_no are separate fields, and this class never derives one from the
         * other.
         */
        public String out_trade_no;
        /**
         * The amount is held as text, not a number, so any sum or comparison needs the caller to
         * parse it first.
         */
        public String total_amount;
        public String trade_no;
        public String seller_id;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getAuth_app_id() {
            return auth_app_id;
        }

        public String getCharset() {
            return charset;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setAuth_app_id(String auth_app_id) {
            this.auth_app_id = auth_app_id;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }
    }
}
