/*
 * Renders status entries as a RecyclerView list where each row carries a thumbnail and play,
 * share, save and delete buttons. Taps other than share go to optional callback interfaces along
 * with the position and the entry string, and a null callback makes the tap do nothing; share
 * builds its own send intent and chooser. selectedValue chooses the mode: at 1 save is hidden and
 * delete appears on videos, at any other value save is shown and delete is always hidden. The
 * entry list must not be null, since counting and binding dereference it with !!.
 */
package com.pelvelor.torchlight.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvelor.torchlight.R
import com.pelvelor.torchlight.interfac.Clicks
import com.pelvelor.torchlight.interfac.DeleteInterface
import com.pelvelor.torchlight.interfac.DownloadFile
import com.pelvelor.torchlight.interfac.PlayVideoInterface
import java.io.File

class ThreeImageStatusAdapter(
    var clicks: Clicks?,
    var downloadFile: DownloadFile?,
    var deleteInterface: DeleteInterface?,
    var playVideoInterface: PlayVideoInterface?,
    var context: Context,
    var imageStatusModels: ArrayList<String>?,
    var selectedValue:Int
) :
    RecyclerView.Adapter<ThreeImageStatusAdapter.ViewHolder>() {
    init {
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.image_view)

        var saveImage: ImageView = itemView.findViewById(R.id.saveImage)
        var shareVideo: ImageView = itemView.findViewById(R.id.shareVideo)
        private val deleteVideo: ImageView = itemView.findViewById(R.id.deleteVideo)

        private val playVideoIcon: ImageView = itemView.findViewById(R.id.playVideoIcon)


        /**
         * Visibility is set on every branch and listeners are replaced on every bind because
         * holders are reused; each listener captures the position and entry of this bind.
         */
        fun bind(position: Int) {
            // Any entry ending in "mp4", dot or not, counts as a video. Delete is hidden for
            // everything except videos when selectedValue is 1.
            if (imageStatusModels!![position].endsWith("mp4")) {
                playVideoIcon.visibility = View.VISIBLE
                if (selectedValue!=1){
                    deleteVideo.visibility= View.GONE
                }else{
                    deleteVideo.visibility= View.VISIBLE
                }
            } else {
                playVideoIcon.visibility = View.GONE
                deleteVideo.visibility= View.GONE

            }
            // Glide takes the entry string as is; the share branch below reads the same string as
            // a URI from Android 11 and as a file path before that.
            Glide.with(context).load(imageStatusModels!![position]).into(imageView)
            imageView.setOnClickListener {
                if (clicks != null) {
                    clicks!!.clicker(position)
                }
            }
            playVideoIcon.setOnClickListener {
                if (playVideoInterface != null) {
                    playVideoInterface!!.playVideo(position, imageStatusModels!![position])
                }
            }
            shareVideo.setOnClickListener {
                // From Android 11 the entry is shared as a URI string, before that as a file path
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    // A wildcard MIME type lets one intent serve both images and videos.
                    shareIntent.type = "*/*"
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.parse(imageStatusModels!![position])
                    )
                    context.startActivity(Intent.createChooser(shareIntent, "Share file using"))
                } else {
                    var share = Intent(Intent.ACTION_SEND)
                    var uri = Uri.fromFile(File(imageStatusModels!![position]))
                    share.type = "*/*"
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    context.startActivity(Intent.createChooser(share, "Share file using"))
                }
            }
            saveImage.setOnClickListener {
                if (downloadFile != null) {
                    downloadFile!!.downloadFile(position, imageStatusModels!![position])
                }
            }
            deleteVideo.setOnClickListener {
                if (deleteInterface != null) {
                    deleteInterface!!.deleteInterface(position, imageStatusModels!![position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.imagestatus, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
        // Save visibility is applied after bind, on both branches. For example, with selectedValue
        // 1 and "a.mp4" the row shows play, share and delete but no save, while with 0 and "b.jpg"
        // it shows share and save only.
        if (selectedValue == 1) {
            holder.saveImage.visibility = View.GONE
        } else {
            holder.saveImage.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException if the list is null.
        return imageStatusModels!!.size
    }
}
