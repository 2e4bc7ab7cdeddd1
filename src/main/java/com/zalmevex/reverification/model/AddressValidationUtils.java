/*
 * Validates the text of address form fields and, through validateAndShowError, shows the result on
 * a TextInputLayout. validate passes each FIELD to its own check. Each check returns an empty
 * string when the value passes and otherwise a message from a string resource, so callers test for
 * "" rather than null. House number, street, locality, landmark and district share the same four
 * checks with different messages. Pincode checks for blank and for length, and state checks only
 * for blank.
 */
package com.zalmevex.reverification.model;

import com.zalmevex.reverification.R;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import com.zalmevex.reverification.util.Utils;

public class AddressValidationUtils {
    /**
     * Only vals[0] is read. Calling it with no values throws ArrayIndexOutOfBoundsException, and a
     * field with no case returns "", which means valid.
     */
    public static String validate(FIELD field, String... vals) {

        // A null field throws NullPointerException here, as a Java switch on a null enum does;
        // each of the seven FIELD values has a case.
        switch (field) {
            case HOUSE_NO:

                return validateHouseNo(vals[0]);
            case STREET_NAME:
                return validateStreetName(vals[0]);
            case LOCALITY:
                return validateLocality(vals[0]);
            case LANDMARK:
                return validateLandmark(vals[0]);
            case PINCODE:
                return validatePincode(vals[0]);
            case DISTRICT:
                return validateDistrict(vals[0]);
            case STATE:
                return validateState(vals[0]);
        }

        return "";
    }

    public static boolean validateAndShowError(FIELD field, TextInputLayout textInputLayout){
        // An empty message means the input is valid. In that case the error is cleared. Otherwise
        // the message is shown on the field and also as a toast.
        String message = validate(field, textInputLayout.getEditText().getText().toString());
        if("".equalsIgnoreCase(message)){
            textInputLayout.setError(null);
            return true;
        }

        textInputLayout.setError(message);
        Utils.showToast(message);
        return false;
    }

    static String validateHouseNo(String val) {
        // A blank value, a leading space, a double space, or a simple pattern all return the same
        // message. The same four checks are repeated for the street, locality, landmark and
        // district fields.
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.T);
        else if (val.startsWith(" ")) return Utils.getStringResouce(R.string.T);
        else if (val.contains("  ")) return Utils.getStringResouce(R.string.T);
        else if (!CommonUtilities.hasNoSimplePattern(val)) return Utils.getStringResouce(R.string.T);
        return "";
    }

    static String validateStreetName(String val) {
        // For example, "Main  Road" fails on the double space and " Main Road" fails on the
        // leading space, each with this field's message.
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.u0);
        else if (val.startsWith(" ")) return Utils.getStringResouce(R.string.u0);
        else if (val.contains("  ")) return Utils.getStringResouce(R.string.u0);
        else if (!CommonUtilities.hasNoSimplePattern(val)) return Utils.getStringResouce(R.string.u0);
        return "";
    }

    static String validateLocality(String val) {
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.W);
        else if (val.startsWith(" ")) return Utils.getStringResouce(R.string.W);
        else if (val.contains("  ")) return Utils.getStringResouce(R.string.W);
        else if (!CommonUtilities.hasNoSimplePattern(val)) return Utils.getStringResouce(R.string.W);
        return "";
    }

    static String validateLandmark(String val) {
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.V);
        else if (val.startsWith(" ")) return Utils.getStringResouce(R.string.V);
        else if (val.contains("  ")) return Utils.getStringResouce(R.string.V);
        else if (!CommonUtilities.hasNoSimplePattern(val)) return Utils.getStringResouce(R.string.V);
        return "";
    }

    static String validateDistrict(String val) {
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.K);
        else if (val.startsWith(" ")) return Utils.getStringResouce(R.string.K);
        else if (val.contains("  ")) return Utils.getStringResouce(R.string.K);
        else if (!CommonUtilities.hasNoSimplePattern(val)) return Utils.getStringResouce(R.string.K);
        return "";
    }

    static String validatePincode(String val) {
        // Only the length is counted: "56001" gets the too-short message, while any six or more
        // characters, digits or not, pass.
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.Z);
        else if (val.length() < 6) return Utils.getStringResouce(R.string.a0);
        return "";
    }

    static String validateState(String val) {
        // Any non-blank state name passes.
        if (!CommonUtilities.isNotBlank(val)) return Utils.getStringResouce(R.string.t0);
        return "";
    }


    /**
     * These are the keys that validate switches on. A new constant needs its own case there, or
     * validate returns "" and treats the field as valid.
     */
    public enum FIELD {
        HOUSE_NO, STREET_NAME, LOCALITY, LANDMARK, DISTRICT, PINCODE, STATE
    }
}
