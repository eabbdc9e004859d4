/*
 * Lists users as cards in a RecyclerView backed by a mutable list that the adapter changes in
 * place. onBindViewHolder fills the avatar, a summary line, the name, the member icon and the hot
 * badge from each UserInfo. Card and chat taps go to onRecyclerViewItemClickListener. addData
 * appends a page and refresh replaces the whole list, and both then redraw every row.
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
import com.hyphenate.easeui.utils.GlideRoundTransform
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.VlueToPram

class HeartbeatAdapter(private val context: Context, private var data: MutableList<UserInfo>, private val listener: onRecyclerViewItemClickListener)
    : RecyclerView.Adapter<HeartbeatAdapter.HeartbeatHolder>() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeartbeatHolder {
        val view = layoutInflater.inflate(R.layout.layout_heartbeat_item, parent, false)
        return HeartbeatHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HeartbeatHolder, position: Int) {
        val userInfo = data[position]
        // The avatar is rounded with radius 5 on the top corners only, and the loading image
        // serves as placeholder and error image.
        Glide.with(context).load(userInfo.face).apply(RequestOptions()
                .transform(GlideRoundTransform(context, 5f, GlideRoundTransform.CornerType.TOP))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))

        val tvInfo = holder.itemView.findViewById<TextView>(R.id.tv_info)
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        // Age 30 gives "30", then the age_unit string, " | ", the constellation name, " | " and
        // the income name, with both names coming from VlueToPram.
        tvInfo.text = userInfo.age.toString() + context.getString(R.string.age_unit) + " | " +
                VlueToPram.setConstellation(context, userInfo.constell) + " | " +
                VlueToPram.getIncomeName(context, userInfo.income)
        tvName.text = userInfo.username
        // An is_member of 0 or 1 strips all compound drawables from the name; any other value
        // leaves the drawables the view already has.
        if (userInfo.is_member == 0 || userInfo.is_member == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_hot).visibility =
                if (userInfo.hot == 1) View.VISIBLE else View.GONE
        // Both listeners pass the position captured at bind time.
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
        holder.itemView.findViewById<ImageView>(R.id.iv_chat).setOnClickListener { listener.onItemClickByView(position, holder.itemView.findViewById<ImageView>(R.id.iv_chat)) }
    }

    fun addData(lists: List<UserInfo>) {
        data.addAll(lists)
        notifyDataSetChanged()
    }

    fun getData(): List<UserInfo> {
        // Hands back the same list object the adapter uses.
        return data
    }

    fun refresh(lists: List<UserInfo>) {
        // Clearing and then adding swaps the content while keeping the same list instance.
        data.clear()
        data.addAll(lists)
        notifyDataSetChanged()
    }

    class HeartbeatHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
