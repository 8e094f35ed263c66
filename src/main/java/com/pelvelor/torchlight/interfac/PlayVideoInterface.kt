/*
 * Callback contract for playing the video at a position, given its path.
 */
package com.pelvelor.torchlight.interfac

interface PlayVideoInterface {
    fun playVideo(position: Int, playerPath: String)
}
