/*
 * Single no-argument callback fired by AuthSuccessDialog's OK button.
 */
package com.sylatix.love.widget.dialog

/**
 * 人脸验证成功弹窗
 */
interface IAuthDialogListener {
    fun onClick()
}
