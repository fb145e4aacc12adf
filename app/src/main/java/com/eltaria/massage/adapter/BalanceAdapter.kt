/*
 * Fills a RecyclerView with balance records, one item_balance row per list entry.
 * onCreateViewHolder inflates a row, the ViewHolder caches its views, and onBindViewHolder hands
 * the position and entry to setView.
 */
package com.eltaria.massage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.massage.R
import com.eltaria.massage.bean.BalanceBean
import com.eltaria.mylibrary.utlis.DateUtils

/**
 * The balance records: what moved, when, the amount and the balance after it.
 */
class BalanceAdapter(private var list: ArrayList<BalanceBean>) :
    RecyclerView.Adapter<BalanceAdapter.ViewHolder>() {

    /**
     * Only swaps the list reference. Nothing here notifies the RecyclerView, and getItemCount
     * reads the new list's size from then on.
     */
    fun setList(list: ArrayList<BalanceBean>) {
        this.list = list
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vTop: View = itemView.findViewById(R.id.vTop)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var tvMoney: TextView = itemView.findViewById(R.id.tvMoney)
        var tvBalance: TextView = itemView.findViewById(R.id.tvBalance)
        fun setView(position: Int, bean: BalanceBean) {
            // The top spacer shows only on the first row, and it is hidden again when a recycled
            // row is bound at a later position.
            vTop.isVisible = position == 0
            tvTitle.text = bean.title
            // createTime is formatted by DateUtils.getTime.
            tvTime.text = DateUtils.getTime(bean.createTime)
            // The amount is printed as it stands with the 元 suffix, so an amount of 50 shows "50元"
            // and any sign comes from the value itself.
            tvMoney.text = "${bean.amount}元"
            tvBalance.text = "余额${bean.balance}元"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_balance, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // list[position] throws if the list shrank without the adapter being told, because
        // getItemCount and the bound positions then disagree.
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
