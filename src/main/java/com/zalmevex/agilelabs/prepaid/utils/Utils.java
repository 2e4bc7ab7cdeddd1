/*
 * Static helpers for the prepaid flow. They turn OCR attribute maps and decoded Aadhaar QR data
 * into OcrQrDataDto and UpcOcrDto objects, validate and tint TextInputLayout fields with errors
 * and toasts, and save and check bitmaps. They also read network, cell and location details and
 * format, mask and parse strings and dates. Most helpers reach the Android context through
 * PrepaidModule.getInstance(), so that module must be ready before they run. The OCR mappers read
 * fixed map keys and need fillMissingAadhaarAttributes or fillMissingUpcAttributes to have filled
 * absent keys first. Shared state is the mutable scaleSize used by scaleToHeight and the single
 * Gson instance behind getGson.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;

import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.upcocrdto.UpcOcrDto;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.RoundingMode;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; helpers that call PrepaidModule.getInstance().getContext() need the
 * module to be initialised before use.
 */
public class Utils {

    /**
     * Target height in pixels used by scaleToHeight; it is public and mutable, so a change applies
     * to every later call in the process.
     */
    public static float scaleSize = 1000.0F;

    /**
     * Returns the one Gson instance held by Holder, so callers share a single serializer instead
     * of building one per call.
     */
    public static Gson getGson() {
        return Holder.getGson();
    }

