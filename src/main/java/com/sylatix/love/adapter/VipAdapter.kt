/*
 * Renders VIP price options as cards, picking a selected or unselected layout for each item from
 * its selected flag. A click reports the new position together with the previously clicked one.
 * The first three positions get fixed month and discount texts. lastSelected is the only state
 * kept between clicks, and the adapter never writes selected, so the cards change their look only
 * when the list is updated and rebound.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylatix.love.R
import com.sylatix.love.bean.VipPrice

class VipAdapter(private val context: Context, private val list: List<VipPrice>, private var listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var layoutInflater = LayoutInflater.from(context)
    /**
     * Starts at 1, so the first click reports 1 as the previous position; tapping 2 and then 0
     * sends (2, 1) and then (0, 2).
     */
    private var lastSelected = 1

    companion object {
        private const val TYPE_SELECTED = 1
        private const val TYPE_UNSELECTED = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_SELECTED)
            return SelectedHolder(layoutInflater.inflate(R.layout.layout_vip_price_selected, parent, false))
        return UnSelectedHolder(layoutInflater.inflate(R.layout.layout_vip_price_unselected, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reset first because holders are recycled, with the tag hidden and the background shown
        // before the selected state decides.
        holder.itemView.findViewById<ImageView>(R.id.iv_bg).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_tag).visibility = View.GONE
        if (list[position].selected) {
            // A selected card shows its tag everywhere except position 0.
            if (position != 0)
                holder.itemView.findViewById<TextView>(R.id.tv_tag).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.ic_price_selected)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.ic_price_unselected)
        }
        // The month text is 1, 12 and 6 for positions 0 to 2, and position 0 hides the discount
        // line and sets no tag text.
        when (position) {
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_preferential).visibility = View.GONE  //折扣信息隐藏
                holder.itemView.findViewById<TextView>(R.id.tv_month).text = "1"
            }
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_preferential).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_preferential).text = context.getString(R.string.preferential_75)
                holder.itemView.findViewById<TextView>(R.id.tv_month).text = "12"
                holder.itemView.findViewById<TextView>(R.id.tv_tag).text = context.getString(R.string.twelve_month_tag)
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_preferential).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_preferential).text = context.getString(R.string.preferential_60)
                holder.itemView.findViewById<TextView>(R.id.tv_month).text = "6"
                holder.itemView.findViewById<TextView>(R.id.tv_tag).text = context.getString(R.string.six_month_tag)
            }

        }
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = list[position].price

        holder.itemView.findViewById<TextView>(R.id.tv_total_price).text = list[position].total_price

        holder.itemView.setOnClickListener { view ->
            holder.itemView.findViewById<ImageView>(R.id.iv_bg).visibility = View.INVISIBLE
            listener.onItemClick(position, lastSelected)
            lastSelected = position
        }

    }

    override fun getItemViewType(position: Int): Int {
        if (list[position].selected) return TYPE_SELECTED
        return TYPE_UNSELECTED
    }

    class SelectedHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class UnSelectedHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
