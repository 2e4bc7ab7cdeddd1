/*
 * Serial-number length that sizes DeviceInfoParam's serial buffer.
 */
package ValdaTor.Driver;

public abstract class Constant  {

	public static final int DEV_SN_LENGTH = 15;
}
