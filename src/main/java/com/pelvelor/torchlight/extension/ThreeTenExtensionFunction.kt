/*
 * Collects absolute paths of status media files from external storage into lists the caller passes
 * in, newest first. Two functions read the hidden .Statuses folder, using the path under
 * Android/media on API 29 (Q) and later and the older root-level path before that. The other two
 * read the "Status Saver" folder at the storage root. Each one lists its directory, sorts the
 * files by last-modified time with the newest first, keeps only names with certain extensions,
 * appends them to the passed list and returns that same list.
 */
package com.pelvelor.torchlight.extension

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import java.util.Arrays
import org.apache.commons.io.comparator.LastModifiedFileComparator

/**
 * Shared mutable state: getAllShownImagesPath and liveVideoStatus each overwrite it before
 * reading, so it holds whichever status folder path was computed last.
 */
var targetPath  = ""
 fun getAllShownImagesPath(imageStatusModels: ArrayList<String>):ArrayList<String> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        targetPath = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    }else{
        targetPath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses"
    }

    // Target directory
    val targetDirectory = File(targetPath)
    // listFiles returns null when the directory is missing or unreadable; the null checks and the
    // safe-call forEach then return the list unchanged.
    val allFiles = targetDirectory.listFiles()
    if (allFiles != null) {
        if (allFiles.isNotEmpty()){
            // Sorts in place so the newest files are appended first; files modified at 300, 100
            // and 200 end up in the order 300, 200, 100.
            Arrays.sort(allFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE)
        }
    }
    allFiles?.forEach { m ->
        val path = m.name
        // The suffix match is case-sensitive, so a name ending in .JPG is skipped.
        if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")) {
            // Appends rather than replaces, so a list that already has entries keeps them ahead of
            // the new paths.
            imageStatusModels.add(m.absolutePath)
        }
    }
    return imageStatusModels
}
 fun Activity.liveVideoStatus(videoStatusModels: ArrayList<String>): ArrayList<String> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        targetPath = Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    }else{
        targetPath = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses"
    }
    // Target directory
    val targetDirectory = File(targetPath)
    val allFiles = targetDirectory.listFiles()
    if (allFiles != null) {
        if (allFiles.isNotEmpty()){
            Arrays.sort(allFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE)
        }
    }
    allFiles?.forEach { m ->
        val path = m.name
        if (path.endsWith(".mp4")) {
            videoStatusModels.add(m.absolutePath)
        }
    }
    return videoStatusModels
}


fun Activity.getSavedImage(imageStatusModels: ArrayList<String>):ArrayList<String>{

    // Target directory
    val targetDirectory = File(Environment.getExternalStorageDirectory().absolutePath+"/"+"Status Saver")
    val allFiles = targetDirectory.listFiles()
    if (allFiles != null) {
        if (allFiles.isNotEmpty()){
            Arrays.sort(allFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE)
        }
    }
    allFiles?.forEach { m ->
        val path = m.name
        // Unlike the status scan, this check does not match .jpeg names.
        if (path.endsWith(".jpg")||path.endsWith(".png")) {
            imageStatusModels.add(m.absolutePath)
        }
    }
    return imageStatusModels
}
fun Activity.getSavedVideo(videoStatusModels: ArrayList<String>) :ArrayList<String>{
    // Target directory
    val targetDirectory = File(Environment.getExternalStorageDirectory().absolutePath+"/"+"Status Saver")
    val allFiles = targetDirectory.listFiles()
    if (allFiles != null) {
        if (allFiles.isNotEmpty()){
            Arrays.sort(allFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE)
        }
    }
    allFiles?.forEach {  m ->
        val path = m.name
        if (path.endsWith(".mp4")) {
            videoStatusModels.add(m.absolutePath)
            // Logs the whole list built so far after each match.
            Log.d("TAG", "getSavedVideo: $videoStatusModels")
        }

    }
    return videoStatusModels
}
