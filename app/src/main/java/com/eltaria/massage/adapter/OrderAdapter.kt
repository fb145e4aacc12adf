/*
 * OrderAdapter shows each OrderBean in its list as one row inflated from item_order, with a cover
 * thumbnail, order number, address, service and teacher names, both phone numbers, price, creation
 * time and a state label. onCreateViewHolder builds a row, onBindViewHolder hands the position and
 * the bean at that index to ViewHolder.setView, and getItemCount follows the list size. Every
 * holder shares the adapter's list and onItemClick. A holder reads onItemClick when the teacher
 * phone is tapped, not when it is bound, so a listener set after binding still gets taps.
 */
package com.eltaria.massage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.eltaria.massage.R
import com.eltaria.massage.bean.OrderBean
import com.eltaria.massage.utils.ImagePipelineConfigUtils
import com.eltaria.mylibrary.inyterface.IOnItemClick
import com.eltaria.mylibrary.utlis.DateUtils

/**
 * Each bind reads list directly, so edits to list only appear after the adapter is notified.
 */
class OrderAdapter(var list:ArrayList<OrderBean>) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    var onItemClick: IOnItemClick<OrderBean>? = null
    @JvmName("updateList") fun setList(list: ArrayList<OrderBean>) { this.list = list }
    @JvmName("updateOnItemClick") fun setOnItemClick(onItemClick: IOnItemClick<OrderBean>) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        val view=LayoutInflater.from(parent.context).inflate(R.layout.item_order,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position goes along with the bean so a tap can report it back.
        viewHolder.setView(position,list[position])
    }

    override fun getItemCount(): Int {
        // An empty list gives a count of 0, so no rows are shown and setView is never called.
        return list.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * Each view is looked up once when the holder is created and then reused across binds.
         */
        var sdCover: SimpleDraweeView = itemView.findViewById(R.id.sdCover)
        var tvOrderNumber: TextView = itemView.findViewById(R.id.tvOrderNumber)
        var tvServiceName: TextView = itemView.findViewById(R.id.tvServiceName)
        var tvTeacherName: TextView = itemView.findViewById(R.id.tvTeacherName)
        var tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var tvTeacherPhone: TextView = itemView.findViewById(R.id.tvTeacherPhone)
        var tvState: TextView = itemView.findViewById(R.id.tvState)
        var tvMoney: TextView = itemView.findViewById(R.id.tvMoney)
        var tvCustomerPhone: TextView = itemView.findViewById(R.id.tvCustomerPhone)

        fun setView(position:Int, bean:OrderBean){
            // The cover thumbnail is requested with a size argument of 200.
            ImagePipelineConfigUtils.setThumbImage(sdCover,bean.serviceImage,200)
            tvOrderNumber.text=bean.orderNo
            // Province, city and district are joined with no separator between them.
            tvAddress.text="客户地址："+bean.address?.province+bean.address?.city+bean.address?.district
            tvServiceName.text=bean.serviceName
            tvTeacherName.text=bean.teacherNickName
            tvTeacherPhone.text="技师电话："+bean.teacherPhone
            tvCustomerPhone.text="客户电话："+bean.customerPhone
            tvMoney.text="¥"+bean.servicePrice
            tvTime.text=DateUtils.getTime(bean.createTime)
            // Any state code not listed leaves tvState with the text from this holder's previous
            // bind.
            when(bean.state){
                1->  tvState.text="待支付"
                2->  tvState.text="待确认"
                3-> tvState.text="待服务"
                4-> tvState.text="已服务"
                5-> tvState.text="已完成"
                6->  tvState.text="被拒绝"
                7->  tvState.text="被取消"
                8->  tvState.text="待服务超时退款"
                100-> tvState.text="预创建订单"
            }
            // A tap on the teacher phone reports action 0 with the order and the position captured
            // at bind time. Nothing happens while onItemClick is null.
            tvTeacherPhone.setOnClickListener {
                if(onItemClick!=null){
                    onItemClick!!.onItemClick(position,0,bean)
                }
            }
        }
    }
}
