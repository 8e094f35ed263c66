/*
 * Shows status videos in a two-column grid, with a placeholder view when none are found. On API 30
 * and above it lists the .mp4 entries under a fixed document-tree URI through DocumentFile. On
 * older versions it takes the list from the liveVideoStatus extension. The adapter is given this
 * activity for every callback, so item downloads, deletes, clicks and playback all return here.
 * Downloads pick a URI-based or path-based save by API level, and playback opens
 * VideoPlayerActivity with the item path.
 */
package com.pelvelor.torchlight.videostatus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.pelvelor.torchlight.R
import com.pelvelor.torchlight.adapter.ThreeImageStatusAdapter
import com.pelvelor.torchlight.databinding.ActivityVideoStatusBinding
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.liveVideoStatus
import com.pelvelor.torchlight.extension.saveImageFileFor11
import com.pelvelor.torchlight.interfac.Clicks
import com.pelvelor.torchlight.interfac.DeleteInterface
import com.pelvelor.torchlight.interfac.DownloadFile
import com.pelvelor.torchlight.interfac.PlayVideoInterface
import com.pelvelor.torchlight.ui.VideoPlayerActivity

/**
 * Acts as the listener for all four adapter callbacks; clicker and deleteInterface have empty
 * bodies, so those item actions have no effect.
 */
class VideoStatusActivity : AppCompatActivity(), Clicks, DownloadFile,DeleteInterface,PlayVideoInterface {

    lateinit var mAdView: AdView

    private lateinit var binding: ActivityVideoStatusBinding
    /**
     * Set to an empty list in onCreate and passed to liveVideoStatus only below API 30, so it
     * stays empty on newer devices.
     */
    var videoStatusModels:ArrayList<String>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The completion callback is empty, so the ad request below goes ahead without waiting for
        // initialization to finish.
        MobileAds.initialize(this) { }

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        videoStatusModels = ArrayList()
        // The branch picks where entries come from, and each branch hands the adapter a different
        // kind of string: document URIs on API 30+, and on older versions the result of
        // liveVideoStatus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")

            val videoList = getStatusVideosFor11(this@VideoStatusActivity, uri)
        // When the list is empty the adapter is never attached and only the no-video view is
        // shown.
        if (videoList.size > 0) {
                binding.recyclerViewVideo.layoutManager = GridLayoutManager(this@VideoStatusActivity, 2)

                val videoStatusAdapter = ThreeImageStatusAdapter(this,this, this,this,this@VideoStatusActivity, videoList,0)
                binding.recyclerViewVideo.adapter = videoStatusAdapter
                binding.noVideoFoundStatus.setVisibility(View.GONE)
            } else {
                binding.noVideoFoundStatus.setVisibility(View.VISIBLE)
            }
        } else {
            // The non-null assertion holds because the list was assigned just above.
            val liveList = liveVideoStatus(videoStatusModels!!)

            if (liveList.size > 0) {
                binding.recyclerViewVideo.layoutManager = GridLayoutManager(this@VideoStatusActivity, 2)

                val videoStatusAdapter = ThreeImageStatusAdapter(this,this, this,this,this@VideoStatusActivity, liveList,0)
                binding.recyclerViewVideo.adapter = videoStatusAdapter
                binding.noVideoFoundStatus.setVisibility(View.GONE)
            } else {
                binding.noVideoFoundStatus.setVisibility(View.VISIBLE)
            }
        }
    }


    /**
     * Returns the URI strings of entries whose name extension is exactly "mp4", and an empty list
     * if the tree URI is null or the directory or its listing is null. The match is
     * case-sensitive, so a name ending ".MP4" is left out.
     */
    private fun getStatusVideosFor11(context: Context, treeUri: Uri?): ArrayList<String> {

        val statusImage = ArrayList<String>()
        val statusVideos = ArrayList<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            treeUri?.let { uri ->
                val pickedDir = DocumentFile.fromTreeUri(context, uri)
                Log.d("TAG", "55555555555: $uri")
                Log.d("TAG", "55555555555: $pickedDir")
                pickedDir?.listFiles()?.forEach { file ->

                    if (MimeTypeMap.getFileExtensionFromUrl(file.name) == "jpg") {
                        statusImage.add(file.uri.toString())

                        Log.d("TAG", "statusImage: $statusImage")
                    } else if (MimeTypeMap.getFileExtensionFromUrl(file.name) == "mp4") {
                        statusVideos.add(file.uri.toString())

                        Log.d("TAG", "statusVideos: $statusVideos")
                    }
                }
            }
        }


        return statusVideos
    }

    /**
     * On API 30+ filePath is expected to be a content URI string like those from
     * getStatusVideosFor11, so it is parsed rather than treated as a file path.
     */
    override fun downloadFile(position: Int, filePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Build.VERSION_CODES.R = 30

            val uri = Uri.parse(filePath)
            saveImageFileFor11(uri)

        } else {
            downloadAllFile(filePath)

        }

    }

    override fun clicker(pos: Int) {

    }

    override fun deleteInterface(position: Int, deletePath: String) {

    }

    /**
     * The player reads "videoPath" for the item and receives "liveVideoStatus" under
     * "savedStatus".
     */
    override fun playVideo(position: Int, playerPath: String) {
        val intent = Intent(this, VideoPlayerActivity::class.java)
        intent.putExtra("videoPath", playerPath)
        intent.putExtra("savedStatus", "liveVideoStatus")
        startActivity(intent)
    }




}
