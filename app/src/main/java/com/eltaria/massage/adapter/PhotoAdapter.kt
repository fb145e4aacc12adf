/*
 * Shows a grid of chosen photos, with a leading "add photo" tile while fewer than max photos are
 * held. The item count and the ViewHolder's setView both compare list.size with max, so they
 * always agree on whether the tile exists. setView maps each adapter position to a list index,
 * loads the photo from its url or its file path, and reports taps on the clear icon and the cover
 * image to onItemClick. The setters only assign new values and do not refresh the adapter
 * themselves.
 */
package com.eltaria.massage.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.eltaria.massage.R
import com.eltaria.massage.bean.PhotoBean
import com.eltaria.massage.utils.ImagePipelineConfigUtils
import com.eltaria.mylibrary.inyterface.IOnItemClick

class PhotoAdapter(var list:ArrayList<PhotoBean>) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {
    /**
     * With max 4, three photos give four items with the add tile at position 0, while four photos
     * give four items and no tile.
     */
    var max:Int=4
    var onItemClick: IOnItemClick<PhotoBean>? = null
    /**
     * JvmName gives these setters a different JVM name, so they don't clash with the setters
     * Kotlin generates for the matching var properties.
     */
    @JvmName("updateList") fun setList(list: ArrayList<PhotoBean>) { this.list = list }
    @JvmName("updateOnItemClick") fun setOnItemClick(onItemClick: IOnItemClick<PhotoBean>) { this.onItemClick = onItemClick }
    @JvmName("updateMax") fun setMax(max: Int) { this.max = max }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.item_photo,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.setView(position)
    }

    // Below the limit, one extra slot holds the "add photo" button
    override fun getItemCount(): Int {
        return if (list.size<max) list.size+1 else
            list.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var sdCover: SimpleDraweeView = itemView.findViewById(R.id.sdCover)
        var ivClear: ImageView = itemView.findViewById(R.id.ivClear)
        /**
         * Each bind first checks list.size against max to know whether the add tile takes position
         * 0.
         */
        fun setView(position:Int){
            if(list.size<max) {
                // Position 0 is the "add photo" button, photos start at 1
                if (position == 0) {
                    sdCover.setActualImageResource(R.mipmap.ic_add_photo)
                    ivClear.visibility = View.GONE
                } else {
                    // TextUtils.isEmpty is true for both null and "", so a photo without a url is
                    // loaded from its path at 512 by 512.
                    if(TextUtils.isEmpty(list[position-1].url)) {
                        ImagePipelineConfigUtils.setImg(sdCover,
                            ImagePipelineConfigUtils.getUriForFILE(
                                list[position - 1].path
                            ),512,512
                        )
                    }else{
                        ImagePipelineConfigUtils.setThumbImage(sdCover,list[position-1].url)
                    }
                    ivClear.visibility = View.VISIBLE
                }
                // The action code is 0 for clear and 1 for cover. On the add tile this reports
                // index -1 with code 1, while the clear icon there is GONE and can't be tapped.
                ivClear.setOnClickListener{
                    if(onItemClick!=null){
                        onItemClick!!.onItemClick(position-1,0,null)
                    }
                }
                sdCover.setOnClickListener {
                    if(onItemClick!=null){
                        onItemClick!!.onItemClick(position-1,1,null)
                    }
                }
            }else {
                // Without the add tile, the adapter position is the list index.
                if(TextUtils.isEmpty(list[position].url)) {
                    ImagePipelineConfigUtils.setImg(sdCover,
                        ImagePipelineConfigUtils.getUriForFILE(
                            list[position].path
                        ),512,512
                    )
                }else{
                    ImagePipelineConfigUtils.setThumbImage(sdCover,list[position].url)
                }
                ivClear.visibility = View.VISIBLE
                ivClear.setOnClickListener{
                    if(onItemClick!=null){
                        onItemClick!!.onItemClick(position,0,null)
                    }
                }
                sdCover.setOnClickListener {
                    if(onItemClick!=null){
                        onItemClick!!.onItemClick(position,1,null)
                    }
                }
            }
            // Once laid out, size the item's height from its width
            itemView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Every bind adds a new listener, so removing it first makes each one run only
                    // once.
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams = itemView.layoutParams
                    layoutParams.width = itemView.width
                    // For example, a width of 360 gives 259.99999, which toInt truncates to 259.
                    layoutParams.height=(itemView.width * 0.7222222F).toInt()
                    itemView.layoutParams = layoutParams
                }
            })
        }
    }
}
