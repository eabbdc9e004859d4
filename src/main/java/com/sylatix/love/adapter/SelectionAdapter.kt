/*
 * Binds featured users into rows showing a circular avatar, an age, height and income line, the
 * name and a hot badge, and passes row and chat-icon taps to onRecyclerViewItemClickListener. The
 * list is fixed at construction, and the adapter offers no method to change it.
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
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.util.VlueToPram

class SelectionAdapter(private val context: Context, private val list: List<UserInfo>, private val listener: onRecyclerViewItemClickListener) : RecyclerView.Adapter<SelectionAdapter.PopularityHolder>() {

    private var layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularityHolder {
        val view = layoutInflater.inflate(R.layout.layout_selection_item, parent, false)
        return PopularityHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PopularityHolder, position: Int) {
        var userInfo = list[position]
        // Every "240" substring in the face URL is swapped for "750" before loading, so
        // ".../240/a.jpg" becomes ".../750/a.jpg", and a URL without it loads unchanged.
        Glide.with(context).load(userInfo.face.replace("240", "750"))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_avatar))

        // Age, height and the income name from VlueToPram are joined with " | ". For example, age
        // 30 and height 172 give "30<age_unit> | 172cm | " followed by that name.
        holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                "${userInfo.age}${context.getString(R.string.age_unit)} | ${userInfo.height}cm | " +
                        VlueToPram.getIncomeName(context, userInfo.income)

        holder.itemView.findViewById<TextView>(R.id.tv_name).text = userInfo.username
        // The badge shows only when hot == 1, and any other value hides it with GONE, which also
        // frees its layout space.
        holder.itemView.findViewById<ImageView>(R.id.iv_hot).visibility = if (userInfo.hot == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                listener.onItemClick(position)
            }
        })
        holder.itemView.findViewById<ImageView>(R.id.iv_chat).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
               listener.onItemClickByView(position, holder.itemView.findViewById<ImageView>(R.id.iv_chat))
            }
        })
    }

    class PopularityHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
