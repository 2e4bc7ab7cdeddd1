/*
 * Gets the device's position. A shared cached fix under 30 minutes old is used first. Otherwise
 * the code registers this object for GPS or network updates and reads a last-known location, with
 * coordinates saved in preferences as the last fallback. The constructor runs fetchLocation at
 * once. After that, onLocationChanged keeps lastLocation, the latitude and longitude fields and
 * the stored preference strings current, and getBestLastKnownLocation reads those strings back.
 * Non-null results chosen by resolveLocation or the cache path are appended to the CurrentLocation
 * history, and two dialogs report a failed fetch or open location settings.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CurrentLocation;
import com.android.postpaid_jk.utils.LocationData;
import com.android.postpaid_jk.other.MySharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Built directly from a caller's Context through the constructor, and receives the updates that
 * fetchLocation requests because it is the registered LocationListener.
 */
public class FetchLocationWrapper extends Service implements LocationListener {
	/**
	 * Used for permission checks, for building dialogs and for starting the settings screen.
	 */
	private final Context context;

	private final MySharedPrefs prefs;
	//Flag for GPS status
	boolean gpsEnabled = false;

	//Flag for network status

	boolean networkEnabled = false;

	//Flag for any provider enabled
	boolean providerAvailable = false;

	//Flag for GPS updates requested
	boolean gpsRequested = false;

	/**
	 * Latest fix from an update or a last-known lookup, or null until one exists; while it is
	 * non-null, fetchLocation does not request GPS updates again.
	 */
	Location lastLocation;

	double latitude = 0;

	double longitude = 0;

	protected LocationManager locationManager;

	public FetchLocationWrapper(Context context) {
		this.context = context;

		prefs = MySharedPrefs.getInstance(context, "eCaf_prefs", MODE_PRIVATE);

		locationManager = (LocationManager)
				context.getSystemService(LOCATION_SERVICE);
		// Fetching runs at construction, so creating the wrapper may already register it for
		// location updates.
		fetchLocation();
	}

	/**
	 * Called after each history append; its empty body has no effect.
	 */
	@SuppressWarnings("EmptyMethod")
	private void onHistoryUpdated() {
	}

	/**
	 * Chooses the enabled provider's last-known fix with the smallest accuracy radius, so a 12 m
	 * network fix wins over a 30 m GPS fix.
	 */
	private Location getBestLastKnownLocation() {
		Location best = null;
		List<String> providers = locationManager.getProviders(true);
		for (String provider : providers) {
			// Without either location permission, the first loop pass returns the network
			// last-known fix, skipping the remaining providers and the preference fallback.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
							!= PackageManager.PERMISSION_GRANTED) {
				return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			Location l = locationManager.getLastKnownLocation(provider);
			if (l == null) {
				continue;
			}
			if (best == null || l.getAccuracy() < best.getAccuracy()) {
				best = l;
			}
		}
		// Reached when no enabled provider has a fix, including an empty provider list; it
		// rebuilds a location from the strings that onLocationChanged saved.
		if (best == null) {
			best = new Location("SharedPrefsProvider");
			best.setLatitude(Double.valueOf(prefs.getString("location_latitude")));
			best.setLongitude(Double.valueOf(prefs.getString("location_longitude")));
		}
		return best;
	}

	/**
	 * Prefers lastLocation over the passed fallback and records the chosen one in the shared
	 * history; when both are null it records nothing and returns null.
	 */
	private Location resolveLocation(Location fallback) {
		Location loc = (lastLocation != null) ? lastLocation : fallback;
		if (loc != null) {
			CurrentLocation.INSTANCE.getLocationHistory().add(LocationData.Companion.fromLocation(loc));
			onHistoryUpdated();
		}
		return loc;
	}

	@SuppressLint("SimpleDateFormat")
	public String getCurrentDate() {
		// Formats as two-digit day, abbreviated month name and four-digit year in the default
		// locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		Calendar c = Calendar.getInstance();
		return sdf.format(c.getTime());
	}

	/**
	 * Function to get latitude
	 */
	public double currentLatitude(){
		// This updates the latitude field and returns the value computed here.
		LocationData data = CurrentLocation.INSTANCE.getLastLocationData();
		// A cached latitude of exactly 0 counts as missing, so the value falls through to
		// lastLocation and then to 0.
		if (data != null && data.getLatitude() != 0) {
			latitude = data.getLatitude();
		} else if (lastLocation != null) {
			latitude = lastLocation.getLatitude();
		} else {
			latitude = 0;
		}
		// The returned value is the latitude computed above.
		return latitude;
	}

