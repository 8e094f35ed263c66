package com.pelvelor.torchlight

import com.google.android.gms.ads.AdView

lateinit var mAdView: AdView

/**
 * Document tree URI under primary external storage, path percent-encoded.
 */
const val Tree_PERMISSION_11: String =
    "content://com.android.externalstorage.documents/" +
            "tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
const val IMAGE_Extension: String = "jpg"
const val VIDEO_Extension: String = "mp4"
