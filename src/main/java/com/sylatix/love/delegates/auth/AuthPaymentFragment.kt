/*
 * Runs the paid certification screen: it shows the fee page, takes a payment and reports the new
 * membership back to the screen that opened it. Tapping the commit button asks the server for the
 * allowed payment types, creates an order with add-order, then branches by pay_id into the in-app
 * billing flow or an in-app web payment page. In the billing path the order of steps is connect,
 * consume any leftover purchases, query the product, launch the flow, consume the new purchase and
 * confirm it with the server. mIsPaying is shared across all these asynchronous callbacks to block
 * a second payment while one is in progress.
 */
package com.sylatix.love.delegates.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.IError
import com.renrivik.jo3.core.net.callback.IFailure
import com.renrivik.jo3.core.net.callback.ISuccess
import com.sylatix.love.widget.BaseDialogUtils
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.PayTypeAdapter
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.NotifyResult
import com.sylatix.love.bean.result.ProductResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.WebDelegate
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.util.JavaScriptInterface
import com.sylatix.love.util.StatisticsUtils
import com.sylatix.love.widget.dialog.AuthPaymentTipsDialog
import com.sylatix.love.widget.dialog.IPaymentTipsDialogListener

class AuthPaymentFragment : LeftDelegate() {

    /**
     * Built once in initDialog, which runs before the tv_why click listener is set, so the
     * non-null assertion in showDialog holds once the screen is created.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Read from the "user_info" argument; on a confirmed payment its is_member becomes 1 and it is
     * returned as the fragment result. If it is null, the screen still closes but returns no
     * result.
     */
    private var userInfo: UserInfo? = null
    /**
     * Set to the first type when the choice dialog opens and replaced on each row tap; the
     * dialog's commit button sends this value to handlerPayParamsRequest.
     */
    var selectPayType: NotifyResult.PayType? = null

    //判断当前是否正在支付
    var mIsPaying = false
    /**
     * Sent as product_id to add-order and to the purchase check; "1" stays in use unless the
     * vip/ren response carries a non-empty product_id.
     */
    var mProductId = "1" //产品ID
    /**
     * Stays empty until add-order succeeds, then holds the fixed store product id used for the
     * product query and for every statistics event.
     */
    private var mGoogleCommodityId: String = "" //谷歌商品ID

    /**
     * Holds the server order number from add-order; statistics sent before an order exists report
     * the empty string.
     */
    private var mOrderId: String = ""
    /**
     * Shown with a leading dollar sign in the payment type dialog, so "25" reads as "$25".
     */
    var mAmount = "25"

    override fun setLayout(): Any {
        return R.layout.fragment_auth_payment
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // newInstance stores the user under the same "user_info" key, so the two must stay in
        // step.
        if (arguments != null) userInfo = arguments!!.getSerializable("user_info") as UserInfo?
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Records that the membership payment screen was opened, before any view setup, so the
        // event is sent even if the setup below throws.
        StatisticsUtils.uploadPaymentType(context, "vip")
        // The back icon and the system back button both go through the same confirm dialog rather
        // than closing the screen directly.
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { showTipsDialog() }
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.certificate_request)

        try {
            val spannableString =
                SpannableString(getString(R.string.text_pursuit_happiness))
            // The highlighted word depends on the app language and must appear in the string
            // resource, or the span setup below fails.
            val key = if (!isEnglish()) "幸福" else "happiness"
            // indexOf returns -1 when the key is missing; setSpan then throws on a negative start,
            // and the catch falls back to showing the unstyled text.
            val indexOfKey: Int = spannableString.indexOf(key, 0, false)
            // The span end adds the key's length: 2 characters for the non-English key, 9 for
            // "happiness". If the key text changes, these lengths must change with it.
            if (!isEnglish()) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FA689F")),
                    indexOfKey, indexOfKey + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FA689F")),
                    indexOfKey, indexOfKey + 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            requireView().findViewById<TextView>(R.id.tv_info).setText(spannableString)
        } catch (e: Exception) {
            requireView().findViewById<TextView>(R.id.tv_info)
                .setText(getString(R.string.text_pursuit_happiness))
        }
        // Styles tv_original with the strike-through paint flag.
        requireView().findViewById<TextView>(R.id.tv_original).paint.isAntiAlias = true
        requireView().findViewById<TextView>(R.id.tv_original).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG

