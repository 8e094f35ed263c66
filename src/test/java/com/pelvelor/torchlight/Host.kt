package com.pelvelor.torchlight

import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvelor.torchlight.adapter.ThreeImageStatusAdapter
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StorageVolumeBuilder
import standin.ExternalStorageDocuments
import standin.MediaStoreFiles

/** The host's part of a run: a primary storage volume and the providers Robolectric lacks. */
object Host {
    fun install() {
        val context = RuntimeEnvironment.getApplication()
        // As on a device, the public folders (Download) lie in the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val volume: StorageVolume = StorageVolumeBuilder(
            "primary", Environment.getExternalStorageDirectory(), "Internal",
            Process.myUserHandle(), "mounted"
        ).setIsPrimary(true).setIsEmulated(true).build()
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, "media")
    }

    val statuses get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    val saved get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Downloader")

    /** Writes name into dir with its own bytes, modified age seconds ago. */
    fun file(dir: File, name: String, age: Long = 0): File {
        dir.mkdirs()
        val f = File(dir, name)
        f.writeText("bytes of $name")
        f.setLastModified(System.currentTimeMillis() - age * 1000)
        return f
    }

    /** The entries that a grid of the app's status adapter holds. */
    fun items(grid: RecyclerView) = (grid.adapter as ThreeImageStatusAdapter).imageStatusModels!!

    /** The file name at the end of a path or document URI. */
    fun name(item: String) = Uri.decode(item).substringAfterLast('/')

    /** Clicks the view with id in the grid's item at position. */
    fun click(grid: RecyclerView, position: Int, id: Int) {
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /** Runs the main looper until done holds, letting background copies finish. */
    fun settle(done: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
