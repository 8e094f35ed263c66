/*
 * Tests the full-screen viewer, which takes its list from the type extra and opens at the position
 * extra. Type "d" pages through status images with delete hidden; type "s" pages through saved
 * images with download hidden. open builds the activity with those extras after the files are
 * written, and pages reads the list held by the ViewPager2 adapter.
 */
package com.pelvelor.torchlight

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.pelvelor.torchlight.adapter.CustomPager2Adapter
import com.pelvelor.torchlight.ui.ShowFullImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShowFullImageTest {
    @Before
    fun start() = Host.install()

    private fun open(type: String, position: Int): ShowFullImageActivity {
        val intent = Intent().putExtra("type", type).putExtra("position", position)
        return Robolectric.buildActivity(ShowFullImageActivity::class.java, intent).setup().get()
    }

    private fun pages(screen: ShowFullImageActivity) =
        (screen.findViewById<ViewPager2>(R.id.viewPager2).adapter as CustomPager2Adapter).arrayList

    @Test
    fun statusViewerOpensAtThePositionAndDownloadsTheShownItem() {
        Host.file(Host.statuses, "a.jpg")
        Host.file(Host.statuses, "b.jpg")
        Host.file(Host.statuses, "c.mp4")
        // c.mp4 must be left out of the pages.
        val screen = open("d", 1)
        val items = pages(screen)
        // Sorted because both images are written with no age, so their order isn't fixed.
        assertEquals(listOf("a.jpg", "b.jpg"), items.map { Host.name(it) }.sorted())
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.deleteFab).visibility)

        // Download copies the page shown, position 1, into Host.saved; waiting for the Saved toast
        // lets the background copy end.
        screen.findViewById<View>(R.id.downloadFab).performClick()
        val copy = File(Host.saved, Host.name(items[1]))
        Host.settle { ShadowToast.getTextOfLatestToast() == "Saved" }
        assertEquals(File(Host.statuses, copy.name).readText(), copy.readText())
    }

    @Test
    fun savedViewerSharesAndDeletesTheShownFile() {
        val older = Host.file(Host.saved, "a.jpg", age = 60)
        val newer = Host.file(Host.saved, "b.png")
        Host.file(Host.saved, "c.mp4")
        // b.png has no age and a.jpg is 60 seconds old, so position 1 shows a.jpg.
        val screen = open("s", 1)
        assertEquals(listOf(newer.path, older.path), pages(screen))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.downloadFab).visibility)

        screen.findViewById<View>(R.id.shareFab).performClick()
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared stream is the shown file's plain path parsed as a Uri.
        assertEquals(Uri.parse(older.path), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // Delete removes only the shown file and then closes the viewer.
        screen.findViewById<View>(R.id.deleteFab).performClick()
        assertFalse(older.exists())
        assertTrue(newer.exists())
        assertTrue(screen.isFinishing)
    }
}
