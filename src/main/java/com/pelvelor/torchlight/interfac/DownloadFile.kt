/*
 * Callback contract for downloading the item at a position, given its path.
 */
package com.pelvelor.torchlight.interfac

interface DownloadFile {
    fun downloadFile(position: Int, filePath: String)
}
