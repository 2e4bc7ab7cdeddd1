/*
 * Field validators for an address form: each returns a localized error string, or an empty string
 * when the value passes, and validate picks the validator from the FIELD value. Most text fields
 * share one sequence of checks: not blank, no leading space, no double space, then
 * CommonUtilities.hasNoSimplePattern must hold. The first failing check decides the result.
 * Pincode only checks presence and a minimum length, and state only presence.
 */
package com.zalmevex.agilelabs.obtevio.utils.validationUtils;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.ResourceUtils;

public class AddressValidationUtils {
    /**
     * Every branch reads only values[0], so at least one value is required or an
     * ArrayIndexOutOfBoundsException is thrown. An empty result means valid.
     */
    public static String validate(FIELD field, String... values) {
        String errorMessage = "";
        switch (field) {
            case HOUSE_NO:
                errorMessage = validateHouseNo(values[0]);
                break;
            case STREET_NAME:
                errorMessage = validateStreetName(values[0]);
                break;
            case LOCALITY:
                errorMessage = validateLocality(values[0]);
                break;
            case LANDMARK:
                errorMessage = validateLandmark(values[0]);
                break;
            case DISTRICT:
                errorMessage = validateDistrict(values[0]);
                break;
            case PINCODE:
                errorMessage = validatePincode(values[0]);
                break;
            case STATE:
                errorMessage = validateState(values[0]);
                break;
        }
        return errorMessage;
    }

    static String validatePincode(String pincode) {
        String message = "";

        // A blank pincode and a short one get different resource messages.
        if (!CommonUtilities.isNotBlank(pincode)) {
            message = ResourceUtils.getResourceString(R.string.pincode);
        } else {
            // Length is only bounded from below: '56001', with 5 characters, fails, while any
            // value of 6 or more characters passes here.
            if ((pincode.length() < 6)) {
                message = ResourceUtils.getResourceString(R.string.error_pin_code);
            }
        }
        return message;
    }

    static String validateHouseNo(String house) {
        String message = "";

        if (!CommonUtilities.isNotBlank(house)) {
            message = ResourceUtils.getResourceString(R.string.house_number);
        } else if (house.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.house_number);
        } else if (house.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.house_number);
        } else if (!(CommonUtilities.hasNoSimplePattern(house))) {
            message = ResourceUtils.getResourceString(R.string.house_number);
        }
        return message;
    }

    static String validateStreetName(String street) {
        String message = "";
        if (!CommonUtilities.isNotBlank(street)) {
            message = ResourceUtils.getResourceString(R.string.street_name);
        } else if (street.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.street_name);
        } else if (street.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.street_name);
        } else if (!(CommonUtilities.hasNoSimplePattern(street))) {
            message = ResourceUtils.getResourceString(R.string.street_name);
        }
        return message;
    }

    static String validateLocality(String locality) {
        String message = "";
        if (!CommonUtilities.isNotBlank(locality)) {
            message = ResourceUtils.getResourceString(R.string.locality);
        } else if (locality.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.locality);
        } else if (locality.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.locality);
        } else if (!(CommonUtilities.hasNoSimplePattern(locality))) {
            message = ResourceUtils.getResourceString(R.string.locality);
        }
        return message;
    }

    static String validateDistrict(String district) {
        String message = "";

        if (!CommonUtilities.isNotBlank(district)) {
            // District failures report the city resource message.
            message = ResourceUtils.getResourceString(R.string.city);
        } else if (district.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.city);
        } else if (district.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.city);
        } else if (!(CommonUtilities.hasNoSimplePattern(district))) {
            message = ResourceUtils.getResourceString(R.string.city);
        }
        return message;
    }

    static String validateLandmark(String landmark) {
        String message = "";

        if (!CommonUtilities.isNotBlank(landmark)) {
            message = ResourceUtils.getResourceString(R.string.edt_land_mark);
        } else if (landmark.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.edt_land_mark);
        } else if (landmark.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.edt_land_mark);
        } else if (!(CommonUtilities.hasNoSimplePattern(landmark))) {
            message = ResourceUtils.getResourceString(R.string.edt_land_mark);
        }
        return message;
    }

    static String validateState(String state) {
        String message = "";
        // State is only checked for presence; any non-blank text passes.
        if (!CommonUtilities.isNotBlank(state)) {
            message = ResourceUtils.getResourceString(R.string.error_state);
        }
        return message;
    }


    /**
     * Each constant maps to one branch in validate. A constant without a branch would fall through
     * to the empty string, which means valid.
     */
    public enum FIELD {
        HOUSE_NO,
        STREET_NAME,
        LOCALITY,
        LANDMARK,
        DISTRICT,
        PINCODE,
        STATE,
    }

}
