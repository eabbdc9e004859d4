/*
 * Lets the user edit a self-introduction of up to 300 characters and posts the trimmed text to
 * "my/description". A Basic passed under the "basic" argument fills the text field at start. After
 * a response with code 200, its description is updated and it is returned as a fragment result
 * before the fragment pops. A TextWatcher saves the latest text in onTextChanged, which runs
 * before afterTextChanged for the same edit, so afterTextChanged can cut input past the limit or
 * update the counter.
 */
package com.sylatix.love.delegates.mine

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renrivik.jo3.core.net.RestClient
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Basic
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.common.edittext.ClearEditText

/**
 * 个人介绍
 */
class EditIntroduceFragment : LeftDelegate() {
    /**
     * Cursor range read in afterTextChanged to find the character to delete when the limit is
     * passed.
     */
    private var selectionStart = 0
    private var selectionEnd:Int = 0
    /**
     * Text saved by onTextChanged; afterTextChanged compares its length with 300.
     */
    private var temp: CharSequence = ""
    private var basic: Basic? = null

    override fun setLayout(): Any? {
        return R.layout.fragment_mine_introduce
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    /**
     * Left empty; views are wired in onViewCreated, where requireView() already returns the
     * inflated root.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { _mActivity.onBackPressed() }

        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.introduce_title)

        // Arguments can be missing or hold null under "basic"; basic then stays null and the field
        // starts empty.
        if (arguments != null){
            val serializable = arguments!!.getSerializable("basic")
            if (serializable != null) {
                basic = serializable as Basic
                if (!TextUtils.isEmpty(basic!!.description)){
                    if (requireView().findViewById<ClearEditText>(R.id.etIntroduce) != null) {
                        requireView().findViewById<ClearEditText>(R.id.etIntroduce).setText(basic!!.description)
                    }
                }
            }
        }

        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener {
            val text = requireView().findViewById<ClearEditText>(R.id.etIntroduce).getText()
            // This checks the trimmed text, the same value that is sent.
            if (text == null || text.trim().isEmpty()) {
                toast(R.string.introduce_tip)
            } else {
                hideSoftKeyboard()
                // Capacity 2 matches the two request parameters put below.
                val map = HashMap<String, Any?>(2)
                map.apply {
                    put("content", requireView().findViewById<ClearEditText>(R.id.etIntroduce).getText().toString().trim())
                    put("type", 2)
                }
                RestClient.builder()
                        .url("my/description")
                        .loader(context)
                        .params(map)
                        .success { response ->
                            val baseResult =Gson().fromJson(response,BaseResult::class.java)
                            // Only code 200 updates basic and closes the screen; any other code
                            // leaves the screen open with nothing shown.
                            if (baseResult.code == 200){
                                toast(baseResult.msg)

                                // With a null basic, the result bundle still carries the "basic"
                                // key, holding null.
                                if (basic != null){
                                    basic!!.description = requireView().findViewById<ClearEditText>(R.id.etIntroduce).text.toString().trim()
                                }
                                val mBundle = Bundle()
                                mBundle.putSerializable("basic", basic)
                                setFragmentResult(Activity.RESULT_OK, mBundle)
                                // The result is set before pop() so the caller receives it when
                                // this fragment closes.
                                pop()
                            }
                        }
                        .buildWithSig()
                        .post()
            }
        }

        requireView().findViewById<ClearEditText>(R.id.etIntroduce).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s != null){
                    selectionStart = requireView().findViewById<ClearEditText>(R.id.etIntroduce).selectionStart
                    selectionEnd = requireView().findViewById<ClearEditText>(R.id.etIntroduce).selectionEnd
                    // Example: with 300 characters, typing one more at the end makes temp 301 long
                    // with the cursor at 301, so delete(300, 301) removes the typed character.
                    // setText then fires the watcher again with 300 characters, which takes the
                    // counter branch.
                    if (temp.length > 300){
                        s.delete(selectionStart - 1,selectionEnd)
                        val tempSelection: Int = selectionEnd
                        requireView().findViewById<ClearEditText>(R.id.etIntroduce).setText(s)
                        requireView().findViewById<ClearEditText>(R.id.etIntroduce).setSelection(tempSelection)
                    }else{
                        // The counter shows the current length against the limit, e.g. "120/300".
                        requireView().findViewById<TextView>(R.id.tvNum).setText(s.length.toString() + "/300")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!= null) {
                    // A null value keeps the previous text, so the next length check uses the last
                    // known text.
                    temp = s
                }
            }

        })

    }

    companion object {
        /**
         * Stores basic, even null, under "basic", the key onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(basic:Basic?) :EditIntroduceFragment{
            val fragment = EditIntroduceFragment()
            val bundle = Bundle().apply {
                putSerializable("basic",basic)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
