/*
 * Runs a feedback form screen. The user picks one category from six mutually exclusive checkboxes,
 * types up to 300 characters of description, and may add contact details and uploaded photos. The
 * form is then posted to "contentv2/report". onActivityCreated wires the views. The checkbox
 * listener keeps `selected` current, and the text watcher trims over-long input using `temp` and
 * the saved cursor. Photo uploads feed the grid adapter, and the preview dialog deletes a photo or
 * shows it full screen with a fade. commit validates the form, builds the parameters and closes
 * the screen only on code 200.
 */
package com.sylatix.love.delegates.setting

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.sylatix.love.common.photoview.PhotoView
import com.sylatix.love.widget.dialog.ImageChooseFragment
import com.sylatix.love.widget.dialog.PhotoHandlerDialog

/**
 * @Des:问题反馈
 */
class FeedbackDelegate : ImageChooseFragment(), CompoundButton.OnCheckedChangeListener, IAlbumChooseListener,
    ImageChooseFragment.IImageUploadListener {

    /**
     * Assigned only inside context?.let in onActivityCreated, so commit, uploads and deletes throw
     * if context was null at that point.
     */
    lateinit var adapter: FeedbackAdapter
    /**
     * Handed to FeedbackAdapter at creation, and onDelete removes entries from it by position.
     */
    var photos = mutableListOf<Photo>()
    //当前选择的类型
    private var selected = -1

    /**
     * Latest full text recorded by onTextChanged, read by afterTextChanged to test the
     * 300-character limit.
     */
    private var temp: CharSequence = ""
    /**
     * Cursor range of et_info captured in afterTextChanged before any trimming.
     */
    private var selectionStart = 0
    private var selectionEnd = 0

    companion object {
        @JvmStatic
        fun newInstance(): FeedbackDelegate = FeedbackDelegate()
    }

    override fun setLayout(): Any = R.layout.fragment_setting_feedback
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            _mActivity.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.feedback)
        // All six boxes share one listener, which enforces a single choice.
        requireView().findViewById<CheckBox>(R.id.cb_account).setOnCheckedChangeListener(this)
        requireView().findViewById<CheckBox>(R.id.cb_payment).setOnCheckedChangeListener(this)
        requireView().findViewById<CheckBox>(R.id.cb_function).setOnCheckedChangeListener(this)
        requireView().findViewById<CheckBox>(R.id.cb_cheatproof).setOnCheckedChangeListener(this)
        requireView().findViewById<CheckBox>(R.id.cb_product).setOnCheckedChangeListener(this)
        requireView().findViewById<CheckBox>(R.id.cb_other).setOnCheckedChangeListener(this)
        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener {
            commit()
        }
        requireView().findViewById<EditText>(R.id.et_info).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        this@FeedbackDelegate.selectionStart = requireView().findViewById<EditText>(R.id.et_info).selectionStart
                        this@FeedbackDelegate.selectionEnd = requireView().findViewById<EditText>(R.id.et_info).selectionEnd
                        // Over the limit, the character just before the cursor is deleted and the
                        // text is set again. For example, typing a 301st character with the cursor
                        // at 301 removes the range 300..301.
                        if (temp.length > 300) {
                            it.delete(selectionStart - 1, selectionEnd)
                            val tempSelection = selectionEnd
                            requireView().findViewById<EditText>(R.id.et_info).setText(it)
                            requireView().findViewById<EditText>(R.id.et_info).setSelection(tempSelection)
                        } else {
                            // The counter shows the current length, e.g. "120/300".
                            requireView().findViewById<TextView>(R.id.tv_num).text = "${it.length}/300"
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let { temp = it }
                }
            })
        }
        context?.let {
            adapter = FeedbackAdapter(it, photos, this)
            // Shows photos in a four-column grid.
            requireView().findViewById<RecyclerView>(R.id.rv_feedback).layoutManager = GridLayoutManager(it, 4)
            requireView().findViewById<RecyclerView>(R.id.rv_feedback).adapter = adapter
        }
    }

    //提交
    private fun commit() {
        // Checks run in order, and each failure shows a toast and returns: empty description
        // first, then no category chosen.
        hideSoftKeyboard()
        val info = requireView().findViewById<EditText>(R.id.et_info).text
        if (TextUtils.isEmpty(info)) {
            toast(R.string.feedback_hint)
            return
        }
        if (selected == -1) {
            toast(R.string.feedback_type)
            return
        }
        val contact = requireView().findViewById<EditText>(R.id.et_contact).text
        var imgBuilder = ""
        // Joins every non-empty thumb with a trailing comma, e.g. "a,b,". Photos without a thumb
        // are skipped.
        adapter.getData().forEach {
            if (!TextUtils.isEmpty(it.thumb)) {
                imgBuilder += "${it.thumb},"
            }
        }
        // Sized for at most four keys: content, type, and optionally contact and img.
        val params: MutableMap<String, Any> = HashMap(4)
        params["content"] = info
        params["type"] = selected
        if (!TextUtils.isEmpty(contact)) {
            params["contact"] = contact
        }
        // Drops the final comma, so "a,b," is sent as "a,b". When there are no thumbs, no img key
        // is sent.
        if (!TextUtils.isEmpty(imgBuilder)) {
            params["img"] = imgBuilder.subSequence(0, imgBuilder.length - 1)
        }
        RestClient.builder()
            .url("contentv2/report")
            .params(params)
            .loader(_mActivity)
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    val result = Gson().fromJson(response, AlbumResult::class.java)
                    // Only code 200 shows the message and closes the screen. Any other code does
                    // nothing visible.
                    if (result.code == 200) {
                        toast(result.msg)
                        pop()
                    }
                }
            })
            .buildWithSig()
            .post()
    }

    /**
     * Clears every box and then restores the tapped one, so at most one stays checked. `selected`
     * goes back to -1 and is set only when the tapped box ends up checked, so unchecking leaves no
     * category, which commit rejects.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_account).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_payment).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_function).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_cheatproof).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_product).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_other).isChecked = false
        buttonView.isChecked = isChecked
        selected = -1
        if (isChecked) when (buttonView.id) {
            R.id.cb_account -> selected = 1
            R.id.cb_payment -> selected = 3
            R.id.cb_function -> selected = 4
            R.id.cb_cheatproof -> selected = 2
            R.id.cb_product -> selected = 5
            R.id.cb_other -> selected = 99
        }
    }

    override fun onUploadResult(url: String) {}

    /**
     * The upload result is applied on the UI thread, because adding to the adapter and showing a
     * toast both touch views. On success the returned URL becomes a new Photo in the grid.
     */
    override fun onTakePictureResult(filePath: String?) {
        asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {
            override fun onSuccess(url: String) {
                _mActivity.runOnUiThread {
                    adapter.addData(Photo(2, url))
                }
            }

            override fun onFailure(msg: String) {
                _mActivity.runOnUiThread {
                    toast(R.string.upload_image_error_tip)
                }
            }

        })
    }

    override fun onShowPicDialog() {
        // Passes this fragment as the upload listener, so picture results arrive at
        // onTakePictureResult.
        showPicDialog(false, false, this)
    }

    /**
     * `position` is captured when the dialog opens. onDelete removes that index from photos and
     * notifies the adapter for the same index.
     */
    override fun onShowPreviewDialog(photo: Photo, position: Int) {
        context?.let {
            PhotoHandlerDialog(it, object : PhotoHandlerDialog.IPhotoHandlerListener {
                override fun onDelete() {
                    photos.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }

                override fun onView() {
                    // Shows the image only when it has a thumb: the overlay is made visible,
                    // loaded with Glide and faded in from alpha 0 to 1 over 200 ms.
                    if (!TextUtils.isEmpty(photo.thumb)) {
                        requireView().findViewById<PhotoView>(R.id.photo_view).visibility = View.VISIBLE
                        requireView().findViewById<PhotoView>(R.id.photo_view).scaleType = ImageView.ScaleType.FIT_CENTER
                        Glide.with(_mActivity)
                            .load(photo.thumb)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(requireView().findViewById<PhotoView>(R.id.photo_view))
                        ObjectAnimator.ofFloat(
                            requireView().findViewById<PhotoView>(R.id.photo_view),
                            "alpha",
                            0f,
                            1f
                        ).apply {
                            duration = 200
                            start()
                        }
                    }
                    // Registered even when no thumb was shown. Tapping the overlay fades it from 1
                    // to 0 over 200 ms.
                    requireView().findViewById<PhotoView>(R.id.photo_view).setOnClickListener {
                        val anim = ObjectAnimator.ofFloat(
                            requireView().findViewById<PhotoView>(R.id.photo_view),
                            "alpha",
                            1f,
                            0f
                        ).apply {
                            duration = 200
                        }
                        anim.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}
                            // Hiding with GONE at the end of the fade removes the overlay from the
                            // form until it is opened again.
                            override fun onAnimationEnd(animation: Animator) {
                                requireView().findViewById<PhotoView>(R.id.photo_view).visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        })
                        anim.start()
                    }
                }

            }).show()
        }
    }
}
