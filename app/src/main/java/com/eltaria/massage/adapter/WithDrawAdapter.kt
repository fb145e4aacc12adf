/*
 * Binds withdrawal records to RecyclerView rows showing the amount in yuan, the payout
 * destination, the memo as status text and the formatted creation time. Each bind sets a fresh
 * click listener, so a tap reports the current position and bean with code 0.
 */
package com.eltaria.massage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.massage.R
import com.eltaria.massage.bean.WithDrawBean
import com.eltaria.mylibrary.inyterface.IOnItemClick
import com.eltaria.mylibrary.utlis.DateUtils

class WithDrawAdapter(var list: ArrayList<WithDrawBean>) :
    RecyclerView.Adapter<WithDrawAdapter.ViewHolder>() {

    var onItemClick: IOnItemClick<WithDrawBean>? = null
    @JvmName("updateList") fun setList(list: ArrayList<WithDrawBean>) { this.list = list }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vTop: View = itemView.findViewById(R.id.vTop)
        var tvBank: TextView = itemView.findViewById(R.id.tvBank)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var tvState: TextView = itemView.findViewById(R.id.tvState)
        var tvMoney: TextView = itemView.findViewById(R.id.tvMoney)
        fun setView(position: Int, bean: WithDrawBean) {
            // The top spacer appears only above the first row.
            vTop.isVisible = position == 0
            tvMoney.text = "${bean.amount}元"
            // Method 1 means a bank card: the card name plus the last four characters of the
            // account, so account 6222001234 gives 尾号1234. A shorter account is shown whole, and a
            // null bankcard prints as null in the template. Any other method is shown as an Alipay
            // account.
            tvBank.text = if (bean.method == 1) {
                "${bean.bankcard?.name}(尾号${
                    bean.account.takeLast(4)
                })"
            } else {
                "（支付宝${bean.account}）"
            }
            tvState.text = bean.memo
            tvTime.text = DateUtils.getTime(bean.createTime)
            itemView.setOnClickListener {
                onItemClick?.onItemClick(position, 0, bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_withdraw, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
