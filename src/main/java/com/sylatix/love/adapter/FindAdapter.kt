/*
 * Renders user cards in a RecyclerView and picks one of three layouts from how many photos each
 * user has. getItemViewType maps the photo count to ITEM_ONE, ITEM_TWO or ITEM_THREE, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder repeats the same count switch
 * to fill the image views of that layout. Every UserInfo must carry a non-null photo list, because
 * both switches dereference it with !!. Taps on the card, the chat icon and each photo go to
 * onRecyclerViewItemClickListener along with the bound position.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hyphenate.easeui.utils.GlideRoundTransform
import com.sylatix.love.R
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.VlueToPram

class FindAdapter(private val context: Context, private var list: List<UserInfo>, private val listener: onRecyclerViewItemClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ONE -> {
                val view = layoutInflater.inflate(R.layout.layout_find_item1, parent, false)
                FindOneCellHolder(view)
            }
            ITEM_TWO -> {
                val view = layoutInflater.inflate(R.layout.layout_find_item2, parent, false)
                FindTwoCellHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.layout_find_item3, parent, false)
                FindThreeCellHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        var itemType = 0
        // A count of 0 and any count above 2 both fall to the else branch, so they get the
        // three-photo layout.
        when (list[position].photo!!.size) {
            1 -> //1张照片展示
                itemType = ITEM_ONE
            2 -> //2张照片展示
                itemType = ITEM_TWO
            else ->                 //3张照片展示
                itemType = ITEM_THREE
        }
        return itemType
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userInfo = list[position]
        val imgAvatar = holder.itemView.findViewById<ImageView>(R.id.iv_avatar)
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        val tvTips = holder.itemView.findViewById<TextView>(R.id.tv_tips)
        val ivChat = holder.itemView.findViewById<ImageView>(R.id.iv_chat)

        // The lambda captures the position passed to this bind, not a value read at click time.
        ivChat.setOnClickListener {
            listener.onItemClickByView(position, ivChat)
        }

        // The name is written only when username has text; otherwise the view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(userInfo.username)) {
            tvName.text = userInfo.username
        }
        // For age 25 and height 170 this gives "25", then the age_unit string, then " | 170cm | ",
        // then the label VlueToPram.getIncomeName returns for income.
        tvTips.text = userInfo.age.toString() + context.getString(R.string.age_unit) + " | " +
                userInfo.height.toString() + "cm | " +
                VlueToPram.getIncomeName(context, userInfo.income)
        // The avatar is rounded with radius 90 on all corners, and the default head image shows
        // while loading and on failure.
        val option = RequestOptions().transform(GlideRoundTransform(context, 90F, GlideRoundTransform.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
        Glide.with(context).load(userInfo.face).apply(option).into(imgAvatar)
        // Tapping the container reports a whole-card click through onItemClick, apart from the
        // per-view onItemClickByView calls.
        holder.itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener { listener.onItemClick(position) }
        // The branches match those in getItemViewType, so each one fills the image views of the
        // layout created for this photo count.
        when (userInfo.photo!!.size) {
            1 -> {
                val imgPhoto1 = holder.itemView.findViewById<ImageView>(R.id.iv_photo1)
                // A single photo is rounded on both bottom corners.
                var transform = GlideRoundTransform(context, 4F, GlideRoundTransform.CornerType.BOTTOM)
                var option = RequestOptions().transform(transform)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loading)
                Glide.with(context).load(userInfo.photo!![0]).apply(option).into(imgPhoto1)
                imgPhoto1.setOnClickListener { listener.onItemClickByView(position, imgPhoto1) }
            }
            2 -> {
                val imgPhoto1 = holder.itemView.findViewById<ImageView>(R.id.iv_photo1)
                val imgPhoto2 = holder.itemView.findViewById<ImageView>(R.id.iv_photo2)
                // With two photos the bottom rounding is split: left corner on the first photo,
                // right corner on the second.
                var transform = GlideRoundTransform(context, 4f, GlideRoundTransform.CornerType.BOTTOM_LEFT)
                var option = RequestOptions().transform(transform)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loading)
                Glide.with(context).load(userInfo.photo!![0]).apply(option).into(imgPhoto1)
                transform = GlideRoundTransform(context, 4f, GlideRoundTransform.CornerType.BOTTOM_RIGHT)
                option = RequestOptions().transform(transform)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loading)
                Glide.with(context).load(userInfo.photo!![1]).apply(option).into(imgPhoto2)
                imgPhoto1.setOnClickListener { listener.onItemClickByView(position, imgPhoto1) }
                imgPhoto2.setOnClickListener { listener.onItemClickByView(position, imgPhoto2) }
            }
            else -> {
                val imgPhoto1 = holder.itemView.findViewById<ImageView>(R.id.iv_photo1)
                val imgPhoto2 = holder.itemView.findViewById<ImageView>(R.id.iv_photo2)
                val imgPhoto3 = holder.itemView.findViewById<ImageView>(R.id.iv_photo3)
                var transform = GlideRoundTransform(context, 4f, GlideRoundTransform.CornerType.BOTTOM_LEFT)
                var option = RequestOptions().transform(transform)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loading)
                // getOrNull yields null instead of throwing when the list has fewer than three
                // entries, which can happen because an empty list also lands in this branch.
                Glide.with(context).load(userInfo.photo!!.getOrNull(0)).apply(option).into(imgPhoto1)
                // The middle photo gets no transform, so its corners stay square between the two
                // rounded outer photos.
                option = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loading)
                Glide.with(context).load(userInfo.photo!!.getOrNull(1)).apply(option).into(imgPhoto2)
                transform = GlideRoundTransform(context, 4f, GlideRoundTransform.CornerType.BOTTOM_RIGHT)
                option = RequestOptions().transform(transform)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.loading)
                // Photos past index 2 are never shown.
                Glide.with(context).load(userInfo.photo!!.getOrNull(2)).apply(option).into(imgPhoto3)
                imgPhoto1.setOnClickListener { listener.onItemClickByView(position, imgPhoto1) }
                imgPhoto2.setOnClickListener { listener.onItemClickByView(position, imgPhoto2) }
                imgPhoto3.setOnClickListener { listener.onItemClickByView(position, imgPhoto3) }
            }
        }
    }

    /**
     * The holder classes only mark the layout kind; every view is looked up by id at bind time.
     */
    class FindOneCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FindTwoCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FindThreeCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val ITEM_ONE = 1
        const val ITEM_TWO = 2
        const val ITEM_THREE = 3
    }
}
