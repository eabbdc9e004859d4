/*
 * Shows the signed-in user's profile (avatar, review status, basic details, spouse preferences and
 * introduction) and routes each section to its own edit screen. Each time the fragment becomes
 * visible it posts to "user/information", stores the returned Basic and Selection, and refreshData
 * copies them into the views. Edit screens are started for a result, and the Basic or Selection
 * they hand back replaces the held copy before the views are redrawn. A picked avatar image is
 * uploaded first through asyncUploadImageForUri2Oss; the resulting URL is then posted to
 * "my/user_register_edit", and on success the local file path is kept so later redraws show that
 * file.
 */
package com.sylatix.love.delegates.mine

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Basic
import com.sylatix.love.bean.IntTypeAdapter
import com.sylatix.love.bean.Selection
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.RecommendDetailResult
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.dialog.ImageChooseFragment
import kotlinx.android.synthetic.main.fragment_mine_edit_info.*
import java.io.File

class EditInfoFragment : ImageChooseFragment(), ImageChooseFragment.IImageUploadListener {

    /**
     * Request codes passed to startForResult and matched again in onFragmentResult to tell which
     * edit screen is returning.
     */
    companion object {
        const val TYPE_BASIC = 101
        const val TYPE_SPOUSE = 102
        const val TYPE_INTRODUCE = 104

        @JvmStatic
        fun newInstance(): EditInfoFragment {
            return EditInfoFragment()
        }
    }

    /**
     * Set only after the server accepts a new avatar; while it is non-empty, refreshData shows
     * this local file instead of loading the remote face URL.
     */
    var fPath:String? = null
    /**
     * Both stay null until the first successful load. Until then refreshData draws nothing and the
     * edit click handlers ignore taps.
     */
    private var basic: Basic? = null
    private var selection: Selection? = null

