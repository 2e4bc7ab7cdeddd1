package ValdaTor.Driver;

/**
 * The image checks that SmartCapture3Fdu05 runs over one sensor: fake finger, lined image, gray quality
 * and the brightness they lead to.
 */
public interface FakeDetect {

	/**
	 * Whether the finger on the lit prism is fake; the scores come back in the arrays.
	 */
	boolean IsFake(int level, int option, int[] fakeScore, int[] lowQualityRatio, int[] roiRatio);

	boolean IsLinedImage(int width, int height, byte[] image, int threshold, int[] lineDiffMax);

	int GetGrayQuality(int width, int height, byte[] image, boolean globalDecision);

	/**
	 * The brightness for the next capture, or a negative value for no change.
	 */
	int GetSmartBrightness(int grayQuality, int initBrightness, int brightness, boolean irLedOn);

	ISensor GetFDU();

	int GetFakeBrightness();

	long GetDeviceId();
}
