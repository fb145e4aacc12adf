/*
 * Shows bank cards in a RecyclerView, one item_bank_list row each, with name, holder and a masked
 * card number. Taps on a row go to an IOnItemClick the screen registers through setOnItemClick.
 */
package com.eltaria.massage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.massage.R
import com.eltaria.massage.bean.BankBean
import com.eltaria.mylibrary.inyterface.IOnItemClick

/**
 * The bound bank cards. A tap on a card reports code 0; the screen asks whether to unbind it.
 */
class BankListAdapter(var list: ArrayList<BankBean>) :
    RecyclerView.Adapter<BankListAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClick is called, and taps made before that do nothing.
     */
    private var onItemClick: IOnItemClick<BankBean>? = null

    fun setOnItemClick(onItemClick: IOnItemClick<BankBean>) {
        this.onItemClick = onItemClick
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vTop: View = itemView.findViewById(R.id.vTop)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvHolder: TextView = itemView.findViewById(R.id.tvHolder)
        var tvCard: TextView = itemView.findViewById(R.id.tvCard)
        /**
         * Runs on every bind. The click listener is replaced each time and captures that bind's
         * position and bean. A card string shorter than four characters is shown whole after the
         * stars, since takeLast returns the entire string.
         */
        fun setView(position: Int, bean: BankBean) {
            vTop.isVisible = position == 0
            tvName.text = bean.name
            tvHolder.text = bean.holder
            // Only the last four digits are shown, e.g. "6222001234567890" gives
            // "**** **** **** 7890".
            tvCard.text = "**** **** **** ${bean.card.takeLast(4)}"
            itemView.setOnClickListener {
                // The second argument, 0, is the action code the listener receives for a tap on
                // the whole row.
                onItemClick?.onItemClick(position, 0, bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bank_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position comes straight from RecyclerView, so the list must not change size without
        // the adapter being told.
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
