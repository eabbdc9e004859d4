/*
 * Shows each string of a fixed list as one tag item, setting tv_label to list[position].
 */
package com.sylatix.love.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sylatix.love.R

/**
 * The list is read-only here and there is no refresh method, so a new set of labels needs a new
 * adapter.
 */
class LabelAdapter(private val context: Context, private val list: List<String>) : RecyclerView.Adapter<LabelAdapter.LabelHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        val view = layoutInflater.inflate(R.layout.layout_tag_item, parent, false)
        return LabelHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_label).text = list[position]
    }

    class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
