/*
 * Callback contract for deleting the item at a position, given its path.
 */
package com.pelvelor.torchlight.interfac

interface DeleteInterface {
    fun deleteInterface(position: Int, deletePath: String)
}
