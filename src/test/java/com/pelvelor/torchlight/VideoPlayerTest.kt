/*
 * Drives the video player screen in Robolectric for a live status and a saved one, checking touch
 * toggling of playback, which action buttons show, saving, sharing and deleting. Each test first
 * creates its file with Host.file, then opens the screen through open with a path and a status
 * kind in the intent. It then reads views by id and asserts on what Robolectric records: started
 * activities, toasts and the video's URI. Host.install runs before every test.
 */
package com.pelvelor.torchlight

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import com.github.clans.fab.FloatingActionMenu
import com.pelvelor.torchlight.ui.VideoPlayerActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @Before
    fun start() = Host.install()

    /**
     * The extras carry the file or document path and the status kind; setup() takes the activity
     * through create, start and resume, so the screen is ready when this returns.
     */
    private fun open(path: String, status: String): VideoPlayerActivity {
        val intent = Intent().putExtra("videoPath", path).putExtra("savedStatus", status)
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
    }

    /**
     * Builds a one-pointer event at (1, 1) with equal down and event times and dispatches it
     * straight to the view; the default action is a finger landing.
     */
    private fun tap(video: View, action: Int = MotionEvent.ACTION_DOWN) {
        val now = SystemClock.uptimeMillis()
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun liveVideoPlaysTogglesOnTapAndDownloadsAndShares() {
        Host.file(Host.statuses, "v.mp4")
        // A percent-encoded tree document URI for v.mp4; the player receives it as its path, and
        // the share check later expects it back unchanged.
        val path = "$Tree_PERMISSION_11/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2Fv.mp4"
        val player = open(path, "liveVideoStatus")
        val video = player.findViewById<VideoView>(R.id.videoView1)
        val menu = player.findViewById<FloatingActionMenu>(R.id.videoAddFab)
        // Robolectric's VideoView opens no media player; attach its controller as the host's does.
        val controller = VideoView::class.java.getDeclaredField("mMediaController").apply { isAccessible = true }
        (controller.get(video) as MediaController).setMediaPlayer(video)
        // A live status hands the path to the VideoView as given, starts playing on its own and
        // hides the delete button.
        assertEquals(path, shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)
        assertEquals(View.GONE, player.findViewById<View>(R.id.deleteVideoPath).visibility)

        // After two downs playback is paused and the floating menu button is hidden.
        tap(video)
        tap(video)
        assertFalse(video.isPlaying)
        assertTrue(menu.isMenuButtonHidden)
        // A finger held a little over 100 ms: its lift toggles nothing.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        tap(video, MotionEvent.ACTION_UP)
        assertFalse(video.isPlaying)
        // One more down resumes playback and brings the menu button back.
        tap(video)
        assertTrue(video.isPlaying)
        assertFalse(menu.isMenuButtonHidden)

        // settle waits until the Saved toast appears, so the copy in Host.saved is only read after
        // saving has finished.
        player.findViewById<View>(R.id.videoDownloadPath).performClick()
        val copy = File(Host.saved, "v.mp4")
        Host.settle { ShadowToast.getTextOfLatestToast() == "Saved" }
        assertEquals("bytes of v.mp4", copy.readText())

        // The started intent wraps the send intent in EXTRA_INTENT, and that inner intent must
        // carry the original path as its stream URI.
        player.findViewById<View>(R.id.videoSharePath).performClick()
        val send = shadowOf(player).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse(path), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun savedVideoDeletes() {
        // A saved status opens from a plain file path: its download button is hidden, and deleting
        // removes the file and finishes the screen.
        val saved = Host.file(Host.saved, "v.mp4")
        val player = open(saved.path, "SavedStatus")
        assertEquals(View.GONE, player.findViewById<View>(R.id.videoDownloadPath).visibility)
        player.findViewById<View>(R.id.deleteVideoPath).performClick()
        assertFalse(saved.exists())
        assertTrue(player.isFinishing)
    }
}
