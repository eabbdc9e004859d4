/*
 * Two no-argument callbacks, one for each outcome of a dialog.
 */
package com.sylatix.love.widget.dialog

/**
 * 提示完成人脸认证弹窗
 */
interface IUnlimitedCardsDialogListener {
    fun onFinish()
    fun onGetCards()
}
