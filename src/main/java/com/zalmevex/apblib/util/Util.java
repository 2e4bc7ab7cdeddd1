/*
 * Static helpers shared by the library's screens and network code: request ids and headers, input
 * checks that write their message under a field, toasts and dialogs, date arithmetic, saving
 * base64 documents, camera pictures and starting other apps. The field checks read trimmed text
 * through getInputLayoutText, report a failure through setInputLayoutError, which also focuses the
 * field, and remove an earlier message through clearError once the text passes. Dialogs first
 * unwrap the context to a live Activity in canShow and otherwise fall back to a toast on
 * APBLibApp.context. That context is also read by the file, folder, toast and browser helpers, so
 * it has to be set before any of them runs. The only state the class keeps is the typeface cache,
 * guarded by the synchronized typeface method, the shared SecureRandom and the geofaningMsg live
 * data.
 */
package com.zalmevex.apblib.util;

import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.garnerex.retailer.feature.retonboarding.model.RetailerOnBoardBlock;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.view.SpinnerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The bank library's common helpers: request ids and time stamps, text checks of input fields, the
 * Tondo fonts, messages (toast, snackbar, alert), dates, files and images, and a few device facts.
 */
public final class Util {

    /**
     * Tag of every log line this class writes through LogUtils.errorLog.
     */
    private static final String TAG = "Util";

    /**
     * MIME types that createDocument hands to the system file picker: selectDirectory passes the
     * PDF type and selectDirectoryxlsx the spreadsheet type, which decides the kind of document
     * the picker creates.
     */
    public static final String FILE_TYPE_PDF = "application/pdf";
    public static final String FILE_TYPE_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String TDS_REPORT_FOLDER = "TDS Reports";
    public static final String SOA_REPORT_FOLDER = "SOA Reports";

    /** The geo-fencing message that the home screen receives and the retailer screens show. */
    public static final MutableLiveData<String> geofaningMsg = new MutableLiveData<>();

