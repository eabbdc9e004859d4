/*
 * Callbacks an album picker uses to open a photo preview or an image chooser.
 */
package com.sylatix.love.adapter

import com.sylatix.love.bean.Photo

interface IAlbumChooseListener {
    /**
     * 展示放大图弹窗
     */
    fun onShowPreviewDialog(photo: Photo, position: Int)

    /**
     * 展示选择图片弹窗
     */
    fun onShowPicDialog()
}
