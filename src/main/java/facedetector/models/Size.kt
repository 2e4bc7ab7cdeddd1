package facedetector.models

/**
 * Width and height of a camera frame, in pixels.
 */
data class Size(val width: Int, val height: Int)
