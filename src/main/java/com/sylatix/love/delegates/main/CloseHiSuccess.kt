/*
 * Success callback for the index/hi_close post; it parses the response body with Gson into a
 * BaseResult.
 */
package com.sylatix.love.delegates.main

import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.bean.result.BaseResult

internal object CloseHiSuccess : ISuccess {
    override fun onSuccess(s: String) {
        val result = Gson().fromJson(s, BaseResult::class.java)
        val code = result.code
    }
}
