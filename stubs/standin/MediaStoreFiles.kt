// Stand-in for the host's MediaStore (authority media), which Robolectric lacks. Queries on the
// external images and video collections and deletes on the external files collection run the
// app's own selection, arguments and order on an in-memory SQLite table filled from the real files
// under the external storage directory; a delete removes the matching files. Tests and the start
// register it with Robolectric.setupContentProvider; the app's manifest does not declare it.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.MediaColumns
import android.webkit.MimeTypeMap
import java.io.File

class MediaStoreFiles : ContentProvider() {

    override fun onCreate() = true

    /** The files of the collection that uri names (images, video, or every file). */
    private fun table(uri: Uri): SQLiteDatabase {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_data TEXT, date_modified INTEGER, datetaken INTEGER)")
        val kind = when (uri.pathSegments[1]) {
            "images" -> "image/"
            "video" -> "video/"
            else -> ""
        }
        Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach { f ->
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.extension.lowercase()) ?: ""
            if (mime.startsWith(kind)) {
                val row = ContentValues()
                row.put(MediaColumns.DATA, f.absolutePath)
                row.put(MediaColumns.DATE_MODIFIED, f.lastModified() / 1000)
                row.put(MediaColumns.DATE_TAKEN, f.lastModified())
                db.insert("files", null, row)
            }
        }
        return db
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        val db = table(uri)
        db.query("files", projection, selection, selectionArgs, null, null, sortOrder).use { rows ->
            val copy = MatrixCursor(rows.columnNames)
            while (rows.moveToNext()) {
                copy.addRow(rows.columnNames.indices.map { rows.getString(it) })
            }
            db.close()
            return copy
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val db = table(uri)
        var count = 0
        db.query("files", arrayOf(MediaColumns.DATA), selection, selectionArgs, null, null, null).use { rows ->
            while (rows.moveToNext()) {
                if (File(rows.getString(0)).delete()) count++
            }
        }
        db.close()
        return count
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()
}
