/*
 * Binds ServiceBean items to RecyclerView rows showing a thumbnail, name, price in yuan and
 * duration in minutes. The add field picks one of two modes, read when each row is bound: with add
 * 1 every row shows a checkbox tied to teacherEnable, and toggles report through onItemClick with
 * code 1 or 0; with add 0 the checkbox is hidden and a row tap reports code 0. setList and setAdd
 * only swap fields, so visible rows keep their old state until the adapter is notified.
 */
package com.eltaria.massage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.eltaria.massage.R
import com.eltaria.massage.bean.ServiceBean
import com.eltaria.massage.utils.ImagePipelineConfigUtils
import com.eltaria.mylibrary.inyterface.IOnItemClick

class ServiceAdapter(var list: ArrayList<ServiceBean>) :
    RecyclerView.Adapter<ServiceAdapter.ViewHolder>() {

    var onItemClick: IOnItemClick<ServiceBean>? = null
    /**
     * Mode flag read in setView; only the values 1 and 0 turn on checkbox or row-tap behaviour.
     */
    var add: Int = 0
    @JvmName("updateList") fun setList(list: ArrayList<ServiceBean>) { this.list = list }
    @JvmName("updateOnItemClick") fun setOnItemClick(onItemClick: IOnItemClick<ServiceBean>) { this.onItemClick = onItemClick }
    @JvmName("updateAdd") fun setAdd(add: Int) { this.add = add }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sdCover: SimpleDraweeView = itemView.findViewById(R.id.sdCover)
        var vTop: View = itemView.findViewById(R.id.vTop)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        fun setView(position: Int, bean: ServiceBean) {
            ImagePipelineConfigUtils.setThumbImage(sdCover, bean.image, 200)
            tvName.text = bean.name
            tvPrice.text = "${bean.price}元"
            tvTime.text = "${bean.time}分钟"
            vTop.isVisible = position == 0
            // Detach the recycled holder's old listener first; otherwise setting isChecked below
            // would fire it, writing teacherEnable into the previous row's bean and sending an
            // extra callback.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isVisible = add == 1
            if (add == 1) {
                checkBox.isChecked = bean.teacherEnable
            }
            checkBox.setOnCheckedChangeListener { compoundButton, b ->
                bean.teacherEnable = b
                onItemClick?.onItemClick(position, if (b) 1 else 0, bean)
            }
            itemView.setOnClickListener {
                // Row taps report only in mode 0; in mode 1, selection goes through the checkbox.
                if (onItemClick != null && add == 0) {
                    onItemClick?.onItemClick(position, 0, bean)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
