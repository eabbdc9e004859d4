/*
 * Shows the user's photo album in a three-column grid and lets them add, delete, preview and save
 * photos. The server list is fetched once the enter animation ends, and new pictures are uploaded
 * to storage and added to the grid. Saving posts the kept photo URLs as one pipe-joined string.
 * The fragment and the adapter work on the same `photos` list: delete removes from it directly and
 * then notifies the adapter, and save reads it.
 */
package com.sylatix.love.delegates.mine

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.AlbumAdapter
import com.sylatix.love.adapter.IAlbumChooseListener
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Photo
import com.sylatix.love.bean.result.AlbumResult
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.widget.dialog.ImageChooseFragment
import com.sylatix.love.widget.dialog.PhotoHandlerDialog

import kotlinx.android.synthetic.main.fragment_mine_photo_album.*

/**
 * 我的相册
 */
class AlbumFragment : ImageChooseFragment(), IAlbumChooseListener,
    ImageChooseFragment.IImageUploadListener {

    // Assigned only in onActivityCreated when a context exists. initData, the upload callbacks and
    // delete all use it, so they must run after that point or the access throws.
    private lateinit var adapter: AlbumAdapter
    // This is the same list instance handed to the adapter, so removals here must be followed by a
    // notify call to keep the grid in step.
    private var photos = mutableListOf<Photo>()

    companion object {
        @JvmStatic
        fun newInstance() = AlbumFragment()
    }

    override fun setLayout(): Any = R.layout.fragment_mine_photo_album

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs every time the fragment becomes visible again, not only the first time, so the
        // status bar style is re-applied after returning from other screens.
        setStatusBarStyle(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        tvTitle.setText(R.string.my_photo_albums)
        tvRight.setText(R.string.save)
        tvRight.visibility = View.VISIBLE

        tvRight.setOnClickListener {
            saveAlbum()
        }
        context?.let {
            adapter = AlbumAdapter(it, photos, this)
            // Three columns in a vertical staggered grid, so photos of different heights pack
            // without forcing equal row heights.
            rv_photo.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            rv_photo.adapter = adapter
        }
    }


    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Loading here guarantees the adapter from onActivityCreated already exists when the
        // success callback adds items.
        initData()
    }

    /**
     * 相册列表
     */
    private fun initData() {
        RestClient.builder()
            .url("photo/photo-lists")
            .loader(_mActivity)
            .success {
                // A code other than 200, null data or an empty list adds nothing and shows no
                // message.
                val result = Gson().fromJson(it, AlbumResult::class.java)
                if (result.code == 200 && result.data != null) {
                    // The list is shown in reverse (a view, not a copy), so a server order of [a,
                    // b, c] appears as [c, b, a], newest first.
                    if (result.data?.lists != null && result.data?.lists?.isNotEmpty() == true) {
                        //相册每次都要反转，新添加的放在前面
                        adapter.addDatas(result.data?.lists!!.asReversed())
                    }
                }
            }
            .buildWithSig()
            .post()
    }


    /**
     * 上传相册
     */
    private fun saveAlbum() {
        // Only photos with a non-empty thumb and status 2 are collected, each followed by a pipe.
        // For example, thumbs u1 and u2 give "u1|u2|".
        var albums = ""
        photos.forEach { photo ->
            if (!TextUtils.isEmpty(photo.thumb) && photo.status == 2) {
                albums = "$albums${photo.thumb}|"
            }
        }
        // The trailing pipe is dropped, so "u1|u2|" is sent as "u1|u2". When nothing qualifies, an
        // empty string is sent.
        RestClient.builder()
            .url("photo/photo-add")
            .params("photo", if (!TextUtils.isEmpty(albums)) albums.subSequence(0, albums.length - 1) else "")
            .loader(_mActivity)
            .success {
                val result = Gson().fromJson(it, AlbumResult::class.java)
                // On 200 the server message is shown and the screen is popped. Other codes leave
                // the user on the page with no feedback.
                if (result.code == 200) {
                    toast(result.msg)
                    pop()
                }
            }.buildWithSig()
            .post()
    }

    // Left empty because uploads from this screen are handled through onTakePictureResult.
    override fun onUploadResult(url: String) {}

    override fun onTakePictureResult(filePath: String?) {
        // The callbacks hop to the UI thread before touching the adapter or showing a toast. A new
        // photo is built with 2, which matches the status saveAlbum requires, so uploaded photos
        // are included in the next save.
        asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {

            override fun onSuccess(url: String) {

                _mActivity.runOnUiThread {
                    adapter.addDatas(Photo(2, url))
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
        showPicDialog(true, true, this)
    }

    /**
     * 查看大图
     */
    override fun onShowPreviewDialog(photo: Photo, position: Int) {
        context?.let {
            val dialog = PhotoHandlerDialog(
                it,
                object : PhotoHandlerDialog.IPhotoHandlerListener {
                    override fun onDelete() {
                        // Photos with a photoid are deleted on the server first and removed
                        // locally only after a 200. Photos without one exist only locally and are
                        // removed at once.
                        if (!TextUtils.isEmpty(photo.photoid)) {
                            RestClient.builder()
                                .url("photo/photo-del")
                                .params("photoid", photo.photoid)
                                .loader(_mActivity)
                                .success { json ->
                                    val result = Gson().fromJson(json, BaseResult::class.java)
                                    if (result.code == 200) {
                                        //可能已经移除了
                                        if (photos.size > position) {
                                            try {
                                                photos.removeAt(position)
                                            } catch (e: Exception) {
                                                // If removal at the position throws
                                                // IndexOutOfBoundsException, the item just before it
                                                // is removed instead.
                                                if (e is IndexOutOfBoundsException && photos.size > position - 1) {
                                                    photos.removeAt(position - 1)
                                                }
                                            }
                                            adapter.notifyItemRemoved(position)
                                        }
                                    }
                                }.buildWithSig()
                                .post()

                        } else {
                            if (photos.size > position) {
                                photos.removeAt(position)
                                adapter.notifyItemRemoved(position)
                            }
                        }
                    }

                    override fun onView() {
                        if (!TextUtils.isEmpty(photo.thumb)) {
                            // The full-size overlay is only shown when a thumb URL exists. It
                            // loads with Glide's automatic disk caching and fades in over 200 ms.
                            photo_view.visibility = View.VISIBLE
                            photo_view.scaleType = ImageView.ScaleType.FIT_CENTER
                            Glide.with(_mActivity)
                                .load(photo.thumb).apply(
                                    RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                ).into(photo_view)

                            //透明度渐显
                            ObjectAnimator.ofFloat(photo_view, "alpha", 0f, 1f).setDuration(200).start()
                        }

                        // Tapping the overlay fades it out over 200 ms and hides it once the fade
                        // ends.
                        photo_view.setOnClickListener {
                            val objectAnimator = ObjectAnimator.ofFloat(photo_view, "alpha", 1f, 0f)
                            objectAnimator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // The synthetic view reference can be null if the fragment's
                                    // view was destroyed before the fade finished, so the view is
                                    // checked before it is hidden.
                                    if (photo_view != null)
                                        photo_view.visibility = View.GONE
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            })
                            objectAnimator.setDuration(200)
                            objectAnimator.start()
                        }
                    }

                }
            )
            dialog.show()
        }
    }

}
