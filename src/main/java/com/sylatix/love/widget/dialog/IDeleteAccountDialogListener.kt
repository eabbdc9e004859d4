/*
 * DeleteAccountDialog calls this from its sure button, before dismissing.
 */
package com.sylatix.love.widget.dialog

/**
 * 注销账号
 */
interface IDeleteAccountDialogListener {
    fun onClick()
}
