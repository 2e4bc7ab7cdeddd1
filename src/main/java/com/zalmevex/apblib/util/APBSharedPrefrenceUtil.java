/*
 * Keeps app settings in the default SharedPreferences, storing most string values as ciphertext
 * through SharedPrefEncDec and ints, longs and booleans unchanged. init must run before any other
 * method, because every other method reads the static preferences, editor and key that it sets.
 * Every write goes through one shared editor and is applied straight away. Encrypted strings carry
 * their IV as a Base64 prefix, so the matching getters split it off before decrypting. The Matm
 * methods use a separate SharedPrefEncDec scheme and the Mitra methods store plaintext, so a value
 * should be read back with the getter of the family that wrote it. Most failures are caught,
 * logged with a fixed message and turned into null, a default or a skipped write.
 */
package com.zalmevex.apblib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Static holder for the default SharedPreferences plus the key used to encrypt string values;
 * every method here needs init to have run first, or the static fields are still null.
 */
public class APBSharedPrefrenceUtil {
    private static SharedPreferences sharedPreferences;
    /**
     * One editor is shared by every put and remove here. Each method applies right after staging
     * its changes, so edits from one call are not left pending for the next.
     */
    private static SharedPreferences.Editor sharedEditor;
    public static SecretKey mySymmetricKey;
    /**
     * Stored by init, but encrypt and decrypt do not use it: they work with the IV carried inside
     * each stored string.
     */
    public static byte[] aesGcmIV;

    /**
     * Both crypto inputs are checked before any field is set, so a failed call leaves the previous
     * state untouched. The same key is reused for every encrypted value, each with its own IV.
     */
    static public void init(Context context, SecretKey mSymmetricKey, byte[] AesGcmIV) {
        if (mSymmetricKey == null || AesGcmIV == null) {
            throw new NullPointerException(context.getString(R.string.AES_NOT_GENERATED));
        }
        aesGcmIV = AesGcmIV;
        mySymmetricKey = mSymmetricKey;
        // This is the app-wide default preferences file, so keys written here can collide with any
        // other code that uses the same default file.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedEditor = sharedPreferences.edit();
    }

