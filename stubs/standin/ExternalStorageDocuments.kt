// Stand-in for the host's external-storage document provider (authority
// com.android.externalstorage.documents), which Robolectric lacks. It answers what the app's
// DocumentFile calls need over the real files under the external storage directory: the children
// of a tree document, a document's display name, and its content. Tests and the start register it
// with Robolectric.setupContentProvider; the app's manifest does not declare it.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import java.io.File

class ExternalStorageDocuments : ContentProvider() {

    override fun onCreate() = true

    /** Document ids read "primary:" and the path below the external storage directory. */
    private fun fileOf(documentId: String) =
        File(Environment.getExternalStorageDirectory(), documentId.substringAfter(':'))

    private fun idOf(file: File) =
        "primary:" + file.relativeTo(Environment.getExternalStorageDirectory()).path

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        // Paths are tree/<tree id>/document/<document id>[/children].
        val file = fileOf(uri.pathSegments[3])
        val files = if (uri.lastPathSegment == "children") file.listFiles().orEmpty().toList() else listOf(file)
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        for (f in files) {
            cursor.addRow(columns.map { if (it == Document.COLUMN_DISPLAY_NAME) f.name else idOf(f) })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri.pathSegments[3]), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException()
}
