/*
 * Callback contract that hands an implementer the position of a tapped item.
 */
package com.pelvelor.torchlight.interfac

interface Clicks {
    fun clicker(pos: Int)
}
