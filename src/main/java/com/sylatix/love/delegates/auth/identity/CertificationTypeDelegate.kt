/*
 * Shows a screen offering three identity-verification routes (phone, card and video), and each
 * route is opened by pushing a new fragment onto the fragmentation back stack. The screen
 * registers with the default EventBus when the view is bound and unregisters when the view is
 * destroyed. Any AuthFinishEvent posted during that window pops this screen off the stack on the
 * main thread.
 */
package com.sylatix.love.delegates.auth.identity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.AuthFinishEvent

import me.yokeyword.fragmentation.ISupportFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CertificationTypeDelegate : LeftDelegate() {
    companion object {
        @JvmStatic
        fun newInstance(): CertificationTypeDelegate {
            return CertificationTypeDelegate()
        }
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        EventBus.getDefault().register(this)
    }

    override fun setLayout(): Any {
        return R.layout.fragment_auth_identity_type
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listeners are attached here, after the view exists, because requireView() throws if
        // there is no view yet.
        requireView().findViewById<LinearLayout>(R.id.layout_phone).setOnClickListener{ start(CertificationByPhoneDelegate.newInstance() as ISupportFragment) }
        requireView().findViewById<LinearLayout>(R.id.layout_card).setOnClickListener{ start(CertificationByCardDelegate.newInstance() as ISupportFragment)}
        requireView().findViewById<LinearLayout>(R.id.layout_video).setOnClickListener{ start(CertificationByVideoDelegate.newInstance() as ISupportFragment)}
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener{_mActivity.onBackPressed()}
    }

    /**
     * MAIN delivery is used because pop() changes fragment state. The event's contents are
     * ignored, so any AuthFinishEvent closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverCodeEvent(event : AuthFinishEvent){
        pop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This call pairs with the register call in onBindView, so the subscription lasts exactly
        // as long as the view.
        EventBus.getDefault().unregister(this)
    }
}
