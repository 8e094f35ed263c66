/*
 * Checks the video status grid in Robolectric: it lists only the .mp4 files found in Host.statuses
 * and passes the tapped item to the player. When there is no video, it shows an empty-state view.
 * Host.install runs before each test, and the files are created before the screen opens.
 */
package com.pelvelor.torchlight

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvelor.torchlight.ui.VideoPlayerActivity
import com.pelvelor.torchlight.videostatus.VideoStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoStatusTest {
    @Before
    fun start() = Host.install()

    private fun open(): VideoStatusActivity =
        Robolectric.buildActivity(VideoStatusActivity::class.java).setup().get()

    @Test
    fun gridShowsTheMp4StatusesAndPlayOpensThePlayer() {
        // a.jpg is not a video, so only the two .mp4 names are expected; they are sorted before
        // comparing because the test does not rely on grid order.
        Host.file(Host.statuses, "a.jpg")
        Host.file(Host.statuses, "v.mp4")
        Host.file(Host.statuses, "w.mp4")
        val screen = open()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        val items = Host.items(grid)
        assertEquals(listOf("v.mp4", "w.mp4"), items.map { Host.name(it) }.sorted())

        // Tapping the first item's play icon must start VideoPlayerActivity with that item's path
        // and the liveVideoStatus kind, the same extras VideoPlayerTest.open sends.
        Host.click(grid, 0, R.id.playVideoIcon)
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(items[0], player.getStringExtra("videoPath"))
        assertEquals("liveVideoStatus", player.getStringExtra("savedStatus"))
    }

    @Test
    fun emptyFolderShowsNoVideo() {
        // With only an image present, the no-video view must be visible.
        Host.file(Host.statuses, "a.jpg")
        assertEquals(View.VISIBLE, open().findViewById<View>(R.id.noVideoFoundStatus).visibility)
    }
}
