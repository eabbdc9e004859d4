/*
 * Runs the membership purchase screen: it shows the user's profile header, a three-card price
 * picker and a buy button that starts the payment chain. The price picker sets mProductId,
 * mGoogleCommodityId and mAmount, and the order request, the billing query and every analytics
 * event read them later. The buy chain goes in this order: index/notify lists the pay methods,
 * order/add-order creates an order, and then either a web payment page opens or Play Billing runs.
 * The billing steps are connect, consume leftover purchases, query product details and launch the
 * flow; the purchase listener then consumes each purchase and posts it to a server check that
 * restarts the launcher on code 200. mIsPaying blocks repeated taps while a payment runs.
 */
package com.sylatix.love.delegates.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.fastjson.JSONObject
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.sylatix.love.widget.BaseDialogUtils
import com.renrivik.jo3.core.util.LeftPreference
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.adapter.OnItemClickListener
import com.sylatix.love.adapter.PayTypeAdapter
import com.sylatix.love.adapter.VipAdapter
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.VipPrice
import com.sylatix.love.bean.result.NotifyResult
import com.sylatix.love.bean.result.ProductResult
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.delegates.WebDelegate
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.util.JavaScriptInterface
import com.sylatix.love.util.StatisticsUtils
import com.youth.banner.util.LogUtils

class VipFragment : LeftDelegate() {

    /**
     * Pay method picked in the chooser dialog; the dialog sets it to the first entry each time it
     * binds, so a commit always has a value.
     */
    private var selectPayType: NotifyResult.PayType? = null
    /**
     * Built anew on every Google pay attempt in handlerGooglePay; advanceConsumePurchase,
     * consumeRequest and inquireCommodity dereference it with !!, so they must only run after that
     * method has assigned it.
     */
    private var mBillingClient: BillingClient? = null

    /**
     * 查询到的商品信息，年，半年，月 单位美元
     */
    private var mProductPriceMonth: Double = 0.0
    private var mProductPriceHalfYear: Double = 0.0
    private var mProductPriceYear: Double = 0.0
    /**
     * Price of the current selection, shown in the pay dialog and sent with every analytics event;
     * initData starts it at the yearly price to match the preselected card.
     */
    private var mAmount: Double = 0.0

    /**
     * The initial value pairs with mProductId 4 and the middle card, which is created already
     * selected.
     */
    private var mGoogleCommodityId: String = "twelve_month_vip"

    /**
     * Holds order_num from the latest successful order/add-order response; analytics events sent
     * before any order carry the initial value.
     */
    private var mOrderId = ""

    //2 月，3 半年，4 年(默认)
    private var mProductId = 4
    /**
     * Re-entry guard for the buy button; it is set on tap and cleared on dialog dismissal, user
     * cancel, billing errors and server-check errors, but handlerPayment itself never clears it.
     */
    private var mIsPaying = false

    override fun setLayout(): Any {
        return R.layout.fragment_member
    }

