/*
 * Lets the user pick a greeting template or type a custom one. Templates come from the
 * "hi/new-temp" request and are shown as a single-choice list in a RecyclerView. Saving posts a
 * RefreshSayHiTempEvent that carries the typed text, or the checked template's name if nothing was
 * typed. Leaving through the back arrow or the back key posts an event with an empty string
 * instead. The network callback, the adapter and the item-click listener all share the `lists`
 * field, which is refilled in place on every load.
 */
package com.sylatix.love.delegates.setting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.SayHiTempAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.RefreshSayHiTempEvent
import com.sylatix.love.bean.SayHiListBean

import org.greenrobot.eventbus.EventBus

class SayHiSettingFragment : LeftDelegate() {

    /**
     * Shared with the adapter and mutated in place, never reassigned, so the adapter created on
     * the first load keeps seeing current data.
     */
    var lists: MutableList<SayHiListBean.DataBean.ListsBean> = mutableListOf()
    /**
     * Created on the first successful load; later loads only notify it.
     */
    var adapter: SayHiTempAdapter? = null

    override fun setLayout(): Any {
        return R.layout.fragment_say_hi_setting
    }

    /**
     * Returning true consumes the back key, so back() handles both the pop and the empty event.
     */
    override fun onBackPressedSupport(): Boolean {
        back()
        return true
    }

    private fun back() {
        pop()
        EventBus.getDefault().post(RefreshSayHiTempEvent(""))
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.run {
            findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                back()
            }
            findViewById<TextView>(R.id.tvTitle).setText(R.string.say_hi_setting)

            // Loads the templates as soon as the view exists; tv_refresh repeats the same request.
            requestData()

            findViewById<EditText>(R.id.et_custom).addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Shows the current length over 100, for example typing "hello" shows 5/100; this
                // code only displays the limit and does not enforce it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        view?.findViewById<TextView>(R.id.tv_num)?.text = "${s.length}/100"
                    }
                }
            })


            findViewById<Button>(R.id.btn_save).setOnClickListener {
                //获取输入框内容
                val str=findViewById<EditText>(R.id.et_custom).text.toString().trim()

                var selectedStr: String = ""
                if (TextUtils.isEmpty(str)){
                    //根据选中状态判断
                    for (index in lists.indices){
                        if (lists[index].isChecked){
                            selectedStr = lists[index].name
                        }
                    }
                }

                //发送内容
                EventBus.getDefault().post(RefreshSayHiTempEvent(if (TextUtils.isEmpty(str)) selectedStr else str))
                // Leaves the screen after the event is posted.
                _mActivity.onBackPressed()
            }

            //刷新操作
            findViewById<TextView>(R.id.tv_refresh).setOnClickListener {
                requestData()
            }
        }
    }

    /**
     * Only a success callback is registered, so a failed request leaves the current list
     * unchanged.
     */
    private fun requestData() {
        RestClient.builder()
            .url("hi/new-temp")
            .success(object :ISuccess{
                override fun onSuccess(response: String?) {
                    response?.let {
                        val bean = Gson().fromJson(response, SayHiListBean::class.java)
                        // Applies the response only when code is 200 and data is present;
                        // context?.let skips the update once the fragment has no context.
                        if (bean.code == 200 && bean.data != null) {
                            //获取成功
                            context?.let {
                                initAdapter(bean, it)
                            }
                        }
                    }
                }

            })
            .buildWithSig().post()
    }

    private fun initAdapter(bean: SayHiListBean, context: Context) {
        //保存到本地
        lists.clear()
        lists.addAll(bean.data.lists)
        // Checks the first template by default, so saving without tapping the list sends the first
        // template's name.
        if (lists.isNotEmpty()) {
            lists[0].isChecked = true
        }

        // On the first call the adapter is created and attached to the RecyclerView; on a refresh
        // the same adapter is reused and just redrawn.
        if (adapter==null){
            adapter = SayHiTempAdapter(context, lists, object : onRecyclerViewItemClickListener {
                override fun onItemClick(position: Int) {
                    // Clears every flag, then sets the tapped one, which keeps exactly one item
                    // checked; a full notify redraws both the old and the new row.
                    for (index in lists.indices){
                        lists[index].isChecked = false
                    }
                    lists[position].isChecked = true
                    adapter?.notifyDataSetChanged()
                }

                override fun onItemClickByView(position: Int, view: View) {

                }
            })

            view?.run {
                findViewById<RecyclerView>(R.id.rv_say_hi_temp).layoutManager =
                    LinearLayoutManager(context)
                findViewById<RecyclerView>(R.id.rv_say_hi_temp).adapter = adapter
            }
        }else{
            adapter?.notifyDataSetChanged()
        }
    }
}
