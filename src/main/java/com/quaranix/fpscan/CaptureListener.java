package com.quaranix.fpscan;

/**
 * Defines the capture listener called by the fingerprint scanner during fingerprint scanning.
 */
public interface CaptureListener {
	/**
	 * Defines the method called by the fingerprint scanner when a preview image is ready.
	 *
	 * @param preview Preview image.
	 */
	void onPreviewImage(PreviewImage preview);

	/**
	 * Defines the method called by the fingerprint scanner when a capture error occurs.
	 *
	 * @param errorMessage Error message.
	 */
	void onCaptureError(String errorMessage);

	/**
	 * Defines the method called by the fingerprint scanner when a new fingerprint image is ready.
	 *
	 * @param imageData Image data.
	 * @param height Image height.
	 * @param width Image width.
	 */
	void onImageCaptured(byte[] imageData, int height, int width);
}
