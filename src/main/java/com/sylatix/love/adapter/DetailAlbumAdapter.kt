/*
 * Shows photos in a read-only list with no add cell. Each cell loads the photo's thumb through
 * Glide and sends taps to the listener's preview callback.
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
import kotlinx.android.synthetic.main.layout_detail_photo_album_item.view.*

class DetailAlbumAdapter(private val context: Context, private val list: List<Photo>, private val listener: IAlbumChooseListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.layout_detail_photo_album_item, parent, false)
        return AlbumHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = list[position]
        // An empty thumb skips loading, so a recycled cell keeps whatever image it showed before.
        if (!TextUtils.isEmpty(photo.thumb)) {
            Glide.with(context)
                    .load(photo.thumb)
                    .into(holder.itemView.iv_pic)
        }
        // The click passes the position captured at bind time, not adapterPosition read at click
        // time.
        holder.itemView.setOnClickListener { listener.onShowPreviewDialog(photo, position) }
    }

    class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
