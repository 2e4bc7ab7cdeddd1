/*
 * Static helpers for the app shell, with no state beyond a fixed permission list. Permission
 * checks go through ContextCompat, hideKeyboard works from the activity's focused view and
 * readAssetFile turns an asset into UTF-8 text. Two string tests separate null-or-empty from
 * null-or-whitespace.
 */
package com.zalmevex.agilelabs.obtevio.utils.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers of the app shell: permission checks, keyboard, asset text and blank checks.
 */
public final class ObteVioUtils {

	/** What the app asks for at start (phone state, storage, location, camera). */
	private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.CAMERA};

	private ObteVioUtils() {
	}

	public static boolean hasPermission(Context context, String permission) {
		// Any result other than PERMISSION_GRANTED, denied or never requested, gives false.
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean hasRequiredPermissions(Context context) {
		// Stops at the first permission not granted, so all four must be granted for true; camera
		// denied alone gives false.
		for (String permission : REQUIRED_PERMISSIONS) {
			if (!hasPermission(context, permission)) {
				return false;
			}
		}
		return true;
	}

	public static void hideKeyboard(Activity activity) {
		// With no focused view there is no window token to pass, so nothing is hidden.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/** The text of an asset file, or null when it can't be read. */
	public static String readAssetFile(Context context, String path) {
		// Try-with-resources closes the asset stream both on success and when reading fails.
		try (InputStream in = context.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop. A 20000-byte asset is
			// copied in chunks of 8192, 8192 and 3616 bytes.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A missing asset or read error gives null, not empty text, so callers must check for
			// null.
			return null;
		}
	}

	public static boolean isNullOrEmpty(String value) {
		// " " counts as non-empty here but as blank in isBlank, which trims whitespace first.
		return value == null || value.isEmpty();
	}

	public static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
