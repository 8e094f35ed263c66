package com.pelvelor.torchlight.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelvelor.torchlight.R
import java.io.File

// Shows every image full screen in a view pager
class ThreeImageFullAdapter(var mContext: Context, private val image: ArrayList<String>) :
    PagerAdapter() {
    var mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Overwritten on each instantiateItem, so it refers only to the page built most recently, not
     * necessarily the visible one.
     */
    var photoView: ImageView? = null
    var fab: FloatingActionButton? = null
    override fun getCount(): Int {
        return image.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = mLayoutInflater.inflate(R.layout.viewpager, container, false)
        photoView = itemView.findViewById(R.id.photoView)
        var uri = Uri.fromFile(File(image[position]))
        photoView?.setImageURI(uri)
        Log.d("Path", "instantiateItem: " + uri)
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
