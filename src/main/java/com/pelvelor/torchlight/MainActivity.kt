/*
 * Holds shared constants and the home activity. onCreate inflates the view binding before setting
 * it as content, starts the mobile ads SDK and requests a banner, and asks for storage access only
 * below Android 11 when write permission is missing. It then routes the three status buttons to
 * their activities and the drawer rows to the rate, share and exit helpers. Back presses and the
 * exit row both lead to the same exit dialog.
 */
package com.pelvelor.torchlight

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.pelvelor.torchlight.databinding.ActivityMainBinding
import com.pelvelor.torchlight.extension.checkWriteExternalPermission
import com.pelvelor.torchlight.extension.exitDialog
import com.pelvelor.torchlight.extension.rateUsApp
import com.pelvelor.torchlight.extension.requestGalleryPermission
import com.pelvelor.torchlight.extension.shareApp
import com.pelvelor.torchlight.imagestatus.ThreeImageStatusActivity
import com.pelvelor.torchlight.ui.SavedImageVideoActivity
import com.pelvelor.torchlight.videostatus.VideoStatusActivity

/**
 * Document-tree content URI, split into two constant literals that the compiler joins into one
 * string.
 */
const val Tree_PERMISSION_11: String =
    "content://com.android.externalstorage.documents/" +
            "tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
/**
 * Extensions are stored without a leading dot.
 */
const val IMAGE_Extension: String = "jpg"
const val VIDEO_Extension: String = "mp4"

/**
 * Home screen: opens the image, video and saved status screens, and holds the drawer with share,
 * rate and exit.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this) {}
        // The banner is looked up by id rather than through the binding, and loading starts right
        // after initialize, whose completion callback is left empty.
        val mAdView: AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // From Android 11 the splash has already granted the statuses folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !checkWriteExternalPermission()) {
            requestGalleryPermission(1)
        }

        binding.menu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.imageStatusBtn.setOnClickListener {
            startActivity(Intent(this, ThreeImageStatusActivity::class.java))
        }
        binding.videoStatusBtn.setOnClickListener {
            startActivity(Intent(this, VideoStatusActivity::class.java))
        }
        binding.savedStatusBtn.setOnClickListener {
            startActivity(Intent(this, SavedImageVideoActivity::class.java))
        }
        binding.rateUsBtn.setOnClickListener { rateUsApp() }
        binding.rateMeDrawerLayout.setOnClickListener { rateUsApp() }
        binding.shareDrawerLayout.setOnClickListener { shareApp() }
        binding.exitDrawerLayout.setOnClickListener { exitDialog() }
    }

    /**
     * super is not called, so back never closes the screen on its own; leaving depends on what
     * exitDialog does.
     */
    override fun onBackPressed() {
        exitDialog()
    }
}
