/*
 * Renders the home feed, with one card per UserInfo showing a top-rounded avatar, the name, an
 * age, height and income line, the location, a hot badge and a like icon. The holder captures the
 * name's compound drawables when it is created. onBindViewHolder can then remove them for
 * is_member 0 or 1 and put them back for other values when a view is recycled. Card, chat and like
 * taps reach the shared listener with the bound position, and addData and refresh change the same
 * backing list and redraw it in full.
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

class HomeAdapter(private val context: Context, private var data: MutableList<UserInfo>, private val listener: onRecyclerViewItemClickListener) : RecyclerView.Adapter<HomeAdapter.HomeHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        val view = layoutInflater.inflate(R.layout.layout_home_item, parent, false)
        return HomeHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        val info = data[position]

        // With age 25 and height 170 this gives 25, the age_unit string, " | 170cm | " and the
        // income name from VlueToPram.
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = info.age.toString() + context.getString(R.string.age_unit) + " | " + info.height.toString() + "cm | " + VlueToPram.getIncomeName(context, info.income)
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = info.username
        if (info.is_member == 0 || info.is_member == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        } else {
            // Puts back the drawables taken from the layout when the holder was created, since an
            // earlier bind of this recycled view may have cleared them.
            val d = holder.nameDrawables
            holder.itemView.findViewById<TextView>(R.id.tv_name).setCompoundDrawables(d[0], d[1], d[2], d[3])
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_hot).visibility = if (info.hot == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_chat).setOnClickListener { listener.onItemClickByView(position, holder.itemView.findViewById<ImageView>(R.id.iv_chat)) }
        holder.itemView.findViewById<TextView>(R.id.tv_location).text = "${info.country}-${info.address}"
        // A like value of 0 shows the plain icon; any other value shows the selected one.
        holder.itemView.findViewById<ImageView>(R.id.iv_like).setImageResource(if (info.like == 0) R.mipmap.ic_home_like else R.mipmap.ic_home_like_selected)
        // Chat and like taps both go through onItemClickByView and differ only by the view passed.
        holder.itemView.findViewById<ImageView>(R.id.iv_like).setOnClickListener { listener.onItemClickByView(position, holder.itemView.findViewById<ImageView>(R.id.iv_like)) }
        // Rounds only the avatar's top corners with radius 4f and shows the loading image both
        // while waiting and on error.
        Glide.with(context)
                .load(info.face).apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .transform(GlideRoundTransform(context, 4f, GlideRoundTransform.CornerType.TOP))
                        .error(R.mipmap.loading)
                ).into(holder.itemView.findViewById<ImageView>(R.id.iv_home_avatar))
    }

    fun addData(lists: List<UserInfo>) {
        data.addAll(lists)
        notifyDataSetChanged()
    }

    fun getData(): List<UserInfo> {
        return data
    }

    fun refresh(lists: List<UserInfo>) {
        data.clear()
        data.addAll(lists)
        notifyDataSetChanged()
    }

    class HomeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once per holder right after inflation, so it keeps the layout's own drawables in
         * left, top, right, bottom order before any bind clears them.
         */
        val nameDrawables = itemView.findViewById<TextView>(R.id.tv_name).compoundDrawables
    }

}
