/*
 * Extension helpers on Activity handle storage permissions, saving status media into app folders,
 * sharing, store links and simple dialogs. There are two save paths. downloadAllFile copies a
 * filesystem path into RootDirectoryFacebookShow and asks the media scanner to index the copy.
 * saveImageFileFor11 reads a content Uri through the ContentResolver and writes it into the
 * Downloads subfolder returned by getStatusFolderFromDownloads. Both skip the copy and show a
 * toast when a file with the same name already exists, and the two delete helpers remove a
 * MediaStore row matched by absolute path before leaving the screen.
 */
package com.pelvelor.torchlight.extension

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils

var RootDirectoryFacebookShow =
    File(Environment.getExternalStorageDirectory().toString() + "/Status Saver")
/**
 * SaveFilePath is computed once from RootDirectoryFacebookShow when it is initialized, so
 * reassigning RootDirectoryFacebookShow later does not change SaveFilePath.
 */
var SaveFilePath = RootDirectoryFacebookShow.toString() + "/"

/**
 * Asks Dexter for both read and write external storage; the only visible follow-up is the settings
 * dialog, shown when any of them is permanently denied.
 */
fun Activity.requestGalleryPermission(value: Int) {
    val multiplePermissionsListener = object : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            if (report != null) {
                report.areAllPermissionsGranted()
                if (report.isAnyPermissionPermanentlyDenied())
                    openSetting()
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            // Continuing the token lets Dexter show the system prompt again without a custom
            // rationale screen first.
            token?.continuePermissionRequest()
        }
    }

    Dexter.withContext(this)
        .withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        .withListener(multiplePermissionsListener).withErrorListener {}
        .onSameThread()
        .check()

}

/**
 * Returns true only when read storage permission is currently granted to the caller or this
 * process.
 */
fun Activity.checkWriteExternalPermission(): Boolean {
    val permission = android.Manifest.permission.READ_EXTERNAL_STORAGE
    val res = this.checkCallingOrSelfPermission(permission)
    return res == PackageManager.PERMISSION_GRANTED
}

fun Activity.openSetting() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle("Permission Needed")
    builder.setMessage("Please allow Permission from settings")
    // Not cancelable, so the dialog closes only through one of its two buttons.
    builder.setCancelable(false)
    builder.setPositiveButton(
        "Goto Setting",
        DialogInterface.OnClickListener { dialog, which ->
            val myAppSettings = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                    "package:com.pelvelor.torchlight"
                )
            )
            this.startActivity(myAppSettings)
        })
    builder.setNegativeButton("Cancel",
        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

    val alertDialog: AlertDialog = builder.create()
    alertDialog.show()
}



/**
 * mkdirs also creates missing parent folders; when the folder already exists nothing happens.
 */
private fun createFileFolder() {
    if (!RootDirectoryFacebookShow.exists())
        RootDirectoryFacebookShow.mkdirs()

}

fun Activity.downloadAllFile(path: String) {
    createFileFolder()
    // The name is the text after the last slash, so "/a/b/c.jpg" gives "c.jpg"; with no slash,
    // lastIndexOf returns -1 and the whole path becomes the name.
    val splitPath = path.lastIndexOf("/")
    val name= path.substring(splitPath + 1)
    val srcFile = File(path)
    val dirLocal = File(SaveFilePath)
    val targetFile = File(dirLocal, name)
    // The check is by name only, so a different file with the same name counts as already saved.
    if (targetFile.exists()) {
        Toast.makeText(applicationContext, "Already Exit", Toast.LENGTH_SHORT).show()
        Log.d("TAG", "checkFile: Already")
    } else {
        Log.d("TAG", "checkFile: first")
        try {
            // copyFileToDirectory keeps the source name, which is why targetFile, built from that
            // same name, points at the copy handed to the scanner.
            FileUtils.copyFileToDirectory(srcFile, dirLocal)

            // Scanning the new path lets gallery apps find it through MediaStore; the callbacks
            // are empty, so the toast does not wait for the scan.
            MediaScannerConnection.scanFile(
                applicationContext, arrayOf(targetFile.absolutePath),
                arrayOf("*/*"),
                object : MediaScannerConnection.MediaScannerConnectionClient,
                    MediaScannerConnection.OnScanCompletedListener {
                    override fun onMediaScannerConnected() {}
                    override fun onScanCompleted(path: String, uri: Uri) {}
                })

            Toast.makeText(applicationContext, "Saved ", Toast.LENGTH_LONG).show()
        } catch (e1: IOException) {
            e1.printStackTrace()
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_LONG).show()
        }

    }
}
/**
 * The target name comes from the Uri's display name, and the bytes are copied only when no file of
 * that name exists in the Downloads subfolder.
 */
