/*
 * Lists images and videos already saved under the "Status Downloader" folder in public Downloads,
 * and shows a yes/no permission prompt. Each listing builds that folder's absolute path and asks
 * MediaStore for rows whose file path contains it, newest first by date taken. It then keeps only
 * paths with the wanted file ending. The dialog requests nothing itself and only reports the
 * user's choice through the callback.
 */
package com.pelvelor.torchlight.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.os.Environment
import android.provider.MediaStore
import java.io.File

val WhatsApp = "com.whatsapp"
val WhatsApp_Busniess = "com.whatsapp.w4b"

val IMAGE_Extension = "jpg"
val VIDEO_Extension = "mp4"
val FOLDER_NAME_STATUSES = ".Statuses"

/**
 * The dialog cannot be cancelled, so it can only close through Yes (true) or No (false).
 */
fun Activity.requestPermissionDialog11(
    message: String,
    action: (allow: Boolean) -> Unit
) {
    val alertDialog = AlertDialog.Builder(this)
    alertDialog.setTitle("Permission Needed")
    alertDialog.setMessage(message)
    alertDialog.setCancelable(false)
    alertDialog.setPositiveButton("Yes") { _, _ ->
        action.invoke(true)
    }
    alertDialog.setNegativeButton("No") { _, _ ->
        action.invoke(false)
    }

    val dialog = alertDialog.create()
    dialog.setIcon(android.R.drawable.ic_dialog_alert)
    dialog.show()
}

fun Activity.getSavedImagesFor11(): ArrayList<String> {
    val imagesList = ArrayList<String>()

    val file = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Status Downloader"
    )
    file.listFiles()
    val path = file.absolutePath

    val projection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.Images.Media.DATE_MODIFIED
    )

    // The pattern "%path%" matches any stored path containing the folder path anywhere, so files
    // in subfolders are included too.
    @SuppressLint("Recycle")
    val cursor = contentResolver.query(
        MediaStore.Images.Media.getContentUri("external"),
        projection,
        MediaStore.MediaColumns.DATA + " like ? ",
        arrayOf("%$path%"),
        MediaStore.Images.Media.DATE_TAKEN + " DESC"
    )
    // This is null only when the cursor is null, and the loop never runs then, so the later !!
    // does not throw.
    val columnDataIndex = cursor?.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

    while (cursor != null && cursor.moveToNext()) {
        val absolutePath = cursor.getString(columnDataIndex!!)

        val savedFile = File(absolutePath)
        // The ending check is case-sensitive, so ".jpg" and ".png" pass while "photo.JPG" is
        // skipped.
        if (savedFile.name.endsWith(".jpg") || savedFile.name.endsWith(".png"))
            imagesList.add(savedFile.absolutePath)

    }
    // With a null cursor nothing is closed and an empty list is returned.
    cursor?.close()

    return imagesList
}

fun Activity.getSavedVideosFor11(): ArrayList<String> {

    val videoList = ArrayList<String>()


    val file = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Status Downloader"
    )

    file.listFiles()

    var path = file.absolutePath

    val projection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.Images.Media.DATE_MODIFIED
    )

    @SuppressLint("Recycle")
    val cursor = contentResolver.query(
        MediaStore.Video.Media.getContentUri("external"),
        projection,
        MediaStore.MediaColumns.DATA + " like ? ",
        arrayOf("%$path%"),
        MediaStore.Images.Media.DATE_TAKEN + " DESC"
    )
    val columnDataIndex = cursor?.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

    while (cursor != null && cursor.moveToNext()) {
        val absolutePath = cursor.getString(columnDataIndex!!)

        val savedFile = File(absolutePath)
        // Only names ending in lowercase ".mp4" are kept, even though the video table is queried.
        if (savedFile.name.endsWith(".mp4"))
            videoList.add(savedFile.absolutePath)
    }
    cursor?.close()
    return videoList
}
