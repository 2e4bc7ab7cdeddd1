package com.quaranix.fpscan;

import android.graphics.Bitmap;

/**
 * Preview image representation provided by scanner through its listener.
 */
public interface PreviewImage {
	/**
	 * Gets a bitmap image instance to be presented over several types of backgrounds.
	 *
     * @return Bitmap image.
	 */
    Bitmap getImage();
}
