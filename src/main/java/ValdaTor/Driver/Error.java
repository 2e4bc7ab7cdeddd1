/*
 * Numeric status codes for driver calls. ERROR_NONE (0) marks success, and Fdu05FwData compares
 * the sensor's result against it. Codes 1 to 4 are general failures, and 51 to 63 are device and
 * driver conditions.
 */
package ValdaTor.Driver;

public abstract class Error
{
	public static final long ERROR_NONE                  =   0L;
	public static final int ERROR_CREATION_FAILED = 1;
	public static final long ERROR_FUNCTION_FAILED        =   2L;

	public static final long ERROR_INVALID_PARAM          =   3L;
	public static final long ERROR_NOT_USED               =   4L;
	/**
	 * Codes jump from 4 to 51 and are matched by number, so existing values must keep the numbers
	 * they have.
	 */
	public static final long ERROR_VXDLOAD_FAILED         =   51L;
	public static final long ERROR_INITIALIZE_FAILED         =   52L;
	public static final long ERROR_LINE_DROPPED = 53L;
	public static final long ERROR_TIME_OUT = 54L;

	public static final long ERROR_DEVICE_NOT_FOUND  =55L ;
	public static final long ERROR_DLLLOAD_FAILED  =56L ;
	public static final long ERROR_WRONG_IMAGE	= 57L ;
	public static final long ERROR_LACK_OF_BANDWIDTH =58L ;
	public static final long ERROR_DEV_ALREADY_OPEN    =59L ;
	public static final long ERROR_GETSN_FAILED    =60L ;
	public static final long ERROR_UNSUPPORTED_DEV    =61L ;
	public static final long ERROR_FAKE_FINGER  	= 62L  ;
	public static final long ERROR_FAKE_INITIALIZE_FAILED  	= 63L  ;


}
