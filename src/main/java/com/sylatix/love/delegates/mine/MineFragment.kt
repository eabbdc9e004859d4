/*
 * Shows the user's own profile screen. Each time it becomes visible it posts to "my/user_index",
 * keeps the returned UserInfo in info, and fills in the name, ID, VIP badge, avatar review status,
 * membership end time and avatar. Tapping the avatar opens the image chooser. The picture is
 * uploaded to OSS first, and only then is its URL posted to "my/user_register_edit". On code 200
 * the local file is shown and kept in fPath, so later refreshes prefer it over the server image.
 * Both payment entry points read info, so they do nothing until a profile load has succeeded.
 */
package com.sylatix.love.delegates.mine

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.delegates.auth.AuthFragment
import com.sylatix.love.delegates.auth.AuthPaymentFragment
import com.sylatix.love.delegates.member.VipFragment
import com.sylatix.love.delegates.setting.SettingFragment
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.StatisticsUtils
import com.sylatix.love.widget.dialog.ImageChooseFragment
import kotlinx.android.synthetic.main.fragment_mine.*
import java.io.File

/**
 * A simple [Fragment] subclass.
 * Use the [MineFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MineFragment : ImageChooseFragment(),ImageChooseFragment.IImageUploadListener {
    companion object {

        /**
         * Request code that goes with EditInfoFragment in startForResult.
         */
        const val TYPE_INFO = 108

        @JvmStatic
        fun newInstance() =
            MineFragment()
    }

    /**
     * Saves in two steps: the file at filePath goes through asyncUploadImageForUri2Oss, and only
     * the URL it returns is sent to the server as "face".
     */
    override fun onTakePictureResult(filePath: String?) {
        asyncUploadImageForUri2Oss(
            filePath,
            object : LeftDelegate.OssCallBack{
                override fun onSuccess(url: String) {
                    // Starts the profile request from the UI thread, since its success block
                    // updates views and reads fragment resources.
                    _mActivity.runOnUiThread {
                        RestClient.builder()
                            .url("my/user_register_edit")
                            .loader(context)
                            .params("face",url)
                            .success {
                                // An empty response body is dropped silently, with no toast and no
                                // change to the screen.
                                if (!TextUtils.isEmpty(it)){
                                    val result = Gson().fromJson(it, BaseResult::class.java)
                                    // Needs both code 200 and a non-empty filePath. Otherwise the
                                    // error toast appears, even though the OSS upload itself
                                    // succeeded.
                                    if (result.code==200 && !TextUtils.isEmpty(filePath)){

                                        iv_avatar?.setImageBitmap(BitmapFactory.decodeFile(filePath))
                                        // A new avatar is marked as in review until initData reads
                                        // is_face again.
                                        view?.findViewById<RelativeLayout>(R.id.layoutStatus)?.visibility = View.VISIBLE
                                        view?.findViewById<TextView>(R.id.tvStatus)?.text = getString(R.string.in_review)
                                        // Remembered so initData shows this local file instead of
                                        // the server's face URL on every later refresh.
                                        fPath = filePath
                                        context?.let{
                                            // Stores the uploaded URL as the face value in
                                            // SharedPreferencesUtils.
                                            SharedPreferencesUtils(it).face = url
                                        }
                                    }else{
                                        _mActivity.runOnUiThread {
                                            toast(R.string.upload_avatar_error_tip)
                                        }
                                    }
                                }
                            }.buildWithSig().post()
                    }
                }

                // If the OSS upload fails, only a toast appears and no profile request is sent.
                override fun onFailure(msg: String) {
                    _mActivity.runOnUiThread {
                        toast(R.string.upload_avatar_error_tip)
                    }
                }
            }
        )
    }

    /**
     * Left empty; the profile update is handled in onTakePictureResult.
     */
    override fun onUploadResult(url: String) {
    }

    /**
     * Local path of the last avatar the server accepted; null until such an upload happens.
     */
    var fPath: String? = null
    /**
     * Profile from the latest successful user_index call. While it is null, openPaymentPage does
     * nothing and AuthFragment receives null.
     */
    private var info: UserInfo? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view!! calls assume the layout view already exists at this point.
        view!!.findViewById<RelativeLayout>(R.id.layout_edit_info).setOnClickListener {
            startForResult(
                EditInfoFragment.newInstance(),
                TYPE_INFO
            )
        }
        view!!.findViewById<RelativeLayout>(R.id.layout_upload_album).setOnClickListener {
            start(AlbumFragment.newInstance())
        }
        view!!.findViewById<RelativeLayout>(R.id.layout_auth_center).setOnClickListener {
            start(AuthFragment.newInstance(info))
        }
        view!!.findViewById<RelativeLayout>(R.id.layout_setting).setOnClickListener {
            start(SettingFragment.newInstance())
        }
        view!!.findViewById<TextView>(R.id.tvBack).setOnClickListener { _mActivity.onBackPressed() }
        view!!.findViewById<Button>(R.id.btn_vip).setOnClickListener { openPaymentPage() }
        view!!.findViewById<RelativeLayout>(R.id.layout_vip).setOnClickListener { openPaymentPage() }
        // Passes this fragment as the upload listener for the chooser dialog.
        iv_avatar.setOnClickListener {  showPicDialog(true,true,this) }
    }

    /**
     * Reloads the profile every time the fragment becomes visible, so returning from the edit,
     * auth or payment screens shows fresh data.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(false)
        initData()
    }

    private fun initData() {
        RestClient.builder()
            .url("my/user_index")
            .success(object : ISuccess{
                @SuppressLint("SetTextI18n")
                override fun onSuccess(s: String) {
                    val userInfoResult = Gson().fromJson(s, UserInfoResult::class.java)
                    // If parsing gives null, the code is not 200, data is missing or the activity
                    // is gone, nothing changes and the previous display stays.
                    if (userInfoResult != null && userInfoResult.code == 200 && userInfoResult.data != null && _mActivity != null && !_mActivity.isDestroyed) {
                        info = userInfoResult.data
                        tv_name?.text = userInfoResult.data!!.username + "," + userInfoResult.data!!.age
                        tvUserId?.text = "ID:" + userInfoResult.data!!.userid
                        // Only is_member 2 shows the valid VIP badge and the end time. For
                        // example, 1 shows the invalid badge here, yet openPaymentPage still
                        // routes it to VipFragment.
                        if (userInfoResult.data!!.is_member != 2) {
                            tv_name?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
                                resources,
                                R.mipmap.ic_vip_invalid,
                                null
                            )
                            , null)
                        } else {
                            tv_name?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
                                resources,
                                R.mipmap.ic_vip,
                                null
                            )
                            , null)
                        }
                        // is_face 0 shows "in review", 1 or 2 hides the status row, and 3 shows
                        // "denied". Any other value leaves the row as it is.
                        when (userInfoResult.data!!.is_face){
                            0-> {tvStatus?.text = getString(R.string.in_review)}
                            1,2->{layoutStatus?.visibility = View.GONE}
                            3->{tvStatus?.text = getString(R.string.denied)}
                            else->{}
                        }
                        if (userInfoResult.data!!.is_member == 2 && !TextUtils.isEmpty(userInfoResult.data!!.edit_time)) {
                            tv_vip_info?.text = resources.getString(R.string.member_end_time,userInfoResult.data!!.edit_time)
                        }
                        iv_avatar?.run {
                            // A non-empty fPath wins over the server URL. If neither is set, the
                            // avatar keeps whatever it already shows.
                            if (!TextUtils.isEmpty(fPath) && Uri.fromFile(File(fPath!!)) != null) {
                                setImageURI(Uri.fromFile(File(fPath!!)))
                            } else if (!TextUtils.isEmpty(userInfoResult.data!!.face)){
                                // Glide shows the default head image while loading and on error.
                                Glide.with(_mActivity).load(userInfoResult.data!!.face).apply(
                                    RequestOptions().diskCacheStrategy(
                                        DiskCacheStrategy.AUTOMATIC
                                    ).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head)
                                ).into(this)
                            }
                        }
                    }
                }
            }).buildWithSig()
            .post()
    }

    /**
     * 打开支付页面
     */
    private fun openPaymentPage() {
        // The statistics call runs before info is checked, so a tap is counted even when no page
        // opens.
        context?.let {
            StatisticsUtils.uploadPaymentFromPage(it,"mine")
            info?.run {
                // is_member 0 opens AuthPaymentFragment with the cached profile; any other value
                // opens VipFragment.
                if (is_member == 0){
                    start(AuthPaymentFragment.newInstance(this))
                } else{
                    start(VipFragment.newInstance())
                }
            }
        }
    }

    override fun setLayout(): Any {
        return R.layout.fragment_mine
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }
}
