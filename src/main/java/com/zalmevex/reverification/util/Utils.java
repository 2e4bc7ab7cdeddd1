/*
 * Static helpers for the reverification screens. They cover form validation that marks
 * TextInputLayout fields, masking and name splitting, and bitmap decoding, scaling and JPEG saving
 * with EXIF tags. They also cover date parsing and formatting, view enabling, network checks and
 * file URIs. Most UI helpers reach resources, toasts and system services through
 * KycReverificationSDK.application, so that static field must be set before they run. The field
 * validators share one flow: read and check the text, then either clear the error or set it to the
 * hint and request focus.
 */
package com.zalmevex.reverification.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.enduserverification.model.Attribute;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.reverification.model.ocr.Result;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Fixed output height in pixels for scaleBitmap; being public and non-final, any change
     * applies to every later scaling call.
     */
    public static float targetHeight = 1000f;

    /**
     * Treats null and "" as the same value: both blank gives true, exactly one blank gives false,
     * and two non-blank values are compared ignoring case, so ("ab", "AB") and (null, "") both
     * give true. A value of only spaces counts as non-blank here.
     */
    public static boolean isSameIgnoreCase(String athid, String oasid) {
        if ((athid != null && !"".equalsIgnoreCase(athid)) || (oasid != null && !"".equalsIgnoreCase(oasid))) {
            if (athid != null && !"".equalsIgnoreCase(athid) && oasid != null && !"".equalsIgnoreCase(oasid)) {
                return athid.equalsIgnoreCase(oasid);
            }
            return false;
        }
        return true;
    }


    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Trims the text and requires at least one character. On failure the error shows the hint, or
     * a default message when there is no hint, the field takes focus, and the hint is toasted if
     * present. The layout must wrap an EditText.
     */
    public static boolean validateInput(TextInputLayout textInputLayout) {
        String input = textInputLayout.getEditText().getText().toString().trim();
        boolean isValid = isValid(input);

        if (isValid) {
            textInputLayout.setError(null);
        } else {
            if (textInputLayout.getHint() == null) {
                textInputLayout.setError("Please enter a valid input.");
            } else {
                textInputLayout.setError(textInputLayout.getHint());
            }
            textInputLayout.requestFocus();
            toastHint(textInputLayout.getHint());
        }

        return isValid;
    }

    public static boolean hasText(String input) {
        return isValid(input);
    }

    /**
     * Accepts only 12 or 16 characters, all digits; the length check runs first, so uid must not
     * be null.
     */
    public static boolean isValidUid(String uid) {
        if (uid.length() != 12 && uid.length() != 16) {
            return false;
        }
        return TextUtils.isDigitsOnly(uid);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Decodes the whole file with the RGB_565 options only to see whether it decodes, then frees
     * the pixels at once; a missing path or an unreadable image gives false.
     */
    public static boolean isValidImage(String path) {
        BitmapFactory.Options options = createDecodeOptions();
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        if (bitmap == null)
            return false;

        else {
            bitmap.recycle();
            return true;
        }
    }

    /**
     * Same test as hasText on the raw field text; any exception, such as a layout without an
     * EditText, is reported as false instead of thrown.
     */
    public static boolean isValidate(TextInputLayout editText) {
        try {
            if (hasText(editText.getEditText().getText().toString())) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whitespace-only text counts as empty: "  " gives false, " a " gives true.
     */
    public static boolean isValid(String input) {
        return input != null && input.trim().length() > 0;
    }

    // Logging is disabled; only the input check remains.
    public static synchronized void logMessage(String message) {
        if (!hasText(message)) {
            return;
        }
    }

    /**
     * Replaces the first six characters with six asterisks and keeps the rest, so "1234567890"
     * becomes "******7890"; six characters or fewer give "" rather than an all-masked string.
     */
    public static String maskSix(String tempMsisdn) {
        if (tempMsisdn.length() > 6)
            return "******" + tempMsisdn.subSequence(6, tempMsisdn.length());
        else
            return "";
    }

    public static String getStringResouce(int id) {
        return KycReverificationSDK.application.getResources().getString(id);
    }

    /**
     * Removes every asterisk from the hint and trims, so "Name *" becomes "Name"; a layout with no
     * hint throws inside and is left unchanged.
     */
    public static void stripHintAsterisk(TextInputLayout textInputLayout) {
        try {
            String hint = textInputLayout.getHint().toString();
            textInputLayout.setHint(hint.replace("*", "").trim());
        } catch (Exception ae) {
        }

    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null)
            bitmap.recycle();
    }

    public static void clearBackground(TextInputLayout textInputLayout) {
        if (textInputLayout == null)
            return;
        textInputLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Fixes the height at targetHeight and keeps the aspect ratio, so width = targetHeight * width
     * / height: a 2000x4000 bitmap gives ratio 2.0 and a 500x1000 result. The float width is
     * truncated by the int cast, and small images are scaled up too.
     */
    public static Bitmap scaleBitmap(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = ((float) height) / ((float) width);
        float reqWidth = targetHeight / ratio;
        return Bitmap.createScaledBitmap(bm, (int) reqWidth, (int) targetHeight, true);
    }

    /**
     * Always three decimals with a dot from Locale.US, rounding toward negative infinity: 12.34567
     * gives "12.345" and -12.3451 gives "-12.346".
     */
    public static String formatCoordinate(double value) {
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(value);
    }

    /**
     * Deletes any existing file, writes the bitmap as JPEG at quality 70, then recycles it, so the
     * caller must not use the bitmap after a successful write. A null bitmap or a failed write
     * returns false and leaves the bitmap unrecycled. Once the image is written the result is true
     * even if storing the EXIF entries fails, because the finally block returns true.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File imageFile, HashMap hashMap) {
        if (bitmap == null)
            return false;
        if (imageFile.exists())
            imageFile.delete();
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            logMessage("imageFile.getPath() " + imageFile.getPath());
            out.flush();
            out.close();
            Utils.recycleBitmap(bitmap);
        } catch (Exception e) {
            System.gc();
            e.printStackTrace();
            return false;
        }

        // EXIF tags go in only after the stream is closed, since writeExifAttributes opens the
        // saved file and does nothing when it is missing.
        try {
            // saving exif data
            writeExifAttributes(imageFile.getPath(), hashMap);
        } catch (Exception e) {
            logMessage("ExifInterface error: " + e.getMessage());
            e.printStackTrace();
            System.gc();
        } finally {
            return true;
        }
    }

    /**
     * Copies a scanned QR record into the OCR DTO. Every field gets a threshold of 1.0 and a score
     * of 1.0 when it has non-blank text, 0.0 when not, and the result is tagged as a "QR" scan
     * from "PREPAID". The uid is trimmed and stripped of spaces, so "1234 5678 9012" becomes
     * "123456789012". Name and care-of go through splitName, which needs both to be non-null.
     */
    public static OcrQrDataDto mapAadhaarToOcrDto(ScannedAadhaarData model) {
        OcrQrDataDto dto = new OcrQrDataDto();

        String uid = hasText(model.getUid()) ? model.getUid().trim().replaceAll(" ", "") : "";
        dto.setProofNumber(uid);
        dto.setProofNumberThreshold(1.0);
        dto.setProofNumberScore(nonEmptyScore(uid));
        dto.setGender(model.getGender());
        dto.setGenderThreshold(1.0);
        dto.setGenderScore(nonEmptyScore(model.getGender()));

        String[] name = splitName(model.getName());
        dto.setFirstName(name[0]);
        dto.setFirstNameThreshold(1.0);
        dto.setFirstNameScore(nonEmptyScore(name[0]));
        dto.setMiddleName(name[1]);
        dto.setMiddleNameThreshold(1.0);
        dto.setMiddleNameScore(nonEmptyScore(name[1]));
        dto.setLastName(name[2]);
        dto.setLastNameThreshold(1.0);
        dto.setLastNameScore(nonEmptyScore(name[2]));
        dto.setDob(model.getDob());
        dto.setDobThreshold(1.0);
        dto.setDobScore(nonEmptyScore(model.getDob()));

        // The care-of name fills the father name fields through the same three-way split as the
        // holder's name.
        String[] careOfName = splitName(model.getCareOf());
        dto.setFatherFirstName(careOfName[0]);
        dto.setFatherFirstNameThreshold(1.0);
        dto.setFatherMiddleName(careOfName[1]);
        dto.setFatherMiddleNameThreshold(1.0);
        dto.setFatherLastName(careOfName[2]);
        dto.setFatherLastNameThreshold(1.0);

        dto.setFatherFirstNameScore(nonEmptyScore(careOfName[0]));
        dto.setFatherMiddleNameScore(nonEmptyScore(careOfName[1]));
        dto.setFatherLastNameScore(nonEmptyScore(careOfName[2]));
        dto.setHouseNo(model.getHouse());
        dto.setHouseNoThreshold(1.0);
        dto.setHouseNoScore(nonEmptyScore(model.getHouse()));
        dto.setLandmark(model.getLandMark());
        dto.setLandmarkThreshold(1.0);
        dto.setLandmarkScore(nonEmptyScore(model.getLandMark()));
        dto.setLocality(model.getLocality());
        dto.setLocalityThreshold(1.0);
        dto.setLocalityScore(nonEmptyScore(model.getLocality()));
        dto.setPincode(model.getPinCode());
        dto.setPincodeThreshold(1.0);
        dto.setPincodeScore(nonEmptyScore(model.getPinCode()));
        dto.setStreetName(model.getStreet());
        dto.setStreetNameThreshold(1.0);
        dto.setStreetNameScore(nonEmptyScore(model.getStreet()));
        dto.setDistrict(model.getDist());
        dto.setDistrictThreshold(1.0);
        dto.setDistrictScore(nonEmptyScore(model.getDist()));
        // The village value fills the city field.
        dto.setCity(model.getVillage());
        dto.setCityThreshold(1.0);
        dto.setCityScore(nonEmptyScore(model.getVillage()));

        dto.setScanType("QR");
        dto.setSourceApp("PREPAID");
        return dto;
    }

    /**
     * Score for every mapped field: 1.0 for text with a non-space character, 0.0 for null, empty
     * or blank.
     */
    private static float nonEmptyScore(String value) {
        return hasText(value) ? 1.0f : 0.0f;
    }

    /**
     * Enables or disables the view itself and, recursively, every descendant.
     */
    public static void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Splits on single spaces into first, middle and last, with "" for missing parts: one word
     * fills only first, two fill first and last, three fill one each. With more, the first and
     * last words go to the ends and the rest are joined by spaces as the middle, so "A B C D"
     * gives ["A", "B C", "D"]. Repeated spaces make empty words, so "A  B" has three parts and an
     * empty middle. A blank name gives three empty strings, and name must not be null.
     */
    public static String[] splitName(String name) {
        String[] parts = name.trim().split(" ");
        String[] result = {"", "", ""};
        int length = parts.length;

        if (length != 0) {
            if (length == 1) {
                result[0] = parts[0];
            } else if (length == 2) {
                result[0] = parts[0];
                result[2] = parts[1];
            } else if (length != 3) {
                result[0] = parts[0];

                StringBuilder middleName = new StringBuilder();
                for (int i = 1; i < length - 1; i++) {
                    middleName.append(parts[i]).append(" ");
                }
                result[1] = middleName.toString().trim();

                result[2] = parts[parts.length - 1];
            } else {
                result[0] = parts[0];
                result[1] = parts[1];
                result[2] = parts[2];
            }
        }
        return result;
    }

    /**
     * Flag 0 is Base64.DEFAULT. Malformed Base64 is caught and gives null, and bytes that are not
     * a decodable image also give null from BitmapFactory.
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] decodedBytes = Base64.decode(base64, 0);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Null hints are skipped, so a field without a hint gets only its error mark and focus.
     */
    private static void toastHint(CharSequence hint) {
        if (hint != null) {
            showToast(hint.toString());
        }
    }

    public static void showToast(String s) {
        showToastWithDuration(s, true);
    }

    /**
     * Shows nothing when called off the main thread rather than posting to it, so background
     * callers lose the message; isLong picks LENGTH_LONG over LENGTH_SHORT.
     */
    public static void showToastWithDuration(String s, boolean isLong) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            logMessage("from toast-> " + s);
            if (isLong) {
                Toast.makeText(KycReverificationSDK.application, s, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(KycReverificationSDK.application, s, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The literal text "null" counts as empty, which catches values built by concatenating a null.
     * The background gets the highlight colour on success and is made transparent otherwise, and
     * the return value says which.
     */
    public static boolean highlightIfValid(TextInputLayout layout, String value) {
        if (layout == null) {
            return false;
        }
        if (hasText(value) && !"null".equalsIgnoreCase(value)) {
            layout.setBackgroundColor(Color.parseColor("#2000ff00"));
            return true;
        }
        layout.setBackgroundColor(Color.TRANSPARENT);
        return false;
    }

    /**
     * Does nothing when the map is null or the image file is missing. Each value becomes text
     * through + "", so a null value is stored as "null", and saveAttributes writes all changes to
     * the file at once.
     */
    private static void writeExifAttributes(String imagePath, HashMap hashMap) throws IOException {
        if (hashMap == null || !(new File(imagePath)).exists()) {
            return;
        }
        ExifInterface exifInterface = new ExifInterface(imagePath);

        for (String key : (Set<String>) hashMap.keySet()) {
            logMessage(key + " : " + hashMap.get(key));
            exifInterface.setAttribute(key, hashMap.get(key) + "");
        }
        exifInterface.saveAttributes();
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four, halving decoded memory, and the decoder
     * gets a 16 KB scratch buffer.
     */
    public static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inTempStorage = new byte[16 * 1024];
        options.inPurgeable = true;
        return options;
    }

    public static Gson getGson() {
        return Holder.getInstance();
    }

    /**
     * The shared Gson is created when getGson first loads this class; class initialisation runs
     * once, so every caller gets the same instance.
     */
    private static class Holder {
        private static final Gson gson = new Gson();

        static Gson getInstance() {
            return gson;
        }
    }

    /**
     * A new formatter per call, since SimpleDateFormat keeps mutable parse state; the default
     * locale decides month names.
     */
    private static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Parses "dd-MMM-yy" and re-formats it as "MM/dd/yyyy", so "05-Jan-90" becomes "01/05/1990" in
     * an English locale. Dates after now and unparseable text both give "". SimpleDateFormat
     * places the two-digit year from 80 years before to 20 years after the present.
     */
    public static String convertDobFormat(String date) {
        Date dob;
        String convertedDate = "";
        try {
            dob = Utils.createDateFormat("dd-MMM-yy").parse(date);
            Date today = new Date();
            if (dob.compareTo(today) <= 0) {
                convertedDate = Utils.createDateFormat("MM/dd/yyyy").format(dob);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Reads a MM/dd/yyyy field and returns its epoch millis, marking the field with hint, focus
     * and toast when parsing yields 0. A null layout returns the current time, which later
     * comparisons treat as a valid date.
     */
    private static long parseDateField(TextInputLayout layout) {
        if (layout == null) {
            return System.currentTimeMillis();
        }

        String dateText = layout.getEditText().getText().toString().trim();
        long timestamp = parseDateToMillis(dateText);

        if (timestamp == 0L) {
            layout.setError(layout.getHint());
            layout.requestFocus();
            toastHint(layout.getHint());
        } else {
            layout.setError(null);
        }

        return timestamp;
    }

    /**
     * 0 signals failure to callers. SimpleDateFormat is lenient by default, so "13/01/2020" is
     * accepted and rolls into January 2021.
     */
    private static long parseDateToMillis(String dateText) {
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            return dateFormat.parse(dateText).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * A null source gives an empty list; each string becomes one item, in the same order.
     */
    public static List<ClickToSelectStringItem> toSelectItems(List<String> sourceList) {
        if (sourceList == null)
            return new ArrayList<>();
        List<ClickToSelectStringItem> list = new ArrayList<>();
        for (String name : sourceList) {
            list.add(new ClickToSelectStringItem(name));
        }
        return list;
    }

    /**
     * Writes the text "test" into empty_file.jpg in app storage only when the file is absent; an
     * existing file is left untouched.
     */
    public static void createPlaceholderFile() {
        try {
            File file = new File(KycReverificationSDK.application.getFilesDir(), "empty_file.jpg");
            if (file.exists())
                return;

            Writer writer = new FileWriter(file);
            writer.append("test");
            writer.flush();
            writer.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Toast.getView() returns null for text toasts on newer Android releases (the app's target):
     * the toast is shown there uncoloured.
     */
    public static void showColoredToast(String message, boolean isSuccess) {
        Toast toast = Toast.makeText(KycReverificationSDK.application, message, Toast.LENGTH_SHORT);

        View toastView = toast.getView();
        if (toastView != null) {
            TextView textView = (TextView) toastView.findViewById(android.R.id.message);

            if (isSuccess) {
                textView.setTextColor(KycReverificationSDK.application.getResources().getColor(R.color.l));
            } else {
                textView.setTextColor(KycReverificationSDK.application.getResources().getColor(R.color.m));
            }
        }

        toast.show();
    }

    /**
     * Recurses through every descendant but, unlike setViewTreeEnabled, leaves the parent's own
     * state unchanged.
     */
    public static void setChildrenEnabled(ViewGroup parent, boolean enabled) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.setEnabled(enabled);

            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * Compares the proof name, ignoring case, with four fixed labels; a null item and any other
     * name map to OTHER.
     */
    public static TypeCard resolveCardType(PoaPoiList item) {
        if (item == null) {
            return TypeCard.OTHER;
        } else if ("Uid Card (Adhaar Card)".equalsIgnoreCase(item.getName())) {
            return TypeCard.AADHAAR_CARD;
        } else if ("Income Tax Pan Card".equalsIgnoreCase(item.getName())) {
            return TypeCard.PAN_CARD;
        } else if ("Passport".equalsIgnoreCase(item.getName())) {
            return TypeCard.PASSPORT;
        } else if ("Voter Id Card".equalsIgnoreCase(item.getName())) {
            return TypeCard.VOTER_CARD;
        } else {
            return TypeCard.OTHER;
        }
    }

    /**
     * Current local time as "dd/MM/yyyy HH:mm:ss" in the default locale.
     */
    public static String getCurrentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

        return sdf.format(new Date());
    }

    /**
     * 0 means no timestamp and gives ""; Locale.ENGLISH keeps month and day names in English
     * whatever the device language.
     */
    public static String formatTimestamp(long timestamp, String dateFormat) {
        if (timestamp == 0)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        return formatter.format(calendar.getTime());
    }

    /**
     * Adds calendar days to the present moment, so month ends and daylight-saving changes are
     * handled; negative values go back in time.
     */
    public static long getMillisAfterDays( int toAdd) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, toAdd);
        return c.getTimeInMillis();
    }

    /**
     * Builds a content URI through the FileProvider registered under the package name plus
     * ".provider". If that throws, for example when the file lies outside the provider's
     * configured paths, it falls back to a plain file URI.
     */
    public static Uri getFileUri(File photoFile) {
        Uri photoURI = null;
        try {
            Context ctx = KycReverificationSDK.application.getApplicationContext();
            logMessage("getImageFileUriByOsVersion: " + ctx.getPackageName() + ".provider");
            photoURI = FileProvider.getUriForFile(ctx,
                    ctx.getPackageName() + ".provider", photoFile);

        } catch (Exception ex) {
            photoURI = Uri.fromFile(photoFile);
        }
        return photoURI;
    }

    /**
     * Masks each whitespace-separated word: the first keeps only its first character, the last
     * keeps only its last, and middle words lose every word character. So "Abc Def Ghi" gives "AXX
     * XXX XXi ". One word keeps only its first letter, the result always ends with a space, and
     * blank input gives "".
     */
    public static String maskName(String fullName) {
        if (isValid(fullName)) {
            String[] arr = fullName.split("\\s+");
            if (arr.length > 0) {
                arr[0] = arr[0].replaceAll("(?<=.).", "X");
            }
            if (arr.length > 1) {
                arr[arr.length - 1] = arr[arr.length - 1].replaceAll(".(?=.{1})", "X");
            }
            for (int i = 1; i < arr.length - 1; i++) {
                arr[i] = arr[i].replaceAll("\\w(?=\\w*\\w{0}$)", "X");
            }
            StringBuffer name = new StringBuffer();
            for (String s : arr) {
                name.append(s).append(" ");
            }
            return name.toString();
        } else {
            return "";
        }
    }

    /**
     * Replaces each letter, digit or underscore that has at least four more of them right after
     * it, so "ABCD1234" gives "****1234". Any other character breaks the run, and null or empty
     * input is returned as given.
     */
    public static String maskAllButLastFour(String input) {
        if (!TextUtils.isEmpty(input)) {
            return input.replaceAll("\\w(?=\\w{4})", "*");
        }
        return input;
    }

    public static String getViewResourceName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Joins attribute values with spaces and highlights the field when the result has text other
     * than "null". A single attribute with a null value therefore reads as "null" and clears the
     * highlight.
     */
    public static void setAttributeValues(TextInputLayout textInputLayout, Attribute... attributes) {
        if (textInputLayout == null) {
            return;
        }

        StringBuilder value = new StringBuilder();
        for (Attribute attribute : attributes) {
            value.append(attribute.getAttributeValue()).append(" ");
        }
        highlightIfValid(textInputLayout, value.toString().trim());
    }

    /**
     * Same joining and highlighting as setAttributeValues, for OCR result attributes.
     */
    public static void setOcrAttributeValues(TextInputLayout textInputLayout, Result.Attribute... attributes) {
        if (textInputLayout == null) {
            return;
        }

        StringBuilder value = new StringBuilder();
        for (Result.Attribute attribute : attributes) {
            value.append(attribute.getAttributeValue()).append(" ");
        }
        highlightIfValid(textInputLayout, value.toString().trim());
    }

    /**
     * False when the connectivity service is missing, when no network is active, or when the
     * active one is not connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) KycReverificationSDK.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Parses all three fields before checking, so every invalid one gets its error mark. It then
     * rejects any parse failure and any issue date earlier than the date of birth; equal dates
     * pass.
     */
    public static boolean validateIssueDates(TextInputLayout dobLayout, TextInputLayout addressIssueLayout, TextInputLayout identityIssueLayout) {
        long dobTimestamp = parseDateField(dobLayout);
        long addressIssueTimestamp = parseDateField(addressIssueLayout);
        long identityIssueTimestamp = parseDateField(identityIssueLayout);

        if (dobTimestamp == 0L || addressIssueTimestamp == 0L || identityIssueTimestamp == 0L) {
            return false;
        }

        if (addressIssueTimestamp < dobTimestamp) {
            showToast("Address proof issue date can't be before DOB. Please enter a valid date.");
            return false;
        }

        if (identityIssueTimestamp < dobTimestamp) {
            showToast("Identity proof issue date can't be before DOB. Please enter a valid date.");
            return false;
        }

        return true;
    }

    /**
     * Unlike validateInput, an invalid email gets the error and focus but no toast.
     */
    public static boolean validateEmailField(TextInputLayout emailLayout) {
        String emailInput = emailLayout.getEditText().getText().toString().trim();
        boolean isValid = isValidEmail(emailInput);

        if (isValid) {
            emailLayout.setError(null);
        } else {
            if (emailLayout.getHint() == null) {
                emailLayout.setError("Please enter a valid input.");
            } else {
                emailLayout.setError(emailLayout.getHint());
            }
            emailLayout.requestFocus();
        }

        return isValid;
    }

    /**
     * Length is counted on the untrimmed text, so exactly ten characters are required. The number
     * must then start with 6 to 9 and be all digits, so "5123456789" fails and "9123456789"
     * passes. Each failure sets the hint as the error, takes focus and toasts the hint.
     */
    public static boolean validateMobileField(TextInputLayout mobileLayout) {
        int length = mobileLayout.getEditText().getText().toString().length();
        if (length != 10) {
            mobileLayout.setError(mobileLayout.getHint());
            mobileLayout.requestFocus();
            toastHint(mobileLayout.getHint());
            return false;
        }

        String mobileInput = mobileLayout.getEditText().getText().toString();
        boolean isValid = Pattern.compile("^[6-9]\\d{9}$").matcher(mobileInput).matches();

        if (!isValid) {
            mobileLayout.setError(mobileLayout.getHint());
            mobileLayout.requestFocus();
            toastHint(mobileLayout.getHint());
        } else {
            mobileLayout.setError(null);
        }

        return isValid;
    }

}