    /**
     * Left empty; all view wiring happens in onActivityCreated, once the view exists.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    @SuppressLint("SetTextI18n")
    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatisticsUtils.uploadPaymentType(context, "cer")
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.member_center)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            _mActivity.onBackPressed()
        }
        // Called before the price list is built so that mAmount already holds the yearly price
        // when the default card is shown.
        initData()

        // Card order is month, year (preselected), half-year; the labels are fixed text and are
        // not built from the price fields set in initData.
        val priceList = arrayListOf<VipPrice>()
        priceList.add(VipPrice(false, "$46.99", "Total: $46.99"))
        priceList.add(VipPrice(true, "$12.49", "Total: $149.99"))
        priceList.add(VipPrice(false, "$19.99", "Total: $119.99"))
        // Three spans on one vertical grid put all three cards on a single row.
        requireView().findViewById<RecyclerView>(R.id.rv_price).layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rv_price).adapter =
            context?.let {
                VipAdapter(
                    it, priceList,
                    object : OnItemClickListener {
                        override fun onItemClick(clickIndex: Int, lastIndex: Int) {
                            // Only the clicked row and lastIndex are redrawn, so the adapter must
                            // pass the previously selected index as lastIndex or an old highlight
                            // stays on screen.
                            priceList.forEach {
                                it.selected = false
                            }
                            priceList[clickIndex].selected = true
                            requireView().findViewById<RecyclerView>(R.id.rv_price).adapter?.notifyItemChanged(
                                clickIndex
                            )
                            requireView().findViewById<RecyclerView>(R.id.rv_price).adapter?.notifyItemChanged(
                                lastIndex
                            )
                            // Maps the card position to the server product type, the store product
                            // id and the dollar amount; for example, tapping index 2 gives
                            // mProductId 3, "six_months_vip" and mAmount 119.99.
                            when (clickIndex) {
                                0 -> {
                                    mProductId = 2
                                    mGoogleCommodityId = "one_month_vip"
                                    mAmount = mProductPriceMonth
                                }
                                1 -> {
                                    mProductId = 4
                                    mGoogleCommodityId = "twelve_month_vip"
                                    mAmount = mProductPriceYear
                                }
                                2 -> {
                                    mProductId = 3
                                    mGoogleCommodityId = "six_months_vip"
                                    mAmount = mProductPriceHalfYear
                                }
                            }

                        }
                    }
                )
            }
        // The flag is set before the network call, so a second tap while the pay-method request is
        // running only shows the "paying" toast.
        requireView().findViewById<Button>(R.id.btn_open).setOnClickListener {
            if (!mIsPaying) {
                mIsPaying = true
                handlerPayment()
            } else {
                toast(R.string.paying)
            }

        }

        requireView().findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            // The support contact copied to the clipboard depends on locale: a fixed mail address
            // for English, otherwise the stored wechat profile value.
            if (isEnglish()) {
                GenderUtils.copyToClipboard(context, "support@vip.example")
            } else {
                GenderUtils.copyToClipboard(context, LeftPreference.getCustomAppProfile("wechat"))
            }
        }

        requireView().findViewById<TextView>(R.id.btnUserLicenses).setOnClickListener {
            start(
                WebDelegate.newInstance(
                    resources.getString(R.string.user_licenses),
                    "http://fe.app.example/web/#/h5agreement"
                )
            )
        }

        requireView().findViewById<TextView>(R.id.btnPrivacyLicenses).setOnClickListener {
            start(
                WebDelegate.newInstance(
                    resources.getString(R.string.privacy_licenses),
                    "http://fe.app.example/web/#/h5privacy"
                )
            )
        }
        // Non-English locales also show the service contact text, built from the same stored
        // wechat value.
        if (!isEnglish()) {
            requireView().findViewById<TextView>(R.id.tv_vip_wechat).text = resources.getString(
                    R.string.login_service_info,
                    LeftPreference.getCustomAppProfile("wechat")
                )
        }
    }

    /**
     * 处理支付请求发起前的调用
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    private fun handlerPayment() {
        // Posts to index/notify and branches on the returned pay types: with code 200 and two or
        // more types it shows the chooser, with exactly one it creates the order at once; an empty
        // body, non-200 code or empty list does nothing further.
        RestClient.builder().url("index/notify")
            .success { param ->
                if (!TextUtils.isEmpty(param)) {
                    val mResult: NotifyResult =
                        com.google.gson.Gson().fromJson(param, NotifyResult::class.java)
                    val payTypes = mResult.data?.pay_type
                    if (mResult.code == 200) {
                        if (payTypes != null && payTypes.isNotEmpty()) {
                            if (payTypes.size >= 2) {
                                showPaymentTypeDialog(payTypes)
                            } else {
                                handlerPayParamsRequest(payTypes[0])
                            }
                        }
                    }
                }
            }.buildWithSig().post()
    }

    /**
     * 吊起简单的支付方式选择弹窗
     */
    private fun showPaymentTypeDialog(paytypes: List<NotifyResult.PayType>) {

        // convert binds the dialog views; the amount is shown with a leading dollar sign, so
        // 149.99 shows as "$149.99".
        val dialog = object : BaseDialogUtils(_mActivity, R.layout.dialog_pay) {
            override fun convert(holder: BaseDialogUtils.Holder): Boolean {
                findViewById<TextView>(R.id.tv_amount).text = "$$mAmount"
                findViewById<RecyclerView>(R.id.rv_pay_type).layoutManager = LinearLayoutManager(_mActivity)
                findViewById<RecyclerView>(R.id.rv_pay_type).adapter =
                    PayTypeAdapter(_mActivity, paytypes, object : PayTypeAdapter.IItemClickListener {
                        override fun onItemClick(index: Int) {
                            // The loop below declares its own index that shadows the parameter;
                            // after the loop, index refers to the clicked position again, so only
                            // the clicked type ends up selected.
                            selectPayType = paytypes[index]
                            for (index in paytypes.indices) {
                                paytypes[index].isSelected = false
                            }
                            paytypes[index].isSelected = true
                            findViewById<RecyclerView>(R.id.rv_pay_type).adapter?.notifyDataSetChanged()
                        }

                    })
                // Preselects the first pay type so that committing without a tap uses it.
                selectPayType = paytypes[0]
                paytypes[0].isSelected = true
                findViewById<Button>(R.id.commit_pay).setOnClickListener {
                    selectPayType?.let {
                        // Starts order creation and then closes the dialog; the dismiss listener
                        // below runs on every close, this one included.
                        mIsPaying = true
                        handlerPayParamsRequest(it)
                        dismiss()
                    }

                }
                return false
            }

        }
        // Clears the guard whenever the dialog closes, by commit, back or outside touch, so the
        // buy button works again.
        dialog.setOnDismissListener {
            mIsPaying = false
        }
        dialog.show()
    }

