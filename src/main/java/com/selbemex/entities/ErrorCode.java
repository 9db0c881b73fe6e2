/*
 * Fixed set of error codes, each pairing a numeric code with a description. Codes run from 1001 to
 * 1009 with 1004 unused, plus 1111 for siperror.
 */
package com.selbemex.entities;

public enum ErrorCode {
    apiServerConnectFailed(1001, "服务器连接失败"),
    networkRequestFailed(1002, "网络请求失败"),
    interfaceRequestFailed(1003, "接口请求失败"),

    webSocketError(1005, "webSocket错误"),
    noCameraFound(1006, "找不到摄像头"),
    joinConferenceFailed(1007, "呼叫失败"),
    networkRequestTimeout(1008, "请求超时"),

    unauthorized(1009, "sdk未授权"),

    siperror(1111, "unknown error");

    /**
     * Boxed Integer. Compare codes with equals or intValue, because == on Integer compares
     * references outside the small cached range, and every code here is above it.
     */
    public final Integer code;
    public final String description;

    ErrorCode(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        // Overrides the enum default, so siperror prints as ErrorCode{code=1111,
        // description='unknown error'}. name() still returns the constant name.
        return "ErrorCode{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }
}
