package ValdaTor.Driver;

/**
 * The fingerprint sensor as the driver classes drive it. Every call returns a status code of Error
 * (ERROR_NONE, 0, on success); array arguments carry results back.
 */
public interface ISensor {

	/**
	 * Transfers the firmware data block of size bytes through buffer.
	 */
	long WriteFWData(byte[] buffer, int size, boolean option);

	long getStatusOfTouchChip(boolean[] fingerTouch);

	long dumpFrame();

	long resetCMOSImager();

	long captureImage(byte[] buffer, boolean fpUp, boolean waitForFpDown, int[] width, int[] height, boolean[] isFake);

	/**
	 * The finger detection mode: 2 needs no touch chip check after a capture.
	 */
	long HowToDetectFinger();

	long setBrightnessEx(int brightness, boolean option);

	long setExposureEx(long exposure, int option);

	long setIRLedOn();

	long getStatusOfIRLed(boolean[] irLedOn);

	long setLedOnEx(boolean on);
}