    override fun setLayout(): Any {
        return R.layout.fragment_mine_edit_info
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    /**
     * Posts a signed request. On code 200 it replaces both basic and selection and redraws. Any
     * other code, or an exception while parsing or drawing, is swallowed, so the previous values
     * stay on screen.
     */
    private fun initData() {
        RestClient.builder()
                .url("user/information")
                .loader(context)
                .success(object :ISuccess{
                    override fun onSuccess(s: String) {
                        try {
                            // Builds a Gson instance that reads Int fields through IntTypeAdapter
                            // instead of Gson's default number handling.
                            val recommendI = GsonBuilder()
                                    .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                                    .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                                    .create()
                            val recommendDetailResult = recommendI.fromJson(s, RecommendDetailResult::class.java)
                            if (recommendDetailResult.code == 200) {
                                val `object` = recommendDetailResult.data
                                basic = `object`.basic
                                selection = `object`.selection
                                refreshData()
                            }
                        } catch (e: Exception) {

                        }
                    }
                })
                .buildWithSig().post()
    }

    /**
     * Copies the fields into locals so the null checks smart-cast. Each view is written only when
     * its source is non-empty or non-zero; otherwise the view keeps whatever text it already
     * shows.
     */
    private fun refreshData() {
        val data = basic
        val selection = selection
        if (data != null && selection != null) {
            // avatar review state
            when (data.is_face) {
                0 -> {
                    tvStatus.text = getString(R.string.in_review)
                }
                1, 2 -> {
                    layoutStatus.visibility = View.GONE
                }
                3 -> {
                    tvStatus.text = getString(R.string.denied)
                }
            }
            if (!TextUtils.isEmpty(data.description)) tvIntroduce.text = data.description
            if (!TextUtils.isEmpty(data.constell)) tvBasicConstellation.text = VlueToPram.setConstellation(context, data.constell)
            if (data.weight != 0) tvBasicWeight.text = data.weight.toString()+"kg"
            if (!TextUtils.isEmpty(data.household)) tvBasicAbroad.text = data.household
            if (data.marital != 0) tvBasicMaritalStates.text = VlueToPram.setHunyins(context, data.marital)
            if (data.is_child != 0) tvBasicChild.text = VlueToPram.setHave(context, data.is_child)

            if (!TextUtils.isEmpty(selection.age)) tvSpouseAge.text = selection.age
            if (!TextUtils.isEmpty(selection.household)) tvBasicLocation.text = selection.household
            // education is held as a numeric string and is parsed to an Int before the label
            // lookup.
            if (!TextUtils.isEmpty(selection.education)) tvEducation.text = VlueToPram.setXueli(context, Integer.parseInt(selection.education))
            if (!TextUtils.isEmpty(selection.hight)) tvSpouseBasicHeight.text = selection.hight+"cm"
            if (!TextUtils.isEmpty(selection.income)) tvBasicIncome.text = VlueToPram.getIncomeName(context, selection.income)
            // Looked up by id, with a nullable cast, so a layout without this view skips the
            // avatar step.
            val ivAvatar = requireView().findViewById<View>(R.id.iv_avatar) as CircleImageView?
            if (ivAvatar != null) {
                // prefer the freshly uploaded local file over the remote avatar
                if(!TextUtils.isEmpty(fPath)){
                    ivAvatar.setImageURI(Uri.fromFile(File(fPath)))
                }else{
                    Glide.with(_mActivity).load(data.face).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head)).into(ivAvatar)
                }
            }
        }
    }

    /**
     * Runs on every return to this screen, for example back from AlbumFragment, so the profile is
     * fetched again each time.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(false)
        initData()
    }

    /**
     * Each edit section opens only once its source data has loaded, because the let blocks do
     * nothing while the value is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout_edit_spouse_info.setOnClickListener {
            selection?.let {
                startForResult(EditInfoBySpouseFragment.newInstance(selection, true), TYPE_SPOUSE)
            }
        }
        layout_edit_basic_info.setOnClickListener {
            basic?.let {
                startForResult(EditInfoByBasicFragment.newInstance(basic, true), TYPE_BASIC)
            }
        }
        layout_intro.setOnClickListener {
            basic?.let {
                startForResult(EditIntroduceFragment.newInstance(basic), TYPE_INTRODUCE)
            }
        }
        tvBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        layout_upload_album.setOnClickListener {
            start(AlbumFragment.newInstance())
        }

        requireView().findViewById<View>(R.id.iv_avatar).setOnClickListener {
            showPicDialog(true, true, this)
        }
    }

    override fun onUploadResult(url: String) {

    }

    /**
     * Acts only on RESULT_OK with a bundle. The spouse screen returns its value under "selection",
     * while the basic and introduction screens both return theirs under "basic".
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                TYPE_SPOUSE -> {
                    this.selection = data.getSerializable("selection") as Selection
                    refreshData()
                }
                TYPE_BASIC, TYPE_INTRODUCE -> {
                    this.basic = data.getSerializable("basic") as Basic
                    refreshData()
                }
            }
        }
    }

    /**
     * Uploads the picked file first. Only after the server accepts the uploaded URL as the new
     * face does the screen change.
     */
    override fun onTakePictureResult(filePath: String?) {

        asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {
            override fun onSuccess(url: String) {

                // The upload callback switches to the UI thread before it starts the request and
                // its loader, because the later success handler touches views.
                _mActivity.runOnUiThread {
                    RestClient.builder()
                            .url("my/user_register_edit")
                            .loader(context)
                            .params("face",url)
                            .success(object : ISuccess{
                                override fun onSuccess(s: String) {
                                    // On code 200 it shows the local file at once, marks the
                                    // avatar as in review, stores the path in fPath for later
                                    // redraws and saves the URL through SharedPreferencesUtils.
                                    // Any other code leaves the screen unchanged and shows no
                                    // message.
                                    if(Gson().fromJson(s, BaseResult::class.java).code == 200){
                                        iv_avatar.setImageBitmap(BitmapFactory.decodeFile(filePath))
                                        layoutStatus.visibility = View.VISIBLE
                                        tvStatus.text = getString(R.string.in_review)
                                       fPath = filePath
                                        context?.let {
                                            SharedPreferencesUtils(it).setFace(url)
                                        }

                                    }
                                }
                            })
                            .buildWithSig().post()
                }
            }

            // Only a failed upload shows the error toast; a rejection from the server after upload
            // shows nothing.
            override fun onFailure(msg: String) {
                _mActivity.runOnUiThread {
                    toast(R.string.upload_avatar_error_tip)
                }
            }
        })
    }

}
