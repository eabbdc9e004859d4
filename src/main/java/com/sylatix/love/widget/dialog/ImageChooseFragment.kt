/*
 * Abstract base for screens that let the user pick or shoot one image. showPicDialog stores the
 * crop and info flags and a listener, then opens a bottom dialog. The dialog's take and choose
 * buttons request runtime permissions and, once granted, call takePhoto, which sets up a Matisse
 * picker limited to a single image and launches it with REQUEST_CODE_PIC. The chosen path returns
 * through onActivityResult to the listener's onTakePictureResult. The listener and flags are
 * shared fields, so each new showPicDialog or takePhoto call replaces what the next result will
 * use.
 */
package com.sylatix.love.widget.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.common.image.matisse.Matisse
import com.sylatix.love.common.image.matisse.MimeType
import com.sylatix.love.common.image.matisse.engine.impl.GlideEngine
import com.sylatix.love.common.image.matisse.internal.entity.CaptureStrategy
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

/**
 * 功能：图片选择Fragment
 */
abstract class ImageChooseFragment : LeftDelegate(){

    /**
     * Set in onAttach and used as the context of ChoosePhotoDialog, so showPicDialog before
     * attachment would hit an uninitialized lateinit and throw.
     */
    private lateinit var activity:Activity
    /**
     * Read by takePhoto when it builds the picker; true adds a square crop step.
     */
    private var crop = false
    /**
     * Decides whether the dialog shows its upload info block.
     */
    private var showInfo = false

    /**
     * Receives the picked path. Both showPicDialog and takePhoto(capture, listener) replace it,
     * while takePhoto(capture) keeps the previous one.
     */
    private var imageUploadListener: IImageUploadListener? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    /**
     * Overload that always turns cropping on.
     */
    fun showPicDialog(info: Boolean,listener: IImageUploadListener) {
        showPicDialog(true,info,listener)
    }

    fun showPicDialog(crop:Boolean, showInfo: Boolean,listener: IImageUploadListener) {
        imageUploadListener = listener
        this.crop = crop
        this.showInfo = showInfo
        ChoosePhotoDialog(this@ImageChooseFragment).show()
    }
    /**
     * Cancelled results and request codes other than REQUEST_CODE_PIC are ignored. Only the first
     * path is delivered, since the picker allows one image, and a null intent or list reaches the
     * listener as null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_PIC) { // 默认单选
            val filePaths = data?.getStringArrayListExtra("extra_result_selection_path")
            imageUploadListener?.onTakePictureResult(filePaths?.get(0))
        }
    }

    /**
     * Sets the listener and then launches the picker. The crop flag is not touched here, so it
     * keeps whatever the last showPicDialog call set.
     */
    fun takePhoto(capture: Boolean, imageUploadListener: IImageUploadListener) {
        this.imageUploadListener = imageUploadListener
        takePhoto(capture)
    }

    /**
     * Passing capture as true adds a camera entry inside the picker; the dialog's take button
     * passes true and its choose button passes false. The picker is fixed to one image, portrait
     * orientation, half-scale thumbnails and no original-size option.
     */
    fun takePhoto(capture: Boolean) {
        val creator = Matisse.from(this@ImageChooseFragment)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .gridExpectedSize(
                        _mActivity.resources.getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.5f)
                .countable(true)
                .originalEnable(false)
                .capture(capture)
                .captureStrategy(
                        CaptureStrategy(false, "com.sylatix.love.fileprovider", "picture"))
                .autoHideToolbarOnSingleTap(true)
                .imageEngine(GlideEngine())
        // crop is true inside this branch, so creator.crop receives true. The 1:1 ratio makes the
        // result square, and the crop strategy differs from the capture one only in its "crop"
        // tag.
        if (crop) {
            // 可裁剪
            creator.crop(this@ImageChooseFragment.crop)
                    .withAspectRatio(1f, 1f)
                    .cropStrategy(
                            CaptureStrategy(false, "com.sylatix.love.fileprovider", "crop"))
        }
        // The result comes back to this fragment's onActivityResult under REQUEST_CODE_PIC.
        creator.forResult(REQUEST_CODE_PIC)
    }

    /**
     * Only onTakePictureResult is called from this class.
     */
    interface IImageUploadListener {
        fun onTakePictureResult(filePath: String?)
        fun onUploadResult(url: String)
    }

    /**
     * 功能：选择图片 Dialog
     */
    private class ChoosePhotoDialog(private val fragment: ImageChooseFragment) :
        Dialog(fragment.activity, R.style.TransparentDialog), View.OnClickListener {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val view = View.inflate(context, R.layout.dialog_upload_photo, null)
            val dialogWindow = window
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges, so
            // the window sits as a full-width sheet at the bottom.
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val lp = dialogWindow!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.BottomDialogAnimation
            dialogWindow.attributes = lp
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(view)

            // The info block is visible only when the last showPicDialog call passed showInfo as
            // true.
            view.findViewById<LinearLayout>(R.id.layout_upload_info).visibility = if (fragment.showInfo) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
            view.findViewById<TextView>(R.id.tvTake).setOnClickListener(this)
            view.findViewById<TextView>(R.id.tvChoose).setOnClickListener(this)
            val tvTips: TextView = view.findViewById(R.id.tvTips)
            val tips = context.getString(R.string.upload_photo_tips)
            // The flags overload of Html.fromHtml exists from API 24, and older versions fall back
            // to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvTips.text = Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvTips.text = Html.fromHtml(tips)
            }
        }

        /**
         * Every click, cancel included, dismisses the dialog right after the permission request
         * starts. The grant or denial callback then runs on the fragment, not on the dialog.
         */
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.tvTake -> {
                    // From API 33 only CAMERA is requested; earlier versions also ask for write
                    // access to external storage.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        arrayOf(Manifest.permission.CAMERA) else
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    AndPermission.with(fragment)
                            .runtime()
                            .permission(permissions)
                            .onGranted(Action<List<String>> { fragment.takePhoto(true) })
                            .onDenied(Action<List<String>> { fragment.toast(R.string.permission) })
                            .start()
                }
                R.id.tvChoose -> {
                    // From API 33 READ_MEDIA_IMAGES is requested; earlier versions ask for
                    // external storage read and write.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    AndPermission.with(fragment)
                            .runtime()
                            .permission(permissions)
                            .onGranted(Action<List<String>> { fragment.takePhoto(false) })
                            .onDenied(Action<List<String>> { fragment.toast(R.string.permission) })
                            .start()
                }
            }
            dismiss()
        }
    }

    companion object {
        /**
         * Shared by takePhoto and onActivityResult, so any other request in this fragment using
         * 1011 would be read as a picker result.
         */
        const val REQUEST_CODE_PIC = 1011
    }
}
