/*
 * An EventBus event: an int code that subscribers use to tell events apart, optional data of any
 * type and an optional extra string, left null by the shorter constructors.
 */
package com.quanoto.base.util;

/**
 * EventBus 事件：事件码、数据、附加字符串
 */
public class EventBusCenter<T> {
    public int evenCode;
    public T data;
    public String ext;

    public EventBusCenter(int evenCode) {
        this.evenCode = evenCode;
    }

    public EventBusCenter(int evenCode, T data) {
        this.evenCode = evenCode;
        this.data = data;
    }

    public EventBusCenter(int evenCode, T data, String ext) {
        this.evenCode = evenCode;
        this.data = data;
        this.ext = ext;
    }

    public int getEvenCode() {
        return evenCode;
    }

    public T getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }
}