    /**
     * Reads versionName for this app's own package; the NameNotFoundException branch returns the
     * fixed text "version_not_found" instead of null.
     */
    public static String getVersionName() {
        try {
            PackageInfo packageInfo = PrepaidModule.getInstance().getContext().getPackageManager().getPackageInfo(PrepaidModule.getInstance().getContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "version_not_found";
    }

    /**
     * Creates a placeholder file named empty_file.jpg in the app's internal files directory, only
     * if it does not exist yet. Its content is the text "test", not image data, so BitmapFactory
     * cannot decode it and isValidImageFile reports it as not an image.
     */
    public static void createEmptyImageFile() {
        try {
            File file = new File(PrepaidModule.getInstance().getContext().getFilesDir(), "empty_file.jpg");
            if (file.exists()) {
                return;
            }
            FileWriter out = new FileWriter(file);
            out.append("test");
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When hideHighlight is true the caller's label is returned; otherwise it returns the view's
     * resource entry name, which needs the view to carry an id defined in resources, because
     * Resources throws NotFoundException for one without.
     */
    public static String getViewNameOrDefault(boolean hideHighlight, String labelToDisplay, View view) {
        return hideHighlight ? labelToDisplay : view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Formats the current moment as MM/dd/yyyy in the device locale, the same pattern that
     * parseDateToMillis accepts and formatDobDate produces.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sim = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Date dateCreated = new Date();
        return sim.format(dateCreated);
    }

    /**
     * Reads the string as base 2 with the rightmost character as bit 0; j moves in step with
     * index, so the exponent is arr.length - index - 1. Any character other than '1' counts as 0,
     * and an empty string gives 0. Example: "1101" adds 2^0 + 2^2 + 2^3 = 13.
     */
    public static int binaryToInt(String binary) {
        char[] arr = binary.toCharArray();
        int index;
        int dec = 0, j = arr.length - 1;
        for (index = arr.length - 1; index >= 0; index--, j--)
            if (arr[index] == '1') dec += Math.pow(2, arr.length - j - 1);
        return dec;
    }

    /**
     * Copies the mobile number, UPC code and generation date values, thresholds, scores and flags
     * from the UPC result into the given OCR DTO, then returns that same object, changed in place.
     * putAll lets UPC additional attributes overwrite entries with the same key, and both
     * additional-attribute maps must be non-null.
     */
    public static OcrQrDataDto mergeUpcIntoOcrDto(OcrQrDataDto ocrQrDataDto, UpcOcrDto upcOcrDto) {

        ocrQrDataDto.getAdditionalAttributes().putAll(upcOcrDto.getAdditionalAttributes());
        ocrQrDataDto.setMobileNumber(upcOcrDto.getMobileNumber());
        ocrQrDataDto.setMobileNumberThreshold(upcOcrDto.getMobileNumberThreshold());
        ocrQrDataDto.setMobileNumberScore(upcOcrDto.getMobileNumberScore());
        ocrQrDataDto.setUpcCode(upcOcrDto.getUpcCode());
        ocrQrDataDto.setUpcCodeThreshold(upcOcrDto.getUpcCodeThreshold());
        ocrQrDataDto.setUpcCodeScore(upcOcrDto.getUpcCodeScore());
        ocrQrDataDto.setUpcGenDate(upcOcrDto.getUpcGenDate());
        ocrQrDataDto.setUpcGenDateThreshold(upcOcrDto.getUpcGenDateThreshold());
        ocrQrDataDto.setUpcGenDateScore(upcOcrDto.getUpcGenDateScore());

        ocrQrDataDto.setMobileNumberEdited(upcOcrDto.isMobileNumberEditable());
        ocrQrDataDto.setUpcCodeEdited(upcOcrDto.isUpcCodeEdited());
        ocrQrDataDto.setUpcGenDateEdited(upcOcrDto.isUpcGenDateEdited());

        ocrQrDataDto.setMobileNumberEditable(upcOcrDto.isMobileNumberEditable());
        ocrQrDataDto.setUpcCodeEditable(upcOcrDto.isUpcCodeEditable());
        ocrQrDataDto.setUpcGenDateEditable(upcOcrDto.isUpcGenDateEditable());

        return ocrQrDataDto;
    }

    /**
     * Maps the selected proof name to a TypeCard by a case-insensitive match against four fixed
     * names; a null selection or any other name gives OTHER.
     */
    public static TypeCard getCardType(PoaPoiList selectedPropLoi) {
        if (selectedPropLoi == null) {
            return TypeCard.OTHER;
        }
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedPropLoi.getName())) {
            return TypeCard.AADHAAR_CARD;
        } else if ("Income Tax Pan Card".equalsIgnoreCase(selectedPropLoi.getName())) {
            return TypeCard.PAN_CARD;
        } else if ("Passport".equalsIgnoreCase(selectedPropLoi.getName())) {
            return TypeCard.PASSPORT;
        } else if ("Voter Id Card".equalsIgnoreCase(selectedPropLoi.getName())) {
            return TypeCard.VOTER_CARD;
        }
        return TypeCard.OTHER;
    }

    public static String getStringRes(int resId) {
        return PrepaidModule.getInstance().getContext().getResources().getString(resId);
    }

    public static void dispatchBundle(Bundle bundle) {
        PrepaidModule.getInstance().launchWithBundle(bundle);
    }

    /**
     * Removes every '*' from the hint and trims it, so "Date of Birth *" becomes "Date of Birth".
     * A null hint is left alone, and any exception is swallowed so the layout keeps its old hint.
     */
    public static void stripHintAsterisk(TextInputLayout textInputLayout) {
        try {
            CharSequence cs = textInputLayout.getHint();
            if (cs == null) {
                return;
            }
            String st = cs.toString();
            String result = st.replace("*", "").trim();
            textInputLayout.setHint(result);
        } catch (Exception e) {
        }

    }

    /**
     * Lazy holder: the Gson field is created when Holder is first loaded, which happens on the
     * first getGson call. JVM class initialisation makes that one-time creation thread-safe.
     */
    private static class Holder {
        private static final Gson gson = new Gson();

        static Gson getGson() {
            return gson;
        }
    }

    /**
     * Decode options shared by the bitmap helpers. RGB_565 stores 2 bytes per pixel with no alpha,
     * half of ARGB_8888, and a 16 KB scratch buffer is supplied for decoding.
     */
    public static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inTempStorage = new byte[16384];
        options.inPurgeable = true;
        return options;
    }

    /**
     * True only when the ConnectivityManager exists and reports an active network that is
     * connected; a missing service or no active network gives false.
     */
    public static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) PrepaidModule.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;

    }

    /**
     * Joins the attribute values with single spaces, trims the result and tints the layout through
     * highlightIfValid; a null layout does nothing. A null value is appended as the text "null",
     * so one attribute with a null value produces "null" and the layout stays untinted.
     */
    public static void highlightAttributes(TextInputLayout textInputLayout, Result.Attribute... attributes) {

        if (textInputLayout == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (Result.Attribute attribute : attributes) {
            stringBuilder.append(attribute.getAttributeValue());
            stringBuilder.append(" ");
        }

        String text = stringBuilder.toString().trim();

        highlightIfValid(textInputLayout, text);
    }

    /**
     * Resets the tint set by highlightIfValid; a null layout is ignored.
     */
    public static void clearBackgroundHighlight(TextInputLayout textInputLayout) {
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Tints the layout background when the text is present.
     *
     * @return true if highlighting else false
     */
    public static boolean highlightIfValid(TextInputLayout layout, String text) {

        if (layout == null) {
            return false;
        }

        // Blank text and the literal word "null" in any case both count as absent, so they clear
        // the tint instead of setting it.
        if (hasText(text) && !"null".equalsIgnoreCase(text)) {
            layout.setBackgroundColor(Color.parseColor("#2000ff00"));
            return true;
        } else {
            layout.setBackgroundColor(Color.TRANSPARENT);
            return false;
        }
    }

    /**
     * Gives 1 for non-blank text and 0 otherwise. mapAadhaarQrToDto pairs it with a threshold of
     * 1, so a present field's score equals its threshold and an absent one scores 0.
     */
    private static float scoreIfPresent(String text) {
        return hasText(text) ? 1 : 0;
    }

    /**
     * Splits on single spaces into first, middle and last parts and returns a three-slot array
     * whose unused slots are "". Two words fill first and last and leave middle empty. More than
     * three words put every inner word into middle, so "A B C D" gives ["A", "B C", "D"]. Doubled
     * spaces yield empty tokens that count as words, so "A  B" takes the three-word case and gives
     * ["A", "", "B"]. A null name throws from trim().
     */
    public static String[] splitFullName(String fullName) {
        String[] names = fullName.trim().split(" ");
        int count = names.length;

        String[] split = {"", "", ""};
        switch (count) {
            case 3:
                split[0] = names[0];
                split[1] = names[1];
                split[2] = names[2];
                break;

            case 2:
                split[0] = names[0];
                split[2] = names[1];
                break;

            case 1:
                split[0] = names[0];
                break;
            case 0:
                // no names
                break;
            default:
            {
                split[0] = names[0];
                StringBuilder middleName = new StringBuilder();
                for (int i = 1; i < count - 1; i++) {
                    middleName.append(names[i]).append(" ");
                }
                split[1] = middleName.toString().trim();
                split[2] = names[names.length - 1];
            }

        }
        return split;
    }

    /**
     * Builds an OCR DTO from the attribute map by fixed keys. Every key read here must be present,
     * or get() returns null and the call throws; fillMissingAadhaarAttributes guarantees this when
     * it runs on the map first. The document number has all spaces removed, so "1234 5678 9012"
     * becomes "123456789012".
     */
    public static OcrQrDataDto mapOcrAttributesToDto(HashMap<String, Result.Attribute> mapDetails) {
        OcrQrDataDto ocrQrDataDto = new OcrQrDataDto();
        // The blank check comes first, so a null value yields "" instead of throwing on trim().
        ocrQrDataDto.setProofNumber(hasText(mapDetails.get("Document").getAttributeValue()) ? mapDetails.get("Document").getAttributeValue().trim().replaceAll(" ", "") : "");
        ocrQrDataDto.setProofNumberQrScan(mapDetails.get("Document").isQrScan());
        ocrQrDataDto.setProofNumberThreshold(mapDetails.get("Document").getAttributeThresholdScore());
        ocrQrDataDto.setProofNumberScore(mapDetails.get("Document").getAttributeScore());
        ocrQrDataDto.setGender(mapDetails.get("Gender").getAttributeValue());
        ocrQrDataDto.setGenderQrScan(mapDetails.get("Gender").isQrScan());
        ocrQrDataDto.setGenderThreshold(mapDetails.get("Gender").getAttributeThresholdScore());
        ocrQrDataDto.setGenderScore(mapDetails.get("Gender").getAttributeScore());
        ocrQrDataDto.setFirstName(mapDetails.get("FirstName").getAttributeValue());
        ocrQrDataDto.setFirstNameQrScan(mapDetails.get("FirstName").isQrScan());
        ocrQrDataDto.setFirstNameThreshold(mapDetails.get("FirstName").getAttributeThresholdScore());
        ocrQrDataDto.setFirstNameScore(mapDetails.get("FirstName").getAttributeScore());
        ocrQrDataDto.setMiddleName(mapDetails.get("MiddleName").getAttributeValue());
        ocrQrDataDto.setMiddleNameQrScan(mapDetails.get("MiddleName").isQrScan());
        ocrQrDataDto.setMiddleNameThreshold(mapDetails.get("MiddleName").getAttributeThresholdScore());
        ocrQrDataDto.setMiddleNameScore(mapDetails.get("MiddleName").getAttributeScore());
        ocrQrDataDto.setLastName(mapDetails.get("LastName").getAttributeValue());
        ocrQrDataDto.setLastNameQrScan(mapDetails.get("LastName").isQrScan());
        ocrQrDataDto.setLastNameThreshold(mapDetails.get("LastName").getAttributeThresholdScore());
        ocrQrDataDto.setLastNameScore(mapDetails.get("LastName").getAttributeScore());
        ocrQrDataDto.setDob(mapDetails.get("Dob").getAttributeValue());
        ocrQrDataDto.setDobQrScan(mapDetails.get("Dob").isQrScan());
        ocrQrDataDto.setDobThreshold(mapDetails.get("Dob").getAttributeThresholdScore());
        ocrQrDataDto.setDobScore(mapDetails.get("Dob").getAttributeScore());
        ocrQrDataDto.setFatherFirstName(mapDetails.get("FatherFirstName").getAttributeValue());
        ocrQrDataDto.setFatherFirstNameQrScan(mapDetails.get("FatherFirstName").isQrScan());
        ocrQrDataDto.setFatherFirstNameThreshold(mapDetails.get("FatherFirstName").getAttributeThresholdScore());
        ocrQrDataDto.setFatherFirstNameScore(mapDetails.get("FatherFirstName").getAttributeScore());
        ocrQrDataDto.setFatherMiddleName(mapDetails.get("FatherMiddleName").getAttributeValue());
        ocrQrDataDto.setFatherMiddleNameQrScan(mapDetails.get("FatherMiddleName").isQrScan());
        ocrQrDataDto.setFatherMiddleNameThreshold(mapDetails.get("FatherMiddleName").getAttributeThresholdScore());
        ocrQrDataDto.setFatherMiddleNameScore(mapDetails.get("FatherMiddleName").getAttributeScore());
        ocrQrDataDto.setFatherLastName(mapDetails.get("FatherLastName").getAttributeValue());
        ocrQrDataDto.setFatherLastNameQrScan(mapDetails.get("FatherLastName").isQrScan());
        ocrQrDataDto.setFatherLastNameThreshold(mapDetails.get("FatherLastName").getAttributeThresholdScore());
        ocrQrDataDto.setFatherLastNameScore(mapDetails.get("FatherLastName").getAttributeScore());

        // The care-of value comes from the FullCareOf key. District and Vtc below get only value,
        // threshold and score, with no QR-scan flag, and Vtc fills the city field.
        ocrQrDataDto.setCareOf(mapDetails.get("FullCareOf").getAttributeValue());
        ocrQrDataDto.setCareOfQrScan(mapDetails.get("FullCareOf").isQrScan());
        ocrQrDataDto.setCareOfThreshold(mapDetails.get("FullCareOf").getAttributeThresholdScore());
        ocrQrDataDto.setCareOfScore(mapDetails.get("FullCareOf").getAttributeScore());
        ocrQrDataDto.setHouseNo(mapDetails.get("HouseNumber").getAttributeValue());
        ocrQrDataDto.setHouseNoQrScan(mapDetails.get("HouseNumber").isQrScan());
        ocrQrDataDto.setHouseNoThreshold(mapDetails.get("HouseNumber").getAttributeThresholdScore());
        ocrQrDataDto.setHouseNoScore(mapDetails.get("HouseNumber").getAttributeScore());
        ocrQrDataDto.setLandmark(mapDetails.get("Landmark").getAttributeValue());
        ocrQrDataDto.setLandmarkQrScan(mapDetails.get("Landmark").isQrScan());
        ocrQrDataDto.setLandmarkThreshold(mapDetails.get("Landmark").getAttributeThresholdScore());
        ocrQrDataDto.setLandmarkScore(mapDetails.get("Landmark").getAttributeScore());
        ocrQrDataDto.setLocality(mapDetails.get("Locality").getAttributeValue());
        ocrQrDataDto.setLocalityQrScan(mapDetails.get("Locality").isQrScan());
        ocrQrDataDto.setLocalityThreshold(mapDetails.get("Locality").getAttributeThresholdScore());
        ocrQrDataDto.setLocalityScore(mapDetails.get("Locality").getAttributeScore());
        ocrQrDataDto.setPincode(mapDetails.get("Pincode").getAttributeValue());
        ocrQrDataDto.setPincodeQrScan(mapDetails.get("Pincode").isQrScan());
        ocrQrDataDto.setPincodeThreshold(mapDetails.get("Pincode").getAttributeThresholdScore());
        ocrQrDataDto.setPincodeScore(mapDetails.get("Pincode").getAttributeScore());
        ocrQrDataDto.setStreetName(mapDetails.get("StreetName").getAttributeValue());
        ocrQrDataDto.setStreetNameQrScan(mapDetails.get("StreetName").isQrScan());
        ocrQrDataDto.setStreetNameThreshold(mapDetails.get("StreetName").getAttributeThresholdScore());
        ocrQrDataDto.setStreetNameScore(mapDetails.get("StreetName").getAttributeScore());
        ocrQrDataDto.setDistrict(mapDetails.get("District").getAttributeValue());
        ocrQrDataDto.setDistrictThreshold(mapDetails.get("District").getAttributeThresholdScore());
        ocrQrDataDto.setDistrictScore(mapDetails.get("District").getAttributeScore());
        ocrQrDataDto.setCity(mapDetails.get("Vtc").getAttributeValue());
        ocrQrDataDto.setCityThreshold(mapDetails.get("Vtc").getAttributeThresholdScore());
        ocrQrDataDto.setCityScore(mapDetails.get("Vtc").getAttributeScore());
        // Tags the result as an OCR scan from the prepaid source.
        ocrQrDataDto.setScanType("OCR");
        ocrQrDataDto.setSourceApp("PREPAID");
        return ocrQrDataDto;
    }

    /**
     * Builds the same DTO from decoded Aadhaar QR fields. Each value gets threshold 1 and a score
     * of 1 or 0 from scoreIfPresent. The name and care-of strings are split into first, middle and
     * last parts by splitFullName, so both must be non-null or the call throws.
     */
    public static OcrQrDataDto mapAadhaarQrToDto(ScannedAadhaarData qrMap) {
        OcrQrDataDto ocrQrDataDto = new OcrQrDataDto();
        // Spaces are removed from the UID as for the OCR document number, and the score is
        // computed on the cleaned value.
        String proofNumber = hasText(qrMap.getUid()) ? (qrMap.getUid().trim().replaceAll(" ", "")) : "";
        ocrQrDataDto.setProofNumber(proofNumber);
        ocrQrDataDto.setProofNumberThreshold(1);
        ocrQrDataDto.setProofNumberScore(scoreIfPresent(proofNumber));

        ocrQrDataDto.setGender(qrMap.getGender());
        ocrQrDataDto.setGenderThreshold(1);
        ocrQrDataDto.setGenderScore(scoreIfPresent(qrMap.getGender()));

        String[] names = splitFullName(qrMap.getName());
        ocrQrDataDto.setFirstName(names[0]);
        ocrQrDataDto.setFirstNameThreshold(1);
        ocrQrDataDto.setFirstNameScore(scoreIfPresent(names[0]));
        ocrQrDataDto.setMiddleName(names[1]);
        ocrQrDataDto.setMiddleNameThreshold(1);
        ocrQrDataDto.setMiddleNameScore(scoreIfPresent(names[1]));
        ocrQrDataDto.setLastName(names[2]);
        ocrQrDataDto.setLastNameThreshold(1);
        ocrQrDataDto.setLastNameScore(scoreIfPresent(names[2]));

        ocrQrDataDto.setDob(qrMap.getDob());
        ocrQrDataDto.setDobThreshold(1);
        ocrQrDataDto.setDobScore(scoreIfPresent(qrMap.getDob()));

        // The care-of text fills the father name fields, so "X Y" gives first "X", an empty middle
        // and last "Y". The care-of field itself is not set by this mapper.
        String[] fatherNames = splitFullName(qrMap.getCareOf());
        ocrQrDataDto.setFatherFirstName(fatherNames[0]);
        ocrQrDataDto.setFatherFirstNameThreshold(1);
        ocrQrDataDto.setFatherMiddleName(fatherNames[1]);
        ocrQrDataDto.setFatherMiddleNameThreshold(1);
        ocrQrDataDto.setFatherLastName(fatherNames[2]);
        ocrQrDataDto.setFatherLastNameThreshold(1);

        ocrQrDataDto.setFatherFirstNameScore(scoreIfPresent(fatherNames[0]));
        ocrQrDataDto.setFatherMiddleNameScore(scoreIfPresent(fatherNames[1]));
        ocrQrDataDto.setFatherLastNameScore(scoreIfPresent(fatherNames[2]));

        ocrQrDataDto.setHouseNo(qrMap.getHouse());
        ocrQrDataDto.setHouseNoThreshold(1);
        ocrQrDataDto.setHouseNoScore(scoreIfPresent(qrMap.getHouse()));
        ocrQrDataDto.setLandmark(qrMap.getLandMark());
        ocrQrDataDto.setLandmarkThreshold(1);
        ocrQrDataDto.setLandmarkScore(scoreIfPresent(qrMap.getLandMark()));
        ocrQrDataDto.setLocality(qrMap.getLocality());
        ocrQrDataDto.setLocalityThreshold(1);
        ocrQrDataDto.setLocalityScore(scoreIfPresent(qrMap.getLocality()));

        ocrQrDataDto.setPincode(qrMap.getPinCode());
        ocrQrDataDto.setPincodeThreshold(1);
        ocrQrDataDto.setPincodeScore(scoreIfPresent(qrMap.getPinCode()));

        ocrQrDataDto.setStreetName(qrMap.getStreet());
        ocrQrDataDto.setStreetNameThreshold(1);
        ocrQrDataDto.setStreetNameScore(scoreIfPresent(qrMap.getStreet()));

        ocrQrDataDto.setDistrict(qrMap.getDist());
        ocrQrDataDto.setDistrictThreshold(1);
        ocrQrDataDto.setDistrictScore(scoreIfPresent(qrMap.getDist()));

        ocrQrDataDto.setCity(qrMap.getVillage());
        ocrQrDataDto.setCityThreshold(1);
        ocrQrDataDto.setCityScore(scoreIfPresent(qrMap.getVillage()));

        // Marks the DTO as a QR scan, unlike the OCR mapper.
        ocrQrDataDto.setScanType("QR");
        ocrQrDataDto.setSourceApp("PREPAID");
        return ocrQrDataDto;
    }

    /**
     * Puts an empty Result.Attribute under each listed key that is absent, so the get(...) calls
     * in mapOcrAttributesToDto never return null. Existing entries are left untouched. The list
     * also includes the CareOf name keys, which that mapper does not read.
     */
    public static void fillMissingAadhaarAttributes(HashMap<String, Result.Attribute> mapDetails) {
        String[] attributes = {"Document", "Gender", "FirstName", "MiddleName", "LastName",
                "Dob", "FatherFirstName", "FatherMiddleName", "FatherLastName", "HouseNumber", "Landmark",
                "Locality", "Pincode", "StreetName", "District", "Vtc",
                "CareOfFirstName", "CareOfMiddleName", "CareOfLastName", "FullCareOf"};

        for (String attribute : attributes) {
            if (!mapDetails.containsKey(attribute)) {
                mapDetails.put(attribute, new Result.Attribute());
            }
        }
    }

    /**
     * Tests readability by fully decoding the file with createDecodeOptions and recycling the
     * bitmap at once. A missing or undecodable file makes decodeFile return null, so the method
     * returns false.
     */
    public static boolean isValidImageFile(String path) {
        Bitmap upcBitmap = BitmapFactory.decodeFile(path, createDecodeOptions());
        if (upcBitmap == null) {
            return false;
        } else {
            upcBitmap.recycle();
            return true;
        }
    }

    /**
     * A fresh SimpleDateFormat per call keeps the date helpers free of shared formatter state,
     * which SimpleDateFormat does not guard against concurrent use.
     */
    private static SimpleDateFormat newDateFormat(String rev) {
        return new SimpleDateFormat(rev, Locale.getDefault());
    }

    /**
     * Reorders a day, abbreviated month name and two-digit year into month/day/four-digit year.
     * SimpleDateFormat places the two-digit year within 80 years before and 20 after the present,
     * and month names are parsed in the device locale. Dates after now and text that fails to
     * parse both give "".
     */
    public static String formatDobDate(String dob) {
        SimpleDateFormat whichDt = newDateFormat("dd-MMM-yy");
        try {
            java.util.Date toFormat = whichDt.parse(dob);
            if (toFormat.compareTo(new java.util.Date()) <= 0) {
                SimpleDateFormat finalFormat = newDateFormat("MM/dd/yyyy");
                return finalFormat.format(toFormat);
            } else {
                return "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * UPC counterpart of fillMissingAadhaarAttributes; its three keys are exactly the ones
     * mapUpcAttributesToDto reads.
     */
    public static void fillMissingUpcAttributes(HashMap<String, Result.Attribute> mapDetails) {
        String[] attributes = {"mobileno", "upccode", "generationdate"};
        for (String attribute : attributes) {
            if (!mapDetails.containsKey(attribute)) {
                mapDetails.put(attribute, new Result.Attribute());
            }
        }
    }

    public static boolean hasText(String text) {
        return isNotBlank(text);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isNotBlank(String string) {
        return string != null && string.trim().length() > 0;
    }

    /**
     * Same per-field copy as the OCR mapper, for the three UPC keys. Each key must be present,
     * which fillMissingUpcAttributes ensures.
     */
    public static UpcOcrDto mapUpcAttributesToDto(HashMap<String, Result.Attribute> mapDetails) {
        UpcOcrDto upcOcrDto = new UpcOcrDto();
        upcOcrDto.setMobileNumber(mapDetails.get("mobileno").getAttributeValue());
        upcOcrDto.setMobileNumberQrScan(mapDetails.get("mobileno").isQrScan());
        upcOcrDto.setMobileNumberThreshold(mapDetails.get("mobileno").getAttributeThresholdScore());
        upcOcrDto.setMobileNumberScore(mapDetails.get("mobileno").getAttributeScore());
        upcOcrDto.setUpcCode(mapDetails.get("upccode").getAttributeValue());
        upcOcrDto.setUpcCodeQrScan(mapDetails.get("upccode").isQrScan());
        upcOcrDto.setUpcCodeThreshold(mapDetails.get("upccode").getAttributeThresholdScore());
        upcOcrDto.setUpcCodeScore(mapDetails.get("upccode").getAttributeScore());
        upcOcrDto.setUpcGenDate(mapDetails.get("generationdate").getAttributeValue());
        upcOcrDto.setUpcGenDateQrScan(mapDetails.get("generationdate").isQrScan());
        upcOcrDto.setUpcGenDateThreshold(mapDetails.get("generationdate").getAttributeThresholdScore());
        upcOcrDto.setUpcGenDateScore(mapDetails.get("generationdate").getAttributeScore());
        upcOcrDto.setScanType("OCR");
        upcOcrDto.setSourceApp("PREPAID");

        return upcOcrDto;
    }

    /**
     * Writes the bitmap as a JPEG at quality 70, replacing any existing file, then writes each map
     * entry as an EXIF tag. Returns false for a null bitmap or a failed write, and true once the
     * JPEG is saved. After a successful write the bitmap is recycled, so callers must not draw or
     * reuse it.
     */
    public static boolean saveBitmapWithExif(Bitmap bitmap, File imageFile, HashMap<String, Object> mapDetails) {

        if (bitmap == null) {
            return false;
        } else if (imageFile.exists()) {
            imageFile.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            Utils.logLongDebug("imageFile.getPath() " + imageFile.getPath());
            out.flush();
            out.close();
            recycleBitmap(bitmap);
        } catch (Exception e) {
            // On a write failure the bitmap is left unrecycled, and System.gc() only requests a
            // collection before false is returned.
            System.gc();
            e.printStackTrace();
            return false;
        }
        try {
            // EXIF failures are logged only; the image itself is already saved
            writeExifAttributes(imageFile.getPath(), mapDetails);
        } catch (Exception e) {
            Utils.logLongDebug("ExifInterface error: " + e.getMessage());
            e.printStackTrace();
            System.gc();
        }
        return true;
    }

    /**
     * Opens the saved file with ExifInterface and sets each key as a tag name with the value's
     * string form. Because of "" + value, a null value becomes "null". The file is rewritten once
     * by saveAttributes, and a null map or missing file skips EXIF entirely.
     */
    private static void writeExifAttributes(String imageFileName, HashMap<String, Object> mapDetails) throws IOException {
        if (mapDetails == null || !(new File(imageFileName).exists())) {
            return;
        }
        ExifInterface exif = new ExifInterface(imageFileName);
        for (String key : mapDetails.keySet()) {
            final String finalKey = key;
            final Object finalkeyValue = mapDetails.get(key);
            logLongDebug(finalKey + " : " + finalkeyValue);
            exif.setAttribute(finalKey, "" + finalkeyValue);
        }
        exif.saveAttributes();
    }

    /**
     * Logs only when PrepaidModule.loggingEnabled, in 1000-character chunks, with the caller's
     * class as tag; stack frame 1 is the method that called this one. Example: 2500 characters
     * give chunks 0-1000, 1000-2000 and 2000-2500, and a length of exactly 2000 also logs a third,
     * empty chunk. synchronized keeps chunks from concurrent callers apart. Blank messages and any
     * exception are dropped.
     */
    public static synchronized void logLongDebug(String message) {
        if (!hasText(message)) {
            return;
        }
        try {
            if (PrepaidModule.loggingEnabled) {
                for (int i = 0; i <= message.length() / 1000; i++) {
                    int start = i * 1000;
                    int end = (i + 1) * 1000;
                    end = end > message.length() ? message.length() : end;
                    Log.d(new Throwable().getStackTrace()[1].getClassName(), "::> " + message.substring(start, end));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Null-tolerant; after recycle the bitmap's pixels can no longer be drawn.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Scales to a height of scaleSize pixels and a width of scaleSize / (height / width), which
     * keeps the aspect ratio. Example: 2000 wide by 4000 high becomes 500 by 1000. The source
     * bitmap is not recycled here.
     */
    public static Bitmap scaleToHeight(Bitmap bitmap) {
        float height = bitmap.getHeight();
        float width = bitmap.getWidth();
        float targetHeight = Utils.scaleSize;
        return Bitmap.createScaledBitmap(bitmap, (int) (targetHeight / (height / width)), (int) targetHeight, true);
    }


    /**
     * Parses all three fields before any check, so every unparsable field gets its error marked. A
     * 0 from any of them means invalid, while a null layout counts as the current time. Both issue
     * dates must then be on or after the date of birth, so an address-proof issue date one day
     * before the date of birth fails with the address toast.
     */
    public static boolean validateDate(TextInputLayout dobLayout, TextInputLayout issueLayoutPoa, TextInputLayout issueLayoutPoi) {
        long dob = parseDateField(dobLayout);
        long poa = parseDateField(issueLayoutPoa);
        long poi = parseDateField(issueLayoutPoi);
        if (dob == 0 || poa == 0 || poi == 0) {
            return false;
        }
        if (poa < dob) {
            showToast("Address proof issue date can't be before DOB. Please enter a valid date.");
            return false;
        }
        if (poi < dob) {
            showToast("Identity proof issue date can't be before DOB. Please enter a valid date.");
            return false;
        }
        return true;
    }

    /**
     * Returns the field's date in epoch millis. A 0 from parsing marks the field with its hint as
     * error, focuses it and toasts the hint; a valid date clears the error. The layout must have
     * an edit text.
     */
    private static long parseDateField(TextInputLayout dateLayout) {
        if (dateLayout == null) {
            return System.currentTimeMillis();
        }
        String dateText = dateLayout.getEditText().getText().toString().trim();
        long millis = parseDateToMillis(dateText);
        if (millis == 0) {
            dateLayout.setError(dateLayout.getHint());
            dateLayout.requestFocus();
            toastIfPresent(dateLayout.getHint());
        } else {
            dateLayout.setError(null);
        }
        return millis;
    }

    /**
     * Parses MM/dd/yyyy in the device locale and returns 0 when parsing fails. SimpleDateFormat is
     * lenient by default, so out-of-range parts roll over: month 13 becomes January of the
     * following year.
     */
    private static long parseDateToMillis(String input) {
        SimpleDateFormat dtFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        long millis = 0;
        try {
            millis = dtFormat.parse(input).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Null text is skipped. Empty text still reaches showToast, which then shows the default
     * message.
     */
    private static void toastIfPresent(CharSequence text) {
        if (text != null) {
            showToast(text.toString());
        }
    }

    /**
     * A null or empty message falls back to the default_toast_message string; both paths show a
     * long toast through showToastSafely.
     */
    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            String defaultMessage = PrepaidModule.getInstance().getContext().getString(R.string.default_toast_message);
            showToastSafely(defaultMessage, true);
        } else {
            showToastSafely(message, true);
        }
    }

    /**
     * Multiplies dp by densityDpi / 160 (DENSITY_DEFAULT), so 10 dp at 480 dpi gives 30 px. The
     * float cast keeps fractional ratios such as 1.5 at 240 dpi.
     */
    public static float dpToPixels(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Acts only on the main thread; calls from any other thread return at once without logging or
     * showing anything.
     */
    public static void showToastSafely(String message, boolean lengthLong) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        logLongDebug("from toast-> " + message);
        if (lengthLong) {
            Toast.makeText(PrepaidModule.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(PrepaidModule.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the integer versionCode of this app's package and returns 0 when the package is not
     * found.
     */
    public static int getVersionCode() {
        try {
            PackageInfo packageInfo = PrepaidModule.getInstance().getContext().getPackageManager().getPackageInfo(PrepaidModule.getInstance().getContext().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds a content URI through FileProvider with the authority "<package name>.provider",
     * which must match a provider declared for the app and a path it exposes. Any exception falls
     * back to a plain file URI.
     */
    public static Uri getFileUri(File file) {
        Uri uri;
        try {
            // Prefer a FileProvider URI; fall back to a plain file URI if that fails
            Context context = PrepaidModule.getInstance().getContext().getApplicationContext();
            logLongDebug("getImageFileUriByOsVersion: " + context.getPackageName() + ".provider");
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Masks a name word by word, splitting on runs of whitespace. The first word keeps its first
     * character, the last keeps its last, and inner words have their word characters replaced.
     * Example: "ABCD EF GHI" becomes "AXXX XX XXI ", with a trailing space from the join, and a
     * single word "ABC" becomes "AXX ". A null or blank name gives "".
     */
    public static String maskName(String name) {
        if (!isNotBlank(name)) {
            return "";
        }
        String[] parts = name.split("\\s+");

        if (parts.length > 0) {
            // The lookbehind matches any character that has one before it, so all but the first
            // character become X.
            parts[0] = parts[0].replaceAll("(?<=.).", "X");
        }

        if (parts.length > 1) {
            // The lookahead matches any character that has another after it, so all but the last
            // character become X.
            parts[parts.length - 1] = parts[parts.length - 1].replaceAll(".(?=.{1})", "X");
        }
        for (int i = 1; i < parts.length - 1; i++) {
            // \w{0} matches nothing, so this replaces each word character followed only by word
            // characters up to the end. A word made only of letters becomes all X.
            parts[i] = parts[i].replaceAll("\\w(?=\\w*\\w{0}$)", "X");
        }

        StringBuffer sb = new StringBuffer();
        for (String p : parts) {
            sb.append(p + " ");
        }
        return sb.toString();
    }

    // Replaces every word character that is followed by three more with '*'
    public static String maskAllButLastThree(String input) {
        // Example: "1234567890" becomes "*******890". Only runs of word characters count, so
        // "12-3456" becomes "12-*456". Null and empty input are returned unchanged.
        return !TextUtils.isEmpty(input) ? input.replaceAll("\\w(?=\\w{3})", "*") : input;
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Makes one left-to-right pass over pairs of spaces, so longer runs only shrink: three or four
     * spaces become two. A null name throws.
     */
    public static String normalizeSpaces(String name) {
        return name.trim().replace("  ", " ");
    }

    /**
     * Recursively enables or disables every descendant but not viewGroup itself;
     * setViewTreeEnabled also applies the state to the root.
     */
    public static void setChildrenEnabled(ViewGroup viewGroup, boolean enable) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enable);
            }
        }
    }

    /**
     * Sets the state on view first, then on every descendant depth-first.
     */
    public static void setViewTreeEnabled(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewTreeEnabled(((ViewGroup) view).getChildAt(i), enable);
            }
        }
    }

    /**
     * A value of 0 means no date and gives "". Other values are formatted in the device time zone
     * with English month and AM/PM names, so the output does not depend on the device language.
     */
    public static String formatMillis(long millis, String pattern) {
        if (millis == 0) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, java.util.Locale.ENGLISH);
        return (formatter.format(cal.getTime()));
    }

    /**
     * Returns the GSM location area code as text. It returns "0" when the cell location is null or
     * when any call throws, including a failed cast to GsmCellLocation or a SecurityException.
     */
    public static String getLocationAreaCode() {
        int lac = 0;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) PrepaidModule.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
            if (location != null) {
                lac = location.getLac();
            }
        } catch (Exception e) {
        }
        return String.valueOf(lac);
    }

    /**
     * Returns the current cell id as text, or "" if anything throws. On 4G the id's low byte and
     * its remaining high part are each written in decimal and joined: cid 4660 (0x1234) has low
     * byte 52 and high part 18, giving 1852. Otherwise the low 16 bits are used, so 0x12345 gives
     * 9029. The TelephonyManager comes from the module context, while the permission check uses
     * the given context.
     */
    public static String getCellId(Context context) {
        String cellId = "";
        try {
            int cellIDInt = 0;
            String mobileNetwork;
            TelephonyManager mTelephonyManager = (TelephonyManager) PrepaidModule.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            GsmCellLocation location;
            mobileNetwork = getNetworkGeneration(mTelephonyManager, context);
            location = (GsmCellLocation) mTelephonyManager.getCellLocation();
            if ("4G".equalsIgnoreCase(mobileNetwork)) {
                if (location != null) {
                    int cellId_16 = location.getCid();
                    String cellId_2 = Integer.toBinaryString(cellId_16);
                    String cellID_2_8;
                    int Decimal_cellId_16;
                    // With fewer than 8 binary digits the whole id fits in the low byte, so the
                    // whole string is used.
                    if (cellId_2 != null && cellId_2.length() >= 8) {
                        cellID_2_8 = cellId_2.substring(cellId_2.length() - 8);
                    } else {
                        cellID_2_8 = cellId_2;
                    }
                    Decimal_cellId_16 = Utils.binaryToInt(cellID_2_8);
                    // Subtracting the low byte leaves a multiple of 256, so this division is
                    // exact.
                    String cellId__10 = Integer.toString((cellId_16 - Decimal_cellId_16) / 256);
                    if (cellId__10 != null) {
                        cellId__10 = cellId__10 + Decimal_cellId_16;
                    }
                    // The joined decimal digits are parsed back to an int; a null location leaves
                    // cellIDInt at 0, so "0" is returned.
                    cellIDInt = Integer.valueOf(cellId__10);
                }
            } else {
                if (location != null) {
                    cellIDInt = location.getCid() & 0x0000ffff;
                }
            }
            cellId = cellIDInt + "";
        } catch (Exception e) {
        }
        return cellId;
    }

    /**
     * Passing a null theme resolves the colour without theme attributes.
     */
    public static int getColorCompat(int colorResId) {
        return ResourcesCompat.getColor(PrepaidModule.getInstance().getContext().getResources(), colorResId, null);
    }

    /**
     * Maps the network type to "2G", "3G" or "4G", with LTE as the only 4G type. Any other type,
     * READ_PHONE_STATE not granted to context, or an exception gives "Unknown".
     */
    public static String getNetworkGeneration(TelephonyManager mTelephonyManager, Context context) {
        String generation = "Unknown";
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                switch (mTelephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        generation = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        generation = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        generation = "4G";
                        break;
                    default:
                        generation = "Unknown";
                        break;
                }
            }
        } catch (Exception e) {

        }
        return generation;
    }

    /**
     * Returns the value of the first attribute whose name is "PIN CODE" in any case, or "" for a
     * null list or no match.
     */
    public static String getPinCodeAttribute(ArrayList<Attributes> list) {
        String pincode = "";
        if (list != null) {
            for (Attributes attributes : list) {
                if ("PIN CODE".equalsIgnoreCase(attributes.getName())) {
                    pincode = attributes.getValue();
                    break;
                }
            }
        }
        return pincode;
    }

    /**
     * Same checks as validateNonEmpty, plus a toast of the hint. The error text is the hint, or a
     * generic message when there is none. The layout must have an edit text.
     */
    public static boolean validateNonEmptyWithToast(TextInputLayout til) {
        String text = til.getEditText().getText().toString().trim();
        boolean valid = isNotBlank(text);
        if (valid) {
            til.setError(null);
        } else {
            if (til.getHint() == null) {
                til.setError("Please enter a valid input.");
            } else {
                til.setError(til.getHint());
            }
            til.requestFocus();
            showToast(til.getHint().toString());
        }
        return valid;
    }

    /**
     * Needs exactly 10 characters, then a match of ^[6-9]\d{9}$, meaning ten digits starting with
     * 6 to 9. "9876543210" passes, while "5876543210" and "98765 4321" fail. The text is not
     * trimmed, so surrounding spaces count toward the length. A failure sets the hint as error and
     * focuses the field but shows no toast.
     */
    public static boolean validateMobileNoToast(TextInputLayout mobileLayout) {
        String mobile = mobileLayout.getEditText().getText().toString();
        if (mobile.length() != 10) {
            mobileLayout.setError(mobileLayout.getHint());
            mobileLayout.requestFocus();
            return false;
        }
        Pattern p = Pattern.compile("^[6-9]\\d{9}$");
        Matcher m = p.matcher(mobileLayout.getEditText().getText().toString());
        boolean valid = m.matches();
        if (!valid) {
            mobileLayout.setError(mobileLayout.getHint());
            mobileLayout.requestFocus();
        } else {
            mobileLayout.setError(null);
        }
        return valid;
    }

    /**
     * Same length and pattern checks as validateMobileNoToast, and each failure also toasts the
     * hint.
     */
    public static boolean validateMobileField(TextInputLayout mobileLayout) {
        String mobile = mobileLayout.getEditText().getText().toString();
        if (mobile.length() != 10) {
            mobileLayout.setError(mobileLayout.getHint());
            mobileLayout.requestFocus();
            toastIfPresent(mobileLayout.getHint());
            return false;
        }
        Pattern p = Pattern.compile("^[6-9]\\d{9}$");
        Matcher m = p.matcher(mobileLayout.getEditText().getText().toString());
        boolean valid = m.matches();
        if (!valid) {
            mobileLayout.setError(mobileLayout.getHint());
            mobileLayout.requestFocus();
            toastIfPresent(mobileLayout.getHint());
        } else {
            mobileLayout.setError(null);
        }
        return valid;
    }

    /**
     * Trims before testing, so whitespace-only input fails. The error text falls back to a generic
     * message when the layout has no hint, and the field is focused.
     */
    public static boolean validateNonEmpty(TextInputLayout til) {
        String text = til.getEditText().getText().toString().trim();
        boolean valid = isNotBlank(text);
        if (valid) {
            til.setError(null);
        } else {
            if (til.getHint() == null) {
                til.setError("Please enter a valid input.");
            } else {
                til.setError(til.getHint());
            }
            til.requestFocus();
        }
        return valid;
    }

    /**
     * Uses the platform Patterns.EMAIL_ADDRESS; null and empty input return false before matching.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Accepts exactly 12 or 16 characters, all of them digits; the length is checked first, and a
     * null number throws.
     */
    public static boolean isValidAadhaarNumber(String number) {
        boolean status;
        status = number.length() == 12 || number.length() == 16;
        status = status && TextUtils.isDigitsOnly(number);
        return status;
    }

    /**
     * Trims before validating; error and focus handling match validateNonEmpty.
     */
    public static boolean validateEmailField(TextInputLayout emailLayout) {
        String _email = emailLayout.getEditText().getText().toString().trim();
        boolean valid = isValidEmail(_email);
        if (valid) {
            emailLayout.setError(null);
        } else {
            if (emailLayout.getHint() == null) {
                emailLayout.setError("Please enter a valid input.");
            } else {
                emailLayout.setError(emailLayout.getHint());
            }
            emailLayout.requestFocus();
        }
        return valid;
    }

    /**
     * Wraps each string in a ClickToSelectStringItem, keeping the order. A null list gives a new
     * empty list, and the return type is a raw List.
     */
    public static List toClickItems(List<String> items) {
        if (items == null) {
            return new ArrayList();
        }
        List<ClickToSelectStringItem> clickToSelectStringItems = new ArrayList<ClickToSelectStringItem>();
        for (String item : items) {
            clickToSelectStringItems.add(new ClickToSelectStringItem(item));
        }
        return clickToSelectStringItems;
    }

    /**
     * Returns null when the text is not valid Base64, since the decode exception is caught, or
     * when the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64Bitmap(String base64EncodedBitmapString) {
        try {
            byte[] decodedString = Base64.decode(base64EncodedBitmapString, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Null, or a negative latitude or longitude, counts as invalid, so any point south of the
     * equator or west of the prime meridian is rejected; zero values pass this check.
     */
    public static boolean isInvalidLocation(Location loc) {
        if (loc == null) {
            return true;
        }

        double latitude = loc.getLatitude();
        double longitude = loc.getLongitude();

        return latitude < 0
                || longitude < 0;

    }

    /**
     * Returns false for null or zero coordinates without checking further. Otherwise it uses
     * isFromMockProvider up to API 30 (R) and isMock on later versions.
     */
    public static boolean isMockLocation(Location loc) {

        if (!hasValidCoordinates(loc)) {
            return false;
        }

        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? loc.isFromMockProvider() : loc.isMock();

    }

    /** A fix whose reported accuracy is worse than 100 m; one without accuracy counts as inaccurate. */
    public static boolean isLowAccuracy(Location loc) {
        // An accuracy of exactly 100 m still counts as accurate.
        return loc == null || !loc.hasAccuracy() || loc.getAccuracy() > 100f;
    }

    /**
     * Null, or a latitude or longitude of exactly 0.0, counts as having no valid coordinates.
     */
    public static boolean hasValidCoordinates(Location loc) {
        if (loc == null) {
            return false;
        }
        return loc.getLatitude() != 0.0 && loc.getLongitude() != 0.0;
    }

    /**
     * Null and "" count as the same empty value. Two empties match, one empty never matches, and
     * otherwise a case-insensitive compare decides. Example: (null, "") and ("abc", "ABC") are
     * true; ("", " ") is false because whitespace is not empty.
     */
    public static boolean isSameOrBothEmpty(String first, String second) {

        if ((first == null || "".equalsIgnoreCase(first)) && (second == null || "".equalsIgnoreCase(second))) {
            return true;
        }

        if ((first == null || "".equalsIgnoreCase(first)) || (second == null || "".equalsIgnoreCase(second))) {
            return false;
        }

        return first.equalsIgnoreCase(second);

    }

    /**
     * Does nothing when the layout or its edit text is null.
     */
    public static void setInputLayoutText(TextInputLayout textInputLayout, String text) {
        if (textInputLayout != null && textInputLayout.getEditText() != null) {
            textInputLayout.getEditText().setText(text);
        }
    }

    /** Upper-cases the first letter of each space-separated word and lower-cases the rest. */
    public static String capitalizeWords(String text) {
        // Splitting on single spaces keeps an empty word for each doubled space, so inner spacing
        // survives: "hELLO  wORLD" becomes "Hello  World". split drops trailing empty words, so
        // trailing spaces are lost, and a null text throws.
        StringBuilder result = new StringBuilder();
        for (String word : text.split(" ")) {
            if (result.length() > 0) {
                result.append(' ');
            }
            if (!word.isEmpty()) {
                result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
            }
        }
        return result.toString();
    }

    /**
     * Any exception, such as from a null layout or edit text, gives false.
     */
    public static boolean isNonBlankField(TextInputLayout textInputLayout) {
        try {
            String val = textInputLayout.getEditText().getText().toString();
            return hasText(val);
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Shows a short toast whose text uses the success or failure colour. When getView() returns
     * null the plain toast is shown instead. Unlike showToastSafely, it does not check the calling
     * thread.
     */
    public static void showColoredToast(String message, boolean isSuccess) {
        Toast toast = Toast.makeText(PrepaidModule.getInstance().getContext(), message, Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        if (toastView == null) {
            toast.show();
            return;
        }
        // The message TextView is found by the platform id android.R.id.message inside the toast's
        // default view.
        TextView toastMessage = (TextView) toastView.findViewById(android.R.id.message);
        if (isSuccess) {
            toastMessage.setTextColor(PrepaidModule.getInstance().getContext().getResources().getColor(R.color.toast_success_text));
        } else {
            toastMessage.setTextColor(PrepaidModule.getInstance().getContext().getResources().getColor(R.color.toast_failure_text));
        }
        toast.show();

    }

    /**
     * Throws Resources.NotFoundException when the view has no resource id.
     */
    public static String getViewResourceName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Unlike isNotBlank, whitespace-only text does not count as empty here.
     */
    public static boolean isNullOrEmpty(String input) {
        return input == null || input.isEmpty();
    }

    /**
     * Day-first, 24-hour format in the device locale, seconds included; the device time zone
     * applies.
     */
    public static String getCurrentDateTime() {
        // Current time in milliseconds
        long currentTimeMillis = System.currentTimeMillis();

        // Create a SimpleDateFormat object with the desired format
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

        // Format the current time using the SimpleDateFormat object
        String formattedDateTime = dateFormat.format(new Date(currentTimeMillis));

        return formattedDateTime;
    }

    /**
     * 12-hour clock with an AM/PM marker in English; a timestamp of 0 gives "" through
     * formatMillis.
     */
    public static String formatDateTime(long timestamp) {
        return formatMillis(timestamp, "dd/MM/yyyy hh:mm aa");
    }

    // Function to get the current time in milliseconds after a specified number of days
    public static long getMillisAfterDays(int days) {
        // Get the current calendar instance
        Calendar cal = Calendar.getInstance();

        // Add the specified number of days to the current date
        cal.add(Calendar.DATE, days);

        // Return the milliseconds of the updated calendar instance
        return cal.getTimeInMillis();
    }

    /**
     * Truncates toward negative infinity at three decimals and uses '.' whatever the locale.
     * Example: 0.98765 gives "0.987", -0.0001 gives "-0.001", and 1 gives "1.000".
     */
    public static String formatScore(double score) {
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(score);
    }

    /** The device time zone's current offset from UTC in minutes (daylight saving included), e.g. 330 in India. */
    public static int getTimeZoneOffset() {
        // Offsets west of UTC come out negative, such as -300 for five hours behind.
        return java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

}