	public Location fetchLocation()  {
		Location loc = null;
		try {
			CurrentLocation currentLocation = CurrentLocation.INSTANCE;
			LocationData fresh = currentLocation.getLastLocationData();
			if (fresh != null) {
				// A stale cached fix is kept in loc so resolveLocation can return it if
				// lastLocation stays null.
				loc = fresh.getLocation();
				// cached location younger than 30 minutes is reused
				if (System.currentTimeMillis() < fresh.getTimeInMilli() + 1800000L) {
					// The reused entry is appended again, so repeated calls within 30 minutes add
					// the same fix to the history more than once.
					currentLocation.getLocationHistory().add(fresh);
					onHistoryUpdated();
					return loc;
				}
			}

			// getting GPS status
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (gpsEnabled || networkEnabled) {
				this.providerAvailable = true;
				if (gpsEnabled) {
					this.gpsRequested = true;
					// GPS is requested only while lastLocation is null; once a fix exists,
					// GPS-enabled calls skip both branches and return that fix through the final
					// resolveLocation call.
					if(lastLocation==null){
						if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
								!= PackageManager.PERMISSION_GRANTED
								&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
										!= PackageManager.PERMISSION_GRANTED) {
							// Returns without recording history or setting lastLocation.
							return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						}
						// Asks for GPS fixes at most every 5000 ms with no minimum distance; they
						// arrive in onLocationChanged.
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER,
								5000,
								0,
								this);
						if (locationManager != null) {
							lastLocation = getBestLastKnownLocation();
							if (lastLocation!=null) {
								latitude = lastLocation.getLatitude();
								longitude = lastLocation.getLongitude();
							}
						}
						loc = resolveLocation(loc);
						return loc;
					}
				}
				// Network updates are requested only when GPS is off; when both are on, GPS alone
				// is used.
				if(networkEnabled && !gpsEnabled) {
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER,
							5000,
							0,
							this);

					if (locationManager != null) {
						// This branch reads only the network provider's last-known fix, not the
						// most accurate fix across providers.
						lastLocation =
								locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (lastLocation!=null) {
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					}
					loc = resolveLocation(loc);
					return loc;
				}
			}
		} catch (Exception ex) {
			// Any exception still yields lastLocation or the earlier cached fix instead of
			// propagating.
			loc = resolveLocation(loc);
			return loc;
		}
		// Reached when no provider is enabled, or when GPS is on and lastLocation already holds a
		// fix.
		loc = resolveLocation(loc);
		return loc;
	}

	/**
	 * Function to get longitude
	 */
	public double currentLongitude(){
		LocationData data = CurrentLocation.INSTANCE.getLastLocationData();
		// As with latitude, a cached longitude of exactly 0 is treated as missing.
		if (data != null && data.getLongitude() != 0) {
			longitude = data.getLongitude();
		} else if (lastLocation != null) {
			longitude = lastLocation.getLongitude();
		} else {
			longitude = 0;
		}
		// This updates the longitude field and returns it.
		return longitude;
	}

	/**
	 * Function to show location error alert dialog
	 */
	public void showLocationErrorDialog(){

		// Setting Dialog Title
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("Unable to fetch location.");
		// Setting Dialog Message
		alertDialog.setMessage("Please retry");

		// On pressing OK button
		alertDialog.setPositiveButton("OK", new FetchLocationWrapperClosure());
		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel", new FetchLocationWrapperClosure2());
		// The OK listener does nothing, so that button only closes the dialog through
		// AlertDialog's default dismissal on button clicks.
		alertDialog.show();
	}

	/**
	 * Function to show settings alert dialog
	 */
	public void showGpsDisabledDialog(){

		// Setting Dialog Title
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("GPS is not ON");

		// Setting Dialog Message
		alertDialog.setMessage("Please go to settings menu and switch ON GPS");

		// On pressing Settings button
		alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// Opens the system location-source settings screen through the wrapper's context.
				context.startActivity(intent);
			}
		});
		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
			}
		});
		alertDialog.show();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Returns null, so clients cannot bind to this service.
		return null;
	}

	@Override
	public void onLocationChanged(Location arg0) {
		// A fix with either coordinate exactly 0 is ignored, and the previous values stay in
		// place.
		if(arg0!=null && arg0.getLatitude()!=0 && arg0.getLongitude()!=0) {
			lastLocation = arg0;
			latitude = arg0.getLatitude();
			longitude = arg0.getLongitude();

			// These strings are what getBestLastKnownLocation parses when no provider has a fix.
			prefs.putString("location_latitude", AppUtils.formatAmount(latitude));
			prefs.putString("location_longitude", AppUtils.formatAmount(longitude));
			prefs.putString("location_date_time", getCurrentDate());
		}
	}

	/**
	 * Provider and status callbacks are empty, and fetchLocation re-checks which providers are
	 * enabled on each call.
	 */
	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}
}
