/*
 * Shows a list of UserInfo entries as RecyclerView rows. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills the avatar, name, badges, info line and time from the entry
 * at that position. The adapter owns its list: setData replaces it and addData extends it, and
 * each of them then redraws every row. A tap on a row passes that row's position to the listener.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.VlueToPram

/**
 * Visitor rows. The list is copied, so setData and addData never touch the caller's list.
 */
class PopularityAdapter(private val context: Context, list: List<UserInfo>, private val listener: onRecyclerViewItemClickListener) : RecyclerView.Adapter<PopularityAdapter.PopularityHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private val data = ArrayList<UserInfo>(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularityHolder {
        val view = layoutInflater.inflate(R.layout.layout_popularity_user_info_item, parent, false)
        return PopularityHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PopularityHolder, position: Int) {
        val userInfo = data[position]
        // The default head image shows while the avatar loads and again if the load fails.
        Glide.with(context).load(userInfo.face)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = userInfo.username
        // Each badge shows for any nonzero flag, so 0 hides it and 1 or any other value shows it.
        holder.itemView.findViewById<ImageView>(R.id.iv_vip).visibility = if (userInfo.is_member != 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_identity).visibility = if (userInfo.is_auth != 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_video).visibility = if (userInfo.is_video != 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<ImageView>(R.id.iv_education).visibility = if (userInfo.is_academic != 0) View.VISIBLE else View.GONE
        // Joins age plus the unit string, the income name and the address with "|"; for example,
        // age 25 gives "25", then the unit, then "|", the income name, "|" and the address.
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = userInfo.age.toString() + context.getString(R.string.age_unit) + "|" +
                VlueToPram.getIncomeName(context, userInfo.income) + "|" + userInfo.address
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = userInfo.addtime
        // The listener gets the position captured when the row was bound, not one looked up at
        // click time.
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
    }

    fun getData(): List<UserInfo> {
        // Returns the adapter's own list, so a caller sees later setData and addData changes
        // through it.
        return data
    }

    fun setData(lists: List<UserInfo>) {
        data.clear()
        data.addAll(lists)
        // Redraws all rows, because the whole content may have changed.
        notifyDataSetChanged()
    }

    fun addData(lists: List<UserInfo>) {
        // New entries go after the existing rows, and duplicates are kept.
        data.addAll(lists)
        notifyDataSetChanged()
    }

    class PopularityHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
