/*
 * Receives the result of the chat SDK logout and logs it. If that logout fails, it calls logout
 * again with false and no callback.
 */
package com.sylatix.love.delegates.setting

import android.util.Log
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient

class LogoutCallBack: EMCallBack{
    override fun onSuccess() {
        Log.e("环信退出成功","ok")
    }

    override fun onError(code: Int, error: String) {
        Log.e("环信退出成功",code.toString() + error )
        EMClient.getInstance().logout(false)
    }

    override fun onProgress(progress: Int, status: String) {
        Log.e("环信退出成功", progress.toString() + status)
    }
}
