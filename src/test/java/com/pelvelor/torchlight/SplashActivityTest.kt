/*
 * Tests the splash screen's folder access flow: a dialog asks for permission, Yes opens the
 * document tree picker, and the picked tree decides whether a grant is persisted and stored in
 * shared preferences. The controller is kept so a test can pause and resume the activity after a
 * picker result, or rebuild it to see a stored grant take effect. Host.install supplies the
 * storage documents provider that the picked URIs name.
 */
package com.pelvelor.torchlight

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import com.pelvelor.torchlight.splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var controller: ActivityController<SplashActivity>
    /**
     * A getter, so that replacing controller in storedGrantSkipsTheDialog makes later reads see
     * the new activity.
     */
    private val splash get() = controller.get()

    @Before
    fun start() {
        Host.install()
        controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    /**
     * Idling after the click runs whatever the button posted before the caller checks.
     */
    private fun answer(button: Int): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(button).performClick()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    /** Says Yes and returns the picker's intent after answering it with tree. */
    private fun pick(tree: String): Intent {
        answer(AlertDialog.BUTTON_POSITIVE)
        val picker = shadowOf(splash).nextStartedActivityForResult.intent
        // The picker's answer comes back as an OK result whose data is the chosen tree URI.
        shadowOf(splash).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse(tree)))
        // Pause then resume mirrors the activity coming back to the front after the picker.
        controller.pause().resume()
        return picker
    }

    /**
     * Reads the stored folder from the preferences file and key the splash writes; a missing entry
     * comes back as the default.
     */
    private val stored get() = splash.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("MY_PREFS", "")

    @Test
    fun grantOfTheStatusesFolderShowsStartWhichOpensHome() {
        assertEquals("Permission Needed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The picker opens at the document form of Tree_PERMISSION_11, with "/tree/" swapped for
        // "/document/".
        val picker = pick(Tree_PERMISSION_11)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        assertEquals(
            Tree_PERMISSION_11.replace("/tree/", "/document/"),
            picker.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
        )
        // The tree form gets the persisted permission, while the document form is what is stored.
        assertEquals(Tree_PERMISSION_11, splash.contentResolver.persistedUriPermissions.single().uri.toString())
        assertEquals(Tree_PERMISSION_11.replace("/tree/", "/document/"), stored)

        val start = splash.findViewById<View>(R.id.letsStart)
        // At two seconds start is still hidden; one more second shows it and hides the progress
        // bar.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, start.visibility)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.progressBar).visibility)

        start.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anotherFolderStoresNothingAndAsksAgain() {
        val first = ShadowAlertDialog.getLatestAlertDialog()
        // Any other folder leaves no persisted grant and no stored value, and a new dialog
        // replaces the first.
        pick("content://com.android.externalstorage.documents/tree/primary%3ADownload")
        assertTrue(splash.contentResolver.persistedUriPermissions.isEmpty())
        assertEquals("", stored)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() !== first)
    }

    @Test
    fun noClosesTheSplash() {
        // No closes the splash outright.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedGrantSkipsTheDialog() {
        pick(Tree_PERMISSION_11)
        // Clearing the dialogs lets the null check below tell whether the rebuilt splash showed
        // one.
        ShadowAlertDialog.reset()
        // The rebuilt activity shares the app's preferences and persisted permissions with the
        // first one in this test.
        controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Three seconds passes the point where the first test saw start appear.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.letsStart).visibility)
    }
}
