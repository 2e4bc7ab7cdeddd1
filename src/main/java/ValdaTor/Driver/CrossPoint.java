package ValdaTor.Driver;

/**
 * One calibration cross point in decimal form.
 */
public class CrossPoint {

	public float x;
	public float y;

	/**
	 * Bytes one point takes in the firmware block: x and y, each a 2-byte integer part and a 1-byte fraction.
	 */
	public static int length() {
		return 2 * (DataConversion.shortLength + DataConversion.byteLength);
	}
}
