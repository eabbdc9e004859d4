/*
 * Shows the state of four certifications (membership, identity, video and education) and opens the
 * matching screen for those the user can still act on. Each time the screen becomes visible, it
 * posts "index/notify" and parses the reply as LoginResult. On code 200 with data, it passes the
 * UserInfo to refreshState, which redraws every row from the user's status fields. The "user_info"
 * argument that newInstance stores is not read here, so the rows come only from the server reply.
 */
package com.sylatix.love.delegates.auth

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.delegates.auth.identity.CertificationTypeDelegate
import kotlinx.android.synthetic.main.fragment_auth.*

class AuthFragment : LeftDelegate() {
	override fun setLayout(): Any? {
		return R.layout.fragment_auth
	}

	override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		ivBack.setOnClickListener {
			_mActivity.onBackPressed()
		}
		tvTitle.setText(R.string.certificate_authority)
	}

	override fun onSupportVisible() {
		super.onSupportVisible()
		setStatusBarStyle(true)
		// The request is sent on every visit, not once, so coming back from a sub-screen such as
		// the education upload shows the new states.
		RestClient.builder().url("index/notify").success(object : ISuccess {
			override fun onSuccess(json: String) {
				val result = Gson().fromJson(json, LoginResult::class.java)
				// Any other reply leaves the rows as they were and shows no error.
				if (result.code == 200 && result.data != null) {
					refreshState(result.data!!)
				}
			}

		})
			.buildWithSig().post()
	}

	private fun refreshState(userInfo: UserInfo) {
		// The reply can arrive after the view is destroyed, when the synthetic lookup yields null;
		// in that case nothing is redrawn.
		if (tv_auth_identiry != null) {
			// Every row is reset to the default color and no click action first, because this runs
			// on each visit. Only the rows that still need action are switched to dark below.
			tv_auth_identiry.setTextColor(Color.parseColor("#ff5f8fef"))
			tv_auth_payment.setTextColor(Color.parseColor("#ff5f8fef"))
			tv_auth_video.setTextColor(Color.parseColor("#ff5f8fef"))
			tv_auth_education.setTextColor(Color.parseColor("#ff5f8fef"))
			layout_auth_identity.setOnClickListener(null)
			layout_auth_payment.setOnClickListener(null)
			layout_auth_video.setOnClickListener(null)
			layout_auth_education.setOnClickListener(null)
			//会员认证
			if (userInfo.is_member == 0) {
				tv_auth_payment.text = getString(R.string.auth_now)
				tv_auth_payment.setTextColor(Color.parseColor("#ff333333"))
				layout_auth_payment.setOnClickListener {
					start(AuthPaymentFragment.newInstance(userInfo))
				}
			} else {
				tv_auth_payment.text = getString(R.string.authenticated)
			}

			//身份认证
			when(userInfo.is_auth){
				0 -> {
					tv_auth_identiry.text = getString(R.string.auth_now)
					tv_auth_identiry.setTextColor(Color.parseColor("#ff333333"))
					layout_auth_identity.setOnClickListener {
						start(CertificationTypeDelegate.newInstance())
					}
				}
				1 -> {
					tv_auth_identiry.text = getString(R.string.in_review)
				}
				2 -> {
					tv_auth_identiry.text = getString(R.string.authenticated)
				}
				3 -> {
					tv_auth_identiry.text = getString(R.string.denied)
					layout_auth_identity.setOnClickListener {
						if(isEnglish()){
							start(AuthIdentityByArtificialFragment.newInstance(userInfo))
						}else{
							start(AuthIdentityFragment.newInstance(userInfo))
						}

					}
				}
				else -> {}
			}


			//视频认证
			when (userInfo.is_video) {
				0 -> {
					tv_auth_video.text = getString(R.string.auth_now)
					tv_auth_video.setTextColor(Color.parseColor("#ff333333"))
					layout_auth_video.setOnClickListener {
						start(AuthVideoFragment.newInstance(userInfo))
					}
				}
				1 -> {
					tv_auth_video.text = getString(R.string.in_review)
				}
				3,2 -> {
					tv_auth_video.text = getString(R.string.authenticated)
				}
				4 -> {
					tv_auth_video.text = getString(R.string.denied)
					layout_auth_video.setOnClickListener {
						start(AuthVideoFragment.newInstance(userInfo))
					}
				}
				else -> {}
			}

			//学历认证
			when (userInfo.is_academic) {
				0 -> {
					tv_auth_education.text = getString(R.string.auth_now)
					tv_auth_education.setTextColor(Color.parseColor("#ff333333"))
					layout_auth_education.setOnClickListener {
						start(AuthEducationFragment.newInstance(userInfo))
					}
				}
				1 -> {
					tv_auth_education.text = getString(R.string.in_review)
				}
				2 -> {
					tv_auth_education.text = getString(R.string.authenticated)
				}
				3 -> {
					tv_auth_education.text = getString(R.string.denied)
					layout_auth_education.setOnClickListener {
						start(AuthEducationFragment.newInstance(userInfo))
					}
				}
				else -> {}
			}
		}
	}

	companion object {
		@JvmStatic
		fun newInstance(info: UserInfo?): AuthFragment {
			val fragment = AuthFragment()
			val bundle = Bundle()
			// The value may be null, and the key matches the one AuthEducationFragment.newInstance
			// uses.
			bundle.putSerializable("user_info", info)
			fragment.arguments = bundle
			return fragment
		}
	}

}
