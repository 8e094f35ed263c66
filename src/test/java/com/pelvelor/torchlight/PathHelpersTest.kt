/*
 * Checks the plain-file helpers from the extension package on a bare Activity, writing files
 * through Host with set ages so their order by last-modified time is known. Each call gets a fresh
 * list, since the helpers append to the list they are given. The download test checks that copying
 * the same name twice leaves the first copy unchanged.
 */
package com.pelvelor.torchlight

import android.app.Activity
import android.os.Environment
import com.pelvelor.torchlight.extension.SaveFilePath
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.getAllShownImagesPath
import com.pelvelor.torchlight.extension.getSavedImage
import com.pelvelor.torchlight.extension.getSavedVideo
import com.pelvelor.torchlight.extension.liveVideoStatus
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The helpers that read plain files below Android 11. */
@RunWith(RobolectricTestRunner::class)
class PathHelpersTest {
    private lateinit var activity: Activity

    @Before
    fun start() {
        // A plain Activity is enough: the helpers are extensions on Activity and need no layout.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun statusListsKeepTheirExtensionsNewestFirst() {
        // Ages of 30, 20 and 10 seconds make c.png newest and a.jpg oldest among the images; f.gif
        // matches neither list.
        val jpg = Host.file(Host.statuses, "a.jpg", age = 30)
        val jpeg = Host.file(Host.statuses, "b.jpeg", age = 20)
        val png = Host.file(Host.statuses, "c.png", age = 10)
        val old = Host.file(Host.statuses, "d.mp4", age = 40)
        val new = Host.file(Host.statuses, "e.mp4")
        Host.file(Host.statuses, "f.gif")
        assertEquals(listOf(png.path, jpeg.path, jpg.path), getAllShownImagesPath(ArrayList()))
        // e.mp4, written with no age, comes before d.mp4 at 40 seconds.
        assertEquals(listOf(new.path, old.path), activity.liveVideoStatus(ArrayList()))
    }

    @Test
    fun savedListsKeepTheirExtensionsNewestFirst() {
        // This folder lies at the storage root, not under Downloads where Host.saved points.
        val folder = File(Environment.getExternalStorageDirectory(), "Status Saver")
        val jpg = Host.file(folder, "a.jpg", age = 20)
        val png = Host.file(folder, "b.png", age = 10)
        val video = Host.file(folder, "c.mp4")
        // d.jpeg is in neither list: the saved image helper keeps only .jpg and .png.
        Host.file(folder, "d.jpeg")
        assertEquals(listOf(png.path, jpg.path), activity.getSavedImage(ArrayList()))
        assertEquals(listOf(video.path), activity.getSavedVideo(ArrayList()))
    }

    @Test
    fun downloadCopiesOnceIntoStatusSaver() {
        val status = Host.file(Host.statuses, "a.jpg")
        // The copy keeps the source's name inside SaveFilePath.
        activity.downloadAllFile(status.path)
        val copy = File(SaveFilePath, "a.jpg")
        assertEquals("bytes of a.jpg", copy.readText())
        // Changing the source before the second call shows the existing copy is kept, not
        // overwritten, while the toast reports the clash.
        status.writeText("changed")
        activity.downloadAllFile(status.path)
        assertEquals("Already Exit", ShadowToast.getTextOfLatestToast())
        assertEquals("bytes of a.jpg", copy.readText())
    }
}