    /**
     * Asset paths relative to the app's assets folder; typeface() keys its cache by these exact
     * strings, so a changed path just loads and caches a new entry.
     */
    private static final String FONT_REGULAR = "fonts/tondo_corp_rg.ttf";
    private static final String FONT_BOLD = "fonts/tondo_corp_bd.ttf";
    /**
     * Cache of loaded fonts, keyed by asset path, so each font file is read from the assets at
     * most once per process after a successful load. Read and written only inside the synchronized
     * typeface method.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * Five letters, four digits, one letter, e.g. ABCDE1234F. Callers upper-case and trim first,
     * so lower-case typing still passes.
     */
    private static final Pattern PAN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");
    /**
     * Fifteen characters: two digits, the ten characters of a PAN, one character 1 to 9 or A to Z,
     * a literal Z and one digit or letter. Because a match fixes the length, isValidGSTNumber can
     * take substring(2, 12) without a range check.
     */
    private static final Pattern GST = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]");
    /**
     * The first character must be a letter; after it letters, spaces, dots and apostrophes may
     * follow in any order, so "O'Neil" and "A. Kumar" pass while ".Ram" and "Ram2" fail.
     */
    private static final Pattern NAME = Pattern.compile("[a-zA-Z][a-zA-Z .']*");
    /**
     * One or more letters or spaces; an empty string fails because of the plus.
     */
    private static final Pattern ALPHABET = Pattern.compile("[a-zA-Z ]+");
    /**
     * The hyphen is escaped so that it is a literal character in the class and not a range between
     * the comma-dot neighbours.
     */
    private static final Pattern ADDRESS = Pattern.compile("[a-zA-Z0-9 ,.\\-/#()&']+");
    private static final Pattern ALPHANUMERIC = Pattern.compile("[a-zA-Z0-9 ]+");
    /**
     * Exactly ten digits starting with 6, 7, 8 or 9; matches() needs the whole text, so a +91
     * prefix, a leading 0 or inner spaces fail.
     */
    private static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}");
    /**
     * Six digits whose first is not 0.
     */
    private static final Pattern PIN_CODE = Pattern.compile("[1-9][0-9]{5}");
    /**
     * No zone or offset in the pattern: the stamp is written in the device's default time zone.
     */
    private static final String AADHAAR_TIME_STAMP = "yyyy-MM-dd'T'HH:mm:ss";
    /** IFSC prefix of the bank's own branches: a transfer to one stays inside the bank. */
    private static final String OWN_BANK_IFSC_PREFIX = "AIRP";
    /**
     * Compared with trimmed text and case ignored in isFromCustomerChannel; it has the same value
     * as the Channel header that getRestApiHeader sends.
     */
    private static final String RETAILER_APP_CHANNEL = "RAPP";
    /**
     * One generator for the whole process, used for the four random digits of payment references.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private Util() {
    }

    // ---------------------------------------------------------------- request ids and stamps

    /** A new id for one request (contentId / feSessionId headers and fields). */
    public static String sessionId() {
        // A random UUID in its 36-character text form with hyphens. Every call gives a new value,
        // so a caller that needs the same id in two places has to keep the first result.
        return UUID.randomUUID().toString();
    }

    /**
     * This and the next three getters all return sessionId() unchanged; they differ only in name,
     * and each call is a fresh id.
     */
    public static String getFeSessionId() {
        return sessionId();
    }

    public static String getInsuranceSessionId() {
        return sessionId();
    }

    public static String sessionIdCMS() {
        return sessionId();
    }

    public static String sessionIdSba() {
        return sessionId();
    }

    /** A unique numeric payment reference: the time in milliseconds and four random digits. */
    public static String getPaymentRefNumber() {
        // The millisecond clock is concatenated with a random 0 to 9999 padded by %04d, so the
        // suffix is always four digits: clock 1700000000000 and draw 42 give "17000000000000042",
        // 17 characters while the clock has 13 digits. Two calls in the same millisecond differ
        // only by their random suffix.
        return System.currentTimeMillis() + String.format(Locale.ENGLISH, "%04d", RANDOM.nextInt(10000));
    }

    /** The time stamp of Aadhaar (UIDAI) requests, e.g. 2026-12-12T19:10:00. */
    public static String getAadhaarTimeStamp() {
        // A new SimpleDateFormat per call, since one instance must not be shared between threads;
        // the pattern has no seconds fraction or zone.
        return new SimpleDateFormat(AADHAAR_TIME_STAMP, Locale.ENGLISH).format(new Date());
    }

    /** The Aadhaar-pay web landing page: back navigation inside the web view stops there. */
    public static String getAadhaarBackUrl() {
        // Read from APBLibApp at each call, so a URL changed there takes effect at once.
        return APBLibApp.getAadhaarPayWebUrl();
    }

    /** The Aadhaar-pay web page opened on one option (AEPS, PAY, ONBRD, STB...). */
    public static String getAadhaarSelectedOptionUrl(String option) {
        // The option is appended as it stands, e.g. the base URL followed by "?option=AEPS"; it is
        // not URL-encoded here.
        return APBLibApp.getAadhaarPayWebUrl() + "?option=" + option;
    }

    /** The first screen of customer onboarding (choice of proof of identity). */
    private static final String ONBOARDING_FIRST_SCREEN = "com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardPOIType";

    /** The onboarding journey for a customer type (e.g. "SBA"); its Aadhaar block goes into bundle. */
    public static Fragment instantiateOnboardingFragment(String custType, Bundle bundle) {
        // Starts the plain journey, with dbtConsent false.
        return instantiateOnboardingFragment(custType, bundle, false);
    }

    /** As above; dbtConsent starts the journey that also links the account for benefit transfer. */
    public static Fragment instantiateOnboardingFragment(String custType, Bundle bundle, boolean dbtConsent) {
        // A fresh AadhaarBlock per call carries the customer type and consent into the first
        // screen. The caller's bundle must not be null; it is changed in place under the key
        // "aadhaarBlock" and becomes the fragment's arguments.
        AadhaarBlock block = new AadhaarBlock();
        block.custType = custType;
        block.dbtConsent = dbtConsent;
        bundle.putParcelable("aadhaarBlock", block);
        // The fragment class is found by its name at run time, so renaming or moving
        // FragmentOnBoardPOIType breaks this only when the journey starts, not when the code
        // compiles.
        return Fragment.instantiate(APBLibApp.context, ONBOARDING_FIRST_SCREEN, bundle);
    }

    public static String getCurrentDateAsString(String format) {
        // Formats the current moment in the device's default time zone.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    public static String getUserAgentString() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL : agent;
    }

    /** The headers every REST (api/v1) call carries: the user agent, a fresh content id and the channel. */
    public static Map<String, String> getRestApiHeader() {
        // A new map per call with a fresh ContentId, so every request carries its own id; callers
        // may add further headers to the returned map.
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgentString());
        headers.put("ContentId", sessionId());
        headers.put("Channel", "RAPP");
        return headers;
    }

    /**
     * The terminal id that bill payments send. NPCI (BBPS) billers take the retailer's agent id
     * (OLM id); other billers the retailer's mobile number.
     */
    public static String getTerminalId(boolean isNPCIBiller) {
        // For an NPCI biller the stored OLM_ID is tried first; if it is missing, blank or the text
        // "null", the retailer's stored mobileNo is used instead. For other billers terminalId is
        // "" and fails isValidString, so the mobile number is always the result.
        String terminalId = isNPCIBiller ? APBSharedPrefrenceUtil.getString("OLM_ID", "") : "";
        return isValidString(terminalId) ? terminalId : APBSharedPrefrenceUtil.getString("mobileNo", "");
    }

    /** SHA-256 of the text, as lower-case hex. */
    public static String getSecureHash(String text) {
        try {
            // The text is hashed as UTF-8 bytes. Each byte is masked with 0xff before formatting
            // so negative bytes do not print as sign-extended ffffff.., and %02x keeps leading
            // zeros, so the result is always 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this branch turns a checked
            // exception that does not occur into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** The numeric part at the end of an error code (e.g. "AH-4706" -> "4706"); "" for none. */
    public static String extractErrorCode(String errorCode) {
        if (errorCode == null) {
            return "";
        }
        // Works from the end: first skips trailing non-digits, then collects the run of digits
        // before them. "AH-4706": end stays 7, start walks back to 3, giving "4706". "E12-X": end
        // stops at 3, start at 1, giving "12".
        int end = errorCode.length();
        while (end > 0 && !Character.isDigit(errorCode.charAt(end - 1))) {
            end--;
        }
        int start = end;
        while (start > 0 && Character.isDigit(errorCode.charAt(start - 1))) {
            start--;
        }
        // With no digit anywhere start equals end and the trimmed code itself comes back, so "ERR"
        // gives "ERR"; only blank text gives "".
        return start < end ? errorCode.substring(start, end) : errorCode.trim();
    }

    /** True for a channel other than the retailer app's own (an account opened by the customer). */
    public static boolean isFromCustomerChannel(String channel) {
        // Null, blank or "null" channels count as not from a customer; " rapp " is trimmed and
        // matched without case, so it counts as the app's own channel.
        return isValidString(channel) && !RETAILER_APP_CHANNEL.equalsIgnoreCase(channel.trim());
    }

    /** True when the beneficiary's IFSC is one of the bank's own branches. */
    public static boolean isIntraAPBSendMoney(String ifscCode, String bankName) {
        // The IFSC is trimmed and upper-cased before the prefix test, so " airp0000123" counts as
        // an own branch; a null IFSC never does.
        return ifscCode != null && ifscCode.trim().toUpperCase(Locale.ENGLISH).startsWith(OWN_BANK_IFSC_PREFIX);
    }

    /**
     * Stores when the next location fetch is due: the given time (milliseconds, now when empty) plus
     * the server's limit in minutes. The login screen reads it back as "locationFetchTime".
     */
    public static void saveNextLocationFetchTime(String fromTime, String limitMinutes) {
        try {
            // An empty fromTime means now and an empty limit means 0 minutes, so the next fetch is
            // due at once. fromTime "1000" with limit "15" stores 1000 + 900000 = "901000".
            long from = isValidString(fromTime) ? Long.parseLong(fromTime.trim()) : System.currentTimeMillis();
            long limit = isValidString(limitMinutes) ? Long.parseLong(limitMinutes.trim()) : 0;
            APBSharedPrefrenceUtil.putString("locationFetchTime", String.valueOf(from + TimeUnit.MINUTES.toMillis(limit)));
        } catch (NumberFormatException e) {
            LogUtils.errorLog(TAG, "saveNextLocationFetchTime: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- plain text checks

    /** True for text that is not null, not blank and not the word "null". */
    public static boolean isValidString(String value) {
        // Trims before both tests, so "   " and " NULL " are both invalid. Many checks in this
        // class build on it.
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    /**
     * Same rule as isValidString.
     */
    public static boolean isValidData(String value) {
        return isValidString(value);
    }

    public static boolean isEmpty(String value) {
        // Unlike isValidString, the text "null" counts as not empty here.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    /** Equal when they match with case and every space ignored. */
    public static boolean equalsIgnoreCaseSpace(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        // The \s+ pattern removes tabs and line breaks as well as spaces, so "Ram Kumar" equals
        // "ramkumar". A null on either side is never equal, even when both are null.
        return first.replaceAll("\\s+", "").equalsIgnoreCase(second.replaceAll("\\s+", ""));
    }

    /** The input against the regex: a part of it when partial is set, else all of it. */
    public static boolean matchString(String input, String regex, boolean partial) {
        if (input == null || regex == null) {
            return false;
        }
        // partial uses find(), true when any part of the input matches; otherwise
        // String.matches(), which needs the whole input. The regex is compiled on every call and
        // an invalid one throws PatternSyntaxException.
        return partial ? Pattern.compile(regex).matcher(input).find() : input.matches(regex);
    }

    public static float getParseFloat(String value) {
        try {
            // Commas are removed first, so "1,250.50" gives 1250.5. Null and unreadable text both
            // give 0, so a 0 result cannot tell "0" from bad input.
            return value == null ? 0f : Float.parseFloat(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static int getParseInteger(String value) {
        try {
            // No comma removal and no decimals here: "1,000" and "12.5" both give 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double getParseDouble(String value) {
        try {
            // Same rules as getParseFloat, at double precision.
            return value == null ? 0d : Double.parseDouble(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static boolean isNumeric(String value) {
        // Null, blank and "null" are rejected before parsing.
        if (!isValidString(value)) {
            return false;
        }
        try {
            // Accepts whatever Double.parseDouble accepts, such as "-4.5" or "1e3"; "1,000" is
            // rejected here although getParseDouble reads it as 1000.
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidDouble(String value) {
        return isNumeric(value);
    }

    /**
     * A null list gives an empty array rather than null.
     */
    public static float[] getFloatArrayFromNumList(List<String> numbers) {
        if (numbers == null) {
            return new float[0];
        }
        float[] values = new float[numbers.size()];
        for (int i = 0; i < values.length; i++) {
            // Each entry goes through getParseFloat, so unreadable entries become 0 and the array
            // always has the list's length.
            values[i] = getParseFloat(numbers.get(i));
        }
        return values;
    }

    public static boolean isValidEmail(String email) {
        // The platform's email pattern applied to the trimmed text.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPANNumber(String pan) {
        // Upper-casing lets "abcde1234f" pass.
        return pan != null && PAN.matcher(pan.trim().toUpperCase(Locale.ENGLISH)).matches();
    }

    public static boolean isValidRetailerPAN(String pan) {
        // Same rule as isValidPANNumber.
        return isValidPANNumber(pan);
    }

    /** A GSTIN of the right form that carries the given PAN (characters 3 to 12). */
    public static boolean isValidGSTNumber(String pan, String gst) {
        if (gst == null || pan == null) {
            return false;
        }
        // Upper-cased and trimmed before the pattern test. With pan ABCDE1234F, "27ABCDE1234F1Z5"
        // matches the pattern and its characters 2 to 11 are "ABCDE1234F", so it passes; the same
        // GSTIN against another PAN fails.
        String value = gst.trim().toUpperCase(Locale.ENGLISH);
        return GST.matcher(value).matches() && value.substring(2, 12).equalsIgnoreCase(pan.trim());
    }

    public static boolean isPinCodeValid(String pinCode) {
        // Trimmed first, so a PIN code typed with surrounding spaces still passes.
        return pinCode != null && PIN_CODE.matcher(pinCode.trim()).matches();
    }

    public static boolean isValidPinCode(String pinCode) {
        // Same rule as isPinCodeValid.
        return isPinCodeValid(pinCode);
    }

    /** A name: letters, with spaces, dots and apostrophes after the first letter. */
    public static boolean isValidName(String name) {
        // The text is trimmed, so leading and trailing spaces do not count against the name rule.
        return name != null && NAME.matcher(name.trim()).matches();
    }

    public static boolean isValidEnterName(String name) {
        // A name by the character rule that also contains a vowel; vowelCharacterCheck runs on the
        // untrimmed text, which makes no difference to its result.
        return isValidName(name) && vowelCharacterCheck(name);
    }

    public static boolean isValidNameLength(String name) {
        // Counts trimmed characters only; it does not check which characters they are.
        return name != null && name.trim().length() >= 3;
    }

    public static boolean isValidFieldLength(String value, int length) {
        // Exactly length trimmed characters: for length 10, "  9876543210 " passes.
        return value != null && value.trim().length() == length;
    }

    public static boolean isValidStateName(String state) {
        // Same ALPHABET rule as isValidRelationShip below: letters and spaces, at least one
        // character.
        return state != null && ALPHABET.matcher(state.trim()).matches();
    }

    public static boolean isValidRelationShip(String relationship) {
        return relationship != null && ALPHABET.matcher(relationship.trim()).matches();
    }

    /** True when the text has a vowel, as every real name does. */
    public static boolean vowelCharacterCheck(String text) {
        // The letter y counts as a vowel, so "Rhythm" passes while "Brnd" fails; case is ignored.
        return text != null && text.toLowerCase(Locale.ENGLISH).matches(".*[aeiouy].*");
    }

    /** True when a character repeats three or more times in a row ("aaa"), which no name does. */
    public static boolean isConsecutive(String text) {
        if (text == null) {
            return false;
        }
        // Starts at index 2 so each character is compared with the two before it; text shorter
        // than three characters is never consecutive.
        for (int i = 2; i < text.length(); i++) {
            char c = Character.toLowerCase(text.charAt(i));
            // Case is folded, so "AaA" counts as a run. A run of spaces does not count, because c
            // must not be a space.
            if (c != ' ' && c == Character.toLowerCase(text.charAt(i - 1))
                    && c == Character.toLowerCase(text.charAt(i - 2))) {
                return true;
            }
        }
        return false;
    }

    /** All but the last unmaskedLength characters replaced by 'X'. */
    public static String getMaskedString(String value, int unmaskedLength) {
        if (value == null) {
            return "";
        }
        // "9876543210" with 4 unmasked: masked is 6, giving "XXXXXX3210". When unmaskedLength is
        // the length or more, masked is 0 and the value comes back unchanged.
        int masked = Math.max(0, value.length() - unmaskedLength);
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < masked; i++) {
            builder.append('X');
        }
        return builder.append(value.substring(masked)).toString();
    }

    /** The characters from start (inclusive) to end (exclusive) replaced by mask. */
    public static String maskString(String value, int start, int end, char mask) {
        if (value == null) {
            return "";
        }
        // Both ends are clamped to the text: ("123456", 2, 4, '*') gives "12**56", and an end past
        // the length stops at the last character. An empty or reversed range returns the value
        // untouched.
        int from = Math.max(0, start), to = Math.min(value.length(), end);
        if (from >= to) {
            return value;
        }
        StringBuilder builder = new StringBuilder(value);
        for (int i = from; i < to; i++) {
            builder.setCharAt(i, mask);
        }
        return builder.toString();
    }

    /** The field's value with maskLen characters from maskPos replaced by 'X'; unchanged when either is not a number. */
    public static String maskFieldValue(Field field) {
        // A FieldText shows the value of its referenced field; any other field shows its own
        // value.
        String value = field instanceof FieldText ? ((FieldText) field).getRefFieldValue() : field.getValue();
        try {
            // maskPos and maskLen are strings; a null or non-numeric one throws
            // NumberFormatException, which takes the unmasked path. Position "0" with length "8"
            // on a 12-character value masks the first eight characters.
            int pos = Integer.parseInt(field.getMaskPos());
            return maskString(value, pos, pos + Integer.parseInt(field.getMaskLen()), 'X');
        } catch (NumberFormatException e) {
            return value == null ? "" : value;
        }
    }

    /** The customer's permanent address from Aadhaar on one line, its empty parts left out. */
    public static String getPermanentAddress(AadhaarBlock block) {
        if (block == null) {
            return "";
        }
        StringBuilder address = new StringBuilder();
        // The parts are joined in this fixed order, from address lines to postal code; each kept
        // part is trimmed, and "null" or blank parts are skipped along with their separator.
        for (String part : new String[]{block.perAddress1, block.perAddress2, block.perAddress3, block.perAddress4,
                block.perCity, block.perDistrict, block.perState, block.perPostalCode}) {
            if (isValidString(part)) {
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part.trim());
            }
        }
        return address.toString();
    }

    /** The retailer's address from Aadhaar (house to pin code) on one line, its empty parts left out. */
    public static String getLocalAddress(RetailerOnBoardBlock block) {
        // Parts are passed from house down to pin code, in that order, to
        // StringUtils.getSeparatedString with ", " between them.
        return StringUtils.getSeparatedString(", ", block.getHouse(), block.getStreet(), block.getLandMark(),
                block.getLocality(), block.getCity(), block.getSubDistrict(), block.getDistrict(), block.getState(),
                block.getPinCode());
    }

    /** The retailer's shop address as entered during onboarding, on one line. */
    public static String getShopAddress(RetailerOnBoardBlock block) {
        // The shop's address lines come first and its pin code last.
        return StringUtils.getSeparatedString(", ", block.getShopAddressLine1(), block.getShopAddressLine2(),
                block.getShopVillage(), block.getShopCity(), block.getShopDistrict(), block.getShopState(),
                block.getShopPin());
    }

    // ---------------------------------------------------------------- input layouts

    public static String getInputLayoutText(TextInputLayout layout) {
        // A null layout or a layout without an EditText reads as "", so the checks below treat it
        // as an empty field. The text is trimmed.
        EditText editText = layout == null ? null : layout.getEditText();
        return editText == null ? "" : editText.getText().toString().trim();
    }

    public static void setInputLayoutText(TextInputLayout layout, String text) {
        if (layout != null && layout.getEditText() != null) {
            // Null is written as "", so the field is cleared rather than showing "null".
            layout.getEditText().setText(text == null ? "" : text);
        }
    }

    /** Shows the error under the field and puts the cursor in it. */
    public static void setInputLayoutError(TextInputLayout layout, String error) {
        if (layout == null) {
            return;
        }
        // Enabling the error before setting it makes sure the message area exists. Each failing
        // check also takes focus, so when several checks run one after another, the cursor ends in
        // the last field that failed.
        layout.setErrorEnabled(true);
        layout.setError(error);
        if (layout.getEditText() != null) {
            layout.getEditText().requestFocus();
        }
    }

    /**
     * Undoes setInputLayoutError: removes the message and the error state. It dereferences the
     * layout, so it expects a non-null one.
     */
    private static void clearError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    /** Gives the field and its hint the typeface. */
    public static void setInputLayouts(TextInputLayout layout, Typeface typeface) {
        if (layout == null) {
            return;
        }
        // The layout's typeface styles its floating hint; the EditText inside needs its own call
        // to style the typed text.
        layout.setTypeface(typeface);
        if (layout.getEditText() != null) {
            layout.getEditText().setTypeface(typeface);
        }
    }

    public static void setFilteredInputLayouts(TextInputLayout layout, Typeface typeface, InputFilter[] filters) {
        setInputLayouts(layout, typeface);
        if (layout != null && layout.getEditText() != null) {
            // setFilters replaces any filters the field already had, such as a length limit set in
            // the layout file, so callers that need one must include it in the array.
            layout.getEditText().setFilters(filters);
        }
    }

    /** A number field in the typeface. */
    public static void setInputNumberLayout(TextInputLayout layout, Typeface typeface) {
        setInputLayouts(layout, typeface);
        if (layout != null && layout.getEditText() != null) {
            // A digits keyboard and digit input only: no decimal point or sign.
            layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /** A number field whose change clears the OTP field below it, as the OTP was for the old number. */
    public static void setInputNumberOtpChangeLayout(TextInputLayout layout, Typeface typeface,
                                                     final TextInputLayout otpLayout) {
        setInputNumberLayout(layout, typeface);
        if (layout != null && layout.getEditText() != null) {
            // Each call adds another listener, so calling this twice on one field clears the OTP
            // field twice per change.
            layout.getEditText().addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged fires for programmatic changes as well as typing, so setting
                    // the number field's text from code also empties the OTP field.
                    setInputLayoutText(otpLayout, "");
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                }
            });
        }
    }

    /** A filter that lets through only the typed characters that match the regex. */
    public static InputFilter getRequiredInputFilter(final String regex) {
        // The regex is compiled once, when the filter is made, and is applied to one character at
        // a time, so it must describe a single character, e.g. "[0-9]".
        final Pattern pattern = Pattern.compile(regex);
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                String c = String.valueOf(source.charAt(i));
                if (pattern.matcher(c).matches()) {
                    kept.append(c);
                }
            }
            // Returning null tells the platform to keep the typed text as it is; otherwise only
            // the kept characters are inserted, so pasting "a1b2" with "[0-9]" inserts "12".
            return kept.length() == end - start ? null : kept.toString();
        };
    }

    /** Not empty, else the message under the field. */
    public static boolean isValidString(TextInputLayout layout, String emptyMessage) {
        // Takes the same path as isValidInputTextFieldValue.
        return isValidInputTextFieldValue(layout, emptyMessage);
    }

    public static boolean isValidInputTextFieldValue(TextInputLayout layout, String emptyMessage) {
        // The empty test sees trimmed text, so a field of only spaces fails with emptyMessage.
        if (getInputLayoutText(layout).isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // Clearing on success removes a message left by an earlier failed check.
        clearError(layout);
        return true;
    }

    /** Not empty and exactly length characters long. */
    public static boolean isValidInputTextFieldValue(TextInputLayout layout, String emptyMessage,
                                                     String lengthMessage, int length) {
        String text = getInputLayoutText(layout);
        // Empty is tested before length, so an empty field gets emptyMessage rather than
        // lengthMessage.
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        if (text.length() != length) {
            setInputLayoutError(layout, lengthMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    /**
     * Trimmed text of a plain EditText, "" for null.
     */
    private static String text(EditText editText) {
        return editText == null ? "" : editText.getText().toString().trim();
    }

    public static boolean isValidInputEditTextFieldValue(EditText editText, String emptyMessage) {
        if (text(editText).isEmpty()) {
            // Although text() accepts a null field, this line does not, so callers must pass a
            // real EditText.
            editText.setError(emptyMessage);
            editText.requestFocus();
            return false;
        }
        // Any earlier message is removed on success; the overload below relies on this before its
        // length test.
        editText.setError(null);
        return true;
    }

    public static boolean isValidInputEditTextFieldValue(EditText editText, String emptyMessage,
                                                         String lengthMessage, int length) {
        if (!isValidInputEditTextFieldValue(editText, emptyMessage)) {
            return false;
        }
        // A passing field already had its error cleared by the empty check, so only a wrong length
        // sets a new one.
        if (text(editText).length() != length) {
            editText.setError(lengthMessage);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /** A name of at least minLength characters. */
    public static boolean isValidInputEditTextNameFieldValue(EditText editText, String emptyMessage,
                                                             String invalidMessage, int minLength) {
        if (!isValidInputEditTextFieldValue(editText, emptyMessage)) {
            return false;
        }
        String name = text(editText);
        // Both tests use trimmed text; a name of the right characters but fewer than minLength of
        // them gets the same invalidMessage.
        if (!isValidName(name) || name.length() < minLength) {
            editText.setError(invalidMessage);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Shared by the name checks below.
     */
    private static boolean checkName(TextInputLayout layout, String invalidMessage, String emptyMessage) {
        String name = getInputLayoutText(layout);
        if (name.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // Three rules on the trimmed name: the NAME characters, at least one vowel and no
        // character three times in a row. "Brt" fails for want of a vowel, "Raaam" for the run.
        if (!isValidName(name) || !vowelCharacterCheck(name) || isConsecutive(name)) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    /**
     * Same rules as checkName.
     */
    public static boolean isValidNameInputTextField(TextInputLayout layout, String invalidMessage, String emptyMessage) {
        return checkName(layout, invalidMessage, emptyMessage);
    }

    public static boolean isValidOnBoardingNameInputTextField(TextInputLayout layout, String invalidMessage,
                                                              String emptyMessage) {
        // Same rules as isValidNameInputTextField.
        return checkName(layout, invalidMessage, emptyMessage);
    }

    public static boolean isValidOnBoardingNameInputTextField(TextInputLayout layout, String invalidMessage,
                                                              String emptyMessage, String minLengthMessage,
                                                              int minLength) {
        // Character rules are checked before length, so a short invalid name reports
        // invalidMessage first.
        if (!checkName(layout, invalidMessage, emptyMessage)) {
            return false;
        }
        // Runs after checkName has cleared the error, so a name that is too short shows
        // minLengthMessage again.
        if (getInputLayoutText(layout).length() < minLength) {
            setInputLayoutError(layout, minLengthMessage);
            return false;
        }
        return true;
    }

    /** A name by every rule, which must differ from otherName (e.g. care-of against customer). */
    public static boolean isValidOnboardingNameAllRules(TextInputLayout layout, String invalidMessage,
                                                        String emptyMessage, String minLengthMessage,
                                                        String sameNameMessage, String otherName) {
        // The minimum length is fixed at 3 here.
        return isValidOnboardingNameAllRulesNew(layout, invalidMessage, emptyMessage, minLengthMessage,
                sameNameMessage, otherName, 3);
    }

    public static boolean isValidOnboardingNameAllRulesNew(TextInputLayout layout, String invalidMessage,
                                                           String emptyMessage, String minLengthMessage,
                                                           String sameNameMessage, String otherName, int minLength) {
        if (!isValidOnBoardingNameInputTextField(layout, invalidMessage, emptyMessage, minLengthMessage, minLength)) {
            return false;
        }
        // Skipped when either sameNameMessage or otherName is null. Case and spaces are ignored,
        // so "Ravi Kumar" and "ravikumar" count as the same name.
        if (sameNameMessage != null && otherName != null && equalsIgnoreCaseSpace(getInputLayoutText(layout), otherName)) {
            setInputLayoutError(layout, sameNameMessage);
            return false;
        }
        return true;
    }

    /** Not empty, and at least minLength characters. */
    public static boolean isValidFieldValue(TextInputLayout layout, String emptyMessage, String minLengthMessage,
                                            int minLength) {
        // The minimum applies to the trimmed text; no characters are checked.
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // Only fields not empty reach this test, so an empty field gets emptyMessage even when
        // minLength is 0.
        if (text.length() < minLength) {
            setInputLayoutError(layout, minLengthMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    /** Letters and spaces only. */
    public static boolean isValidAlphabet(TextInputLayout layout, String emptyMessage, String invalidMessage) {
        String text = getInputLayoutText(layout);
        if (text.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // Digits or punctuation anywhere fail; spaces between words are allowed.
        if (!ALPHABET.matcher(text).matches()) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    public static boolean isValidPANNumber(TextInputLayout layout, String invalidMessage, String emptyMessage) {
        String pan = getInputLayoutText(layout);
        // Emptiness is tested on trimmed text, before the pattern.
        if (pan.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // The PAN overload for text upper-cases before matching, so a PAN typed in lower case
        // passes.
        if (!isValidPANNumber(pan)) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    /** At least 8 characters with an upper-case and a lower-case letter, a digit and a symbol. */
    public static boolean isValidPasswordInputTextField(TextInputLayout layout, String patternMessage,
                                                        String emptyMessage) {
        // Not trimmed, unlike the other checks, so spaces are part of the password; a space also
        // counts as the symbol, since [^A-Za-z0-9] matches it.
        String password = layout == null || layout.getEditText() == null ? ""
                : layout.getEditText().getText().toString();
        if (password.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // Five separate tests: length first, then one regex per character class. "Abcdef1!" passes
        // with exactly 8 characters; "abcdef1!" fails for want of an upper-case letter.
        if (password.length() < 8 || !password.matches(".*[A-Z].*") || !password.matches(".*[a-z].*")
                || !password.matches(".*[0-9].*") || !password.matches(".*[^A-Za-z0-9].*")) {
            setInputLayoutError(layout, patternMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    /** A 12-digit Aadhaar number that passes the Verhoeff check, or a 16-digit virtual id. */
    public static boolean isValidAadhaarInputTextFieldValue(TextInputLayout layout, String emptyMessage,
                                                            String invalidMessage) {
        // Spaces are removed, so "2345 6789 0123" is read as twelve digits.
        String aadhaar = getInputLayoutText(layout).replace(" ", "");
        if (aadhaar.isEmpty()) {
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // A 12-digit number must start with 2 to 9 and pass VerhoeffAlgorithm.validateVerhoeff; a
        // 16-digit number passes on its form alone, with no check digit test.
        boolean valid = (aadhaar.matches("[2-9][0-9]{11}") && VerhoeffAlgorithm.validateVerhoeff(aadhaar)) || aadhaar.matches("[0-9]{16}");
        if (!valid) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    /** Not empty, and between minLength and maxLength digits (the messages take the limit as %d). */
    public static boolean isValidAccountNumFieldValue(TextInputLayout layout, String emptyMessage, String minFormat,
                                                      String maxFormat, int minLength, int maxLength) {
        // Only the length of the trimmed text is tested in accountNumberError, not which
        // characters it holds.
        String error = accountNumberError(getInputLayoutText(layout), emptyMessage, minFormat, maxFormat,
                minLength, maxLength);
        if (error != null) {
            setInputLayoutError(layout, error);
            return false;
        }
        clearError(layout);
        return true;
    }

    public static boolean isValidAccountNumFieldValue(EditText editText, String emptyMessage, String minFormat,
                                                      String maxFormat, int minLength, int maxLength) {
        String error = accountNumberError(text(editText), emptyMessage, minFormat, maxFormat, minLength, maxLength);
        // Setting the error to null when valid removes a message left by an earlier attempt.
        editText.setError(error);
        if (error != null) {
            editText.requestFocus();
        }
        return error == null;
    }

    private static String accountNumberError(String number, String emptyMessage, String minFormat, String maxFormat,
                                             int minLength, int maxLength) {
        // Tests run empty, then too short, then too long, and the first failure's message is
        // returned; null means valid. With minLength 9 and minFormat "Enter at least %d digits", a
        // 7-character entry gives "Enter at least 9 digits".
        if (number.isEmpty()) {
            return emptyMessage;
        }
        if (number.length() < minLength) {
            return String.format(Locale.ENGLISH, minFormat, minLength);
        }
        if (number.length() > maxLength) {
            return String.format(Locale.ENGLISH, maxFormat, maxLength);
        }
        return null;
    }

    /** A 10-digit Indian mobile number (starting 6 to 9). */
    public static boolean isValidPhoneNumber(TextInputLayout layout, String invalidMessage) {
        // No separate empty message: an empty field fails the pattern and shows invalidMessage.
        if (!MOBILE.matcher(getInputLayoutText(layout)).matches()) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        clearError(layout);
        return true;
    }

    public static boolean isValidMobileNumber(TextInputLayout layout, String invalidMessage) {
        // Same rule as isValidPhoneNumber.
        return isValidPhoneNumber(layout, invalidMessage);
    }

    /**
     * An address part. optional: an empty field passes; address: the address characters
     * (, . - / # ( ) &amp; ') are allowed besides letters and digits; alphabetOnly: letters and spaces
     * only. The length messages take the limit as %d.
     */
    public static boolean isValidRetailerAddressInfo(TextInputLayout layout, String emptyMessage, String invalidMessage,
                                                     String minFormat, String maxFormat, int minLength, int maxLength,
                                                     boolean optional, boolean address, boolean alphabetOnly) {
        String text = getInputLayoutText(layout);
        // An empty optional field passes and loses any old message; a required one gets
        // emptyMessage.
        if (text.isEmpty()) {
            if (optional) {
                clearError(layout);
                return true;
            }
            setInputLayoutError(layout, emptyMessage);
            return false;
        }
        // alphabetOnly wins over address, and the plain letters-digits-spaces rule applies when
        // neither flag is set.
        Pattern allowed = alphabetOnly ? ALPHABET : address ? ADDRESS : ALPHANUMERIC;
        // The second test rejects text with no letter at all, such as "123" or "#12/3", even when
        // every character is allowed.
        if (!allowed.matcher(text).matches() || text.matches("[^a-zA-Z]*")) {
            setInputLayoutError(layout, invalidMessage);
            return false;
        }
        // Length is checked only after the characters pass; the formats receive the limit, e.g.
        // minFormat "At least %d characters" with minLength 3 gives "At least 3 characters".
        if (text.length() < minLength) {
            setInputLayoutError(layout, String.format(Locale.ENGLISH, minFormat, minLength));
            return false;
        }
        if (text.length() > maxLength) {
            setInputLayoutError(layout, String.format(Locale.ENGLISH, maxFormat, maxLength));
            return false;
        }
        clearError(layout);
        return true;
    }

    /** Address line 2 must not repeat line 1. */
    public static boolean isdedupeAddressLine1to2(TextInputLayout line1, TextInputLayout line2, String message) {
        // Compared with case and spaces ignored, so "12 Main Rd" and "12 main rd" clash. Two empty
        // lines also count as equal and fail. A passing pair does not clear an earlier error on
        // line2.
        if (equalsIgnoreCaseSpace(getInputLayoutText(line1), getInputLayoutText(line2))) {
            setInputLayoutError(line2, message);
            return false;
        }
        return true;
    }

    /** Shows the error on the field (input layout, spinner or text) and scrolls it into view. */
    public static void showError(int messageRes, ScrollView scrollView, View view) {
        // The string resource is resolved through the view's own context before the text overload
        // runs.
        showError(view.getContext().getString(messageRes), scrollView, view);
    }

    public static void showError(String message, final ScrollView scrollView, final View view) {
        // A TextInputLayout gets its error below the field, a SpinnerView its own error display
        // and a TextView the platform's error icon; any other view cannot show one, so a short
        // toast is used instead.
        if (view instanceof TextInputLayout) {
            setInputLayoutError((TextInputLayout) view, message);
        } else if (view instanceof SpinnerView) {
            ((SpinnerView) view).setError(message);
        } else if (view instanceof TextView) {
            ((TextView) view).setError(message);
        } else {
            showToastS(view.getContext(), message);
        }
        if (scrollView != null) {
            // Posted so the scroll runs after the error text has been laid out. getTop() is the
            // offset inside the view's own parent, so the scroll lands on the field only when it
            // sits directly in the scroll view's content.
            scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
        }
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    // ---------------------------------------------------------------- fonts and sizes

    private static synchronized Typeface typeface(Context context, String asset, Typeface fallback) {
        // Under the class lock, so two threads asking at once load the font only once. A failed
        // load is not cached: the fallback is returned and the next call tries the asset again.
        Typeface typeface = TYPEFACES.get(asset);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
            } catch (RuntimeException e) {
                LogUtils.errorLog(TAG, "font " + asset + ": " + e.getMessage());
                return fallback;
            }
            TYPEFACES.put(asset, typeface);
        }
        return typeface;
    }

    public static Typeface getTondoRegularTypeFace(Context context) {
        // Falls back to the platform's default typeface when the asset cannot be loaded.
        return typeface(context, FONT_REGULAR, Typeface.DEFAULT);
    }

    public static Typeface getTondoBoldTypeFace(Context context) {
        // Falls back to the platform's default bold typeface.
        return typeface(context, FONT_BOLD, Typeface.DEFAULT_BOLD);
    }

    public static int dpToPixels(Context context, float dp) {
        // Scales by the display density and rounds: 16 dp at density 2.75 gives 44 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        // Same as dpToPixels.
        return dpToPixels(context, dp);
    }

    // ---------------------------------------------------------------- messages

    public static void showToastS(String message) {
        // Shown through the application context.
        showToastS(APBLibApp.context, message);
    }

    public static void showToastS(Context context, String message) {
        // Blank, null or "null" messages are dropped with no toast.
        if (context != null && isValidString(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastL(String message) {
        // Dropped silently before APBLibApp.context is set or when the message fails
        // isValidString.
        if (APBLibApp.context != null && isValidString(message)) {
            Toast.makeText(APBLibApp.context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showErrorToast(String message) {
        // Shown as a long toast, through showToastL.
        showToastL(message);
    }

    public static void showSnackBar(View view, String message) {
        if (view != null && isValidString(message)) {
            // A blank or "null" message shows nothing.
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showSnackBarWithAction(View view, String message, int actionRes, View.OnClickListener action) {
        if (view != null) {
            // Indefinite: the snackbar stays until its action is tapped or it is dismissed another
            // way. Unlike showSnackBar, the message is not checked here.
            Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(actionRes, action).show();
        }
    }

    private static boolean canShow(Context context) {
        // Unwraps wrappers, such as a themed context, until an Activity is reached. The
        // application context is no Activity, so it never passes.
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        // A dialog needs a live Activity window; a finishing one would fail to show it.
        return base instanceof Activity && !((Activity) base).isFinishing();
    }

    /** An error message with an OK button; null (and a toast) when no screen can show it. */
    public static android.app.AlertDialog showErrorAlert(Context context, String message) {
        return showErrorAlert(context, message, null);
    }

    public static android.app.AlertDialog showErrorAlert(Context context, String message, String title) {
        // Without a usable screen the message still reaches the user as a long toast.
        if (!canShow(context)) {
            showToastL(message);
            return null;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        if (isValidString(title)) {
            builder.setTitle(title);
        }
        // show() creates and displays the dialog; it is returned so the caller can dismiss it
        // later.
        return builder.show();
    }

    public static void showSingleButtonDialog(Context context, String message) {
        // Same as showErrorAlert without a title.
        showErrorAlert(context, message);
    }

    /** A message that only its button closes; the listener hears the close. */
    public static void showSingleButtonDialogwithCancelableFalse(Activity activity, String message, String buttonText,
                                                                 DialogInterface.OnDismissListener listener) {
        // Nothing is shown, not even a toast, when no live Activity is behind the context.
        if (!canShow(activity)) {
            return;
        }
        // setCancelable(false) ignores the back key and taps outside, so the button is the only
        // way to close it; the listener runs on that close.
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonText, (d, which) -> d.dismiss()).create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    public static void showAlertDialogOnlyPositive(Context context, boolean cancelable, String title, String message,
                                                   String buttonText, DialogInterface.OnClickListener listener) {
        // Like the method above, shows nothing without a live Activity.
        if (!canShow(context)) {
            return;
        }
        new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, listener).show();
    }

    public static void showGenericDialog(FragmentManager fragmentManager, String title, String firstButton,
                                         String secondButton, boolean showNegativeButton, int titleTextColor,
                                         int titleBackground, DialogGeneric.GenericDialogCallBack callback) {
        DialogGeneric dialog = new DialogGeneric();
        // The dialog is configured before it is shown, under its class name as tag.
        dialog.config(title, firstButton, secondButton, showNegativeButton, titleTextColor, titleBackground, callback);
        dialog.show(fragmentManager, DialogGeneric.class.getSimpleName());
    }

    /** Shows the balance kept under the key in the toolbar's balance field. */
    public static void setToolBarBalance(TextView balanceView, TextView labelView, String balanceKey, Context context) {
        // The balance is read from the preferences under the key and shown after a rupee sign; a
        // missing, blank or "null" balance shows an empty field.
        String balance = APBSharedPrefrenceUtil.getString(balanceKey, "");
        if (balanceView != null) {
            balanceView.setText(isValidString(balance) ? "\u20B9 " + balance : "");
            balanceView.setTypeface(getTondoBoldTypeFace(context));
        }
        if (labelView != null) {
            // The label shows the key itself, so the key text doubles as the label the user sees.
            labelView.setText(balanceKey);
            labelView.setTypeface(getTondoRegularTypeFace(context));
        }
    }

    // ---------------------------------------------------------------- keyboard, location, device

    public static void hideSoftKeyPad(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // When nothing has focus the decor view supplies the window token that the input method
        // manager needs.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // A missing input method service is tolerated and nothing is hidden.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat answers the same question across platform versions; a null context
        // or missing service counts as off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /** The postal code of the place at the coordinates, "" when the geocoder knows none. */
    @SuppressWarnings("deprecation")
    public static String getPinCode(Context context, double latitude, double longitude) {
        try {
            // getFromLocation looks the place up synchronously, so a call on the main thread waits
            // for it. At most one address is asked for.
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getPostalCode() != null) {
                return addresses.get(0).getPostalCode();
            }
        } catch (IOException | IllegalArgumentException e) {
            // No network, a failed service and coordinates out of range all end here and give "".
            LogUtils.errorLog(TAG, "getPinCode: " + e.getMessage());
        }
        return "";
    }

    /**
     * The device id sent as IMEI. Apps may no longer read the IMEI itself (Android 10 on), so this
     * is the device's Android id.
     */
    public static String getImeiNumber(Context context) {
        // On Android 8 and later this id is scoped to the app's signing key and the user, so other
        // apps see a different value.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's first IPv4 address that is not the loopback, "" without a network. */
    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are walked in the order the system lists them and the first
            // non-loopback IPv4 address wins, whichever network it belongs to; IPv6 addresses are
            // skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "getLocalIpAddress: " + e.getMessage());
        }
        return "";
    }

    public static String getIpAddress(Context context) {
        // The context is not used for the lookup.
        return getLocalIpAddress();
    }

    /** The installed Chrome's version name, "" when Chrome is not installed. */
    public static String getInstalledChromeVersion(Context context) {
        try {
            // Looks up the package com.android.chrome; a missing package and a null version name
            // both give "".
            String name = context.getPackageManager().getPackageInfo("com.android.chrome", 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The major version of the installed Chrome, 0 when it is not installed. */
    public static int getInstalledChromeVersionNumber(Context context) {
        String version = getInstalledChromeVersion(context);
        // The text before the first dot is parsed, e.g. "7.1.2" gives 7; with no dot the whole
        // text is parsed, and empty or unreadable text gives 0 through getParseInteger.
        int dot = version.indexOf('.');
        return getParseInteger(dot > 0 ? version.substring(0, dot) : version);
    }

    // ---------------------------------------------------------------- dates

    /** The time less the given number of years. */
    public static long getDate(long timeInMillis, int years) {
        // Calendar arithmetic keeps the month and day where it can; a negative years value moves
        // the time forward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.add(Calendar.YEAR, -years);
        return calendar.getTimeInMillis();
    }

    public static String getDate(String format, long timeInMillis) {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(timeInMillis));
    }

    /** A date picker's day (month 0-based) in milliseconds. */
    public static long getTimeStamp(int year, int month, int day) {
        // clear() empties the time fields, so the result is midnight at the start of that day in
        // the default time zone. Month 0 is January.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** The date text in milliseconds, 0 when it does not match the format. */
    public static long getTimeStamp(String date, SimpleDateFormat format) {
        try {
            // The caller's format decides the pattern and zone. A null date or format ends in the
            // NullPointerException branch and gives 0.
            Date parsed = format.parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static Calendar getCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /** The date in the format, null when it does not match. */
    public static Date getFromDate(String date, String format) {
        try {
            // The trimmed text is parsed leniently, the SimpleDateFormat default, so an
            // out-of-range day such as 32 rolls into the next month instead of failing.
            return date == null ? null : new SimpleDateFormat(format, Locale.ENGLISH).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Re-writes a date from one pattern to another; "" when it does not match the input pattern. */
    public static String convertDate(String inputFormat, String outputFormat, String date) {
        // Same result as TextUtils.getFormattedDateString.
        return TextUtils.getFormattedDateString(inputFormat, outputFormat, date);
    }

    public static String getDOBDateString(String format, int year, int month, int day) {
        // The picked day at midnight, formatted in the default time zone, so the shown day is the
        // one picked.
        return getDate(format, getTimeStamp(year, month, day));
    }

    /** Whole days from the first date to the second. */
    public static int getDaysDifference(Date from, Date to) {
        // Partial days are dropped: 47 hours gives 1. A second date before the first gives a
        // negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /** Whole years from the second date to the first (e.g. a customer's age at a nominee's birth). */
    public static long getYearsDifference(Date first, Date second) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTime(first);
        b.setTime(second);
        // Year numbers are subtracted, then one year is taken off when the first date's day of the
        // year is before the second's. First at day 100 of year Y and second at day 120 of year
        // Y-30 give 30 - 1 = 29.
        long years = a.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (a.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return years;
    }

    /**
     * Tried in this order and the first strict match wins. "dd-MMM-yyyy" needs English month
     * abbreviations, since the parsers use Locale.ENGLISH.
     */
    private static final String[] DOB_FORMATS = {"dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "dd-MMM-yyyy"};

    private static Date parseDob(String dob) {
        if (dob == null) {
            return null;
        }
        for (String format : DOB_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
            // Strict parsing rejects impossible days such as the 31st of a 30-day month instead of
            // rolling them into the next month, so the next pattern is tried.
            parser.setLenient(false);
            try {
                return parser.parse(dob.trim());
            } catch (ParseException ignored) {
                // next format
            }
        }
        // None of the patterns matched, or the birth date was null.
        return null;
    }

    /** Age in whole years on the given birth date; -1 when it cannot be read. */
    public static int getAge(String dob) {
        Date birth = parseDob(dob);
        // -1 stands for unreadable input, so a caller comparing the age with a limit must check
        // for it first.
        return birth == null ? -1 : age(birth);
    }

    private static int age(Date birth) {
        Calendar born = Calendar.getInstance(), today = Calendar.getInstance();
        born.setTime(birth);
        // Today is the device's current local date.
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // One year comes off when this year's birthday has not come yet, either in a later month
        // or later in the same month; on the birthday itself the full year counts.
        if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Under 18 on the given birth date. */
    public static boolean isMinor(Date birth) {
        // A null date is never a minor.
        return birth != null && age(birth) < 18;
    }

    public static boolean isMinor(String dob) {
        Date birth = parseDob(dob);
        // A birth date that no DOB pattern reads is never a minor.
        return birth != null && age(birth) < 18;
    }

    public static boolean isMinor(int year, int month, int day) {
        // Month is 0-based, as from a date picker.
        return isMinor(new Date(getTimeStamp(year, month, day)));
    }

    /** The last count years, this one first (e.g. 2026, 2025). */
    public static ArrayList<String> getYearList(int count) {
        ArrayList<String> years = new ArrayList<>();
        // Counts back from the current calendar year; count 0 or less gives an empty list.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < count; i++) {
            years.add(String.valueOf(year - i));
        }
        return years;
    }

    /** The months of the year (for this year, up to the current month), by name. */
    public static ArrayList<String> getMonthsList(Context context, String year) {
        Calendar now = Calendar.getInstance();
        // For the current year the list stops at this month; any other text, including a padded
        // year, gives all twelve months.
        int last = String.valueOf(now.get(Calendar.YEAR)).equals(year) ? now.get(Calendar.MONTH) : Calendar.DECEMBER;
        String[] names = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        ArrayList<String> months = new ArrayList<>();
        // Month constants run 0 to 11 and index the English month names directly.
        for (int month = Calendar.JANUARY; month <= last; month++) {
            months.add(names[month]);
        }
        return months;
    }

    /**
     * The TDS report calendar. [0]: the last three financial years (April to March), newest first,
     * as "2026-27", the running one marked " (Current Financial Year)". [1]: the months of the
     * running financial year that are over, from April.
     */
    public static ArrayList<ArrayList<String>> getCalenderMapper() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);
        // The financial year starts in April, so in January to March the running one began in the
        // previous calendar year.
        int startYear = month >= Calendar.APRIL ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        ArrayList<String> years = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int from = startYear - i;
            // The second year is taken modulo 100 and padded: from 2008 gives "2008-09" and from
            // 2099 gives "2099-00".
            String label = from + "-" + String.format(Locale.ENGLISH, "%02d", (from + 1) % 100);
            years.add(i == 0 ? label + " (Current Financial Year)" : label);
        }
        String[] names = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        ArrayList<String> monthsOver = new ArrayList<>();
        // Walks from April up to the current month, wrapping from 11 back to 0, and stops before
        // the current month. In April the list is empty; in March it holds April to February,
        // eleven months. The loop ends because the current month is always one of the 12 values it
        // passes.
        for (int m = Calendar.APRIL; m != month; m = (m + 1) % 12) {
            monthsOver.add(names[m]);
        }
        ArrayList<ArrayList<String>> mapper = new ArrayList<>();
        mapper.add(years);
        mapper.add(monthsOver);
        return mapper;
    }

    // ---------------------------------------------------------------- files

    /** Folder of the files that the app saves (reports, receipts). */
    public static String getMitraAppFileDirectoryPath() {
        // The app's own documents folder on external storage; when that storage is not available,
        // a Documents folder inside internal storage is used instead.
        File folder = APBLibApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (folder == null) {
            folder = new File(APBLibApp.context.getFilesDir(), Environment.DIRECTORY_DOCUMENTS);
        }
        // A folder that cannot be made is only logged; its path is still returned, so later writes
        // there fail and report for themselves.
        if (!folder.exists() && !folder.mkdirs()) {
            LogUtils.errorLog(TAG, "cannot make " + folder);
        }
        return folder.getAbsolutePath();
    }

    /** The file's path below the shared storage, for messages; its full path elsewhere. */
    public static String getRelativeFilePath(File file) {
        String path = file.getAbsolutePath();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The slash is added so a sibling path that merely starts with the same characters is not
        // cut; the first character after the root and its slash starts the returned text.
        return path.startsWith(root + "/") ? path.substring(root.length() + 1) : path;
    }

    public static String getRelativeFilePath(String path) {
        return getRelativeFilePath(new File(path));
    }

    public static String getAppAuthority() {
        // Must match the authority of the FileProvider declared for the app, which is the package
        // name followed by ".provider".
        return APBLibApp.context.getPackageName() + ".provider";
    }

    /** Opens the file in an app that shows the type. */
    public static void openFile(Context context, File file, String mimeType) {
        // FileProvider refuses a file outside the paths configured for it with an
        // IllegalArgumentException, which this method does not catch.
        Uri uri = FileProvider.getUriForFile(context, getAppAuthority(), file);
        openUri(context, uri, mimeType);
    }

    public static void openFile(Context context, Uri uri) {
        // The type comes from the content resolver and may be null, leaving the viewer to guess.
        openUri(context, uri, context.getContentResolver().getType(uri));
    }

    private static void openUri(Context context, Uri uri, String mimeType) {
        // The read grant lets the viewing app open the content uri; the new-task flag lets a
        // non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToastL("No app found to open this file");
        }
    }

    /**
     * Deletes, on a background thread, the files that an earlier session saved in the app's folder
     * (reports, receipts): a new login starts with none.
     */
    public static void deleteAsyn() {
        // Runs on the single-thread executor, so it stays in order with other work queued there.
        ThreadUtils.getSingleThreadedExecutor().submit(() -> {
            File[] files = new File(getMitraAppFileDirectoryPath()).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only files directly in the folder are deleted; subfolders, such as the
                    // report folders, and their contents are left in place.
                    if (file.isFile()) {
                        deleteFile(file.getAbsolutePath());
                    }
                }
            }
        });
    }

    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            // A file already gone is not an error; only a failed delete of an existing file is
            // logged.
            if (file.exists() && !file.delete()) {
                LogUtils.errorLog(TAG, "cannot delete " + path);
            }
        }
    }

    private static byte[] decodeBase64(String data) {
        // Text of the form "data:<type>;base64,<payload>" keeps only the payload; plain base64
        // passes unchanged. Malformed base64 makes Base64.decode throw IllegalArgumentException,
        // which every caller catches.
        String value = data.trim();
        int comma = value.indexOf("base64,");
        if (comma >= 0) {
            value = value.substring(comma + "base64,".length());
        }
        return Base64.decode(value, Base64.DEFAULT);
    }

    private static boolean write(File file, byte[] bytes) {
        File parent = file.getParentFile();
        // Missing parent folders are made first; an existing file is overwritten, and the stream
        // is closed by the try block on every path.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            LogUtils.errorLog(TAG, "write " + file + ": " + e.getMessage());
            return false;
        }
    }

    /** Writes the base64 data into the file: 1 when written, 0 when not. */
    public static Integer decodeAndSaveData(String data, File file) {
        try {
            // Reports success as 1 and failure as 0 instead of a boolean.
            return write(file, decodeBase64(data)) ? 1 : 0;
        } catch (IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "decodeAndSaveData: " + e.getMessage());
            return 0;
        }
    }

    /** Saves base64 data as folder/fileName in the app's file folder; the path, or "" on failure. */
    public static String saveFileOnDevice(String folder, String fileName, String base64) {
        // The folder argument is a subfolder below the app's documents folder; write() makes it
        // when missing.
        File file = new File(new File(getMitraAppFileDirectoryPath(), folder), fileName);
        try {
            return write(file, decodeBase64(base64)) ? file.getAbsolutePath() : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Where a receipt saved for the name and type (e.g. a customer's mobile, "PDF") lies. */
    public static String getReportPath(String name, String fileType) {
        // Uses the same folder and name rule as setFileNameExtAndSaveInDownload, so both give the
        // same path: ("9876543210", "PDF") ends in "9876543210.pdf".
        return new File(downloadFolder(), withExtension(name, fileType)).getAbsolutePath();
    }

    private static File downloadFolder() {
        File folder = APBLibApp.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The app's own downloads folder, or a Download folder inside internal storage when
        // external storage is not available.
        return folder != null ? folder : new File(APBLibApp.context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
    }

    private static String withExtension(String name, String fileType) {
        String extension = "." + fileType.toLowerCase(Locale.ENGLISH);
        // The extension is lower-cased and compared without case, so "Report.PDF" with type "pdf"
        // keeps its name instead of becoming "Report.PDF.pdf".
        return name.toLowerCase(Locale.ENGLISH).endsWith(extension) ? name : name + extension;
    }

    /** Saves base64 data as the named file of the type among the downloads (see getReportPath). */
    public static FilePathAndStatus setFileNameExtAndSaveInDownload(String base64, String fileName, String fileType) {
        File file = new File(downloadFolder(), withExtension(fileName, fileType));
        boolean saved;
        try {
            saved = write(file, decodeBase64(base64));
        } catch (IllegalArgumentException e) {
            saved = false;
        }
        // The path is returned even when saving failed, so callers must read filStatus before
        // using the file.
        return new FilePathAndStatus(file.getAbsolutePath(), saved);
    }

    /** Where a saved file lies, and whether saving it worked. */
    public static class FilePathAndStatus {
        /**
         * Absolute path of the target file, set whether or not the write worked.
         */
        public final String filePath;
        /**
         * True only when the base64 decoded and every byte was written.
         */
        public final boolean filStatus;

        public FilePathAndStatus(String filePath, boolean filStatus) {
            this.filePath = filePath;
            this.filStatus = filStatus;
        }
    }

    /** Request code of the folder pickers; the chosen place comes back to onActivityResult. */
    public static final int SELECT_DIRECTORY_REQUEST_CODE = 1701;

    /** Lets the user choose where to save a PDF of the given name. */
    public static void selectDirectory(Activity activity, String fileName) {
        // The chosen place arrives in onActivityResult under SELECT_DIRECTORY_REQUEST_CODE;
        // downLoadFile then writes into it.
        createDocument(activity, fileName, FILE_TYPE_PDF);
    }

    public static void selectDirectoryxlsx(Activity activity, String fileName) {
        createDocument(activity, fileName, FILE_TYPE_XLSX);
    }

    private static void createDocument(Activity activity, String fileName, String mimeType) {
        // CATEGORY_OPENABLE asks for a document that can be opened as a stream, which downLoadFile
        // needs; EXTRA_TITLE only suggests the name, and the user may change it.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType).putExtra(Intent.EXTRA_TITLE, fileName);
        activity.startActivityForResult(intent, SELECT_DIRECTORY_REQUEST_CODE);
    }

    /** Writes base64 data into the document the user chose; true when written. */
    public static boolean downLoadFile(Uri uri, String base64) {
        // The resolver may return no stream for the uri, which counts as a failed write.
        try (OutputStream out = APBLibApp.context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            out.write(decodeBase64(base64));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.errorLog(TAG, "downLoadFile: " + e.getMessage());
            return false;
        }
    }

    public static byte[] getBytes(InputStream input) throws IOException {
        // The input stream is listed in the try block, so it is closed when reading ends, even on
        // failure.
        try (InputStream in = input; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until the end of the stream, so the whole content is held in
            // memory.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    // ---------------------------------------------------------------- camera and images

    /** A new file for a camera picture (type MEDIA_TYPE_IMAGE), shared through the file provider. */
    public static Uri getOutputMediaFileUri(int type) {
        // The app's own pictures folder, or a Pictures folder inside internal storage when
        // external storage is not available. The type argument is not read.
        File folder = APBLibApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(APBLibApp.context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // The file itself is not created here; the camera app writes into it. Names have
        // one-second precision, so two calls in the same second give the same file.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
        return FileProvider.getUriForFile(APBLibApp.context, getAppAuthority(), new File(folder, name));
    }

    /** Opens the camera to take a picture into the uri; the result comes to onActivityResult. */
    public static void captureImage(Activity activity, Uri output, int requestCode) {
        // The grants let the camera app write the picture through the content uri, which it could
        // not open otherwise.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            showToastL("No camera app found");
        }
    }

    /** The picture behind the uri, null when it cannot be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The stream is closed by the try block; a stream that is null or not an image gives
            // null.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            LogUtils.errorLog(TAG, "getBitmapFromUri: " + e.getMessage());
            return null;
        }
    }

    /** As getBitmapFromUri, through ImageDecoder where the platform has it (which also applies rotation). */
    public static Bitmap getBitmapFromUri29(Context context, Uri uri) {
        // ImageDecoder exists from API 28; older platforms take the BitmapFactory path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Software allocation keeps the pixels in ordinary memory, so later code can read
                // or compress them, which hardware bitmaps do not allow.
                return ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri),
                        (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
            } catch (IOException | RuntimeException e) {
                LogUtils.errorLog(TAG, "getBitmapFromUri29: " + e.getMessage());
                return null;
            }
        }
        return getBitmapFromUri(context, uri);
    }

    @SuppressWarnings("deprecation")
    public static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        try {
            // Any read failure is logged and gives null.
            return MediaStore.Images.Media.getBitmap(resolver, uri);
        } catch (IOException | RuntimeException e) {
            LogUtils.errorLog(TAG, "getBitmap: " + e.getMessage());
            return null;
        }
    }

    /** The bitmap scaled down so that its longer side is at most maxSize, keeping its shape. */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Pictures already within the limit are returned as they are, not copied.
        if (width <= maxSize && height <= maxSize) {
            return bitmap;
        }
        // 4000 x 3000 with maxSize 1000: ratio 1.333, so width becomes 1000 and height round(1000
        // / 1.333) = 750. A square or portrait picture takes the other branch and fixes its height
        // instead.
        float ratio = (float) width / height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.round(maxSize / ratio);
        } else {
            height = maxSize;
            width = Math.round(maxSize * ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Writes the bitmap as a JPEG into the uri and returns the uri (unchanged when it cannot be written). */
    public static Uri setBitmapToUri(Context context, Bitmap bitmap, Uri uri) {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out != null) {
                // JPEG at quality 90; when no stream can be opened, nothing is written and the uri
                // still comes back.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.errorLog(TAG, "setBitmapToUri: " + e.getMessage());
        }
        return uri;
    }

    /** The file path of a file or media uri, null when it has none. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds its path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column is asked of the provider; providers that do not have it give a missing
        // column or an error, and both end in null. The cursor is closed by the try block.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (RuntimeException e) {
            LogUtils.errorLog(TAG, "getRealPathFromURI: " + e.getMessage());
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        // Same as getRealPathFromURI.
        return getRealPathFromURI(context, uri);
    }

    /** Size in bytes of the file behind the uri, 0 when unknown. */
    public static long getFileSizeFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A missing file has length 0.
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE},
                null, null, null)) {
            // A provider that does not know the size leaves the column null, which gives 0.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            LogUtils.errorLog(TAG, "getFileSizeFromUri: " + e.getMessage());
        }
        return 0;
    }

    // ---------------------------------------------------------------- other apps

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToastL("No app found for this action");
        }
    }

    public static void openBrowser(String url, Activity activity) {
        // Without an activity the application context starts the browser, and start() then adds
        // the new-task flag.
        start(activity != null ? activity : APBLibApp.context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openPDFBrowser(Activity activity, String url) {
        // Same as openBrowser.
        openBrowser(url, activity);
    }

    public static void openDownloadUrlBrowser(Activity activity, String url, boolean customTab) {
        // Opens the url the same way as openBrowser.
        openBrowser(url, activity);
    }

    public static void openDialer(String number) {
        // ACTION_DIAL only fills in the number; the user still starts the call.
        start(APBLibApp.context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Opens a mail app with the message as the mail's text. */
    public static void openEmail(String message) {
        // The mailto: uri has no address, so the user enters the recipient in the mail app.
        start(APBLibApp.context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_TEXT, message));
    }
}
