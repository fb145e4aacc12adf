/*
 * Binds a list of TeacherBean records to item_teacher rows in a RecyclerView, showing each
 * record's nickname, phone, gender text and a thumbnail photo. The caller supplies the list and an
 * IOnItemClick callback, and each bind wires that row's tvAdd view to report back to the callback.
 */
package com.eltaria.massage.adapter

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

class TeacherAdapter(var list: ArrayList<TeacherBean>) :
    RecyclerView.Adapter<TeacherAdapter.ViewHolder>() {

    /**
     * Null until a callback is set, and while null, tvAdd taps do nothing.
     */
    var onItemClick: IOnItemClick<TeacherBean>? = null
    /**
     * Only the reference is replaced, so later edits to the passed list show up on the next bind.
     */
    @JvmName("updateList") fun setList(list: ArrayList<TeacherBean>) { this.list = list }
    /**
     * The JvmName keeps this function from clashing on the JVM with the setter Kotlin generates
     * for the onItemClick property.
     */
    @JvmName("updateOnItemClick") fun setOnItemClick(onItemClick: IOnItemClick<TeacherBean>) { this.onItemClick = onItemClick }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvSex: TextView = itemView.findViewById(R.id.tvSex)
        var tvPhone: TextView = itemView.findViewById(R.id.tvPhone)
        var tvAdd: TextView = itemView.findViewById(R.id.tvAdd)
        var sdCover: SimpleDraweeView = itemView.findViewById(R.id.sdCover)
        fun setView(position: Int, bean: TeacherBean) {
            tvName.text = bean.nickname
            tvPhone.text = bean.phone
            // A gender of 1 shows 男, and every other value, including 0, shows 女.
            tvSex.text = if (bean.gender == 1) "男" else "女"
            ImagePipelineConfigUtils.setThumbImage(sdCover, bean.photo)
            // Only the tvAdd view reports clicks, always with code 0. Tapping elsewhere in the row
            // sends nothing.
            tvAdd.setOnClickListener {
                // The position reported is the one captured when this row was last bound.
                onItemClick?.onItemClick(position, 0, bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_teacher, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Rows read list directly by position, so changing list needs a matching notify call.
        viewHolder.setView(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
