/*
 * Shows a row of avatars where position 0 is a fixed header cell for the current user and every
 * later position maps to list[position - 1]. getItemViewType tags position 0 with -1, and
 * onCreateViewHolder picks the header layout from that tag. onBindViewHolder tells the two cases
 * apart by holder class rather than by position. refresh swaps in a whole new list and redraws
 * every cell.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.util.SharedPreferencesUtils

class HeartbeatTopAdapter(private val context: Context, private var list: List<UserInfo>, private val listener: onRecyclerViewItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 is returned only for position 0; every other position gets the default type from
        // super, which is 0.
        return if (viewType == -1) {
            val view = layoutInflater.inflate(R.layout.layout_heartbeat_recommend_top_mine_item, parent, false)
            HeartbeatTopMineHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.layout_heartbeat_recommend_top_item, parent, false)
            HeartbeatTopHolder(view)
        }
    }

    // One extra item at position 0 for the current user's own avatar
    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) -1 else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeartbeatTopHolder) {
            // The offset skips the header cell: with three users, positions 1 to 3 read list[0] to
            // list[2].
            val info = list[position - 1]
            Glide.with(context).load(info.face).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_avatar))
            // The VIP badge shows only when is_member equals 2; setting visibility on every bind
            // keeps a recycled view from keeping an old badge.
            holder.itemView.findViewById<ImageView>(R.id.iv_vip).visibility = if (info.is_member == 2) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                // The reported position counts the header cell, so position 1 stands for list[0].
                listener.onItemClick(position)
            }
        } else {
            // The header avatar is read from SharedPreferencesUtils on each bind instead of from
            // list.
            Glide.with(context).load(SharedPreferencesUtils(context).face).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_avatar))
        }
    }

    fun refresh(lists: List<UserInfo>) {
        // Stores the caller's list reference itself, so later changes to that list appear on the
        // next bind.
        this.list = lists
        notifyDataSetChanged()
    }

    class HeartbeatTopHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeartbeatTopMineHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
