/*
 * Binds each TeacherBean into one RecyclerView row showing a technician's name, gender, order and
 * follow counts, address, phone, audit state, service state, certification labels and a cover
 * image. The caller supplies the list and an IOnItemClick listener. Each row forwards taps on the
 * cover, the add-service label and the phone to that listener with action codes 0, 1 and 2.
 */
package com.eltaria.massage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.eltaria.massage.R
import com.eltaria.massage.bean.TeacherBean
import com.eltaria.massage.utils.ImagePipelineConfigUtils
import com.eltaria.mylibrary.inyterface.IOnItemClick

class MyTeacherAdapter(var list: ArrayList<TeacherBean>) :
    RecyclerView.Adapter<MyTeacherAdapter.ViewHolder>() {

    var onItemClick: IOnItemClick<TeacherBean>? = null
    /**
     * Only swaps the list reference and does not notify the adapter, so rows refresh only after
     * the caller calls a notify method itself.
     */
    @JvmName("updateList") fun setList(list: ArrayList<TeacherBean>) { this.list = list }
    @JvmName("updateOnItemClick") fun setOnItemClick(onItemClick: IOnItemClick<TeacherBean>) { this.onItemClick = onItemClick }
    @SuppressLint("NotifyDataSetChanged")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_teacher, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The position passed here is captured by the click listeners in setView, so a tap reports
        // the position from the last bind.
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvState: TextView = itemView.findViewById(R.id.tvState)
        var tvAuth: TextView =itemView.findViewById(R.id.tvAuth)
        var tvName: TextView =itemView.findViewById(R.id.tvName)
        var tvSex: TextView = itemView.findViewById(R.id.tvSex)
        var tvOrderNum: TextView = itemView.findViewById(R.id.tvOrderNum)
        var tvHeat: TextView = itemView.findViewById(R.id.tvHeat)
        var tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        var tvPhone: TextView =itemView.findViewById(R.id.tvPhone)
        var tvCheckState: TextView = itemView.findViewById(R.id.tvCheckState)
        var tvAddService: TextView = itemView.findViewById(R.id.tvAddService)
        var sdCover: SimpleDraweeView = itemView.findViewById(R.id.sdCover)


        @SuppressLint("SetTextI18n")
        fun setView(position: Int, bean: TeacherBean) {
            tvName.text = bean.nickname
            // Only gender 1 shows male; 0, 2 or any other value shows female.
            tvSex.text = if (bean.gender == 1) "男" else "女"
            // A recycled row without stats shows 0, not the stats of the technician bound before.
            tvOrderNum.text = "完成订单 0"
            tvHeat.text = "热度 0"
            bean.orderStatis?.let {
                tvOrderNum.text = "完成订单 " + bean.orderStatis?.complete
            }
            bean.followStatis?.let {
                tvHeat.text = "热度 " + bean.followStatis?.count
            }
            // A null address leaves the field empty; otherwise province, city and district are
            // joined with full-width commas.
            tvAddress.text = if (bean.address == null) "" else
                bean.address?.province + "，" + bean.address?.city + "，" + bean.address?.district
            tvPhone.text = bean.phone
            // Codes 1 and 2 map to approved and rejected; every other value, including 0, shows as
            // under review.
            tvCheckState.text = when (bean.auditState) {
                1 -> {
                    "已通过"
                }
                2 -> {
                    "已拒绝"
                }
                else -> {
                    "审核中"
                }
            }
            // Codes 0 and 1 map to resting and waiting for orders; any other value shows as in
            // service.
            tvState.text = when (bean.serviceState) {
                0 -> {
                    "休息中"
                }
                1 -> {
                    "待单中"
                }
                else -> {
                    "服务中"
                }
            }
            ImagePipelineConfigUtils.setThumbImage(sdCover, bean.photo)
            // Each set flag adds its label, and the second and third labels carry two leading
            // spaces. With only photoCert true the text starts with spaces, and with no flags set
            // it is empty.
            tvAuth.text =
                (if (bean.realnameCert) "实名认证" else "") + (if (bean.photoCert) "  头像认证" else "") + (if (bean.credentialsCert) "  证书认证" else "")
            // Listeners are replaced on every bind so a recycled row reports its current bean.
            // onItemClick is read at tap time, so it may be set after binding, and a null listener
            // makes the tap do nothing.
            sdCover.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (onItemClick != null) {
                        onItemClick!!.onItemClick(position, 0, bean)
                    }
                }
            })
            tvAddService.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (onItemClick != null) {
                        onItemClick!!.onItemClick(position, 1, bean)
                    }
                }
            })

            // Code 2 marks a tap on the phone number.
            tvPhone.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (onItemClick != null) {
                        onItemClick!!.onItemClick(position, 2, bean)
                    }
                }
            })



        }


    }
}
