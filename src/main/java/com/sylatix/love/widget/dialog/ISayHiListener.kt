/*
 * Three callbacks: one carries a text content, two take no arguments.
 */
package com.sylatix.love.widget.dialog

/**
 * 招呼语
 */
interface ISayHiListener {
    fun onSend(content: String)
    fun onSetting()
    fun onClose()
}
