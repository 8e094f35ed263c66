/*
 * Tests the image statuses screen against files that Host writes into the shared statuses folder.
 * Each test installs Host's storage volume and providers first, writes its files, then builds the
 * activity, so the files exist when the screen sets up its list. The main test follows one grid
 * from listing through thumbnail loading to the open, save and share buttons of its items; the
 * second checks the empty message.
 */
package com.pelvelor.torchlight

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvelor.torchlight.imagestatus.ThreeImageStatusActivity
import com.pelvelor.torchlight.ui.ShowFullImageActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImageStatusTest {
    @Before
    fun start() = Host.install()

    private fun open(): ThreeImageStatusActivity =
        Robolectric.buildActivity(ThreeImageStatusActivity::class.java).setup().get()

    @Test
    fun gridShowsTheJpgStatusesAndEachItemOpensSavesAndShares() {
        Host.file(Host.statuses, "a.jpg")
        // b.jpg holds a real 4x4 JPEG so it can be decoded into a drawable; a.jpg only holds text.
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", Host.file(Host.statuses, "b.jpg"))
        Host.file(Host.statuses, "c.png")
        Host.file(Host.statuses, "d.mp4")
        val screen = open()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerViewImage)
        val items = Host.items(grid)
        // Names are sorted before comparing because both files are written moments apart with no
        // age, so their order isn't fixed; c.png and d.mp4 must not appear.
        assertEquals(listOf("a.jpg", "b.jpg"), items.map { Host.name(it) }.sorted())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noImageFoundStatus).visibility)
        val picture = grid.findViewHolderForAdapterPosition(items.indexOfFirst { it.endsWith("b.jpg") })!!
            .itemView.findViewById<ImageView>(R.id.image_view)
        // The picture loads off the test thread, so the looper is pumped for up to 100 rounds of
        // 20 ms until the drawable arrives.
        Host.settle { picture.drawable != null }
        assertNotNull(picture.drawable)

        Host.click(grid, 1, R.id.image_view)
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(ShowFullImageActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the tapped position and "d" as its type, the same type the full image
        // test uses to page through statuses.
        assertEquals(1, viewer.getIntExtra("position", -1))
        assertEquals("d", viewer.getStringExtra("type"))

        Host.click(grid, 1, R.id.saveImage)
        val copy = File(Host.saved, Host.name(items[1]))
        // The copy runs in the background; waiting for the Saved toast lets it finish before its
        // bytes are compared with the source.
        Host.settle { ShadowToast.getTextOfLatestToast() == "Saved" }
        assertEquals(File(Host.statuses, copy.name).readText(), copy.readText())
        // A second save of the same item is refused straight away, so no wait is needed before
        // reading the toast.
        Host.click(grid, 1, R.id.saveImage)
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast())
        // A status that expired after the list was shown can't be copied.
        File(Host.statuses, Host.name(items[0])).delete()
        // Position 0 now names a missing file, so the copy fails and nothing is left under its
        // name in the saved folder.
        Host.click(grid, 0, R.id.saveImage)
        Host.settle { ShadowToast.getTextOfLatestToast() == "Not Saved" }
        assertEquals("Not Saved", ShadowToast.getTextOfLatestToast())
        assertFalse(File(Host.saved, Host.name(items[0])).exists())

        // Sharing starts a chooser whose wrapped intent carries the item's string as the stream
        // URI, with a type of any kind.
        Host.click(grid, 0, R.id.shareVideo)
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse(items[0]), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("*/*", send.type)
    }

    @Test
    fun emptyFolderShowsNoImage() {
        // Only a video is present and videos aren't listed as images, so the empty message shows.
        Host.file(Host.statuses, "d.mp4")
        val screen = open()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noImageFoundStatus).visibility)
    }
}
