/*
 * AuthPaymentTipsDialog calls this only from its cancel button, after dismissing.
 */
package com.sylatix.love.widget.dialog

/**
 * 人脸验证退出提示弹窗
 */
interface IPaymentTipsDialogListener {
    fun onClick()
}
