package ValdaTor.Driver;

/**
 * Lower-part enhancement of the firmware block (version 2 and up): a 2-byte position and a 1-byte level.
 */
public class LowerPartEnhancement {

	public short position;
	public short level;

	public static int length() {
		return DataConversion.shortLength + DataConversion.byteLength;
	}
}
