/*
 * Tests the saved statuses screen, whose two tabs hold fragments listing the files in Host.saved.
 * Files are written before open builds the activity, and tab moves the pager and idles the looper
 * so the chosen fragment exists before its view is read. A file is also written to the statuses
 * folder, to show that only saved files reach these lists. The tests cover order, opening items,
 * deleting a video, one adapter holder reused across types, and the empty views.
 */
package com.pelvelor.torchlight

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelvelor.torchlight.adapter.ThreeImageStatusAdapter
import com.google.android.material.tabs.TabLayout
import com.pelvelor.torchlight.ui.SavedImageVideoActivity
import com.pelvelor.torchlight.ui.ShowFullImageActivity
import com.pelvelor.torchlight.ui.VideoPlayerActivity
import com.pelvelor.torchlight.ui.fragment.SavedImageFragment
import com.pelvelor.torchlight.ui.fragment.SavedVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SavedStatusesTest {
    private lateinit var screen: SavedImageVideoActivity

    @Before
    fun start() = Host.install()

    private fun open() {
        screen = Robolectric.buildActivity(SavedImageVideoActivity::class.java).setup().get()
    }

    /**
     * reified lets filterIsInstance pick the fragment class; single fails if there is none or more
     * than one of that class.
     */
    private inline fun <reified F : Fragment> tab(index: Int): View {
        screen.findViewById<ViewPager>(R.id.viewpager).currentItem = index
        ShadowLooper.idleMainLooper()
        return screen.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    @Test
    fun tabsListTheSavedFilesNewestFirstAndOpenThem() {
        // The 60 second age puts a.jpg after b.png, which is written with no age.
        val older = Host.file(Host.saved, "a.jpg", age = 60)
        val newer = Host.file(Host.saved, "b.png")
        val video = Host.file(Host.saved, "v.mp4")
        Host.file(Host.statuses, "s.jpg")
        open()
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        // Titles are read by tab index, so their order is checked as well as their text.
        assertEquals(listOf("Images", "Videos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        val images = tab<SavedImageFragment>(0).findViewById<RecyclerView>(R.id.recycler_view1)
        // s.jpg in the statuses folder must not appear here.
        assertEquals(listOf(newer.path, older.path), Host.items(images))
        Host.click(images, 1, R.id.image_view)
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(ShowFullImageActivity::class.java.name, viewer.component!!.className)
        assertEquals(1, viewer.getIntExtra("position", -1))
        // Type "s" is what the viewer is opened with for saved files; the status grid passes "d"
        // instead.
        assertEquals("s", viewer.getStringExtra("type"))

        val videos = tab<SavedVideoFragment>(1).findViewById<RecyclerView>(R.id.recycler_view1)
        assertEquals(listOf(video.path), Host.items(videos))
        Host.click(videos, 0, R.id.playVideoIcon)
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        // The player gets the file path and a "SavedStatus" marker under savedStatus.
        assertEquals(video.path, player.getStringExtra("videoPath"))
        assertEquals("SavedStatus", player.getStringExtra("savedStatus"))
    }

    @Test
    fun videoDeleteRemovesTheFileAndTheItem() {
        val first = Host.file(Host.saved, "v.mp4", age = 60)
        val second = Host.file(Host.saved, "w.mp4")
        open()
        val videos = tab<SavedVideoFragment>(1).findViewById<RecyclerView>(R.id.recycler_view1)
        // The extra idle lets the grid lay out, so the holder at position 1 can be found by click.
        ShadowLooper.idleMainLooper()
        // v.mp4, 60 seconds old, sits after w.mp4 at position 1.
        Host.click(videos, 1, R.id.deleteVideo)
        assertFalse(first.exists())
        // Both the file on disk and the adapter's entry are gone.
        assertEquals(listOf(second.path), Host.items(videos))
    }

    @Test
    fun aHolderThatShowedAnImageShowsDeleteForAVideo() {
        val context = RuntimeEnvironment.getApplication()
        // The adapter is built directly with two entries, an image first and a video second.
        val adapter = ThreeImageStatusAdapter(null, null, null, null, context, arrayListOf("a.jpg", "v.mp4"), 1)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Binding both entries into one holder, as recycling would, checks that the video's bind
        // shows delete whatever the image's bind left set.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.deleteVideo).visibility)
    }

    @Test
    fun withNoneSavedTheEmptyViewsShow() {
        // Only a status file exists, and it must not count as saved.
        Host.file(Host.statuses, "s.jpg")
        open()
        assertEquals(View.VISIBLE, tab<SavedImageFragment>(0).findViewById<View>(R.id.noImageFoundStatus).visibility)
        assertEquals(View.VISIBLE, tab<SavedVideoFragment>(1).findViewById<View>(R.id.noVideoFoundStatus).visibility)
    }
}
