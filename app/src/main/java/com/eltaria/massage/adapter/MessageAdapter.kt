/*
 * Lists messages in a RecyclerView, one item_message row per entry, showing title, time and
 * content. Rows are inflated in onCreateViewHolder and filled by ViewHolder.setView from
 * onBindViewHolder.
 */
package com.eltaria.massage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.massage.R
import com.eltaria.massage.bean.MessageBean
import com.eltaria.mylibrary.utlis.DateUtils

/**
 * The list is a public var. Replacing or editing it from outside changes what getItemCount and
 * onBindViewHolder read, without any notify call made here.
 */
class MessageAdapter(var list: ArrayList<MessageBean>) :
    RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vTop: View = itemView.findViewById(R.id.vTop)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var tvContent: TextView = itemView.findViewById(R.id.tvContent)
        fun setView(position: Int, bean: MessageBean) {
            // Only the first row shows the top spacer.
            vTop.isVisible = position == 0
            tvTitle.text = bean.title
            // bean.time is passed to DateUtils.getTime for display.
            tvTime.text = DateUtils.getTime(bean.time)
            tvContent.text = bean.content
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Each row is bound from list[position], so the list's size must match the count the
        // RecyclerView last saw.
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