    /**
     * 处理支付价格信息
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initData() {
        // Fixed dollar prices for month, half-year and year; nothing in this method replaces them
        // with queried store prices.
        mProductPriceMonth = 46.99
        mProductPriceHalfYear = 119.99
        mProductPriceYear = 149.99
        mAmount = mProductPriceYear
        // Fetches the profile with a loading indicator and fills the header only when the code is
        // 200 and data is present.
        RestClient.builder()
            .url("my/user_index")
            .loader(_mActivity)
            .success { response: String ->
                val responseData: ProductResult = com.google.gson.Gson()
                    .fromJson(response, ProductResult::class.java)
                if (responseData.code == 200 && responseData.data != null) {
                    if (requireView().findViewById<LinearLayout>(R.id.layout_info) != null) {
                        requireView().findViewById<LinearLayout>(R.id.layout_info).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_name).text =
                            responseData.data!!.username + "," + responseData.data!!.age
                        // An is_member value of 2 gets the active VIP icon; any other value gets
                        // the inactive icon at the end of the name.
                        if (responseData.data!!.is_member != 2) {
                            requireView().findViewById<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResourcesCompat.getDrawable(resources, R.mipmap.ic_vip_invalid, null)
                                ,
                                null
                            )

                        } else {
                            requireView().findViewById<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ResourcesCompat.getDrawable(resources, R.mipmap.ic_vip, null),
                                null
                            )
                        }
                        // The expiry line is only filled when end_time is non-empty, so the
                        // layout's default text stays otherwise.
                        if (!TextUtils.isEmpty(responseData.data!!.end_time)) {
                            requireView().findViewById<TextView>(R.id.tv_vip_info).text = getString(
                                R.string.member_end_time,
                                responseData.data!!.end_time
                            )
                        }
                        // The avatar loads only while the fragment has a context, with Glide
                        // picking disk caching per image source.
                        context?.let {
                            Glide.with(it)
                                .load(responseData.data!!.face)
                                .apply(
                                    RequestOptions().diskCacheStrategy(
                                        DiskCacheStrategy.AUTOMATIC
                                    )
                                )
                                .into(requireView().findViewById<CircleImageView>(R.id.iv_face))
                        }

                    }
                }

            }.buildWithSig().post()

    }

    /**
     * 选定了支付方式和商品信息之后，调起支付
     */
    @SuppressLint("CheckResult")
    fun handlerPayParamsRequest(payType: NotifyResult.PayType) {
        // The order request carries the selected product type (2, 3 or 4), a fixed order type of 1
        // and the chosen method's pay_type value.
        val params = HashMap<String, Any>()
        params["product_id"] = mProductId
        params["order_type"] = 1
        params["pay_type"] = payType.pay_type
        RestClient.builder()
            .url("order/add-order")
            .params(params)
            .success { s ->
                val responseData: ProductResult = com.google.gson.Gson()
                    .fromJson(s, ProductResult::class.java)
                // Code 200 reports submit result 100 and keeps order_num for later events; a
                // pay_id other than 1 or 2 stops here. A non-200 code, error or failure each
                // report 101.
                if (responseData.code == 200) {
                    uploadSubmitPaymentEvent(100)
                    mOrderId = responseData.data!!.order_num
                    if (1 == payType.pay_id) {
                        //payment id = 1 定义为GooglePay
                        handlerGooglePay(mOrderId)
                    } else if (2 == payType.pay_id) {
                        //payment id = 2 定义为PaymentWall
                        handlerPaymentWallPay(payType, responseData.data!!.paymentwall_url)
                    }
                } else {
                    uploadSubmitPaymentEvent(101)
                }
            }.error { _: Int, _: String ->
                uploadSubmitPaymentEvent(101)
            }.failure {
                uploadSubmitPaymentEvent(101)
            }.buildWithSig().post()
    }

