/*
 * Sets up the EaseUI/Hyphenate chat SDK once in the app's main process, with FCM push, settings
 * for message notifications and the content of each notification. getInstance creates a single
 * shared helper holding the context from its first call, and init must then be called on it. Only
 * when EaseUI.init succeeds does init store the EaseUI provider, install the notification-content
 * provider and then register global listeners, in that order. Messages that arrive while the app
 * is in the background go to the EaseUI notifier, which asks the settings provider whether to
 * notify and the info provider for title, text, icon and launch intent. On devices where
 * RomUtil.isEmui() is false, the Firebase instance token is fetched in the background and uploaded
 * to the chat server.
 */
package com.sylatix.love.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.renrivik.jo3.core.util.SPUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.model.EaseNotifier
import com.hyphenate.push.EMPushConfig
import com.hyphenate.util.EasyUtils
import com.sylatix.love.MyApplication
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity

/**
 * The constructor is private, so instances come only from getInstance, and the context given on
 * the first call is kept for the helper's whole life.
 */
class ChatHelper private constructor(val context: Context) {

    /**
     * Assigned only after a successful EaseUI init, and initNotificationInfoProvider reads it, so
     * it must be set before that call runs.
     */
    private lateinit var provider: EaseUI

    fun init() {
        // In any process other than the main one, init does nothing.
        if (EaseUI.getInstance().isMainProcess(context)) {
            val options = EMOptions()
            val pushConfigBuilder = EMPushConfig.Builder(context)
            pushConfigBuilder.enableFCM("YOUR_FCM_SENDER_ID")
            options.pushConfig = pushConfigBuilder.build()
            options.acceptInvitationAlways = true
            try {
                // If EaseUI init returns false, no provider, notification or listener setup
                // happens.
                if (EaseUI.getInstance().init(context, options)) {
                    provider = EaseUI.getInstance()
                    provider.init(context, null)
                    initNotificationInfoProvider()
                    initGlobalListeners()
                }
            } catch (e: Exception) {
                // Any exception during setup is logged under the tag "Gc" and not rethrown, so
                // setup may stop partway through.
                Log.e("Gc", "init: ${e.localizedMessage}")
            }
        }
    }

    private fun initGlobalListeners() {
        EMClient.getInstance().addConnectionListener(object : EMConnectionListener {
            override fun onConnected() {
            }

            override fun onDisconnected(errorcode: Int) {
            }
        })
        EaseUI.getInstance().setSettingsProvider(object : EaseUI.EaseSettingsProvider {
            override fun isMsgNotifyAllowed(message: EMMessage?): Boolean {
                // Whether to notify comes from the stored isMsgNotifyAllowed preference, read
                // through SPUtil for MyApplication's current activity; speaker, sound and
                // vibration always return true.
                return SPUtil.getInstance(MyApplication.getInstance().activity).isMsgNotifyAllowed
            }

            override fun isSpeakerOpened(): Boolean {
                return true
            }

            override fun isMsgSoundAllowed(message: EMMessage?): Boolean {
                return true
            }

            override fun isMsgVibrateAllowed(message: EMMessage?): Boolean {
                return true
            }

        })

        EMClient.getInstance().chatManager().addMessageListener(object : EMMessageListener {
            override fun onMessageRecalled(messages: MutableList<EMMessage>?) {
            }

            override fun onMessageReceived(messages: MutableList<EMMessage>?) {
                // Messages received while the app is in the foreground raise no notification here.
                if (!EasyUtils.isAppRunningForeground(context)) {
                    EaseUI.getInstance().notifier.notify(messages)
                }
            }

            override fun onMessageChanged(message: EMMessage?, change: Any?) {
            }

            override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
            }

            override fun onMessageRead(messages: MutableList<EMMessage>?) {
            }

            override fun onMessageDelivered(messages: MutableList<EMMessage>?) {
            }
        })

        if (!RomUtil.isEmui()) {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            return@OnCompleteListener
                        }

                        // Get new Instance ID token
                        val result = task.result
                        if (null != result) {
                            try {
                                EMClient.getInstance().sendFCMTokenToServer(result.token)//上传fcm token
                            } catch (e: Exception) {
                            }

                        }
                    })
        }
    }

    private fun initNotificationInfoProvider() {
        provider.notifier.setNotificationInfoProvider(object : EaseNotifier.EaseNotificationInfoProvider {
            override fun getTitle(message: EMMessage?): String {
                return context.getString(R.string.app_name)
            }

            override fun getDisplayedText(message: EMMessage?): String {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                var ticker = GenderUtils.getMessageDigest(message, context)
                // A null message throws here. Only text messages have bracketed tokens of two or
                // three characters replaced, so "ok [:)]" becomes "ok " plus the
                // noti_text_expression string, while "[abcd]" is left as it is.
                if (message!!.type == EMMessage.Type.TXT) {
                    ticker = ticker.replace("\\[.{2,3}\\]".toRegex(), context.getString(R.string.noti_text_expression))
                }
                // The sender's id, not a display name, comes before the digest.
                return message.from + ": " + ticker
            }

            override fun getLatestText(message: EMMessage?, fromUsersNum: Int, messageNum: Int): String {
                val ticker = GenderUtils.getMessageDigest(message, context)
                // Messages from the sender id "admin" are labelled with the admin_name string
                // instead of a user name.
                if (message?.from == "admin") {
                    return context.getString(R.string.admin_name) + ": " + ticker
                }
                val userName = message?.getStringAttribute("MessageUserName")
                // When the MessageUserName attribute is null or empty, the digest is shown with no
                // prefix.
                return if (!TextUtils.isEmpty(userName)) userName + ": " + ticker else ticker
            }

            override fun getSmallIcon(message: EMMessage?): Int {
                return R.mipmap.ic_logo
            }

            override fun getLaunchIntent(message: EMMessage?): Intent {
                val manager = EMClient.getInstance().chatManager()
                // The conversation is looked up by the sender's id, and its id is passed to
                // LauncherActivity under EXTRA_SERVICE_IM_NUMBER.
                val conversation = manager.getConversation(message!!.from)

                val intent = Intent(context, LauncherActivity::class.java)
                intent.putExtra(EXTRA_SERVICE_IM_NUMBER, conversation.conversationId())
                return intent
            }

        })
    }

    companion object {
        const val EXTRA_SERVICE_IM_NUMBER = "extra_service_im_number"
        private var instance: ChatHelper? = null
        @JvmStatic
        fun getInstance(context: Context): ChatHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ChatHelper(context)
                    }
                }
            }
            return instance!!
        }
    }
}
