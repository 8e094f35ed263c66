/*
 * Shows a swipeable full-screen pager of images, chosen by the "type" extra and the Android
 * version, and acts on the page the user is viewing. onCreate loads a banner ad, builds one list
 * of image entries, binds it to a CustomPager2Adapter and jumps to the requested index. On Android
 * R and later the entries come from image11List. Before R they come from extension helpers that
 * are given the image list. The download, share and delete buttons all read the shared
 * listPosition, which a page-change callback keeps updated, to pick their entry.
 */
package com.pelvelor.torchlight.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.pelvelor.torchlight.R
import com.pelvelor.torchlight.adapter.CustomPager2Adapter
import com.pelvelor.torchlight.databinding.ActivityShowFullImageBinding
import com.pelvelor.torchlight.extension.deletePath10
import com.pelvelor.torchlight.extension.deletePath11
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.getAllShownImagesPath
import com.pelvelor.torchlight.extension.getSavedImage
import com.pelvelor.torchlight.extension.getSavedImagesFor11
import com.pelvelor.torchlight.extension.saveImageFileFor11
import com.pelvelor.torchlight.extension.shareImageVideo
import com.pelvelor.torchlight.extension.shareImageVideo11

class ShowFullImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityShowFullImageBinding
    /**
     * Set to 1 only on Android R and later when the type is not "d". The share handler reads it
     * only to choose which log line to write.
     */
    var saved11File = 0
    /**
     * Holds the entries shown on Android R and later. The click handlers for that version index it
     * with listPosition.
     */
    private var image11List: ArrayList<String>? = null
    private var listPosition = 0
    private var myAdapter: CustomPager2Adapter? = null
    /**
     * Filled from the intent with toString, so a missing extra becomes the text "null". That text
     * is not "d", so the screen takes the saved-images branch.
     */
    private var type = ""
    /**
     * Used only before Android R. It is passed to the list helpers and later indexed by the click
     * handlers.
     */
    private var image: ArrayList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowFullImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this) {}
        val mAdView: AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        window.statusBarColor = Color.BLACK
        image = ArrayList()
        image11List = ArrayList()

        // A missing "position" extra starts the pager at index 0.
        listPosition = intent.getIntExtra("position", 0)
        type = intent.getStringExtra("type").toString()

        // "d" hides delete and shows status images, which can be downloaded. Any other type hides
        // download and shows saved images, which can be deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (type == "d") {
                binding.deleteFab.visibility = View.GONE
                // Reads the files inside a fixed external-storage document tree URI.
                image11List = getStatusImagesFor11(
                    this,
                    Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
                )
                myAdapter = CustomPager2Adapter(this, image11List!!,"")
                binding.viewPager2.adapter = myAdapter
                // Passing false jumps straight to the page without a scroll animation.
                binding.viewPager2.setCurrentItem(listPosition, false)
            } else {
                saved11File = 1

                binding.downloadFab.visibility = View.GONE
                image11List = getSavedImagesFor11()
                myAdapter = CustomPager2Adapter(this, image11List!!, "")
                binding.viewPager2.adapter = myAdapter
                binding.viewPager2.setCurrentItem(listPosition, false)
            }
        }  else {
            if (type == "d") {
                binding.deleteFab.visibility = View.GONE

                // The list the helper returns feeds the adapter, but the buttons below index image
                // rather than this list.
                val list = getAllShownImagesPath(image!!)
                myAdapter = CustomPager2Adapter(this, list, "")
                binding.viewPager2.adapter = myAdapter
                binding.viewPager2.setCurrentItem(listPosition, false)
            } else {
                binding.downloadFab.visibility = View.GONE
                val list = getSavedImage(image!!)
                myAdapter = CustomPager2Adapter(this, list, "")
                binding.viewPager2.adapter = myAdapter
                binding.viewPager2.setCurrentItem(listPosition, false)
            }
        }

        //Download
        binding.downloadFab.setOnClickListener {
            // Saves the entry at the current page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveImageFileFor11(Uri.parse(image11List!![listPosition]))
            } else {
                downloadAllFile(image!![listPosition])
            }
        }

        //Share
        binding.shareFab.setOnClickListener {
            // Both branches share the same entry, so saved11File only changes the log tag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (saved11File == 1) {
                    Log.d("TAG", "555555555: saved")
                    shareImageVideo11(image11List!![listPosition])

                } else {
                    shareImageVideo11(image11List!![listPosition])
                    Log.d("TAG", "555555555: live")

                }
            } else {
                shareImageVideo(image!![listPosition])
            }
        }

        //Delete Operation
        binding.deleteFab.setOnClickListener {
            // The delete button is hidden in the "d" branch, so this runs only for saved images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                deletePath11(image11List!![listPosition])
            } else {
                deletePath10(image!![listPosition])
            }
        }



        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // During a drag, position is the leftmost visible page. Dragging back from page 3
                // sets 2 at once, while dragging forward keeps 3 until page 4 settles at offset 0.
                listPosition = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("Selected_Page", position.toString())
            }
        })
    }

    /**
     * Lists the tree's direct children and returns the URI strings of the ".jpg" files only. A
     * null uri, an unreadable tree or a version below R gives an empty list.
     */
    private fun getStatusImagesFor11(context: Context, uri: Uri?): ArrayList<String> {
        val list = ArrayList<String>()
        val list1 = ArrayList<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (uri != null) {
                val statusDirectory = DocumentFile.fromTreeUri(context, uri)
                Log.d("TAG", "55555555555: $uri")
                Log.d("TAG", "55555555555: $statusDirectory")

                if (statusDirectory != null) {
                    val files = statusDirectory.listFiles()
                    if (files != null) {
                        for (file in files) {
                            // The extension is compared exactly, so "a.jpg" matches but "a.JPG" or
                            // "a.jpeg" does not.
                            if (MimeTypeMap.getFileExtensionFromUrl(file.name) == "jpg") {
                                val uri1 = file.uri
                                list.add(uri1.toString())
                                Log.d("TAG", "statusImage: $list")
                            } else if (MimeTypeMap.getFileExtensionFromUrl(file.name) == "mp4") {
                                val uri1 = file.uri
                                list1.add(uri1.toString())
                                Log.d("TAG", "statusVideos: $list1")
                            }
                        }
                    }
                }
            }
        }

        // Videos collected in list1 are not part of the result.
        return list
    }


}
