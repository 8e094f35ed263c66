/*
 * Plays one video from the intent extras under a banner ad, with buttons to download, share or
 * delete it. onCreate reads the "videoPath" and "savedStatus" extras. The video starts at once,
 * and "savedStatus" decides whether delete or download is offered. A touch on the video toggles
 * pause and play; bVideoIsBeingTouched and mHandler together block repeat toggles for a short
 * time. Each file action picks the Android 11 or pre-11 extension helper by SDK level.
 */
package com.pelvelor.torchlight.ui

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.pelvelor.torchlight.R
import com.pelvelor.torchlight.databinding.ActivityVideoPlayerBinding
import com.pelvelor.torchlight.extension.deletePath10
import com.pelvelor.torchlight.extension.deletePath11
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.saveImageFileFor11
import com.pelvelor.torchlight.extension.shareImageVideo
import com.pelvelor.torchlight.extension.shareImageVideo11

class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    private var mediaController: MediaController? = null
    /**
     * Set when a press toggles playback, and cleared by mHandler 100 ms later; while it is true,
     * presses are ignored.
     */
    private var bVideoIsBeingTouched = false
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * flag reset runs on the same UI thread as the touch listener.
     */
    private val mHandler = Handler()
    private var videoPath : String?=null
    private var savedPath : String?=null
    /**
     * Read only by the share button on Android 11 and later, where it picks which log line is
     * written.
     */
    var saved11File = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The empty callback ignores when initialization completes; the ad request below is sent
        // without waiting for it.
        MobileAds.initialize(this) {}
        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        window.statusBarColor = Color.BLACK

        // Without extras, no player is set up and both paths stay null, so the check below falls
        // to its else branch.
        val extras = intent.extras
        if (extras != null) {
            videoPath = extras.getString("videoPath")
            savedPath = extras.getString("savedStatus")

            mediaController = MediaController(this)
            mediaController?.setAnchorView(binding.videoView1)

            // The same string is later passed unchanged to the download, share and delete helpers.
            val videoURI = Uri.parse(videoPath)

            binding.videoView1.setMediaController(mediaController)
            binding.videoView1.setVideoURI(videoURI)
            binding.videoView1.requestFocus()
            binding.videoView1.start()
        }

        // Only the exact value "SavedStatus" swaps download for delete; any other value, null
        // included, shows download.
        if (savedPath == "SavedStatus"){
            binding.videoDownloadPath.visibility = View.GONE
            binding.deleteVideoPath.visibility = View.VISIBLE
        }else{
            binding.videoDownloadPath.visibility = View.VISIBLE
            binding.deleteVideoPath.visibility = View.GONE
        }

        // A tap sends several touch events. Only its first, the press, toggles playback.
        // Returning true consumes every event, so the VideoView never shows its own controller.
        binding.videoView1.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && !bVideoIsBeingTouched) {
                bVideoIsBeingTouched = true
                if (binding.videoView1.isPlaying) {
                    binding.videoView1.pause()
                    mediaController?.show()
                    binding.videoAddFab.hideMenuButton(true)
                } else {
                    binding.videoView1.start()
                    mediaController?.hide()
                    binding.videoAddFab.showMenuButton(true)
                }
                // Further presses are ignored for 100 ms after a toggle.
                mHandler.postDelayed({ bVideoIsBeingTouched = false }, 100)
            }
            true
        }

        binding.videoDownloadPath.setOnClickListener {
            // VERSION_CODES.R is API 30 (Android 11); from there the helper receives a parsed Uri,
            // and before it the raw path string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveImageFileFor11(Uri.parse(videoPath))
            }else{
                downloadAllFile(videoPath!!)
            }
        }
        binding.videoSharePath.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (saved11File == 1){
                    Log.d("TAG", "555555555: saved")
                    shareImageVideo11(videoPath!!)
                }else{
                    shareImageVideo11(videoPath!!)
                    Log.d("TAG", "555555555: live")
                }
            }else{
                shareImageVideo(videoPath!!)
            }
        }

        // This button is visible only when the extras mark the video as saved.
        binding.deleteVideoPath.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                deletePath11(videoPath!!)
            }else{
                deletePath10(videoPath!!)
            }
        }

    }
}
