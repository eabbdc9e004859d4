/*
 * Lists blocked users, filling each row's photo, name, age, income and time from one UserInfo. The
 * list is owned by the caller, and addData only appends to it, so repeated calls add more rows.
 * getItemBlackId lets a caller turn a row position back into that user's blackid, for example when
 * the user acts on a row.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.VlueToPram
import kotlinx.android.synthetic.main.layout_black_list_item.view.*

/**
 * @Package:        com.sylatix.love.adapter
 * @ClassName:      BlacklistAdapter
 * @Description:    黑名单列表
 */
class BlacklistAdapter(private val context: Context, private val list: MutableList<UserInfo>) : RecyclerView.Adapter<BlacklistAdapter.BlacklistHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlacklistAdapter.BlacklistHolder {
        val view = layoutInflater.inflate(R.layout.layout_black_list_item, parent, false)
        return BlacklistHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BlacklistAdapter.BlacklistHolder, position: Int) {
        val item = list[position]
        Glide.with(context)
                .load(item.face)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head))
                .into(holder.itemView.iv_photo)
        // An empty username, income or addtime clears that text view.
        holder.itemView.tv_name.text = if (!TextUtils.isEmpty(item.username)) item.username else ""
        // Age is shown as the number followed by the age_unit string. For example, 25 becomes "25"
        // plus that unit.
        holder.itemView.tv_age.text = item.age.toString() + context.getString(R.string.age_unit)
        // The raw income value is not shown as is; it goes through VlueToPram.getIncomeName first.
        holder.itemView.tv_income.text = if (!TextUtils.isEmpty(item.income)) VlueToPram.getIncomeName(context, item.income) else ""
        holder.itemView.tv_time.text = if (!TextUtils.isEmpty(item.addtime)) item.addtime else ""
    }

    // Appends without clearing, then calls notifyDataSetChanged, which rebinds every row and not
    // only the new ones.
    fun addData(lists: List<UserInfo>) {
        list.addAll(lists)
        notifyDataSetChanged()
    }

    // The position must be inside the list; otherwise list[position] throws
    // IndexOutOfBoundsException.
    fun getItemBlackId(position: Int): Int{
        return list[position].blackid
    }

    class BlacklistHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
