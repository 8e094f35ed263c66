/*
 * Hosts saved images and saved videos as two tabs of a ViewPager linked to the tab bar, and loads
 * a banner ad. As the Clicks callback, it opens ShowFullImageActivity for a tapped item.
 */
package com.pelvelor.torchlight.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.pelvelor.torchlight.R
import com.pelvelor.torchlight.adapter.ViewPagerAdapter
import com.pelvelor.torchlight.databinding.ActivitySavedImageVideoBinding
import com.pelvelor.torchlight.interfac.Clicks
import com.pelvelor.torchlight.ui.fragment.SavedImageFragment
import com.pelvelor.torchlight.ui.fragment.SavedVideoFragment

class SavedImageVideoActivity : AppCompatActivity(), Clicks {
    private lateinit var binding: ActivitySavedImageVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavedImageVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter must be set before tabs.setupWithViewPager at the end of onCreate, which
        // builds the tabs from its page titles.
        setupViewPager(binding.viewpager)
        MobileAds.initialize(this@SavedImageVideoActivity) {

        }
        // A local banner, so nothing outlives this screen's views.
        val mAdView: AdView = findViewById(R.id.adView)

                val adRequest = AdRequest.Builder()
                    .build()

                // Start loading the ad
                mAdView.loadAd(adRequest)
        binding.tabs.setupWithViewPager(binding.viewpager)
    }

    private fun setupViewPager(viewpager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Insertion order fixes the tab order, with images at index 0 and videos at 1.
        adapter.addFragment(SavedImageFragment(), "Images")
        adapter.addFragment(SavedVideoFragment(), "Videos")

        viewpager.adapter = adapter
    }

    override fun clicker(pos: Int) {
        // Sends the tapped position together with type "s" as extras for the full-screen viewer.
        startActivity(Intent(this, ShowFullImageActivity::class.java).putExtra("position", pos).putExtra("type","s"))
    }
}