fun Activity.saveImageFileFor11(uri: Uri) {

    val cursor: Cursor? = this.contentResolver.query(
        uri,
        arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
        null,
        null,
        null
    )
    // The query result is assumed non-null with at least one row; the first row's display name
    // becomes the target file name.
    val nameIndex = cursor!!.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
    cursor.moveToFirst()
    val name: String = cursor.getString(nameIndex)
    cursor.close()
    val file = File(getStatusFolderFromDownloads(), name)

    if (!file.exists()) {
        // Running on Main lets the toast after await touch the UI, while the copy itself runs on
        // the IO dispatcher; GlobalScope ties neither to the Activity lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Copy the content on the IO dispatcher, then report back on the main thread
                val inputJob = async(Dispatchers.IO) {
                    try {
                        val inputStream : InputStream = this@saveImageFileFor11.contentResolver.openInputStream(uri)!!
                        val output = FileOutputStream(file)
                        val buf = ByteArray(1024)
                        var len: Int
                        // Copies in 1024-byte chunks until read returns -1; for example, a
                        // 2500-byte image takes reads of 1024, 1024 and 452 bytes.
                        while ((inputStream.read(buf).also { len = it }) != -1) {
                            output.write(buf, 0, len)
                        }
                        inputStream.close()
                        output.close()
                        // The async block yields true or false, and await turns that into the
                        // Saved or Not Saved toast.
                        true
                    } catch (e: java.lang.Exception) {
                        Log.e("Exception", e.toString())
                        // A failed copy leaves no partial file to pass for a saved one.
                        file.delete()
                        false
                    }
                }
                val saved = inputJob.await()
                Toast.makeText(this@saveImageFileFor11, if (saved) "Saved" else "Not Saved", Toast.LENGTH_SHORT).show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }else{
        Toast.makeText(this, "Already Exist", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Returns the "Status Downloader" folder under public Downloads, creating it on each call if it is
 * missing, so callers can use it directly as a parent.
 */
fun getStatusFolderFromDownloads(): File {



    val downloadsDirectory =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Downloader")
    if (!downloadsDirectory.exists())
        downloadsDirectory.mkdirs()
    return downloadsDirectory
}

fun Activity.shareApp() {
    try {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_SUBJECT, "Status Saver ")
        // trimIndent removes the raw string's common indentation and its blank first and last
        // lines, leaving the recommendation text followed by the listing address.
        val shareMessage = """
            ${"\nLet me recommend you this application\n\n"}https://play.google.com/store/apps/details?id=com.pelvelor.torchlight
            
            
            """.trimIndent()
        i.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(i, "choose one"))
    } catch (e: java.lang.Exception) {
    }
}

/**
 * Tries the store app's market scheme first; if no activity handles it, it opens the web address
 * of the same listing instead.
 */
fun Activity.rateUsApp() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.pelvelor.torchlight")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=com.pelvelor.torchlight"
                )
            )
        )
    }
}

fun Activity.exitDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle("Exit!")
    builder.setMessage("Are you sure you want to exit?").setCancelable(false)
        .setPositiveButton("Yes") { dialog, id ->
            //finishing the activity
            finish()
        }.setNegativeButton("No") { dialog, id -> //Action for "Cancel".
            dialog.cancel()
        }
    val alert = builder.create()
    alert.show()
}

fun Activity.isAppInstalled(packageName: String): Boolean {
    val packageManager: PackageManager = this.packageManager
    // getPackageInfo throws NameNotFoundException for an unknown package, which becomes false
    // here.
    return try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Activity.openWhatsApp() {
    val pm = packageManager
    try {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity; the elvis throw sends that case to the same catch, so the user sees the
        // install toast.
        val intent = pm.getLaunchIntentForPackage("com.whatsapp")
            ?: throw PackageManager.NameNotFoundException("com.whatsapp")
        startActivity(intent)
    } catch (e: PackageManager.NameNotFoundException) {
        Toast.makeText(this, "Please install whatsapp app", Toast.LENGTH_SHORT).show()

    }
}

fun Activity.showExitDialog() {
    val dialog = Dialog(this)
    if (dialog.window != null) {
        // Sizes the window to full width and content height, and the transparent background
        // removes the default frame.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(true)


}



fun Activity.shareImageVideo(filePath: String) {
    val share = Intent(Intent.ACTION_SEND)
    // Uri.fromFile builds a file Uri from a plain path, whereas shareImageVideo11 parses the
    // string as-is, so its argument must already be a Uri string.
    val imageUri = Uri.fromFile(File(filePath))
    // The wildcard type lets any app that accepts a stream appear in the chooser.
    share.type = "*/*"
    share.putExtra(Intent.EXTRA_STREAM, imageUri)
    startActivity(Intent.createChooser(share, "Share image using"))
}
fun Activity.shareImageVideo11(filePath: String) {
    val share = Intent(Intent.ACTION_SEND)
    val imageUri = Uri.parse(filePath)
    share.type = "*/*"
    share.putExtra(Intent.EXTRA_STREAM, imageUri)
    startActivity(Intent.createChooser(share, "Share image using"))
}

fun Activity.deletePath11(filePath: String) {
    // Turning the path into a file Uri and back into a File gives the absolute path compared
    // against the DATA column.
    val path = Uri.fromFile(File(filePath)).path
    var mFile = File(path!!)
    val selection =
        MediaStore.Files.FileColumns.DATA + "=?"
    val selectionArgs =
        arrayOf(mFile.absolutePath)

    // Deletes every row in the external files collection whose DATA equals that path, then
    // onBackPressed leaves the current screen.
    applicationContext.contentResolver.delete(
        MediaStore.Files.getContentUri("external"), selection, selectionArgs
    )
    onBackPressed()
}

/**
 * Same steps as deletePath11: match by absolute path in the DATA column, delete, then go back.
 */
fun Activity.deletePath10(filePath: String) {
    val path = Uri.fromFile(File(filePath)).path
    var mFile = File(path!!)
    val selection =
        MediaStore.Files.FileColumns.DATA + "=?"
    val selectionArgs =
        arrayOf(mFile.absolutePath)

    applicationContext.contentResolver.delete(
        MediaStore.Files.getContentUri("external"), selection, selectionArgs
    )
    onBackPressed()
}
