/*
 * Shows a splash screen that reveals a start button once access to a fixed media-folder document
 * tree is confirmed, and the button then opens MainActivity. On Android 10 and lower it just waits
 * three seconds. On newer versions it checks a URI saved in shared preferences under "MY_PREFS".
 * If that URI is absent, it asks through a dialog and then launches the system folder picker
 * opened at that folder. onActivityResult persists access and saves the URI only when the user
 * picked the requested folder. onResume runs again after the picker returns, so the saved value
 * lets the next check reveal the button, and otherwise the prompt repeats.
 */
package com.pelvelor.torchlight.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.storage.StorageManager
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.pelvelor.torchlight.MainActivity
import com.pelvelor.torchlight.databinding.ActivitySplashBinding
import com.pelvelor.torchlight.extension.requestPermissionDialog11

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding


    /**
     * onActivityResult matches this code to recognise the folder picker's result.
     */
    private val REQUEST_CODE = 12123
    /**
     * getPermissionFor11 fills this before launching the picker, and onActivityResult compares the
     * picked tree against it.
     */
    private var requestedUri: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The completion callback is empty, so nothing here waits for the ads SDK.
        MobileAds.initialize(this@SplashActivity) {

        }
        // The button becomes visible only through checkPermissionAllow, and finish() keeps the
        // splash out of the back stack.
        binding.letsStart.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            checkPermissionAllow()
        } else {
            val prefs = getSharedPreferences(
                "MY_PREFS_NAME",
                Context.MODE_PRIVATE
            )

            // The empty default means nothing has been saved yet, which never equals the expected
            // URI, so the dialog is shown.
            val strName = prefs.getString("MY_PREFS", "")

            if (strName == "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses") {
                checkPermissionAllow()
            } else {

                requestPermissionDialog11(
                    "In order to use this app we need to get storage access permissions from you to access status posts.All files will be stored local and will Not be uploaded or shared with anyone else "
                ) {
                    // it is true when the user accepts the dialog, and declining closes the
                    // activity.
                    if (it) {
                        checkPermissionAllow()
                    } else {
                        finish()
                    }
                }
            }
        }
        super.onResume()
    }
    private fun checkPermissionAllow() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // After 3000 ms, the progress bar is swapped for the start button.
            Handler().postDelayed({
                binding.letsStart.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE

            }, 3000)
        } else {
            val prefs = getSharedPreferences(
                "MY_PREFS_NAME",
                Context.MODE_PRIVATE
            )

            val strName = prefs.getString("MY_PREFS", "")
            if (strName == "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses") {
                Handler().postDelayed({
                    binding.letsStart.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }, 3000)
            } else {
                // This launches the picker, and the lambda only logs the target URI.
                getPermissionFor11 { requester ->
                    Log.d("TAG", "checkPermissionAllow: $requester")
                }


            }
        }
    }

    private fun getPermissionFor11(action: (requester: String) -> Unit) {
        val storageManager = application.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // createOpenDocumentTreeIntent needs API 29, hence the version check.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        } else {
            null
        }
        // Takes the start location the platform put into the picker intent, which the next lines
        // rewrite.
        val uri = intent!!.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI") as Uri
        var scheme = uri.toString()
        // "/root/" becomes "/document/" so that appending the encoded folder path yields a
        // document URI.
        scheme = scheme.replace("/root/", "/document/")
        val statusWApp =
            Uri.parse(scheme + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
        requestedUri = statusWApp.toString()
        // Replacing the extra makes the picker open directly in the target folder.
        intent.putExtra("android.provider.extra.INITIAL_URI", statusWApp)
        startActivityForResult(intent, REQUEST_CODE)
        // This runs right after the launch, before the user has picked anything.
        action(statusWApp.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                val treeUri = data.data
                if (treeUri != null) {
                    // The picker returns a tree URI, and swapping "tree" for "document" makes it
                    // comparable with requestedUri, so picking any other folder stores nothing and
                    // the prompt returns on the next onResume.
                    if (requestedUri == treeUri.toString().replace("tree", "document")) {
                        // Persisting the grant keeps access across app restarts.
                        contentResolver.takePersistableUriPermission(
                            treeUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        val editor = getSharedPreferences(
                            "MY_PREFS_NAME",
                            Context.MODE_PRIVATE
                        ).edit()
                        // This stores the fixed constant rather than treeUri, so it matches
                        // exactly what onResume and checkPermissionAllow compare against.
                        editor.putString(
                            "MY_PREFS",
                            "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                        )
                        editor.apply()
                    }
                }
            }
        }
    }
}