    /**
     * 调起paymentwall的支付页面
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun handlerPaymentWallPay(payType: NotifyResult.PayType, paymentwallUrl: String) {
        // Opens the order's payment URL in a web page. After each page load it injects a message
        // listener that ignores messages from any origin but one, and passes the amount and
        // currency of a paymentSuccess event to the JavaScriptInterface registered under the name
        // "android".
        val webDelegate: WebDelegate = WebDelegate.newInstance(
            payType.pay_name,
            paymentwallUrl
        )
        //注入基础的js代码以及交互
        webDelegate.setPageLoadFinishListener { view ->
            view?.loadUrl("javascript:" + "window.addEventListener('message', function(event) {\n" +
                    "  if(event.origin !== 'https://api.paymentwall.com') return;\n" +
                    "  var eventData = JSON.parse(event.data);\n" +
                    "  if (eventData.event == 'paymentSuccess') {\n" +
                    "    // handle the successful payment scenario\n" +
                    "    android.callback(eventData.data.amount, eventData.data.currency);\n" +
                    "  }\n" +
                    "},false);\n")
            val jsInterface = JavaScriptInterface(_mActivity)
            view?.addJavascriptInterface(jsInterface, "android")
        }
        start(webDelegate)
    }

    /**
     * 调起googlePay
     */
    @SuppressLint("CheckResult")
    private fun handlerGooglePay(orderNum: String) {
        // Receives the results of launchBillingFlow; the case is chosen by the response code, and
        // every branch except OK clears mIsPaying.
        val listener: PurchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, list ->
                Log.e(
                    "Inapp",
                    "PurchasesUpdatedListener 订单状态更新 " + list?.size
                )
                // On OK, each purchase gets a finish event with its real purchase state and is
                // consumed (consume type 102); only a successful consume sends it to the server
                // check.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        uploadFinishPaymentEvent(billingResult.responseCode, purchase.purchaseState)
                        consumeRequest(false, purchase, object : ConsumeCallback {
                            override fun onCallBack(responseCode: Int) {
                                if (responseCode == BillingClient.BillingResponseCode.OK) {
                                    Log.e(
                                        "Inapp",
                                        "PurchasesUpdatedListener 回调中消耗订单成功"
                                    )
                                    confirmCreateOrderPending(purchase)
                                } else {
                                    Log.e(
                                        "Inapp",
                                        "PurchasesUpdatedListener 回调中消耗订单失败"
                                    )
                                }
                            }

                        })
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // A cancel reports purchase state -1, because no purchase exists in that case.
                    toast(R.string.payment_cancel)
                    uploadFinishPaymentEvent(billingResult.responseCode, -1)
                    mIsPaying = false
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    //商品已拥有，先消耗之前未消耗的旧订单
                    uploadFinishPaymentEvent(billingResult.responseCode, -1)
                    // For an already-owned item the guard is cleared first, then
                    // advanceConsumePurchase consumes the old purchases and sends each one to the
                    // server check.
                    mIsPaying = false
                    advanceConsumePurchase()
                    toast(R.string.payment_pending)
                } else {
                    uploadFinishPaymentEvent(billingResult.responseCode, -1)
                    mIsPaying = false
                    toast(R.string.payment_failure)
                }
            }
        // Without a context no client is built and nothing else runs, so mIsPaying keeps the value
        // set by the caller.
        context?.let {
            // Pending purchases are enabled on the builder; setup OK goes on to inquireCommodity
            // with the current store id, a setup failure reports 102 and a disconnect reports 103.
            mBillingClient = BillingClient
                .newBuilder(it)
                .setListener(listener)
                .enablePendingPurchases()
                .build()
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        inquireCommodity(mGoogleCommodityId)
                    } else {
                        toast(R.string.connection_failed)
                        uploadSubmitPaymentEvent(102)
                        mIsPaying = false
                    }
                }

                override fun onBillingServiceDisconnected() {
                    toast(R.string.payment_failure)
                    uploadSubmitPaymentEvent(103)
                    mIsPaying = false
                }
            })
        }
    }


    /**
     * Sends a consumed purchase to order/check-google-sylatix. It reads productId from the
     * purchase JSON with fastjson and maps it back to the product type: one_month_vip gives "2",
     * twelve_month_vip "4", six_months_vip "3", and any other id leaves type empty. On code "200"
     * it shows success and restarts the launcher into "main"; error or failure clears mIsPaying,
     * and a non-200 success leaves it unchanged.
     */
    fun confirmCreateOrderPending(purchase: Purchase) {

        val originalJson = purchase.originalJson


        val purchasePayLoad = JSONObject.parseObject(originalJson)
        val productId = purchasePayLoad.getString("productId")

        var type = ""
        if(productId == "one_month_vip"){
            type = "2"
        } else if(productId == "twelve_month_vip"){
            type = "4"
        } else if(productId == "six_months_vip"){
            type = "3"

        }

        // The type is passed as product_id next to every purchase field, so the server can match
        // the product without an order number.
        RestClient.builder()
            .loader(_mActivity)
            .url("order/check-google-sylatix")
            .params("product_id", type)
            .params("order_type", "1")
            .params("pay_type", "google")
            .params("purchase", purchase.toString())
            .params("googleToken", purchase.purchaseToken)
            .params("googlePayload", purchase.developerPayload)
            .params("googleOrderId", purchase.orderId)
            .params("googleOriginalJson", purchase.originalJson)
            .params("googlePackageName", purchase.packageName)
            .params("googlePurchaseState", purchase.purchaseState)
            .params("googleSignature", purchase.signature)
            .params("googleSku", purchase.products)
            .success { s: String ->
                LogUtils.e("请求接口order/check-google-sylatix 成功 " + "responnse=$s")
                if (JSONObject.parseObject(s).getString("code") == "200") {
                    toast(R.string.payment_success)
                    LauncherActivity.reStart(_mActivity, "main")
                }
            }
            .error { i, s ->
                LogUtils.e("请求接口order/check-google-meiyuan失败 code=$i msg=$s")
                mIsPaying = false
            }.failure {
                LogUtils.e("请求接口order/check-google-meiyuan失败 failure")
                mIsPaying = false
            }.buildWithSig().post()
        LogUtils.e("请求接口order/check-google-sylatix")

    }

    /**
     * Same server check as confirmCreateOrderPending, but it posts to pay/googlev3-check and sends
     * the local order number instead of a product type.
     */
    @SuppressLint("CheckResult")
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
            .params("googleSku", purchase.products)
            .params("order_num", orderNum)
            .success { s: String ->
                Log.e(
                    "Inapp",
                    "请求接口pay/googlev3-check 成功 " + "responnse=$s"
                )
                if (JSONObject.parseObject(s).getString("code") == "200") {
                    toast(R.string.payment_success)
                    LauncherActivity.reStart(_mActivity, "main")
                }
            }
            .error { i, s ->
                Log.e(
                    "Inapp",
                    "请求接口pay/googlev3-check失败 code=$i msg=$s"
                )
                mIsPaying = false
            }.failure {
                Log.e(
                    "Inapp",
                    "请求接口pay/googlev3-check失败 failure"
                )
                mIsPaying = false
            }.buildWithSig().post()
        Log.e("Inapp", "请求接口pay/googlev3-check")
    }

    /**
     * 当发现之前的订单有未消耗订单时候，进行提前消耗
     */

    fun advanceConsumePurchase() {
        // Looks up owned in-app purchases. Each one in PURCHASED state is consumed as an advance
        // consume (type 101) and then sent to the server check; purchases in other states are
        // skipped.
        Log.e(
            "Inapp",
            "重新寻找旧订单 purchasesResult = BillingClient.SkuType.INAPP"
        )
        val params =
            QueryPurchasesParams.newBuilder() //设置查询的类型
                .setProductType(BillingClient.ProductType.INAPP)
        mBillingClient!!.queryPurchasesAsync(
            params.build()
        ) { billingResult: BillingResult, mutableList: MutableList<Purchase> ->
            Log.e("Inapp", "PurchasesResponseListener回调")
            for (purchase in mutableList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.e(
                        "Inapp",
                        "找到旧订单准备开始消耗商品 " + mutableList.size
                    )
                    consumeRequest(true, purchase, object : ConsumeCallback {
                        override fun onCallBack(responseCode: Int) {
                            if (responseCode == BillingClient.BillingResponseCode.OK) { //消耗成功
                                Log.e(
                                    "Inapp",
                                    "onConsumeResponse: 消耗商品成功 mProductId=" + mProductId + "purchase.getPurchaseToken()=" + purchase.purchaseToken
                                )
                                confirmCreateOrderPending(purchase)
                            } else {
                                Log.e(
                                    "Inapp",
                                    "onConsumeResponse: 消耗商品失败 mProductId=" + mProductId + "purchase.getPurchaseToken()=" + purchase.purchaseToken
                                )
                            }
                        }

                    })
                }
            }
        }
    }


    /**
     * Consumes by purchase token and logs a consume event, type 101 when isAdvance is true and 102
     * otherwise, with the billing response code. It then passes that same code to the callback, so
     * the caller decides what follows.
     */
    fun consumeRequest(isAdvance: Boolean, purchase: Purchase, callback: ConsumeCallback) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()
        mBillingClient!!.consumeAsync(
            consumeParams
        ) { billingResult: BillingResult, s: String? ->
            uploadConsumeEvent(
                if (isAdvance) 101 else 102,
                billingResult.responseCode
            )
            callback.onCallBack(billingResult.responseCode)
        }
    }

    /**
     * Starts the leftover consume without waiting for it, then queries details for the single
     * in-app product id. A match launches the billing flow and reports 200; an OK result with no
     * match does nothing more; a non-OK result reports 104 and clears mIsPaying.
     */
    fun inquireCommodity(googleCommodityId: String) {
        advanceConsumePurchase()
        val skuListToQuery: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        skuListToQuery.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId(googleCommodityId)
                .setProductType(BillingClient.ProductType.INAPP).build()
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(skuListToQuery).build()

        mBillingClient!!.queryProductDetailsAsync(
            params
        ) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Stops at the first matching id, so at most one billing flow starts per query.
                for (i in productDetailsList.indices) {
                    val productId: String = productDetailsList[i].productId
                    if (googleCommodityId == productId) {
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[i])
                                .build()
                        )
                        val billingFlowParams =
                            BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build()
                        mBillingClient!!.launchBillingFlow(_mActivity, billingFlowParams)
                        uploadSubmitPaymentEvent(200)
                        break
                    }
                }
            } else {
                uploadSubmitPaymentEvent(104)
                mIsPaying = false
            }
        }

    }

    /**
     * Submit codes used in this class: 100 order created, 101 order failed, 102 billing setup
     * failed, 103 billing disconnected, 104 product query failed, 200 billing flow launched.
     */
    private fun uploadSubmitPaymentEvent(submit_result: Int) {
        StatisticsUtils.uploadSubmitPaymentEvent(
            context,
            mOrderId,
            mGoogleCommodityId,
            mAmount,
            submit_result
        )
    }

    /**
     * purchase_state is -1 whenever the listener has no purchase to report, as in cancel,
     * already-owned and error cases.
     */
    private fun uploadFinishPaymentEvent(billing_code: Int, purchase_state: Int) {
        StatisticsUtils.uploadFinishPaymentEvent(
            _mActivity,
            mOrderId,
            mGoogleCommodityId,
            mAmount,
            purchase_state,
            billing_code
        )
    }

    /**
     * consume_type tells advance consumes (101) from consumes after a new purchase (102);
     * consume_result is the billing response code.
     */
    private fun uploadConsumeEvent(consume_type: Int, consume_result: Int) {
        StatisticsUtils.consumePaymentEvent(
            context,
            mGoogleCommodityId,
            consume_type,
            consume_result
        )
    }


    /**
     * Lets consumeRequest callers act on the consume result code once the asynchronous consume
     * finishes.
     */
    interface ConsumeCallback {
        fun onCallBack(responseCode: Int)
    }

    /**
     * Maps each listed billing response code to its constant name; any code not listed gets the
     * fallback text.
     */
    private fun codeString(code: Int): String {
        return when (code) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            else -> "IS NOT BILLING CODE"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): VipFragment {
            return VipFragment()
        }
    }
}
