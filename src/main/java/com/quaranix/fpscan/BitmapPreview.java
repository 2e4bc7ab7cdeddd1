package com.quaranix.fpscan;

import android.graphics.Bitmap;

/**
 * A preview frame of the scanner, as a bitmap.
 */
class BitmapPreview implements PreviewImage {
    private final DefaultProvider provider;
    private final Bitmap image;

    BitmapPreview(final DefaultProvider provider, final Bitmap image) {
        this.provider = provider;
        this.image = image;
    }

    @Override
    public Bitmap getImage() {
        return image;
    }
}