    /**
     * Each value gets a fresh random IV, stored as the 16 Base64 characters in front of its
     * ciphertext, as GCM must never see one IV twice under a key.
     */
    private static String encrypt(String value) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final byte[] iv = SharedPrefEncDec.generateAESIV();
        // The result is the Base64 IV immediately followed by whatever SharedPrefEncDec.encrypt
        // returns, with no separator; decrypt relies on the prefix having a fixed width of 16
        // characters.
        return Base64.encodeToString(iv, Base64.NO_WRAP) + SharedPrefEncDec.encrypt(value, mySymmetricKey, iv);
    }

    /**
     * Reverses encrypt by Base64-decoding the first 16 characters as the IV and passing the rest
     * as ciphertext. A null value throws NullPointerException and a value shorter than 16
     * characters throws StringIndexOutOfBoundsException, and the getters rely on catching these as
     * their fallback path.
     */
    private static String decrypt(String value) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return SharedPrefEncDec.decrypt(value.substring(16), mySymmetricKey, Base64.decode(value.substring(0, 16), Base64.NO_WRAP));
    }

    /**
     * If encryption fails, nothing is written and any previous value under Key stays; the only
     * trace is a log line.
     */
    public static void putString(String Key, String value) {
        try {
            final String encrypted = encrypt(value);
            sharedEditor.putString(Key, encrypted);
            sharedEditor.apply();
        } catch (Exception e) {

            LogUtils.debugLog("Exception", "Error has occurred!");
        }
    }

    /**
     * Unlike the other writers, this one passes crypto failures on to the caller. The whole list
     * is turned into one JSON string by Gson and encrypted as a single value.
     */
    public static void saveDbtBankList(
            java.util.ArrayList<GetBankListDBTResponseDTO.BankItem> list
    ) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String json;

        final Gson gson = new Gson();
        json = encrypt(gson.toJson(list));

        sharedEditor.putString("dbtBankListCache", json).apply();
    }

    public static java.util.ArrayList<GetBankListDBTResponseDTO.BankItem> getSavedDbtBankList() {
        try{
            // A missing cache yields "", and substring(16) in decrypt then throws. So an empty
            // cache ends in the outer catch and this method returns null.
            final String encryptedJson = sharedPreferences.getString("dbtBankListCache", "");


            final String decryptedJson = decrypt(encryptedJson);

            if (decryptedJson == null || decryptedJson.isEmpty()) return null;


            try {
                final Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type. Gson needs it
                // to build BankItem objects instead of untyped maps.
                final java.lang.reflect.Type listType =
                        new TypeToken<ArrayList<GetBankListDBTResponseDTO.BankItem>>() {}.getType();


                return gson.fromJson(decryptedJson, listType);
            } catch (Exception parseException) {

                // A JSON parse failure also returns null, but without the log line the outer catch
                // writes.
                return null;
            }

        } catch (Exception e) {

            LogUtils.debugLog("Exception", "Error has occurred!");
            return null;
        }


    }

    /**
     * Stored unencrypted under its own key, separate from the encrypted list.
     */
    public static void setDbtBankListCacheDate(int day) {
        sharedEditor.putInt("dbtBankListCacheDay", day).apply();
    }

    public static int getDbtBankListSavedDate() {
        // Returns -1 until setDbtBankListCacheDate has been called once.
        return sharedPreferences.getInt("dbtBankListCacheDay", -1);
    }

    public static long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static int getInteger(String key,int defaultValue) {
        return sharedPreferences.getInt(key,defaultValue);
    }

    /**
     * Decrypts with the MATM scheme, not the IV-prefix format. If the key is missing, decryption
     * fails or returns null, defValue is returned.
     */
    public static String getMatmString(String key, String defValue) {
        String value = sharedPreferences.getString(key, defValue);
        try {

            String decrypted = com.garnerex.retailer.core.utils.SharedPrefEncDec.decryptSharePrefMATM("AES", value);

            if (decrypted != null)
                return decrypted;
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static String getString(String key, String defValue) {
        // A missing key hands defValue itself to decrypt. With a short default such as "", the
        // substring throws, the exception is swallowed and defValue comes back.
        String value = sharedPreferences.getString(key, defValue);
        try {

            String decrypted = decrypt(value);

            if (decrypted != null)
                return decrypted;
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static void putLong(String key, long value) {
        sharedEditor.putLong(key, value);
        sharedEditor.apply();
    }

    public static void putInteger(String key, int value) {
        sharedEditor.putInt(key, value);
        sharedEditor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        sharedEditor.putBoolean(key, value);
        sharedEditor.apply();
    }

    /**
     * Uses the same IV-prefixed format as putString under the fixed key "token", so it can also be
     * read with getString("token", ...).
     */
    public static void putToken(String value) {
        try {

            final String encrypted = encrypt(value);
            sharedEditor.putString("token", encrypted);
            sharedEditor.apply();
        } catch (Exception e) {

            LogUtils.debugLog("Exception", "Error has occurred!");
        }
    }

    public static void putMatmString(String key, String value) {
        // A null value returns before any write, so the stored value stays unchanged.
        if (value == null) {
            return;
        }
        try {
            final String encrypted = com.garnerex.retailer.core.utils.SharedPrefEncDec.encryptSharePrefMATM("AES", value);
            sharedEditor.putString(key, encrypted);
            sharedEditor.apply();
        } catch (Exception e) {

            LogUtils.debugLog("Exception", "Error has occurred!");
        }
    }

    /**
     * Stores the value as plain text; only getMitraString reads it back unchanged.
     */
    public static void putMitraString(String key, String value) {
        try {
            sharedEditor.putString(key, value);
            sharedEditor.apply();
        } catch (Exception e) {

            LogUtils.debugLog("Exception", "Error has occurred!");
        }
    }

    public static String getToken() {
        // "Error" works as a sentinel: it is returned when the token is missing, cannot be
        // decrypted or decrypts to an empty string.
        String value = sharedPreferences.getString(
                "token",
                "Error");
        try {

            final String decrypted = decrypt(value);

            if (decrypted != null && decrypted.length() > 0)
                return decrypted;
        } catch (Exception ignored) {

        }
        return "Error";
    }

    public static String getMitraString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void removeKey(String key) {
        sharedEditor.remove(key);
        sharedEditor.apply();
    }

    /**
     * Returns a fresh editor with clear() staged but not applied, so nothing is erased until the
     * caller calls apply or commit. The static key and editor fields are left as they are.
     */
    static public SharedPreferences.Editor clear() {
        return sharedPreferences.edit().clear();
    }

    static public void clearMPINConfiguration() {
        sharedEditor.remove("currentmPin");
        sharedEditor.remove("newPin");
        sharedEditor.remove("confirmPin");
        sharedEditor.apply();
    }

    static public void clearRememberMeToken() {
        sharedEditor.remove("rememberMeToken");
        sharedEditor.apply();
    }

    static public void clearAllPrefrences(Context context) {
        // getAll gives a snapshot of the current keys, so each one can be staged for removal on
        // the shared editor and committed with a single apply.
        Map<String, ?> allPrefs = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            sharedEditor.remove(entry.getKey());
        }
        sharedEditor.apply();
    }

    public static void setLoginLocation(String lat, String longi) {
        // Both coordinates are required. All three values are encrypted before any put, so a
        // failure in any one of them writes none of them.
        if (StringUtils.isEmptyOrNull(lat) || StringUtils.isEmptyOrNull(longi)) {
            return;
        }
        try {

            String latenc = encrypt(lat);
            String lonenc = encrypt(longi);
            // The capture time is stored encrypted in the form "yyyy-MM-dd HH:mm:ss" and read back
            // by getLocationTime.
            String date= encrypt(Util.getCurrentDateAsString("yyyy-MM-dd HH:mm:ss"));
            sharedEditor.putString("login_location_lat", latenc);
            sharedEditor.putString("login_location_lng", lonenc);
            sharedEditor.putString("loc_cap_time", date);
            sharedEditor.apply();
        } catch (Exception e) {

            LogUtils.debugLog("Exception", "Error has occurred!");
        }

    }

    /**
     * Joins the decrypted values with a comma, for example "1.5,2.5". Returns null if either key
     * is missing or either decryption throws.
     */
    public static String getLoginLocation() {
        String lat = sharedPreferences.getString("login_location_lat", null);
        String lon = sharedPreferences.getString("login_location_lng", null);
        if (!StringUtils.isEmptyOrNull(lat) && !StringUtils.isEmptyOrNull(lon)) {

            try {
                final String latitude = decrypt(lat);
                final String longitude = decrypt(lon);
                return latitude + "," + longitude;
            } catch (Exception e) {
                LogUtils.debugLog("Exception", "Error has occurred!");
                return null;
            }
        }
        return null;
    }


    public static String getLoginLocationLatitude() {
        String lat = sharedPreferences.getString("login_location_lat", null);
        if (!StringUtils.isEmptyOrNull(lat)) {

            try {
                final String latitude = decrypt(lat);
                return latitude;
            } catch (Exception e) {
                LogUtils.debugLog("Exception", "Error has occurred!");
                return null;
            }
        }
        return null;
    }



    public static String getLoginLocationLongitude() {
        String lon = sharedPreferences.getString("login_location_lng", null);
        if (!StringUtils.isEmptyOrNull(lon)) {

            try {
                final String longitude = decrypt(lon);
                return longitude;
            } catch (Exception e) {
                LogUtils.debugLog("Exception", "Error has occurred!");
                return null;
            }
        }
        return null;
    }
    public static String getLocationTime() {
        // There is no emptiness check here: a missing key passes null to decrypt, which throws,
        // and the catch returns null after logging.
        String lon = sharedPreferences.getString("loc_cap_time", null);
        try {
            final String longitude = decrypt(lon);
            return longitude;
        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
            return null;
        }

    }

    static public void clearAllPreferences() {
        // Removes the same keys in the same way as clearAllPrefrences, but takes no Context.
        Map<String, ?> allPrefs = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            sharedEditor.remove(entry.getKey());
        }
        sharedEditor.apply();
    }

    static public void removeBiometricData() {
        sharedEditor.remove("f_type");
        sharedEditor.remove("b_type");
        sharedEditor.remove("fCount");
        sharedEditor.remove("aeps_fCount");
        sharedEditor.remove("aeps_bType");
        sharedEditor.remove("aeps_fCount");
        sharedEditor.apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null status throws NullPointerException.
     */
    public static void setCpDenialStatus(Boolean status) {
        sharedEditor.putBoolean("CpDenialStatus", status).apply();

    }

    public static Boolean getCpDenialStatus() {
        return sharedPreferences.getBoolean("CpDenialStatus", false);
    }

    public static void setDistNumber(String mobileNumber) {

        try {
            String encMobileNo = encrypt(mobileNumber);
            sharedEditor.putString("distNumber", encMobileNo).apply();
        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }

    }

    static public String getDistNumber() {
        // A missing number reads as "", which fails in decrypt, so the method logs and returns
        // null.
        String mobileNumber = sharedPreferences.getString("distNumber", "");
        String decryptedMobileNumber = null;
        try {

            decryptedMobileNumber = decrypt(mobileNumber);
        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }
        return decryptedMobileNumber;
    }

    /**
     * Reads nothing from preferences; it only returns the encrypted form of token. Each call uses
     * a fresh IV, so the same token encrypts to a different string each time. Returns null on
     * failure.
     */
    public static String getRegisterSimToken(String token) {
        String encToken = null;
        try {
            encToken = encrypt(token);

        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }
        return encToken;
    }

    static public String getSimBindingUseConfigToken() {
        String configToken = sharedPreferences.getString("useConfigToken", "");
        String decryptedConfigToken = null;
        try {

            decryptedConfigToken = decrypt(configToken);
        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }
        return decryptedConfigToken;
    }

    public static void setSimBindingUseConfigToken(String value) {
        String encToken = null;
        try {
            encToken = encrypt(value);

        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }
        // If encryption failed, encToken is still null here. SharedPreferences treats putString
        // with null as removing the key, so a failed encryption clears "useConfigToken".
        sharedEditor.putString("useConfigToken", encToken).apply();
    }

    public static void setVerToken(String verToken) {
        String encToken = null;
        try {
            encToken = encrypt(verToken);

        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }
        // As in setSimBindingUseConfigToken, a failed encryption writes null, which removes
        // "verToken".
        sharedEditor.putString("verToken", encToken).apply();
    }

    static public String getVerToken() {
        String verToken = sharedPreferences.getString("verToken", "");
        String decryptedVerToken = null;
        try {

            decryptedVerToken = decrypt(verToken);
        } catch (Exception e) {
            LogUtils.debugLog("Exception", "Error has occurred!");
        }
        return decryptedVerToken;
    }

    public static long getTodayDateTime() {
        // Returns -1 when setTodayDateTime has never stored a value.
        return sharedPreferences.getLong("firstLoginDate", -1);
    }

    public static void setTodayDateTime(long todayDateTime) {
        sharedEditor.putLong("firstLoginDate", todayDateTime).apply();
    }
}
