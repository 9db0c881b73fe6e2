/*
 * Collects the gateway address, ports, app and account ids, token, device id and connection type
 * that are needed to open a connection. The constructor fixes the device type to "android" and
 * turns TLS off, and setTlsEnabled switches it later. hasNull lets callers check that all required
 * strings are present before they connect.
 */
package com.pelvavex.live.im.bean;

import android.text.TextUtils;

public class ServerBean {

    public String server_ip;
    public int server_port_kcp;
    public int server_port_ws;
    public int server_port_wss;

    public String app_id;
    public String account_id;
    public String token;
    public String device_type;
    public String connection_type;
    public String tls;
    public String deviceid;

    /**
     * connectionTypeEnum must not be null, because getConnectionType is called on it directly.
     */
    public ServerBean(String server_ip, int server_port_kcp, int server_port_ws, int server_port_wss, String app_id, String account_id, String token, OIMConnectionTypeEnum connectionTypeEnum, String deviceid) {
        this.server_ip = server_ip;
        this.server_port_kcp = server_port_kcp;
        this.server_port_ws = server_port_ws;
        this.server_port_wss = server_port_wss;
        this.app_id = app_id;
        this.account_id = account_id;
        this.token = token;
        // device_type and tls are fixed here and not taken from the arguments; setDevice_type,
        // setTls or setTlsEnabled can change them afterwards.
        this.device_type = "android";
        this.connection_type = connectionTypeEnum.getConnectionType();
        this.tls = "disable";
        this.deviceid = deviceid;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getConnection_type() {
        return connection_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public int getServer_port_kcp() {
        return server_port_kcp;
    }

    public int getServer_port_ws() {
        return server_port_ws;
    }

    public int getServer_port_wss() {
        return server_port_wss;
    }

    public String getTls() {
        return tls;
    }

    public String getToken() {
        return token;
    }

    /**
     * True if any required string is null or empty. The port fields are not checked, so zero ports
     * still pass. For example, a bean with token "" returns true.
     */
    public boolean hasNull() {
        return TextUtils.isEmpty(server_ip) ||
                TextUtils.isEmpty(app_id) ||
                TextUtils.isEmpty(account_id) ||
                TextUtils.isEmpty(token) ||
                TextUtils.isEmpty(device_type) ||
                TextUtils.isEmpty(tls) ||
                TextUtils.isEmpty(deviceid) ||
                TextUtils.isEmpty(connection_type);
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setConnection_type(String connection_type) {
        this.connection_type = connection_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setServer_port_kcp(int server_port_kcp) {
        this.server_port_kcp = server_port_kcp;
    }

    public void setServer_port_ws(int server_port_ws) {
        this.server_port_ws = server_port_ws;
    }

    public void setServer_port_wss(int server_port_wss) {
        this.server_port_wss = server_port_wss;
    }

    public void setTls(String tls) {
        this.tls = tls;
    }

    public void setTlsEnabled(boolean enabled) {
        // Maps the flag to the strings that the tls field holds: "enable" or "disable".
        this.tls = enabled ? "enable" : "disable";
    }

    public void setToken(String token) {
        this.token = token;
    }
}
