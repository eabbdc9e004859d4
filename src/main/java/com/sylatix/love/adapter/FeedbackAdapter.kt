/*
 * Shows the picked photos in a RecyclerView, followed by one trailing "add" cell. The adapter
 * position equal to list.size always holds the add cell, so positions 0 until list.size map
 * straight to list indices. Taps go out through IAlbumChooseListener: the add cell asks for the
 * picker dialog, and a photo asks for a preview. The add cell is hidden once the list holds 9
 * photos.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylatix.love.R
import com.sylatix.love.bean.Photo
import com.sylatix.love.common.round.CircleImageView

class FeedbackAdapter(private val context: Context, private val list: MutableList<Photo>, private val listener: IAlbumChooseListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var mSelectorPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_ADD) { // 添加view
            val view = layoutInflater.inflate(R.layout.layout_pic_add_item, parent, false)
            viewHolder = AddHolder(view)
        } else { //实际照片展示
            val view = layoutInflater.inflate(R.layout.layout_pic_item, parent, false)
            viewHolder = AlbumHolder(view)
        }
        return viewHolder
    }

    // one extra slot for the "add" cell
    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddHolder) {
            // With exactly 9 photos the add cell is set to GONE but is still counted in
            // getItemCount, so it stays in the adapter and takes up no visible space.
            holder.itemView.visibility = if (list.size == 9) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                mSelectorPosition = -1
                listener.onShowPicDialog()
            }
        } else if (holder is AlbumHolder) {
            if (list.isNotEmpty() && list.size > 0) {
                // Only positions below list.size get an AlbumHolder, so this index is always in
                // range.
                val photo = list[position]
                // A photo with an empty thumb gets no image and no click listener.
                if (!TextUtils.isEmpty(photo.thumb)) {
                    Glide.with(context).load(photo.thumb).into(holder.itemView.findViewById<CircleImageView>(R.id.iv_photo))
                    holder.itemView.setOnClickListener {
                        // adapterPosition is read at click time, so it reflects later inserts;
                        // after addData(photo) this photo reports 1 instead of 0.
                        listener.onShowPreviewDialog(photo, holder.adapterPosition)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 photos, positions 0 to 2 are photos and 3 is the add cell; with an empty list,
        // position 0 is the add cell.
        return if (position == list.size) TYPE_ADD else TYPE_ITEM
    }

    fun addData(photo: Photo) {
        // The new photo goes in front, which moves every existing photo and the add cell one slot
        // to the right.
        list.add(0, photo)
        if (list.size == 9) {
            notifyItemInserted(0)
            // After the insert the add cell sits at position list.size (9), and rebinding it
            // applies the GONE rule in onBindViewHolder.
            notifyItemChanged(list.size)
        } else {
            notifyItemInserted(0)
        }
    }

    fun addData(photos: List<Photo>) {
        list.addAll(photos)
        // Appends at the end and rebinds every row, including the add cell's visibility.
        notifyDataSetChanged()
    }

    fun getData(): List<Photo> {
        // Returns the adapter's own backing list, not a copy.
        return list
    }

    class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_ADD = 1 //添加器
        private const val TYPE_ITEM = 2 //照片
    }
}
