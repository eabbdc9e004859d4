/*
 * Parses the deletion response as a BaseResult and triggers the delegate's logout only when code
 * equals 200. Any other code leaves the user logged in.
 */
package com.sylatix.love.delegates.setting

import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.bean.result.BaseResult

internal class DeleteSuccessCallback(private val listener: DeleteDialogListener): ISuccess {
    override fun onSuccess(response: String?) {
        val entity = Gson().fromJson(response, BaseResult::class.java)
        if (entity.code == 200){
            listener.delegate.logout()
        }
    }

}
