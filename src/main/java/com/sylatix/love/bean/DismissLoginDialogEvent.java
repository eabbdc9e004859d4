package com.sylatix.love.bean;

/**
 * 关闭登录dialog
 */

public class DismissLoginDialogEvent {
}
