package facedetector.models

/**
 * One camera preview frame: its pixels (NV21 for the camera preview), the rotation in degrees that
 * turns it upright, its size and image format, and whether the back camera took it.
 */
class Frame(
    val data: ByteArray?,
    val rotation: Int,
    val size: Size,
    val format: Int,
    val isCameraFacingBack: Boolean
)
