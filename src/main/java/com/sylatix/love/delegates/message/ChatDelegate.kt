/*
 * Runs a chat screen on top of the Hyphenate chat SDK. It reads the peer's im_name from its
 * arguments, opens the local conversation, shows its messages, and sends text, voice,
 * big-expression and image messages. New sends and picture picks first call the index/chat
 * endpoint through sendCheckMessageRequest, and only a code of 200 lets handlerCheckMessageResult
 * build and send the message or start picture capture. Setup runs in onEnterAnimationEnd in a
 * fixed order, because imName must be read before the conversation and message list are opened
 * with it. Between onActivityCreated and onDestroyView the fragment receives SDK message events,
 * and each sent message reports its status through messageStatusCallback so the list is redrawn.
 */
package com.sylatix.love.delegates.message

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.domain.EaseEmojicon
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.widget.EaseAlertDialog
import com.hyphenate.easeui.widget.EaseChatExtendMenu
import com.hyphenate.easeui.widget.EaseChatInputMenu
import com.hyphenate.easeui.widget.EaseChatMessageList
import com.hyphenate.easeui.widget.EaseVoiceRecorderView
import com.sylatix.love.R
import com.sylatix.love.basedelegates.BaseDelegate
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.RefreshMessageEvent
import com.sylatix.love.bean.RecommendDetailsBean
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.sylatix.love.delegates.setting.CheatproofFragment
import com.sylatix.love.delegates.setting.HelpDelegate
import com.sylatix.love.util.CheckWordHelper
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.widget.dialog.ImageChooseFragment
import com.yanzhenjie.permission.AndPermission

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * Serves as its own SDK message listener and as the image-choose listener, so takePhoto(..., this)
 * hands its picked file back to onTakePictureResult in this class.
 */
