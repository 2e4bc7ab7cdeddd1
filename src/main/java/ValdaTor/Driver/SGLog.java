package ValdaTor.Driver;

import android.util.Log;

/**
 * Debug log of the driver.
 */
public abstract class SGLog {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
