/*
 * Binds a mutable list of UserInfo to one card layout per user, filling in the avatar, the name
 * and a line joining age, constellation and income. A tap on the card goes to
 * listener.onItemClick, and a tap on the chat icon goes to onItemClickByView together with that
 * icon. addData appends and refresh clears and refills the same list instance. Both redraw
 * everything with notifyDataSetChanged.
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

class HeartbeatYourLikeAdapter(private val context: Context, private var data: MutableList<UserInfo>,
                               private val listener: onRecyclerViewItemClickListener) : RecyclerView.Adapter<HeartbeatYourLikeAdapter.HeartbeatHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeartbeatHolder {
        val view = layoutInflater.inflate(R.layout.layout_heartbeat_your_like_item, parent, false)
        return HeartbeatHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HeartbeatHolder, position: Int) {
        val info = data[position]

        Glide.with(context).load(info.face).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))
        // For age 25 the text reads 25, then the age_unit string, then " | ", then the
        // constellation name and " | " and the income name, both looked up through VlueToPram from
        // numeric codes.
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = info.age.toString() + context.getString(R.string.age_unit) + " | " + VlueToPram.setConstellation(context, info.constell)+" | "+VlueToPram.getIncomeName(context, info.income)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = info.username
        // For is_member 0 or 1 the name loses its compound drawables; other values leave whatever
        // drawables the view already holds, including those of a recycled row.
        if (info.is_member == 0 || info.is_member == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        }
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_chat).setOnClickListener {
            listener.onItemClickByView(position, holder.itemView.findViewById<ImageView>(R.id.iv_chat))
        }
    }

    fun addData(lists: List<UserInfo>) {
        data.addAll(lists)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so callers see later addData and refresh changes.
     */
    fun getData(): List<UserInfo> {
        return data
    }

    fun refresh(lists: List<UserInfo>) {
        // Calling clear and then addAll keeps the same list object that the constructor received
        // and that getData hands out.
        data.clear()
        data.addAll(lists)
        notifyDataSetChanged()
    }

    class HeartbeatHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
