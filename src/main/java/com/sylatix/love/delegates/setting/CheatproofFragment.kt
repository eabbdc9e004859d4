/*
 * Shows a help screen with a back button, a fixed title and a single bundled image loaded through
 * Glide. All setup waits until the enter animation has ended.
 */
package com.sylatix.love.delegates.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import kotlin.jvm.JvmStatic

class CheatproofFragment: LeftDelegate() {

    companion object {
        @JvmStatic
        fun newInstance(): CheatproofFragment {
            return CheatproofFragment()
        }
    }

    override fun setLayout(): Any {
        return R.layout.fragment_cheatproof
    }

    /**
     * The back button, the title and the image load are all set up here, so nothing is wired
     * before the transition finishes.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { _mActivity.onBackPressed() }
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.help_type_cheatproof)
        // SIZE_ORIGINAL decodes the image at its full pixel size instead of fitting it to the
        // ImageView. PREFER_RGB_565 uses 2 bytes per pixel instead of 4, which halves bitmap
        // memory but drops alpha.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            // Using the activity ties the load to the activity's lifecycle.
            Glide.with(_mActivity)
                .setDefaultRequestOptions(requestOptions)
            .load(R.mipmap.bg_cheatproof)
                .into(requireView().findViewById<ImageView>(R.id.iv_big))
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }
}
