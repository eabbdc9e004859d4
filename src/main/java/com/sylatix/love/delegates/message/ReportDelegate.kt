/*
 * Runs a feedback form screen: a text box capped at 300 characters with a live counter, a type
 * chosen from a bottom select dialog, and a four-column grid of attached photos. onActivityCreated
 * wires every view, so the dialog, adapter and target uid only exist after it runs. The adapter
 * calls back here to open the picture picker or a preview dialog, and taken pictures are uploaded
 * to OSS before their URL is added to the grid. commit() checks the text and type, joins the photo
 * URLs and posts everything to "content/tip".
 */
package com.sylatix.love.delegates.message

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.FeedbackAdapter
import com.sylatix.love.adapter.IAlbumChooseListener
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Photo
import com.sylatix.love.bean.result.AlbumResult
import com.sylatix.love.widget.dialog.BottomSelectDialog
import com.sylatix.love.widget.dialog.ImageChooseFragment
import com.sylatix.love.widget.dialog.PhotoHandlerDialog
import kotlinx.android.synthetic.main.fragment_message_report.*

class ReportDelegate : ImageChooseFragment(), IAlbumChooseListener, ImageChooseFragment.IImageUploadListener
        , BottomSelectDialog.OnBottomSelectListener {

    // Assigned only inside the context block of onActivityCreated, so commit() and the upload
    // callbacks rely on that having run first.
    private lateinit var adapter: FeedbackAdapter
    private var chooseDialog: BottomSelectDialog? = null
    private var selectionEnd = 0
    private var selectionStart = 0
    // The same list is handed to the adapter, and onDelete removes entries from it directly before
    // notifying the adapter.
    private var photos = mutableListOf<Photo>()
    // Filled from the "uid" argument and sent as touserid.
    private var uid = ""
    // Holds the latest text from onTextChanged so afterTextChanged can check its length.
    private var temp: CharSequence = ""


    companion object {
        @JvmStatic
        fun newInstance(uid: String): ReportDelegate {
            val fragment = ReportDelegate()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            fragment.arguments = bundle
            return fragment

        }
    }

    override fun setLayout(): Any {
        return R.layout.fragment_message_report
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        tvTitle.setText(R.string.feedback)
        et_info.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    temp = s
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    selectionStart = et_info.selectionStart
                    selectionEnd = et_info.selectionEnd
                    // Over the limit, the character just before the cursor is deleted. For
                    // example, typing a 301st character at the end gives a cursor of 301, so
                    // delete(300, 301) drops it and the counter is not refreshed.
                    if (temp.length > 300) {
                        s.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionEnd
                        et_info.setText(s)
                        et_info.setSelection(tempSelection)
                    } else {
                        tv_num.text = "${s.length}/300"
                    }
                }
            }

        })
        context?.let {
            chooseDialog = BottomSelectDialog(it, this)
            adapter = FeedbackAdapter(it, photos, this)
            rv_feedback.layoutManager = GridLayoutManager(it, 4)
            rv_feedback.adapter = adapter
        }
        if (arguments != null) {
            // Because of toString(), a missing key is stored as the text "null" rather than
            // staying empty.
            uid = arguments?.getString("uid").toString()
        }

        layout_sp.setOnClickListener {
            chooseDialog?.show(21)
        }

        btn_commit.setOnClickListener { commit() }
    }

    private fun commit() {
        hideSoftKeyboard()
        // Read as-is from the box, so a text of only spaces passes the emptiness check.
        val content = et_info.text
        //反馈内容
        if (TextUtils.isEmpty(content)) {
            toast(R.string.feedback_hint)
            return
        }

        // The type is only set through onOptionsSelect, so this blocks sending until an option is
        // picked.
        if (TextUtils.isEmpty(tv_type.text)) {
            toast(R.string.feedback_type)
            return
        }
        var partPath = ""
        // Only photos with a non-empty thumb are joined, so failed or blank entries are skipped.
        for (photo in adapter.getData()) {
            if (!TextUtils.isEmpty(photo.thumb))
                partPath += photo.thumb + ","
        }
        val map = HashMap<String, Any>(4)
        map["touserid"] = uid
        // The selected type goes under "content" and the typed text under "suggestion".
        map["content"] = tv_type.text
        map["suggestion"] = content
        // drop the trailing comma
        map["img"] = if (!TextUtils.isEmpty(partPath)) partPath.subSequence(0, partPath.length - 1) else ""
        RestClient.builder()
                .url("content/tip")
                .params(map)
                .loader(_mActivity)
                .success(object : ISuccess {
                    override fun onSuccess(json: String) {
                        val result = Gson().fromJson(json, AlbumResult::class.java)
                        // Only code 200 shows the message and closes the screen; any other code
                        // gives no feedback and leaves the form open.
                        if (result.code == 200) {
                            toast(result.msg)
                            pop()
                        }
                    }
                })
                .buildWithSig()
                .post()
    }

    override fun onShowPicDialog() {
        showPicDialog(false, false, this)
    }

    override fun onShowPreviewDialog(photo: Photo, position: Int) {
        context?.let {
            val dialog = PhotoHandlerDialog(it,
                    object : PhotoHandlerDialog.IPhotoHandlerListener {
                        override fun onDelete() {
                            // Uses the position captured when the dialog opened, which assumes the
                            // list has not changed since.
                            photos.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        }

                        override fun onView() {
                            if (!TextUtils.isEmpty(photo.thumb)) {
                                // Fades the full-size image in over 200 ms. A tap fades it out,
                                // and it is hidden only once that animation ends.
                                photo_view.visibility = View.VISIBLE
                                photo_view.scaleType = ImageView.ScaleType.FIT_CENTER
                                Glide.with(_mActivity).load(photo.thumb).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(photo_view)
                                val animator = ObjectAnimator.ofFloat(photo_view, "alpha", 0f, 1f).setDuration(200)
                                animator.start()
                            }
                            photo_view.setOnClickListener {
                                val animator = ObjectAnimator.ofFloat(photo_view, "alpha", 1f, 0f).setDuration(200)
                                animator.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationEnd(animation: Animator) {
                                        photo_view.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {}
                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationStart(animation: Animator) {}
                                })
                                animator.start()
                            }


                        }
                    })
            dialog.show()
        }

    }

    override fun onTakePictureResult(filePath: String?) {
        asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {
            override fun onSuccess(url: String) {
                // Posting to the UI thread keeps the adapter and toast work on the main thread,
                // whatever thread the OSS callback runs on.
                _mActivity.runOnUiThread {
                    val photo = Photo(2, url)
                    adapter.addData(photo)
                }
            }

            override fun onFailure(msg: String) {
                _mActivity.runOnUiThread {
                    toast(R.string.upload_image_error_tip)
                }
            }
        })
    }

    override fun onUploadResult(url: String) {}

    override fun onTimeSelect(date: String) {}

    override fun onOptionsSelect(type: Int, options1: String, options2: String) {
        // Only the first option is kept, and it becomes the type that commit() requires and sends.
        tv_type.text = options1
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reapplied each time the screen becomes visible, so returning from another screen
        // restores this status bar style.
        setStatusBarStyle(true)
    }
}
