package com.pelvelor.torchlight

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvelor.torchlight.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app as its launcher does, in Robolectric, and prints what the first screen shows.
 * Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        Host.install()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Screen: " + splash.javaClass.simpleName + " " + texts(splash.window.decorView))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        if (dialog != null) println("Dialog: " + texts(dialog.window!!.decorView))
    }
}
