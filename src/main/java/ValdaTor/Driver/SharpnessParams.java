package ValdaTor.Driver;

/**
 * Sharpness settings of the firmware block (version 2 and up): three bytes, level, minimum and maximum.
 */
public class SharpnessParams {

	public short level;
	public short minimum;
	public short maximum;

	public static int length() {
		return 3 * DataConversion.byteLength;
	}
}
