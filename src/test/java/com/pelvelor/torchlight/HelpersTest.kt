/*
 * Checks two activity helpers under Robolectric, driving them against a shadowed package manager
 * and the permission library's own activity instead of a device. Each test builds a fresh
 * MainActivity in start, so installed packages and started intents don't carry over between tests.
 * The first test calls the app-opening helper before and after a launcher is registered; the
 * second follows a storage permission request through a denial, a dialog and the settings screen.
 */
package com.pelvelor.torchlight

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.karumi.dexter.DexterActivity
import com.pelvelor.torchlight.extension.openWhatsApp
import com.pelvelor.torchlight.extension.requestGalleryPermission
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private lateinit var activity: Activity

    @Before
    fun start() {
        // setup() runs create, start and resume, so the helpers are called on a resumed activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun openWhatsAppLaunchesItElseAsksToInstall() {
        // Nothing is installed yet, so the expected result is the install prompt toast, not a
        // started activity.
        activity.openWhatsApp()
        assertEquals("Please install whatsapp app", ShadowToast.getTextOfLatestToast())

        val launcher = ComponentName("com.whatsapp", "com.whatsapp.Main")
        val pm = shadowOf(activity.packageManager)
        // The package alone isn't launchable: the activity is also registered under a
        // MAIN/LAUNCHER filter so a launch intent can be resolved for the package.
        pm.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        activity.openWhatsApp()
        // The first call started nothing, so the next started intent is the one aimed at the
        // launcher.
        assertEquals(launcher, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun permanentlyDeniedStorageLeadsToTheAppSettings() {
        // The permission library asks through its own activity, so the request shows up as a
        // started intent, which is then fed into a real DexterActivity.
        activity.requestGalleryPermission(1)
        val request = shadowOf(activity).nextStartedActivity
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        // Both storage permissions must be asked for together, in this order.
        assertEquals(
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            asked.requestedPermissions.toList()
        )
        // Denied with no rationale to show: the system will not ask again.
        dexter.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // Idling the main looper runs what the denial queued, including the dialog read next.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Please allow Permission from settings", shadowOf(dialog).message)
        // Confirming the dialog is what starts the settings screen; the looper is idled again
        // before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivity
        // The settings intent targets this app's own details page, given as a package: URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.pelvelor.torchlight", settings.dataString)
    }
}
