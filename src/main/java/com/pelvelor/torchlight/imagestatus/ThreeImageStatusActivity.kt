/*
 * Shows status images in a two-column grid under a banner ad and handles the adapter's callbacks
 * for opening and saving an image. onCreate picks the source by API level. On API 30 (R) and later
 * it lists a fixed document-tree URI through DocumentFile; on earlier versions it scans the folder
 * on the file system through getAllShownImagesPath. A non-empty result goes to
 * ThreeImageStatusAdapter. An empty result leaves the grid without an adapter and shows the
 * empty-state view. Saving uses the same API split, so the strings the adapter hands back are
 * content URIs on R and later and file paths before it.
 */
package com.pelvelor.torchlight.imagestatus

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
import com.pelvelor.torchlight.databinding.ActivityImageStautusBinding
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.getAllShownImagesPath
import com.pelvelor.torchlight.extension.saveImageFileFor11
import com.pelvelor.torchlight.interfac.Clicks
import com.pelvelor.torchlight.interfac.DeleteInterface
import com.pelvelor.torchlight.interfac.DownloadFile
import com.pelvelor.torchlight.interfac.PlayVideoInterface
import com.pelvelor.torchlight.ui.ShowFullImageActivity

/**
 * The activity itself serves as the adapter's click, download, delete and play listeners.
 */
class ThreeImageStatusActivity : AppCompatActivity(), Clicks , DownloadFile, DeleteInterface,
    PlayVideoInterface {
    private lateinit var binding: ActivityImageStautusBinding
    /**
     * Used only on the pre-R path, where getAllShownImagesPath appends to this list and returns
     * the same instance.
     */
    private lateinit var imageStatusModels:ArrayList<String>
     lateinit var mAdView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityImageStautusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts the ads SDK with an empty completion callback; the code below loads the banner
        // without waiting for that callback.
        MobileAds.initialize(this) {}

         // Looked up with findViewById instead of the binding, so the inflated layout must contain
         // a view with the id adView.
         mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        imageStatusModels = ArrayList()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On this path the entries are content URI strings, not file paths, and the adapter
        // receives them the same way.
        val StatusList = getStatusImagesFor11(this, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"))
        if (StatusList.size > 0) {
            binding.recyclerViewImage.layoutManager = GridLayoutManager(this, 2)
            // The activity is passed for all five listener parameters.
            val adapter = ThreeImageStatusAdapter(this,this,this,this,this,StatusList, 0)
            binding.recyclerViewImage.adapter = adapter
            binding.noImageFoundStatus.visibility = View.GONE
        } else {
            binding.noImageFoundStatus.visibility = View.VISIBLE
        }
    } else {
        val listImageStatus = getAllShownImagesPath(imageStatusModels)
        if (listImageStatus.size > 0) {
            binding.recyclerViewImage.layoutManager = GridLayoutManager(this, 2)
            val adapter = ThreeImageStatusAdapter(this,this,this,this,this,listImageStatus,0)
            binding.recyclerViewImage.adapter = adapter
            binding.noImageFoundStatus.visibility = View.GONE
        } else {
            binding.noImageFoundStatus.visibility = View.VISIBLE

            }
        }

    }


    /**
     * Collects jpg and mp4 document URIs into separate lists but returns only the jpg list. The
     * result is empty when the API is below R, the uri is null, or DocumentFile gives no tree.
     */
    private fun getStatusImagesFor11(context: Context, uri: Uri?): ArrayList<String> {
        val statusImage =  ArrayList<String>()
        val statusVideos =  ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (uri != null) {
                val statusDirectory: DocumentFile? = DocumentFile.fromTreeUri(context, uri)
                Log.d("TAG", "55555555555: $uri")
                Log.d("TAG", "55555555555: $statusDirectory")
                if (statusDirectory != null) {
                    val list: Array<DocumentFile?> = statusDirectory.listFiles()
                    for (file in list) {
                        // getFileExtensionFromUrl takes the text after the last dot, so "a.jpeg"
                        // yields "jpeg" and is not added.
                        if (MimeTypeMap.getFileExtensionFromUrl(file!!.name) == "jpg"
                        ) {
                            statusImage.add(file.uri.toString())
                            Log.d("TAG", "statusImage: $statusImage")
                        } else if (MimeTypeMap.getFileExtensionFromUrl(file.name) == "mp4"
                        ) {
                            statusVideos.add(file.uri.toString())
                            Log.d("TAG", "statusVideos: $statusVideos")
                        }
                    }
                }
            }
        }
        return statusImage
    }

    /**
     * Only the tapped index and the type "d" go into the intent; the list itself is not passed.
     */
    override fun clicker(pos: Int) {
        val intent = Intent(this, ShowFullImageActivity::class.java)
        intent.putExtra("position", pos)
        intent.putExtra("type", "d")
        startActivity(intent)
    }

    /**
     * On R and later the adapter hands back a content URI string, which is parsed into a Uri for
     * saveImageFileFor11. Earlier versions get a plain file path, which goes to downloadAllFile.
     */
    override fun downloadFile(position: Int, filePath: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val fileNew = Uri.parse(filePath)
        saveImageFileFor11(fileNew)
        }else{
            downloadAllFile(filePath)
        }
    }

    override fun deleteInterface(position: Int, deletePath: String) {
    }

    override fun playVideo(position: Int, playerPath: String) {

    }
}
