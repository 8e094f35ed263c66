/*
 * Drives the home screen's buttons, drawer and dialogs and checks the intents they start. Host is
 * installed before the activity is built in start, and click takes the next started intent right
 * after each tap, so each assertion sees the intent from its own click. The last test turns on
 * Robolectric's activity check, so which intent starts depends on the handlers registered with the
 * package manager.
 */
package com.pelvelor.torchlight

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.pelvelor.torchlight.imagestatus.ThreeImageStatusActivity
import com.pelvelor.torchlight.ui.SavedImageVideoActivity
import com.pelvelor.torchlight.videostatus.VideoStatusActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        Host.install()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * A tap that starts nothing fails here, since the null from the shadow can't be returned as a
     * non-null Intent.
     */
    private fun click(id: Int): Intent {
        main.findViewById<View>(id).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun buttonsOpenTheirScreens() {
        // Only the target class of each intent is checked; extras are left free.
        assertEquals(ThreeImageStatusActivity::class.java.name, click(R.id.imageStatusBtn).component!!.className)
        assertEquals(VideoStatusActivity::class.java.name, click(R.id.videoStatusBtn).component!!.className)
        assertEquals(SavedImageVideoActivity::class.java.name, click(R.id.savedStatusBtn).component!!.className)
    }

    @Test
    fun menuOpensTheDrawer() {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        main.findViewById<View>(R.id.menu).performClick()
        // Nothing draws here, so the drawer's slide is stepped by hand.
        repeat(10) {
            // Ten steps of 100 ms give the slide a second of simulated time, with computeScroll
            // advancing it after each step.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            drawer.computeScroll()
        }
        // START matches the drawer's edge in either layout direction.
        assertTrue(drawer.isDrawerOpen(Gravity.START))
    }

    @Test
    fun backAsksBeforeExit() {
        // Back first asks before exiting; the negative button must leave the activity running.
        main.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(main.isFinishing)
        // The drawer's exit entry raises a dialog titled "Exit!", and its positive button finishes
        // the activity.
        main.findViewById<View>(R.id.exitDrawerLayout).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Exit!", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
    }

    @Test
    fun shareSendsTheStoreLink() {
        // Sharing goes through a chooser; the text in the wrapped intent must hold a store link
        // naming this app's package.
        val chooser = click(R.id.shareDrawerLayout)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.pelvelor.torchlight"))
    }

    @Test
    fun rateOpensTheStoreAppElseTheWebPage() {
        // Only intents that some installed app handles can start.
        shadowOf(main.application).checkActivities(true)
        // The browser handler takes only http VIEW intents, so with no market handler the rate
        // button has to open the web page URL.
        val pm = shadowOf(main.packageManager)
        val browser = ComponentName("web.browser", "web.browser.Page")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http")
        })
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.pelvelor.torchlight"), click(R.id.rateUsBtn).data)

        // Once a market handler exists, the drawer's rate entry opens a market: URI instead.
        val store = ComponentName("app.store", "app.store.Details")
        pm.addActivityIfNotPresent(store)
        pm.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market")
        })
        assertEquals("market", click(R.id.rateMeDrawerLayout).data!!.scheme)
    }
}