        // The mIsPaying check stops a second tap from starting another payment while the first is
        // still running.
        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener {
            if (!mIsPaying) {
                mIsPaying = true
                handlerPayment()
            } else {
                toast(R.string.paying)
            }
        }

        // In English the fixed support address is copied; otherwise the value stored under the
        // "wechat" profile key is copied.
        requireView().findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            if (isEnglish()) {
                GenderUtils.copyToClipboard(context, "contact@support.example")
            } else {
                GenderUtils.copyToClipboard(
                    context,
                    LeftPreference.getCustomAppProfile("wechat")
                )
            }
        }
        // Opens the user agreement page in the app's web screen, with the localized title.
        requireView().findViewById<TextView>(R.id.tv_user).setOnClickListener {
            start(
                WebDelegate.newInstance(
                    resources.getString(R.string.user_licenses),
                    "http://fe.app.example/web/#/h5agreement"
                )
            )
        }
        // Opens the privacy policy page in the same web screen.
        requireView().findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            start(
                WebDelegate.newInstance(
                    resources.getString(R.string.privacy_licenses),
                    "http://fe.app.example/web/#/h5privacy"
                )
            )
        }
        // Only the non-English layout fills this text, inserting the stored profile value into the
        // service info string.
        if (!isEnglish()) {
            requireView().findViewById<TextView>(R.id.tv_payment_wechat).text =
                resources.getString(
                    R.string.login_service_info,
                    LeftPreference.getCustomAppProfile("wechat")
                )
        }

        // The popup must exist before its trigger is wired, since showDialog asserts popupWindow
        // is non-null.
        initDialog()
        requireView().findViewById<TextView>(R.id.tv_why).setOnClickListener {
            showDialog()
        }
        // Loads the data last, after all views and listeners exist, because the network callbacks
        // write into those views.
        initData()
    }

    /**
     * Closing the screen happens only through this dialog: its confirm callback calls pop().
     * Nothing happens if the fragment has no context.
     */
    private fun showTipsDialog() {
        context?.let {
            val listener = object : IPaymentTipsDialogListener {
                override fun onClick() {
                    pop()
                }
            }
            val payTipsDialog = AuthPaymentTipsDialog(it, listener)
            payTipsDialog.show()
        }
    }

    /**
     * Returning true consumes the back press, so the screen stays until the tips dialog is
     * confirmed.
     */
    override fun onBackPressedSupport(): Boolean {
        showTipsDialog()
        return true
    }

    private fun initDialog() {
        // The 230dp width must match the width used for centering in showDialog.
        val popupWidth = DisplayUtil.dp2px(_mActivity, 230f)
        val view: View = View.inflate(_mActivity, R.layout.dialog_auth_payment_reason, null)
        popupWindow = PopupWindow(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.contentView = view
    }

    private fun showDialog() {
        // A popup that is already showing is left alone, so repeated taps do not stack it.
        if (!popupWindow!!.isShowing) {
            val widthPixels = resources.displayMetrics.widthPixels
            val array = IntArray(2)
            requireView().findViewById<TextView>(R.id.tv_why).getLocationInWindow(array)
            // Uses the window-relative top of tv_why as the vertical anchor for the popup.
            val height = array[1]
            // Centers the popup horizontally and raises it 250dp above tv_why. For example, on a
            // 1080px-wide screen at density 3, 230dp is 690px, so x = 540 - 345 = 195.
            popupWindow!!.showAtLocation(
                requireView().findViewById<View>(R.id.tv_why),
                Gravity.NO_GRAVITY,
                widthPixels / 2 - DisplayUtil.dp2px(_mActivity, 230f) / 2,
                height - DisplayUtil.dp2px(context, 250f)
            )
        }
    }

    /**
     * Starts two independent requests: the total people count for the banner, and the current fee
     * product that sets mProductId.
     */
    private fun initData() {
        // A fixed placeholder count is filled in first; the layout holding it stays in its
        // layout-defined visibility until a callback below shows it.
        requireView().findViewById<TextView>(R.id.tv_people_num)
            .text = getString(R.string.people_num, "4161507")
        //获取总人数
        RestClient.builder()
            .url("app/love-count")
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    // Callbacks that arrive while the fragment is not visible are ignored, so the
                    // views are not updated in that case.
                    if (isSupportVisible) {
                        if (response != null) {
                            val jsonObject = JSONObject.parseObject(response)
                            val code = jsonObject.getString("code")
                            // The code is compared as a string. A non-null response with any other
                            // code leaves the count layout's visibility unchanged.
                            if (code == "200") {
                                try {
                                    val data = jsonObject.getString("data")
                                    if (!TextUtils.isEmpty(data)) {
                                        requireView().findViewById<TextView>(R.id.tv_people_num)
                                            .text = getString(R.string.people_num, data)
                                        requireView().findViewById<LinearLayout>(R.id.layout_person_count).visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            // A null response still reveals the layout, showing the placeholder
                            // count.
                            requireView().findViewById<LinearLayout>(R.id.layout_person_count).visibility = View.VISIBLE
                        }
                    }
                }

            }).failure(object : IFailure {
                override fun onFailure() {
                    if (isSupportVisible) {
                        requireView().findViewById<LinearLayout>(R.id.layout_person_count).visibility = View.VISIBLE
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String?) {
                    if (isSupportVisible) {
                        requireView().findViewById<LinearLayout>(R.id.layout_person_count).visibility = View.VISIBLE
                    }
                }
            })
            .buildWithSig().post()

        //获取当前认证费用
        RestClient.builder()
            .url("vip/ren")
            .success(object : ISuccess {
                // Only a code of 200 with a non-empty product_id replaces mProductId; every other
                // result keeps the previous value.
                override fun onSuccess(response: String?) {
                    if (isSupportVisible) {
                        val productResult =
                            Gson().fromJson(response, ProductResult::class.java)
                        if (productResult.code == 200) {
                            if (productResult.data != null && !TextUtils.isEmpty(
                                    productResult.data!!.product_id
                                )
                            ) {
                                mProductId = productResult.data!!.product_id!!
                            }
                        }
                    }
                }
            })
            .buildWithSig()
            .post()
    }

    /**
     * Lists the payment types for the user to choose from; the selection is held both in
     * selectPayType and in each item's isSelected flag, which the adapter reads.
     */
    private fun showPaymentTypeDialog(paytypes: List<NotifyResult.PayType>) {
        val dialog: BaseDialogUtils =
            @SuppressLint("CheckResult")
            object : BaseDialogUtils(_mActivity, R.layout.dialog_pay) {

                override fun convert(holder: Holder): Boolean {
                    findViewById<TextView>(R.id.tv_amount).text = "$$mAmount"
                    findViewById<RecyclerView>(R.id.rv_pay_type).layoutManager =
                        LinearLayoutManager(_mActivity)
                    //创建adapter
                    findViewById<RecyclerView>(R.id.rv_pay_type).adapter =
                        PayTypeAdapter(
                            _mActivity,
                            paytypes,
                            object : PayTypeAdapter.IItemClickListener {
                                @SuppressLint("NotifyDataSetChanged")
                                override fun onItemClick(position: Int) {
                                    // Clears every flag and then sets the tapped one, so exactly
                                    // one row is marked before the list is redrawn.
                                    selectPayType = paytypes[position]
                                    for (i in paytypes.indices) {
                                        paytypes[i].isSelected = false
                                    }
                                    paytypes[position].isSelected = true
                                    findViewById<RecyclerView>(R.id.rv_pay_type).adapter?.notifyDataSetChanged()
                                }
                            })

                    // Preselects the first type, so committing without a tap pays with
                    // paytypes[0].
                    selectPayType = paytypes[0]
                    paytypes[0].isSelected = true
                    // Marks the payment as running, creates the order for the chosen type, then
                    // closes the dialog.
                    findViewById<Button>(R.id.commit_pay).setOnClickListener {
                        if (selectPayType != null) {
                            mIsPaying = true
                            handlerPayParamsRequest(selectPayType!!)
                            dismiss()
                        }
                    }
                    return false
                }
            }
        // Any dismissal of the dialog, including the one right after commit, sets mIsPaying back
        // to false.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                mIsPaying = false
            }
        })
        dialog.show()
    }

    /**
     * Asks the server for the allowed payment types. Two or more types open the choice dialog,
     * exactly one skips it, and an empty list or a non-200 code does nothing.
     */
    private fun handlerPayment() {
        RestClient.builder()
            .url("index/notify")
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    if (!TextUtils.isEmpty(response)) {
                        val notifyResult =
                            Gson().fromJson(response, NotifyResult::class.java)
                        val paytypes = notifyResult?.data?.pay_type
                        if (notifyResult.code == 200) {
                            if (paytypes != null && paytypes.isNotEmpty()) {
                                // For example, one returned type goes straight to
                                // handlerPayParamsRequest(paytypes[0]), and three types show the
                                // dialog.
                                if (paytypes.size >= 2) {
                                    showPaymentTypeDialog(paytypes)
                                } else {
                                    handlerPayParamsRequest(paytypes[0])
                                }
                            }
                        }
                    }
                }
            })
            .buildWithSig()
            .post()
    }

    /**
     * Creates the server order for the chosen pay type and sends the result to statistics (100 on
     * success, 101 on an error code, a request error or a failure). After that, pay_id 1 goes to
     * in-app billing, pay_id 2 goes to the web payment page, and any other pay_id does nothing
     * further.
     */
    internal fun handlerPayParamsRequest(payType: NotifyResult.PayType) {
        val params = HashMap<String, Any?>()
        params["product_id"] = mProductId
        // 0 is the same order_type sent to order/check-google-sylatix.
        params["order_type"] = 0
        params["pay_type"] = payType.pay_type
        RestClient.builder()
            .url("order/add-order")
            .params(params)
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    val productResult =
                        Gson().fromJson(response, ProductResult::class.java)
                    if (productResult.code == 200) {
                        // Both values must be set before the billing flow starts, because the
                        // statistics calls and inquireCommodity read these fields.
                        mOrderId = productResult.data!!.order_num!!
                        mGoogleCommodityId = "certification_fee_new"
                        uploadSubmitPaymentEvent(100)
                        // The order number passed here comes from this response's order_num.
                        if (1 == payType.pay_id) {
                            handlerGooglePay(mOrderId)
                        } else {
                            if (2 == payType.pay_id) {
                                handlerPaymentWallPay(
                                    payType,
                                    productResult.data!!.paymentwall_url
                                )
                            }
                        }
                    } else {
                        uploadSubmitPaymentEvent(101)
                    }
                }
            })
            .error { code, msg -> uploadSubmitPaymentEvent(101) }
            .failure { uploadSubmitPaymentEvent(101) }
            .buildWithSig()
            .post()
    }

    /**
     * Opens the web payment URL returned by add-order in the app's web screen, titled with the pay
     * type's name.
     */
    private fun handlerPaymentWallPay(payType: NotifyResult.PayType, paymentwallUrl: String?) {
        val webDelegate: WebDelegate =
            WebDelegate.newInstance(
                payType.pay_name,
                paymentwallUrl
            )
        webDelegate.setPageLoadFinishListener(object :
            WebDelegate.IPageLoadFinishListener {
            override fun onLoadFinish(webView: WebView?) {
                // Once the page has loaded, injects a listener that accepts messages only from the
                // payment page's own origin. On a paymentSuccess event it forwards the amount and
                // currency to the bridge named "android".
                webView?.loadUrl(
                    "javascript:" + "window.addEventListener('message', function(event) {\n" +
                            "  if(event.origin !== 'https://api.paymentwall.com') return;\n" +
                            "  var eventData = JSON.parse(event.data);\n" +
                            "  if (eventData.event == 'paymentSuccess') {\n" +
                            "    // handle the successful payment scenario\n" +
                            "    android.callback(eventData.data.amount, eventData.data.currency);\n" +
                            "  }\n" +
                            "},false);\n"
                )
                val jsi = JavaScriptInterface(
                    _mActivity
                )
                // The bridge name "android" must match the name used in the injected script above.
                webView?.addJavascriptInterface(jsi, "android")
            }
        })
        start(webDelegate)
    }

    /**
     * Creates a new BillingClient for each payment attempt and stores it in mBillingClient. The
     * listener handles every purchase update for the session, and a successful connection moves on
     * to inquireCommodity.
     */
    private fun handlerGooglePay(orderNum: String) {
        context?.let {
            mBillingClient = BillingClient.newBuilder(it)
                .setListener { billingResult: BillingResult, list: List<Purchase>? ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (purchase in list) {
                            uploadFinishPaymentEvent(
                                billingResult.responseCode,
                                purchase.purchaseState
                            )

                            // Passing false marks this as consuming a fresh purchase, which
                            // statistics record as consume type 102.
                            consumeRequest(false, purchase, object : ConsumeCallback {
                                override fun onCallBack(responseCode: Int) {
                                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                                        confirmCreateOrderPending(purchase)
                                    }
                                }
                            });

                        }
                    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        // Cancelling clears the paying flag and records purchase state -1, since
                        // there is no purchase.
                        toast(R.string.payment_cancel)
                        uploadFinishPaymentEvent(billingResult.responseCode, -1)
                        mIsPaying = false
                    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        // The store still holds an unconsumed purchase of this product. It is
                        // consumed and confirmed in the background, and the user is told the
                        // payment is pending.
                        mIsPaying = false
                        uploadFinishPaymentEvent(billingResult.responseCode, -1)
                        //去提前消耗
                        advanceConsumePurchase();
                        toast(R.string.payment_pending)
                    } else {
                        // Any other response code is recorded with state -1 and shown as a
                        // failure.
                        uploadFinishPaymentEvent(billingResult.responseCode, -1)
                        mIsPaying = false
                        toast(R.string.payment_failure)
                    }
                }
                .enablePendingPurchases()//允许挂单购买
                .build()
            // Connecting is asynchronous, so inquireCommodity runs only from the setup callback,
            // after mBillingClient is ready.
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A failed setup or a later disconnect clears the paying flag so the commit
                    // button works again.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        //连接成功
                        inquireCommodity(mGoogleCommodityId)
                    } else {
                        toast(R.string.connection_failed)
                        mIsPaying = false
                    }
                }

                override fun onBillingServiceDisconnected() {
                    toast(R.string.payment_failure)
                    mIsPaying = false
                }
            })
        }
    }

    /**
     * Receives the billing response code from consumeRequest, so each caller decides what happens
     * after a consume.
     */
    interface ConsumeCallback {
        fun onCallBack(responseCode: Int)
    }

    /***
     *
     * 商品消耗成功后通知服务器建立订单
     * */
    internal fun confirmCreateOrderPending(purchase: Purchase) {

        // Sends the consumed purchase's token, signature, original JSON and first product id to
        // the server together with mProductId. A "200" code marks the user as a member, returns
        // them as RESULT_OK and closes the screen. A request error or failure only clears
        // mIsPaying.
        RestClient.builder()
            .loader(_mActivity)
            .url("order/check-google-sylatix")
            .params("product_id", mProductId)
            .params("order_type", "0")
            .params("pay_type", "google")
            .params("purchase", purchase.toString())
            .params("googleToken", purchase.purchaseToken)
            .params("googlePayload", purchase.developerPayload)
            .params("googleOrderId", purchase.orderId)
            .params("googleOriginalJson", purchase.originalJson)
            .params("googlePackageName", purchase.packageName)
            .params("googlePurchaseState", purchase.purchaseState)
            .params("googleSignature", purchase.signature)
            .params("googleSku", purchase.skus[0])
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    // 验证第三方支付是否成功
                    val jsonObject = JSONObject.parseObject(response)
                    val code = jsonObject.getString("code")
                    // A response with any other code leaves the screen open and does not change
                    // mIsPaying.
                    if (code == "200") {
                        toast(R.string.payment_success)
                        if (userInfo != null) {
                            // The updated user is returned under the same "user_info" key that
                            // newInstance uses.
                            userInfo!!.is_member = 1
                            val bundle = Bundle()
                            bundle.putSerializable("user_info", userInfo)
                            setFragmentResult(Activity.RESULT_OK, bundle)
                        }
                        pop()
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String?) {
                    mIsPaying = false
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    mIsPaying = false
                }
            })
            .buildWithSig()
            .post()
    }

    /***
     *
     * 支付成功时候检查订单，同步本地订单是否成功
     * */
    private fun confirmCreateOrder(purchase: Purchase, orderNum: String) {

        RestClient.builder()
            .loader(_mActivity)
            .url("pay/googlev3-check")
            .params("purchase", purchase.toString())
            .params("googleToken", purchase.purchaseToken)
            .params("googlePayload", purchase.developerPayload)
            .params("googleOrderId", purchase.orderId)
            .params("googleOriginalJson", purchase.originalJson)
            .params("googlePackageName", purchase.packageName)
            .params("googlePurchaseState", purchase.purchaseState)
            .params("googleSignature", purchase.signature)
            .params("googleSku", purchase.skus[0])
            .params("order_num", orderNum)
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    // 验证第三方支付是否成功
                    val jsonObject = JSONObject.parseObject(response)
                    val code = jsonObject.getString("code")
                    if (code == "200") {
                        toast(R.string.payment_success)
                        if (userInfo != null) {
                            userInfo!!.is_member = 1
                            val bundle = Bundle()
                            bundle.putSerializable("user_info", userInfo)
                            setFragmentResult(Activity.RESULT_OK, bundle)
                        }
                        pop()
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String?) {
                    mIsPaying = false
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    mIsPaying = false
                }
            })
            .buildWithSig()
            .post()
    }

    /**
     * Set by handlerGooglePay; advanceConsumePurchase, consumeRequest and inquireCommodity assert
     * it is non-null, so they may run only after a client has been built.
     */
    private var mBillingClient: BillingClient? = null


    /***提前消耗之前的订单**/
    internal fun advanceConsumePurchase() {
        // Finds in-app purchases the store still holds and consumes each one in the PURCHASED
        // state, then confirms it with the server. Pending purchases are skipped.
        Log.e("Inapp", "重新寻找旧订单 purchasesResult = BillingClient.SkuType.INAPP")
        mBillingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(),
            object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(
                    billingResult: BillingResult,
                    mutableList: MutableList<Purchase>
                ) {

                    Log.e("Inapp", "PurchasesResponseListener回调" + mutableList.size)
                    for (purchase in mutableList) {
                        if (purchase.purchaseState
                            == Purchase.PurchaseState.PURCHASED
                        ) {
                            Log.e("Inapp", "找到旧订单准备开始消耗商品 " + mutableList.size)
                            // Passing true records this as an advance consume (type 101), which
                            // keeps it apart from the fresh purchase path.
                            consumeRequest(true, purchase, object : ConsumeCallback {
                                override fun onCallBack(responseCode: Int) {
                                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                                        Log.e(
                                            "Inapp",
                                            "onConsumeResponse: 消耗商品成功 mProductId=$mProductId"
                                        )
                                        confirmCreateOrderPending(purchase)
                                    } else {
                                        Log.e(
                                            "Inapp",
                                            "onConsumeResponse: 消耗商品失败 mProductId=$mProductId"
                                        )
                                    }
                                }
                            });
                        }
                    }
                }
            })
    }

    /**
     * Consumes a purchase by its token and records a statistics event: type 101 when advance is
     * true, otherwise 102, together with the billing response code. The same code is then passed
     * to the callback.
     */
    internal fun consumeRequest(advance: Boolean, purchase: Purchase, callback: ConsumeCallback) {
        val build = ConsumeParams.newBuilder()
        build.setPurchaseToken(purchase.purchaseToken)
        val consumeParams = build.build()
        mBillingClient!!.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            uploadConsumeEvent(
                if (advance) 101 else 102,
                billingResult.responseCode
            )

            callback.onCallBack(billingResult.responseCode)
        }
    }

    /**
     * Consumes and confirms any earlier purchase before each new attempt, then asks the store for
     * details of the one INAPP product. It launches the purchase flow for the first matching
     * result.
     */
    fun inquireCommodity(googleCommodityId: String) {
        //每次发起新的支付前先消耗之前已购买的订单
        advanceConsumePurchase()

        // Builds a one-item product list, so the OK result holds details for at most that product.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(googleCommodityId)
                .setProductType(
                    BillingClient.ProductType.INAPP
                )
                .build()
        )
        val productDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
        mBillingClient!!.queryProductDetailsAsync(productDetailsParams.build()) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (j in list.indices) {
                    // Matches on productId; if the OK result has no match, no flow starts and
                    // mIsPaying stays as it is.
                    if (googleCommodityId?.equals(list[j].productId) == true) {
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(list[j])
                                .build()
                        )
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        // Launch the billing flow
                        mBillingClient!!.launchBillingFlow(_mActivity, billingFlowParams)

                        // Event 200 is sent once the launch has been requested, before the user
                        // completes the purchase, and the loop then stops.
                        uploadSubmitPaymentEvent(200)
                        break
                    }
                }
            } else {
                // A failed details query is recorded as 104 and clears the paying flag.
                uploadSubmitPaymentEvent(104)
                mIsPaying = false
            }
        }
    }


    /**
     * Every submit event reports the fixed amount 25.0 with whatever order id and product id the
     * fields hold at the time of the call.
     */
    private fun uploadSubmitPaymentEvent(code: Int) {
        StatisticsUtils.uploadSubmitPaymentEvent(
            context,
            mOrderId,
            mGoogleCommodityId,
            25.0,
            code
        )
    }

    /**
     * Sends the consume type (101 or 102 from consumeRequest) with the billing response code for
     * the current product.
     */
    private fun uploadConsumeEvent(consumeType: Int, consumeResult: Int) {
        StatisticsUtils.consumePaymentEvent(
            context,
            mGoogleCommodityId,
            consumeType,
            consumeResult
        )
    }

    /**
     * Reports the final billing outcome for the current order with the same fixed amount; callers
     * pass purchase state -1 when there is no purchase.
     */
    internal fun uploadFinishPaymentEvent(billingCode: Int, purchaseState: Int) {
        StatisticsUtils.uploadFinishPaymentEvent(
            _mActivity,
            mOrderId,
            mGoogleCommodityId,
            25.0,
            purchaseState,
            billingCode
        )
    }

    /**
     * Applies the status bar style each time the screen becomes visible again, for example after
     * returning from the web screen.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    private fun codeString(code: Int): String {
        when (code) {
            0 -> return "OK"
            1 -> return "USER_CANCELED"
            2 -> return "SERVICE_UNAVAILABLE"
            3 -> return "BILLING_UNAVAILABLE"
            4 -> return "ITEM_UNAVAILABLE"
            5 -> return "DEVELOPER_ERROR"
            6 -> return "ERROR"
            7 -> return "ITEM_ALREADY_OWNED"
            8 -> return "ITEM_NOT_OWNED"
            -3 -> return "SERVICE_TIMEOUT"
            -2 -> return "FEATURE_NOT_SUPPORTED"
            -1 -> return "SERVICE_DISCONNECTED"
            else -> {}
        }
        return "IS NOT BILLING CODE"
    }


    companion object {

        /**
         * Stores the user under "user_info", which onBindView reads back; a null user still
         * produces a working screen that returns no result.
         */
        @JvmStatic
        fun newInstance(userInfo: UserInfo?): AuthPaymentFragment {
            val args = Bundle()
            args.putSerializable("user_info", userInfo)
            val fragment = AuthPaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
