/*
 * Binds user search results into rows showing a top-rounded avatar, a summary line, location and
 * name, and reports taps on the row or its chat icon to onRecyclerViewItemClickListener. addData
 * builds a new list and leaves the one passed in untouched, and getData returns the current
 * combined list.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hyphenate.easeui.utils.GlideRoundTransform
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.VlueToPram

class SearchAdapter(private val context: Context, private var list: List<UserInfo>, private val listener: onRecyclerViewItemClickListener) : RecyclerView.Adapter<SearchAdapter.SearchHolder>() {

    private var layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = layoutInflater.inflate(R.layout.layout_search_result_item, parent, false)
        return SearchHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The summary reads age, the age_unit string, a dot, then height in cm and expected_time
     * filled with VlueToPram.setJehunshijian's result for marry_time. For example, age 28 and
     * height 165 give "28<age_unit>.165cm " followed by that text.
     */
    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        //设置头像
        var info = list[position]
        // Only the top corners are rounded by 5f, and ic_default_head shows while the image loads
        // and if the load fails.
        Glide.with(context).load(info.face).apply(RequestOptions().transform(GlideRoundTransform(context, 5f, GlideRoundTransform.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head)).into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))
        //设置信息
        holder.itemView.findViewById<TextView>(R.id.tv_info)
                .text = "${info.age}${context.getString(R.string.age_unit)}.${info.height}cm ${context.getString(R.string.expected_time, VlueToPram.setJehunshijian(context, info.marry_time))}"
        //设置地址
        val address = if (TextUtils.isEmpty(info.address)) "" else "${info.country}-${info.address}"
        // The address is blank when info.address is empty and is otherwise country and address
        // joined by a dash, so "China" and "Beijing" give "China-Beijing".
        holder.itemView.findViewById<TextView>(R.id.tv_location).text = address
        //设置姓名
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = info.username
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener.onItemClick(position)
            }
        })
        holder.itemView.findViewById<ImageView>(R.id.iv_chat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener.onItemClickByView(position, holder.itemView.findViewById<ImageView>(R.id.iv_chat))
            }
        })
    }

    class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun addData(data: List<UserInfo>) {
        /**
         * list + data yields a new list, and notifyDataSetChanged then rebinds every row.
         */
        list = list + data
        notifyDataSetChanged()
    }

    fun getData() : List<UserInfo>{
        return list
    }

}
