/*
 * Shows say-hi entries as rows with a name and a checkbox that mirrors each bean's isChecked flag,
 * and passes row taps to the listener by position. The list is held as passed, not copied, so
 * addData appends into the caller's own MutableList. A checkbox only reflects isChecked at bind
 * time and is redrawn only after a notify call.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylatix.love.R
import com.sylatix.love.bean.SayHiListBean

class SayHiTempAdapter(private val context: Context, private var list: MutableList<SayHiListBean.DataBean.ListsBean>, private val listener: onRecyclerViewItemClickListener) : RecyclerView.Adapter<SayHiTempAdapter.SayHiListItemHolder>() {

    private var layoutInflater = LayoutInflater.from(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SayHiListItemHolder {
        val view = layoutInflater.inflate(R.layout.layout_say_hi_temp_item, parent, false)
        return SayHiListItemHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SayHiListItemHolder, position: Int) {
        val bean = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = bean.name
        // Set on every bind because rows are recycled, so a check state left over from another
        // item would otherwise show.
        holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked = bean.isChecked
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener.onItemClick(position)
            }
        })
    }

    class SayHiListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun addData(lists: List<SayHiListBean.DataBean.ListsBean>) {
        list.addAll(lists)
        notifyDataSetChanged()
    }


}
