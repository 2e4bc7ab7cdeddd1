package ValdaTor.Driver;

/**
 * One calibration cross point as the firmware block stores it.
 */
public class RawCrossPoint {

	public Coordinate x = new Coordinate();
	public Coordinate y = new Coordinate();

	/**
	 * Integer part and hundredths of one coordinate.
	 */
	public static class Coordinate {
		public short integerPart;
		public byte fractionPart;
	}
}
