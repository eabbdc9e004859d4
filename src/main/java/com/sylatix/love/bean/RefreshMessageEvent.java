package com.sylatix.love.bean;

//刷新消息列表
public class RefreshMessageEvent {

}
