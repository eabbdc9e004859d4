/*
 * FaceRetryDialog calls one of these per tap, then dismisses.
 */
package com.sylatix.love.widget.dialog

/**
 * 人脸识别重试
 */
interface IFaceRetryDialogListener {
    fun onRetry()
    fun onArtificial()

}
