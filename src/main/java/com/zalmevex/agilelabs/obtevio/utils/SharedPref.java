/*
 * Keeps per-session values in a private preferences file that clearData empties in one step. Every
 * accessor fetches the file through the application context instead of caching it. Writes use
 * apply, so they are visible in memory at once and reach disk in the background.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.zalmevex.agilelabs.obtevio.BaseApp;

/**
 * Data of the current login session (number, last location, notification badge, BYB prices,
 * caricature count). The login screen clears it, so nothing carries over to the next session;
 * the retailer's profile stays in {@link SecurePreferences}.
 */
public class SharedPref {

	/**
	 * Separate from the SecurePreferences file, so clearing the session leaves the stored profile
	 * in place.
	 */
	private static final String FILE_NAME = "mitra_session";
	private static final SharedPref INSTANCE = new SharedPref();

	public static SharedPref getInstance() {
		return INSTANCE;
	}

	/**
	 * Looked up on each call; Android returns the same cached object for a file name, so this
	 * costs a lookup, not a file read.
	 */
	private SharedPreferences prefs() {
		return BaseApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public void clearData() {
		// Removes every key, including the saved location, so getLocation returns null until
		// saveLocation runs again.
		prefs().edit().clear().apply();
	}

	public void saveLoginNumber(String lapuNumber) {
		prefs().edit().putString("loginNumber", lapuNumber).apply();
	}

	public void saveUserIdentifier(String userIdentifier) {
		prefs().edit().putString("userIdentifier", userIdentifier).apply();
	}

	public boolean isNotificationPending() {
		return prefs().getBoolean("notificationPending", false);
	}

	public void setNotificationPending(boolean pending) {
		prefs().edit().putBoolean("notificationPending", pending).apply();
	}

	public String getBybPriceList() {
		// Gives empty text, not null, when no list was saved.
		return prefs().getString("bybPriceList", "");
	}

	public void setBybPriceList(String priceList) {
		prefs().edit().putString("bybPriceList", priceList).apply();
	}

	public int getCaricatureShownCount() {
		return prefs().getInt("caricatureShownCount", 0);
	}

	public void incrementCaricatureShownCount() {
		// Reads and then writes without a lock: two increments at the same moment can both read 3
		// and both store 4.
		prefs().edit().putInt("caricatureShownCount", getCaricatureShownCount() + 1).apply();
	}

	/**
	 * The last known location, or null before one was saved.
	 */
	public Location getLocation() {
		SharedPreferences prefs = prefs();
		// Latitude alone marks a saved location, because saveLocation writes all four keys
		// together.
		if (!prefs.contains("latitude")) {
			return null;
		}
		Location location = new Location(prefs.getString("provider", ""));
		// Restores the coordinates from their raw bit patterns, so the saved doubles come back
		// exactly: 12.9716 is stored as its 64-bit pattern and reads back as 12.9716 with no
		// rounding.
		location.setLatitude(Double.longBitsToDouble(prefs.getLong("latitude", 0)));
		location.setLongitude(Double.longBitsToDouble(prefs.getLong("longitude", 0)));
		location.setTime(prefs.getLong("locationTime", 0));
		return location;
	}

	public void saveLocation(Location location) {
		// A null location is ignored and the previous one is kept.
		if (location == null) {
			return;
		}
		// SharedPreferences has no double type, so each coordinate is stored as the long that
		// holds its bits. All four keys go in one edit, so they are written together.
		prefs().edit().putString("provider", location.getProvider())
				.putLong("latitude", Double.doubleToRawLongBits(location.getLatitude()))
				.putLong("longitude", Double.doubleToRawLongBits(location.getLongitude()))
				.putLong("locationTime", location.getTime()).apply();
	}
}
