/*
 * Event object carrying one greeting template text in its public content field.
 */
package com.sylatix.love.bean;

//刷新打招呼模板
public class RefreshSayHiTempEvent {

    public String content;

    public RefreshSayHiTempEvent(String content) {
        this.content = content;
    }
}
