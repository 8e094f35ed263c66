/*
 * Binds each string in the list to a pager page: Glide loads the string into the page image, and a
 * video badge appears when the string ends with ".mp4". The page count always equals the list
 * size, so the list's owner must follow changes with a notify call.
 */
package com.pelvelor.torchlight.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvelor.torchlight.R

class CustomPager2Adapter(var context: Context, var arrayList:ArrayList<String>, private val extension: String) : RecyclerView.Adapter<CustomPager2Adapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v=LayoutInflater.from(context).inflate(R.layout.custom_pager_adapter,parent,false)
        return MyViewHolder(v)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Glide.with(context).load(arrayList[position]).into(holder.customPageImageView)
        Log.d("TAG", "onBindViewHolder: "+arrayList[position])
        // The match is case-sensitive and needs the dot, so "clip.MP4" or "clipmp4" shows no
        // badge.
        if (arrayList[position].endsWith(".mp4")){
            holder.videoIcon.visibility= View.VISIBLE
        }else{
            // The badge is hidden explicitly because holders are recycled and could otherwise keep
            // it from an earlier video page.
            holder.videoIcon.visibility= View.GONE
        }
    }
    override fun getItemCount(): Int {
        return arrayList.size
    }
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var customPageImageView:ImageView=itemView.findViewById(R.id.customPageImageView)
        var videoIcon:ImageView=itemView.findViewById(R.id.videoIcon)
    }
}
