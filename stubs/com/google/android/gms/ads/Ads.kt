// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry we reach
// serves: just the members the app calls, so its screens run. Nothing is fetched or shown.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    /** There is no ad service to start, so initialisation completes at once. */
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** A plain view that layouts can hold where the banner goes. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}
