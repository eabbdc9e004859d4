/*
 * Carries a request result made of url, integer code, message and an optional data string, set by
 * the constructors and read through getters. The three-argument constructor leaves data null,
 * which toString prints as 'null'.
 */
package com.sylatix.love.bean;

public class CodeEvent {
    String url;
    int code;
    String msg;
    String data;

    public CodeEvent(String url, int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.url = url;
    }

    public CodeEvent(String url, int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.url = url;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CodeEvent{" +
                "url='" + url + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