class ChatDelegate : ImageChooseFragment(), EMMessageListener,
    ImageChooseFragment.IImageUploadListener {

    // null once the view is gone (a reply arriving after the chat was left), as the callers' checks expect
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewById(id: Int): T = view?.findViewById<View>(id) as T

    /**
     * Starts at 0 and is set from the peer profile's is_auth when user/im-name answers with code
     * 200.
     */
    private var isAuth = 0
    /**
     * Becomes true at the end of onMessageListInit and false again in onDestroyView. sendMessage
     * and the status callbacks touch the message list only while it is true, because they can run
     * before the list is set up.
     */
    private var isMessageListInitFinish = false

    /**
     * Wires the input menu: the two extend-menu items, the listener for text, voice and expression
     * sends, the overflow button and the pull-to-refresh loader. It must run after the view
     * exists, because every lookup goes through the fragment's view.
     */
    private fun initView() {
        // itemStrings, itemDrawables and itemIds are parallel arrays. Index 0 registers the
        // picture item (id 2) and index 1 the take-picture item (id 1).
        val length = itemStrings.size
        for (i in 0 until length) {
            findViewById<EaseChatInputMenu>(R.id.input_menu)
                .registerExtendMenuItem(
                    itemStrings[i], itemDrawables[i],
                    itemIds[i], object : EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
                        override fun onClick(itemId: Int, view: View?) {
                            // Tapping an extend item first asks the server whether this user may
                            // act for imName. Only a body with code 200 moves on to the permission
                            // request; any other code does nothing.
                            RestClient.builder().url("/api/index/user/you-have-no-right")
                                .params("im_name", imName).success { response: String ->
                                    if (activity != null) {
                                        if (Gson().fromJson(
                                                response,
                                                BaseResult::class.java
                                            ).code == 200
                                        )
                                            if (itemId == ITEM_TAKE_PICTURE) {
                                                // On API 33 and up the camera item asks only for
                                                // CAMERA; older versions also ask for
                                                // WRITE_EXTERNAL_STORAGE.
                                                val permissions: Array<String> =
                                                    if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.CAMERA") else arrayOf(
                                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                                        "android.permission.CAMERA"
                                                    )
                                                AndPermission.with(activity!!).runtime()
                                                    .permission(permissions).onGranted {
                                                        // Granting leads to a second server check with type
                                                        // 3. The item id rides along as params[0], so
                                                        // handlerCheckMessageResult can choose the takePhoto
                                                        // flag.
                                                        sendCheckMessageRequest(3, itemId)
                                                    }.onDenied {
                                                        toast(R.string.permission)
                                                    }.start()
                                            } else {
                                                // The gallery item asks for READ_MEDIA_IMAGES on API
                                                // 33 and up, and for both external-storage
                                                // permissions below that.
                                                val permissions: Array<String> =
                                                    if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_IMAGES") else arrayOf(
                                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                                        "android.permission.READ_EXTERNAL_STORAGE"
                                                    )
                                                AndPermission.with(activity!!).runtime()
                                                    .permission(permissions).onGranted {
                                                        sendCheckMessageRequest(3, itemId)
                                                    }.onDenied {
                                                        toast(R.string.permission)
                                                    }.start()
                                            }
                                    }
                                }.buildWithSig().post()
                        }
                    })
        }
        // getUserInfo sets the same listener on iv_right. A later setOnClickListener replaces the
        // earlier one, so either order gives the same popup.
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            showHandlerDialog()
        }
        findViewById<EaseChatInputMenu>(R.id.input_menu).init(null)
        findViewById<EaseChatInputMenu>(R.id.input_menu)
            .setChatInputMenuListener(object : EaseChatInputMenu.ChatInputMenuListener {
                override fun onSendMessage(content: String?) {
                    // Text goes through the server check as type 0; null content from the menu is
                    // dropped.
                    if (content != null) {
                        sendCheckMessageRequest(0, content)
                    }
                }

                override fun onTyping(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
                    // Recording is handed to the recorder view, and the boolean it returns tells
                    // the menu whether the touch was consumed.
                    return findViewById<EaseVoiceRecorderView>(R.id.voice_recorder).onPressToSpeakBtnTouch(
                        v, event, object : EaseVoiceRecorderView.EaseVoiceRecorderCallback {
                            override fun onVoiceRecordComplete(
                                voiceFilePath: String?,
                                voiceTimeLength: Int
                            ) {
                                if (voiceFilePath != null) {
                                    // Type 1 carries two params, the path and then the length.
                                    // handlerCheckMessageResult casts them back to String and Int
                                    // in that same order.
                                    sendCheckMessageRequest(
                                        1,
                                        voiceFilePath,
                                        voiceTimeLength
                                    )
                                }
                            }
                        })
                }

                override fun onBigExpressionClicked(emojicon: EaseEmojicon) {
                    // Type 2 passes the expression name and then its identity code; both are cast
                    // to String once the check succeeds.
                    sendCheckMessageRequest(2, emojicon.name, emojicon.identityCode)
                }

                override fun onToggleVoiceBtnClicked() {
                    // RECORD_AUDIO is requested only while it is denied. Granting has no handler
                    // here, and a refusal shows the permission toast.
                    if (ActivityCompat.checkSelfPermission(
                            _mActivity,
                            "android.permission.RECORD_AUDIO"
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        AndPermission.with(_mActivity).runtime().permission("android.permission.RECORD_AUDIO")
                            .onDenied {
                                toast(R.string.permission)
                            }.start()
                    }
                }
            })
        setRefreshLayoutListener()
    }

    /**
     * Shows a 117 by 120 dp popup under the top-right button with three actions: open the peer's
     * profile, block the peer, or report them. Each action dismisses the popup, and with
     * isOutsideTouchable set, a tap outside closes it too.
     */
    private fun showHandlerDialog() {
        val width: Int = DisplayUtil.dp2px(_mActivity, 117f)
        val height: Int = DisplayUtil.dp2px(_mActivity, 120f)
        val pop = PopupWindow(width, height)
        val view = View.inflate(_mActivity, R.layout.dialog_chat_handler, null)
        val tv_person_page: TextView = view.findViewById(R.id.tv_person_page)
        val tv_block: TextView = view.findViewById(R.id.tv_block)
        val tv_report: TextView = view.findViewById(R.id.tv_report)
        tv_person_page.setOnClickListener {
            val info = UserInfo()
            // With no imName there is nothing to look up, so the popup just closes.
            if (TextUtils.isEmpty(imName)) {
                pop.dismiss()
            } else {
                // queryUserInfo resolves imName to a profile, and only its userid is copied into a
                // fresh UserInfo. startWithPop then opens the profile page in place of this chat.
                // A null entity just closes the popup.
                queryUserInfo(imName, object : BaseDelegate.CallBack {
                    override fun callback(entity: UserInfo?) {
                        entity?.let {
                            info.userid = it.userid
                            startWithPop(
                                RecommendDetailsDelegate.newInstance(info)
                            )
                        }
                        pop.dismiss()
                    }
                })
            }
        }
        tv_block.setOnClickListener {
            pop.dismiss()
            // Blocking posts to blocks/blocks-add and shows a loader. On code 200 it shows the
            // server message if there is one, wipes the local conversation and leaves the chat.
            RestClient.builder()
                .params("im_name", imName)
                .loader(_mActivity)
                .url("blocks/blocks-add")
                .success { response: String? ->
                    val result = Gson().fromJson(response, BaseResult::class.java)
                    if (result.code == 200) {
                        if (!TextUtils.isEmpty(result.msg)) {
                            toast(result.msg)
                        }
                        //聊天记录置空
                        val conversation =
                            EMClient.getInstance().chatManager().getConversation(imName)
                        conversation?.clearAllMessages()
                        // The true argument asks the SDK to delete the stored messages along with
                        // the conversation.
                        EMClient.getInstance().chatManager().deleteConversation(imName, true)
                        // Qualified with this@ChatDelegate so the call reaches the fragment's pop
                        // rather than the local PopupWindow val also named pop.
                        this@ChatDelegate.pop()
                    }
                }.buildWithSig().post()
        }
        tv_report.setOnClickListener {
            // The report page gets the profile value stored under imName followed directly by
            // "id"; for imName "abc" the key is "abcid".
            _mActivity.start(
                ReportDelegate.newInstance(
                    LeftPreference.getCustomAppProfile(
                        "$imName" + "id"
                    )
                )
            )
            pop.dismiss()
        }
        pop.contentView = view
        pop.isOutsideTouchable = true
        pop.showAsDropDown(findViewById<ImageView>(R.id.iv_right))
    }

    /**
     * Assigned in onConversationInit. onMessageReceived and loadMoreLocalMessage read it, so they
     * depend on that method having run.
     */
    private lateinit var conversation: EMConversation
    lateinit var handler: Handler
    /**
     * isLoading and haveMoreData gate loadMoreLocalMessage. haveMoreData turns false once a page
     * comes back short or empty, and it stays false for the life of this fragment.
     */
    private var isLoading = false
    private var haveMoreData = true
    /**
     * The peer's chat name, taken from the "im_name" argument in getUserInfo. It keys the
     * conversation, the server calls and the incoming-message filter.
     */
    var imName: String? = null
    /**
     * Passed to EaseCommonUtils.getConversationType and to the message list init; it stays 1 in
     * this class.
     */
    private var chatType = 1
    private val itemStrings = intArrayOf(R.string.attach_picture, R.string.attach_take_pic)
    private val itemDrawables: IntArray = intArrayOf(
        R.drawable.ease_chat_image_selector,
        R.drawable.ease_chat_takepic_selector
    )
    private val itemIds = intArrayOf(
        ITEM_PICTURE, ITEM_TAKE_PICTURE
    )

    override fun setLayout(): Any {
        return R.layout.fragment_message_chat
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    /**
     * Sets a transparent, full-screen status bar with light icons and registers this fragment for
     * SDK message events. The matching removal is in onDestroyView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            fullScreen(true)
            statusBarDarkFont(false)
            init()
        }
        EMClient.getInstance().chatManager().addMessageListener(this)
    }

    /**
     * Page size for history loads. onConversationInit tops memory up to it, and
     * loadMoreLocalMessage treats a shorter page as the end of history.
     */
    private val PAGE_SIZE = 20


    /**
     * Setup waits for the enter animation to end. getUserInfo must run first because it sets
     * imName, which onConversationInit and onMessageListInit pass to the SDK. onMessageListInit
     * runs last, and that is when isMessageListInitFinish turns on.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        getUserInfo()
        initView()
        onConversationInit()
        onMessageListInit()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    /**
     * Binds the list to imName's conversation and sets its click handling. Setting
     * isMessageListInitFinish at the end lets sendMessage and the status callbacks refresh the
     * list.
     */
    private fun onMessageListInit() {
        findViewById<EaseChatMessageList>(R.id.message_list).init(imName, chatType, null)
        findViewById<EaseChatMessageList>(R.id.message_list).setItemClickListener(object :
            EaseChatMessageList.MessageListItemClickListener {
            override fun onUserAvatarClick(username: String?) {
                // Avatar ids are cached under "<username>_id", so user abc is looked up as
                // "abc_id". An empty value means no request and no navigation.
                val userId = LeftPreference.getCustomAppProfile("${username}_id")
                if (userId.length > 0) {
                    val map = mutableMapOf<String, Any>()
                    map["userid"] = userId
                    RestClient.builder()
                        .url("user/touser_index")
                        .params(map)
                        .success { response ->
                            val entity: RecommendDetailsBean? =
                                Gson().fromJson(response, RecommendDetailsBean::class.java)
                            // The string code "200" gates opening the profile. toLong throws for a
                            // non-numeric stored id, and the catch keeps that from crashing the
                            // callback.
                            if ("200" == entity!!.getCode()) {
                                try {
                                    val info = UserInfo()
                                    info.userid = userId.toLong()
                                    _mActivity.start(
                                        RecommendDetailsDelegate.newInstance(info)
                                    )

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }.buildWithSig()
                        .post()
                }
            }

            override fun onUserAvatarLongClick(username: String?) {

            }

            override fun onResendClick(message: EMMessage): Boolean {
                // Confirming resets the failed message to CREATE and passes it to sendMessage
                // again, which skips the index/chat check used for new messages. Cancelling leaves
                // the message as it is. Returning true marks the click as handled.
                val resendDialog = EaseAlertDialog(
                    context, R.string.resend, R.string.confirm_resend, null,
                    { isConfirmed, _ ->
                        if (!isConfirmed) {
                            return@EaseAlertDialog
                        }
                        message.status = EMMessage.Status.CREATE
                        sendMessage(message)
                    }, true
                )
                resendDialog.show()
                return true
            }

            override fun onBubbleClick(message: EMMessage): Boolean {
                // Messages that carry the boolean tip_text attribute open CheatproofFragment.
                // Returning false leaves all other bubbles to the list's default handling.
                if (message.getBooleanAttribute("tip_text", false)) {
                    start(CheatproofFragment.newInstance())
                    return true
                }
                return false
            }

            override fun onBubbleLongClick(message: EMMessage?) {

            }

            override fun onMessageInProgress(message: EMMessage) {
                // Messages still in progress get the shared callback, so their later status
                // changes redraw this list.
                message.setMessageStatusCallback(messageStatusCallback)
            }
        })

        val messageList = findViewById<EaseChatMessageList>(R.id.message_list)
        val listView = messageList.listView
        if (listView != null) {
            // Touching the list hides the keyboard and the extend-menu panel. Returning false lets
            // the list still scroll and handle its clicks.
            listView.setOnTouchListener { v, event ->
                hideSoftKeyboard()
                findViewById<EaseChatInputMenu>(R.id.input_menu).hideExtendMenuContainer()
                false
            }
        }
        isMessageListInitFinish = true

    }

    /**
     * Sends a GET with im_name to index/chat and hands a non-empty reply to
     * handlerCheckMessageResult with the same type and params. The types are 0 text, 1 voice
     * (path, length), 2 big expression (name, identity code) and 3 extend item (item id). Any
     * other type number does nothing.
     */
    fun sendCheckMessageRequest(
        type: Int,
        vararg params: Any
    ) {
        RestClient.builder()
            .url("index/chat")
            .params("im_name", imName)
            .success { response ->
                if (!TextUtils.isEmpty(response)) {
                    // Each branch forwards exactly as many params as its type uses. Passing fewer
                    // would throw an index error inside the success callback.
                    when (type) {
                        0 -> handlerCheckMessageResult(
                            response,
                            0,
                            params[0]
                        )

                        1 -> handlerCheckMessageResult(
                            response,
                            1,
                            params[0],
                            params[1]
                        )

                        2 -> handlerCheckMessageResult(
                            response,
                            2,
                            params[0],
                            params[1]
                        )

                        3 -> handlerCheckMessageResult(
                            response,
                            3,
                            params[0]
                        )
                    }
                }
            }.buildWithSig()
            .get()
    }

    /**
     * Parses the reply with fastjson and reads code as a string, so both a numeric 200 and "200"
     * pass. Any other code drops the message without notice.
     */
    private fun handlerCheckMessageResult(
        response: String,
        type: Int,
        vararg params: Any
    ) {
        val jsonObject = JSONObject.parseObject(response)
        if (jsonObject.getString("code") == "200") {
            when (type) {
                0 -> sendTextMessage(params[0] as String)
                1 -> sendVoiceMessage(
                    params[0] as String,
                    params[1] as Int
                )

                2 -> sendBigExpressionMessage(
                    params[0] as String,
                    params[1] as String
                )

                // Calls takePhoto with true for ITEM_TAKE_PICTURE (1) and false for ITEM_PICTURE
                // (2). This fragment is the listener, so the resulting path reaches
                // onTakePictureResult.
                3 -> when (params[0] as Int) {
                    ITEM_PICTURE -> {
                        takePhoto(false, this)
                    }

                    ITEM_TAKE_PICTURE -> {
                        takePhoto(true, this)
                    }
                }
            }
        }
    }

    override fun onUploadResult(url: String) {
    }

    /**
     * The picked picture path is sent as an image message; sendImageMessage ignores a null path.
     */
    override fun onTakePictureResult(filePath: String?) {
        sendImageMessage(filePath)
    }

    override fun onCmdMessageReceived(message: MutableList<EMMessage>?) {

    }

    override fun onMessageChanged(message: EMMessage?, change: Any?) {
        findViewById<EaseChatMessageList>(R.id.message_list).refresh()
    }

    /**
     * Only messages whose sender, receiver or conversation id equals imName affect this screen.
     * Each such message scrolls the list to its newest row and is marked read in the conversation.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        if (messages == null) {
            return
        }
        for (message in messages) {
            // if the message is for current conversation
            if (message.getFrom() == imName || message.getTo() == imName || message.conversationId() == imName) {
                findViewById<EaseChatMessageList>(R.id.message_list).refreshSelectLast()
                conversation.markMessageAsRead(message.msgId)
            }
        }
    }

    /**
     * Opens the conversation for imName, marks everything read and fills memory up to one page. If
     * memory holds 5 of 50 stored messages, it loads 15 more that are older than the first
     * in-memory message, for 20 in all. Nothing loads when memory already holds 20 or holds every
     * stored message.
     */
    private fun onConversationInit() {
        conversation =
            EMClient.getInstance().chatManager()
                .getConversation(
                    imName,
                    EaseCommonUtils.getConversationType(chatType),
                    true
                )
        // mark all messages as read
        conversation.markAllMessagesAsRead()
        val msgCount: Int = conversation.getAllMessages().size
        if (msgCount < conversation.getAllMsgCount() && msgCount < PAGE_SIZE) {
            var msgId: String? = null
            val msgs: List<EMMessage> = conversation.getAllMessages()
            if (msgs.size > 0) {
                msgId = msgs[0].msgId
            }
            conversation.loadMoreMsgFromDB(msgId, PAGE_SIZE - msgCount)
        }
    }

    /**
     * Builds the expression message for imName and tags it with the current user's face URL.
     * sendMessage then adds the other sender attributes.
     */
    private fun sendBigExpressionMessage(name: String, identityCode: String) {
        val message = EaseCommonUtils.createExpressionMessage(
            imName, name, identityCode
        )
        message.setAttribute(
            "MessageFaceUrl",
            LeftDelegate.FACE
        )
        sendMessage(message)
    }

    private fun sendVoiceMessage(filePath: String?, length: Int) {
        if (filePath != null) {
            // The file path is wrapped as a file Uri for the SDK; a null path is dropped.
            sendMessage(EMMessage.createVoiceSendMessage(Uri.fromFile(File(filePath)), length, imName))
        }
    }

    private fun sendImageMessage(imagePath: String?) {
        if (imagePath != null) {
            sendMessage(
                EMMessage.createImageSendMessage(
                    Uri.fromFile(File(imagePath)),
                    false, imName
                )
            )
        }
    }

    /**
     * CheckWordHelper masks blocked words with "*" before sending. If the masked text is empty, a
     * toast is shown and nothing is sent.
     */
    private fun sendTextMessage(content: String) {
        val result = CheckWordHelper.getInstance()
            .replaceBadWord(
                content,
                1,
                "*"
            )
        if (result.isEmpty()) {
            toast("请输入内容")
        } else {
            val message = EMMessage.createTxtSendMessage(result, imName)
            sendMessage(message)
        }
    }

    /**
     * The common exit for every outgoing message, resends included. It stamps the sender's
     * attributes from LeftDelegate's static fields and attaches the shared status callback. It
     * then hands the message to the SDK and, once the list is ready, scrolls to the message and
     * posts a RefreshMessageEvent on the default EventBus.
     */
    fun sendMessage(message: EMMessage?) {
        if (message == null) {
            return
        }
        if (EMClient.getInstance() != null) {
            // MessageUserid and MessageImId both carry LeftDelegate.IM_NAME. MessageFaceUrl reads
            // LeftDelegate.FACE, which getUserInfo updates from my/user_index.
            message.setAttribute("MessageUserid", LeftDelegate.IM_NAME)
            message.setAttribute("MessageFaceUrl", LeftDelegate.FACE)
            message.setAttribute("MessageUserName", LeftDelegate.USER_NAME)
            message.setAttribute("MessageImId", LeftDelegate.IM_NAME)
            // The field starts non-null, so the callback is rebuilt here only if something has set
            // it to null.
            if (messageStatusCallback == null) {
                messageStatusCallback = initMessageStatusCallback()
            }
            message.setMessageStatusCallback(messageStatusCallback)
            if (EMClient.getInstance().chatManager() != null) {
                EMClient.getInstance().chatManager().sendMessage(message)
                if (isMessageListInitFinish) {
                    if (findViewById<EaseChatMessageList>(R.id.message_list) != null) {
                        findViewById<EaseChatMessageList>(R.id.message_list).refreshSelectLast()
                    }
                    refreshMessagePageList()
                }
            }
        }
    }

    private fun refreshMessagePageList() {
        EventBus.getDefault().post(RefreshMessageEvent())
    }

    /**
     * One callback shared by every sent message. Each event only redraws the list, and it does
     * nothing until the list is ready.
     */
    var messageStatusCallback: EMCallBack? = initMessageStatusCallback()


    private fun initMessageStatusCallback(): EMCallBack {
        return object : EMCallBack {
            override fun onSuccess() {
                if (isMessageListInitFinish) {
                    findViewById<EaseChatMessageList>(R.id.message_list).refresh()
                }
            }

            override fun onError(code: Int, error: String?) {
                if (isMessageListInitFinish) {
                    findViewById<EaseChatMessageList>(R.id.message_list).refresh()
                }
            }

            override fun onProgress(progress: Int, status: String?) {
                if (isMessageListInitFinish) {
                    findViewById<EaseChatMessageList>(R.id.message_list).refresh()
                }
            }
        }
    }


    /**
     * Reads im_name from the arguments and switches the screen between a system mode and a user
     * mode, then wires the back and overflow buttons.
     */
    private fun getUserInfo() {
        if (arguments != null) {
            imName = requireArguments().getString("im_name").toString()
            // An empty name or "admin" selects system mode. The system title and bottom bar show,
            // and the input menu is hidden but keeps its space (INVISIBLE). Translation is turned
            // off, and the two bottom buttons open CheatproofFragment and HelpDelegate.
            if (TextUtils.isEmpty(imName) || imName.equals("admin")) {
                findViewById<RelativeLayout>(R.id.layout_system_title).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_user_title).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_system_bottom).visibility = View.VISIBLE
                findViewById<EaseChatInputMenu>(R.id.input_menu).visibility = View.INVISIBLE
                findViewById<CheckBox>(R.id.cb_translate).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_bottom_cheatproof).setOnClickListener {
                    start(
                        CheatproofFragment.newInstance()
                    )
                }
                findViewById<LinearLayout>(R.id.layout_bottom_report).setOnClickListener {
                    start(HelpDelegate.newInstance())
                }
            } else {
                findViewById<RelativeLayout>(R.id.layout_system_title).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layout_user_title).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_system_bottom).visibility = View.GONE
                findViewById<EaseChatInputMenu>(R.id.input_menu).visibility = View.VISIBLE
                findViewById<CheckBox>(R.id.cb_translate).visibility = View.VISIBLE
                // In user mode, toggling the checkbox switches translation on or off in the
                // message list.
                findViewById<CheckBox>(R.id.cb_translate).setOnCheckedChangeListener { _, isChecked ->
                    findViewById<EaseChatMessageList>(R.id.message_list).translation(isChecked)
                }
                // Loads the peer's profile. Each view lookup is checked for null because the reply
                // may arrive after the view is gone. On code 200 with data it fills the name, the
                // "age | address" line (e.g. "25 | Paris") and the avatar. It also saves the
                // profile with imName as its conversationId and stores the peer face under
                // current_im_receive_face.
                RestClient.builder()
                    .params("im_name", imName)
                    .url("user/im-name")
                    .success { response: String? ->
                        val result = Gson().fromJson(response, LoginResult::class.java)
                        if (result.code == 200 && result.data != null) {
                            if (!TextUtils.isEmpty(result.data!!.username)) {
                                if (findViewById<TextView>(R.id.tv_name) != null) {
                                    findViewById<TextView>(R.id.tv_name).text =
                                        result.data!!.username
                                }
                            }
                            if (findViewById<TextView>(R.id.tv_info) != null) {
                                findViewById<TextView>(R.id.tv_info).text =
                                    result.data!!.age.toString() + " | " + result.data!!.address
                                if (context != null) {
                                    Glide.with(context!!)
                                        .load(result.data!!.face)
                                        .apply(
                                            RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                .placeholder(R.mipmap.ic_default_head)
                                        )
                                        .into(findViewById<CircleImageView>(R.id.iv_avatar))
                                }
                            }
                            result.data!!.conversationId = imName
                            saveUserInfo(result.data)
                            LeftPreference.addCustomAppProfile(
                                "current_im_receive_face",
                                result.data!!.face
                            )
                            isAuth = result.data!!.is_auth
                        }
                    }.buildWithSig()
                    .post()
                //获取自己头像
                RestClient.builder()
                    .url("my/user_index")
                    .success { response ->
                        val result =
                            Gson().fromJson(response, UserInfoResult::class.java)
                        if (result.code == 200 && result.data != null) {
                            context?.let {
                                SharedPreferencesUtils(it).set_member(result.data!!.is_member)
                                SharedPreferencesUtils(it).setFace(result.data!!.face)
                                SharedPreferencesUtils(it).setUserid(result.data!!.userid)
                                SharedPreferencesUtils(it).setUsername(result.data!!.username)
                                SharedPreferencesUtils(it).setIm_name(result.data!!.im_name)
                                LeftDelegate.FACE = result.data!!.face
                                LeftPreference.addCustomAppProfile(
                                    "current_im_send_face",
                                    result.data!!.face
                                )
                            }
                        }
                    }.buildWithSig()
                    .post()
            }
        }
        // Both back buttons are wired because only one of the two title bars is visible, depending
        // on the mode.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            _mActivity.onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_admin_back).setOnClickListener {
            _mActivity.onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            showHandlerDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops SDK events from reaching this fragment once its view is gone. This pairs with
        // addMessageListener in onActivityCreated.
        EMClient.getInstance().chatManager().removeMessageListener(this)
        // the list went with the view: a send's status arriving later has nothing to redraw
        isMessageListInitFinish = false
    }

    /**
     * Recall, delivery and read receipts need only the rows to be redrawn.
     */
    override fun onMessageRecalled(messages: MutableList<EMMessage>?) {
        findViewById<EaseChatMessageList>(R.id.message_list).refresh()
    }

    override fun onMessageDelivered(message: MutableList<EMMessage>?) {
        findViewById<EaseChatMessageList>(R.id.message_list).refresh()
    }

    override fun onMessageRead(message: MutableList<EMMessage>?) {
        findViewById<EaseChatMessageList>(R.id.message_list).refresh()
    }

    /**
     * A pull on the message list loads older local history 600 ms later. If loading throws, the
     * catch stops the spinner so it does not keep spinning.
     */
    private fun setRefreshLayoutListener() {
        val messageList = findViewById<EaseChatMessageList>(R.id.message_list)
        messageList.swipeRefreshLayout.setOnRefreshListener {
            // A new Handler is made on the main looper for each pull, since the load updates views.
            handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    loadMoreLocalMessage()
                } catch (e: Exception) {
                    if (findViewById<EaseChatMessageList>(R.id.message_list) != null) {
                        val messageList =
                            findViewById<EaseChatMessageList>(R.id.message_list)
                        val swipeRefreshLayout: SwipeRefreshLayout? =
                            messageList.swipeRefreshLayout
                        swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }, 600)

        }
    }

    /**
     * Loads one older page only when the list is scrolled to its top, no load is running and the
     * earlier pages were full; otherwise it shows the no-more-messages toast. Every path that does
     * not throw ends by stopping the spinner.
     */
    fun loadMoreLocalMessage() {
        val messageList = findViewById<EaseChatMessageList>(R.id.message_list)
        val listView: ListView? = messageList.listView
        if (listView != null) {
            if (listView.firstVisiblePosition == 0 && !isLoading && haveMoreData) {
                var msgList: MutableList<EMMessage>? = null
                try {
                    // Pages backward from the id of the oldest message now in memory, asking for
                    // PAGE_SIZE messages.
                    msgList = conversation.loadMoreMsgFromDB(
                        if (conversation.getAllMessages().size == 0) "" else conversation.getAllMessages().get(
                            0
                        ).getMsgId(), PAGE_SIZE
                    )
                } catch (e: Exception) {
                    val messageList = findViewById<EaseChatMessageList>(R.id.message_list)
                    val swipeRefreshLayout: SwipeRefreshLayout = messageList.swipeRefreshLayout
                    swipeRefreshLayout.isRefreshing = false
                    return
                }
                // refreshSeekTo moves to the last of the newly loaded rows, e.g. position 19 after
                // a page of 20. A full page of 20 keeps haveMoreData true, while a page of 7, or
                // an empty one, ends paging.
                if (msgList!!.isNotEmpty()) {
                    findViewById<EaseChatMessageList>(R.id.message_list).refreshSeekTo(
                        msgList.size - 1
                    )
                    if (msgList.size != PAGE_SIZE) {
                        haveMoreData = false
                    }
                } else {
                    haveMoreData = false
                }
                isLoading = false
            } else {
                toast(getString(R.string.no_more_messages))
            }
        }
        val messageList1 = findViewById<EaseChatMessageList>(R.id.message_list)
        val swipeRefreshLayout: SwipeRefreshLayout = messageList1.swipeRefreshLayout
        swipeRefreshLayout.isRefreshing = false
    }


    /**
     * ITEM_PICTURE and ITEM_TAKE_PICTURE are extend-menu item ids, not array indexes.
     * handlerCheckMessageResult matches them to pick takePhoto's flag.
     */
    companion object {
        const val ITEM_PICTURE = 2
        const val ITEM_TAKE_PICTURE = 1


        /**
         * Text message
         */
        private const val TYPE_TEXT = 0

        /**
         * TYPE_* values equal the type numbers passed to sendCheckMessageRequest: 0 text, 1 voice,
         * 2 big expression, 3 extend item.
         */
        private const val TYPE_AUDIO = 1

        private const val TYPE_EMOJI = 2

        /**
         * more
         */
        private const val TYPE_MORE = 3

        /**
         * Stores the peer name under "im_name", the key getUserInfo reads back. An empty name or
         * "admin" opens the system layout.
         */
        @JvmStatic
        fun newInstance(imName: String): ChatDelegate {
            val bundle = Bundle()
            bundle.putString("im_name", imName)

            var fragment: ChatDelegate?

            fragment = ChatDelegate()
            fragment.arguments = bundle
            return fragment
        }
    }
}
