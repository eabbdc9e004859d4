package com.sylatix.love.bean;

//刷新主页信息
public class RefreshHomeInfoEvent {

}
