/*
 * Shows a row of blurred user faces from a fixed list. Each holder copies its inflated layout
 * params once, when it is created. Binding gives position 0 no margins and a fixed width, and
 * gives every other position the copied margins and width back. Both branches write all three
 * values because holders are recycled between positions. Without that, a holder that had shown
 * position 0 would keep zero margins elsewhere.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hyphenate.easeui.utils.GlideBlurTransformation
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.utils.DisplayUtil
import kotlinx.android.synthetic.main.layout_popularity_user_face_item.view.*

/**
 *
 * @Description:    头像拼接
 */
class AvatarAdapter(private val context: Context, private val list: List<UserInfo>) : RecyclerView.Adapter<AvatarAdapter.AvatarHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val view = layoutInflater.inflate(R.layout.layout_popularity_user_face_item, parent, false)
        return AvatarHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        if (position == 0) {
            // The cast to RecyclerView.LayoutParams requires ivWithout to be the item's root view,
            // placed directly in the RecyclerView.
            val layoutParams = holder.itemView.ivWithout.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            // The first face gets a fixed width of DisplayUtil.dp2px(context, 50f) instead of the
            // inflated width.
            layoutParams.width = DisplayUtil.dp2px(context, 50f)
            holder.itemView.ivWithout.layoutParams = layoutParams
        } else {
            val layoutParams = holder.itemView.ivWithout.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = holder.defaultLayoutParams.marginStart
            layoutParams.marginEnd = holder.defaultLayoutParams.marginEnd
            layoutParams.width = holder.defaultLayoutParams.width
            holder.itemView.ivWithout.layoutParams = layoutParams
        }
        // The faces are blurred through bitmapTransform. The default head image serves as both
        // placeholder and error image, so an empty or failing face URL still shows a picture.
        Glide.with(context).load(list[position].face)
                .apply(RequestOptions.bitmapTransform(GlideBlurTransformation(context))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head))
                .into(holder.itemView.ivWithout)
    }

    class AvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // A copy of the params as inflated; positions other than 0 get its margins and width back.
        val defaultLayoutParams = RecyclerView.LayoutParams(itemView.ivWithout.layoutParams as RecyclerView.LayoutParams)
    }
}
