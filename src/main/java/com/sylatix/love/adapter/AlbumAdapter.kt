/*
 * Shows a user's photos in a RecyclerView with one extra "add" cell after the last photo, and
 * reports taps through the optional listener. The adapter works directly on the caller's mutable
 * list. getItemViewType marks position list.size as the add cell, and onCreateViewHolder picks the
 * layout from that type. Photo cells load the thumb through Glide and show a status label.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sylatix.love.R
import com.sylatix.love.bean.Photo
import kotlinx.android.synthetic.main.layout_album_item.view.*

/**
 *
 * @Description:    相册适配器
 */
class AlbumAdapter(private val context: Context, private val list: MutableList<Photo>, private val listener: IAlbumChooseListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater
    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_ITEM = 2
    }

    private var mSelectorPosition = -1 // 记录选中的位置

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ADD) {
            val view = layoutInflater.inflate(R.layout.layout_album_add_item, parent, false)
            return AddHolder(view)
        }
        val view = layoutInflater.inflate(R.layout.layout_album_item, parent, false)
        return AlbumHolder(view)
    }

    override fun getItemCount(): Int {
        // One slot is kept for the add cell, so 3 photos give a count of 4, with position 3 being
        // the add cell.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddHolder) {
            // At nine photos the add cell is hidden but still counted, so its slot stays in the
            // list.
            holder.itemView.visibility = if (list.size == 9) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener {
                mSelectorPosition = -1
                listener?.onShowPicDialog()
            }
            return
        }
        // With an empty list, the only position is the add cell, which is handled above; this
        // returns before indexing the list.
        if (list.isEmpty() || list.size <= 0) {
            return
        }
        val albumHolder = holder as AlbumHolder
        val photo = list[position]
        if (!TextUtils.isEmpty(photo.thumb)) {
            Glide.with(context)
                    .load(photo.thumb)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(albumHolder.itemView.iv_photo)

            // Statuses 0 and 2 show a label and 1 and 3 hide it. Any other value leaves the label
            // as the recycled view last had it.
            when(photo.status){
                 0->{
                     albumHolder.itemView.tv_status.visibility = View.VISIBLE
                     albumHolder.itemView.tv_status.text = context.getString(R.string.in_review)
                 }
                 2->{
                     albumHolder.itemView.tv_status.visibility = View.VISIBLE
                     albumHolder.itemView.tv_status.text = context.getString(R.string.not_upload)
                 }
                 1,3->{
                     albumHolder.itemView.tv_status.visibility = View.GONE
                 }
            }



            holder.itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so it stays correct after later
                // inserts at the front.
                listener?.onShowPreviewDialog(photo, holder.adapterPosition)
            }


        }
    }

    // Inserts at the front and then rebinds the add cell, which now sits at list.size. For
    // example, the eighth photo added moves the add cell to index 8 and rebinds it, and the ninth
    // hides it.
    fun addDatas(photo: Photo){
        list.add(0,photo)
        notifyItemInserted(0)
        notifyItemChanged(list.size)
    }

    // Replaces the whole content rather than appending, then redraws every cell.
    fun addDatas(photos : List<Photo>){
        list.clear()
        list.addAll(photos)
        notifyDataSetChanged()
    }

    class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) TYPE_ADD else TYPE_ITEM
    }

    fun getData(): List<Photo> = list
}
