/*
 * Gives the whole app one SharedPreferences view over a single private preferences file. Each
 * read, edit and listener call goes through store(), which opens the file on first need, so
 * callers can use the instance before, or without, an explicit init call.
 */
package com.zalmevex.agilelabs.obtevio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.obtevio.BaseApp;

import java.util.Map;
import java.util.Set;

/**
 * The app's private store of the logged-in retailer's data (session, profile, fcm id, flags). One
 * instance for the app: callers may take it before {@link #init(Context)} runs, so the file is
 * opened on first use, from the application context.
 */
public class SecurePreferences implements SharedPreferences {

	/**
	 * Name of the backing file; renaming it leaves values already saved behind in the old file.
	 */
	private static final String FILE_NAME = "mitra_secure_prefs";

	/**
	 * Created when the class loads, while the file itself is only opened later, so holding the
	 * instance does no work before the first read.
	 */
	private static final SecurePreferences INSTANCE = new SecurePreferences();

	private SharedPreferences store;

	public static SecurePreferences getInstance() {
		return INSTANCE;
	}

	/**
	 * This and the two accessors around it return the same object; this one and
	 * getSharedPreferences only expose it as the plain interface type.
	 */
	public static SharedPreferences getPreferences() {
		return INSTANCE;
	}

	public static SharedPreferences getSharedPreferences() {
		return INSTANCE;
	}

	/**
	 * Only the first call opens the file; later calls, with any context, are ignored. The
	 * application context is used so that a passed activity is not held by the static instance.
	 */
	public synchronized void init(Context context) {
		if (store == null) {
			store = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		}
	}

	/**
	 * Every overridden method goes through here. The unsynchronized null check is repeated inside
	 * the synchronized init, so two threads racing here still assign the store only once.
	 */
	private SharedPreferences store() {
		if (store == null) {
			init(BaseApp.getInstance());
		}
		return store;
	}

	@Override
	public Map<String, ?> getAll() {
		return store().getAll();
	}

	@Nullable
	@Override
	public String getString(String key, @Nullable String defValue) {
		return store().getString(key, defValue);
	}

	@Nullable
	@Override
	public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
		return store().getStringSet(key, defValues);
	}

	@Override
	public int getInt(String key, int defValue) {
		return store().getInt(key, defValue);
	}

	@Override
	public long getLong(String key, long defValue) {
		return store().getLong(key, defValue);
	}

	@Override
	public float getFloat(String key, float defValue) {
		return store().getFloat(key, defValue);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		return store().getBoolean(key, defValue);
	}

	@Override
	public boolean contains(String key) {
		return store().contains(key);
	}

	@Override
	public Editor edit() {
		// Edits use the underlying file's own Editor, so apply and commit behave exactly as for
		// plain SharedPreferences.
		return store().edit();
	}

	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		// Registered on the underlying store, so a caller must unregister with the same listener
		// object to stop its callbacks.
		store().registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		store().unregisterOnSharedPreferenceChangeListener(listener);
	}
}
