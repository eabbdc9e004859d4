/*
 * FaceDialog calls this when its only button is tapped.
 */
package com.sylatix.love.widget.dialog

/**
 * 多次人脸识别失败，提示弹窗
 */
interface IFaceDialogListener {
    fun onClick()
}
