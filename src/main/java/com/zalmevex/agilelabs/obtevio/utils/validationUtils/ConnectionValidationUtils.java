/*
 * Validators for a connection form covering mobile, SIM, IMSI, FRC amount, UPC and
 * previous-connection fields. Each returns an error message, mostly from string resources but a
 * few as fixed English text, or an empty string when the value passes. validate dispatches on
 * FIELD. UPC_CODE and FRC_MANDATORY read a second value from the varargs, so callers must pass two
 * strings for them.
 */
package com.zalmevex.agilelabs.obtevio.utils.validationUtils;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.ResourceUtils;

public class ConnectionValidationUtils {

    /**
     * Three anchored SIM formats: 19 digits then one letter, 20 digits, or 19 digits. A ? after a
     * counted quantifier only makes it reluctant; it does not make that part optional.
     */
    private static String alphanumericSimPattern = "^([0-9]){19}([a-zA-Z]){1}?$";
    private static String twentyDigitPattern = "^([0-9]){20}?$";
    private static String nineteenDigitPattern = "^([0-9]){19}?$";

    public static String validate(FIELD field, String... values) {
        String errorMessage = "";
        switch (field) {
            case MOBILE_NO:
                errorMessage = validateMobileNo(values[0]);
                break;
            case SIM_NO:
                errorMessage = validateSimNo(values[0]);
                break;
            case IMSI_NO:
                errorMessage = validateImsiNo(values[0]);
                break;
            case FRC:
                errorMessage = validateFrc(values[0]);
                break;
            case PREV_CONN:
                errorMessage = validatePrevConn(values[0]);
                break;
            case UPC_CODE:
                // values[1] is the connection type, which decides whether the UPC pattern applies.
                errorMessage = validateUpcCode(values[0], values[1]);
                break;
            case UPC_DATE:
                errorMessage = validateUpcDate(values[0]);
                break;
            case PREV_CIRCLE:
                errorMessage = validatePrevCircle(values[0]);
                break;
            case PREV_OPERATOR:
                errorMessage = validatePrevOperator(values[0]);
                break;
            case FRC_MANDATORY:
                // values[1] is the minimum amount, parsed as a number in validateFrcMandatory.
                errorMessage = validateFrcMandatory(values[0], values[1]);
                break;
        }
        return errorMessage;
    }

    static String validateMobileNo(String mobileNumber) {
        String message = "";

        if (!CommonUtilities.isNotBlank(mobileNumber)) {
            message = ResourceUtils.getResourceString(R.string.error_mobile_no);
        } else {
            // Fewer than 10 characters fails, and exactly 10 starting with '0' fails; an
            // 11-character value such as '09876543210' is not rejected here.
            if ((mobileNumber.length() < 10)) {
                message = ResourceUtils.getResourceString(R.string.error_mobile_no);
            } else if ((mobileNumber.length() == 10 && (mobileNumber.startsWith("0")))) {
                message = ResourceUtils.getResourceString(R.string.error_mobile_no);
            }
        }
        return message;
    }

    static String validatePrevConn(String prevConn) {
        String message = "";

        // 'Select' is compared without regard to letter case and marks a spinner with no choice
        // made; a null argument throws NullPointerException.
        if (prevConn.equalsIgnoreCase("Select")) {
            message = ResourceUtils.getResourceString(R.string.error_select_prepaid_postpaid);
        }
        return message;
    }

    static String validateSimNo(String simNo) {
        String message = "";

        if (!CommonUtilities.isNotBlank(simNo)) {
            message = ResourceUtils.getResourceString(R.string.error_sim_no);
        } else {
            if ((simNo.length() < 19)) {
                message = ResourceUtils.getResourceString(R.string.error_sim_no);
            } else if (!(((simNo.length() == 19) && simNo.matches(nineteenDigitPattern)) || ((simNo.length() == 20) && (simNo.matches(twentyDigitPattern))) || ((simNo.length() == 20) && (simNo.matches(alphanumericSimPattern))))) {
                message = ResourceUtils.getResourceString(R.string.error_sim_no);
            }
        }
        return message;
    }

    static String validateFrc(String frcAmount) {
        String message = "";

        if (!CommonUtilities.isNotBlank(frcAmount)) {
            message = ResourceUtils.getResourceString(R.string.invalid_frc);
        }
        return message;
    }

    static String validateFrcMandatory(String frcAmount, String minFrcAmount) {
        String message = "";
        if (!CommonUtilities.isNotBlank(frcAmount)) {
            // A blank amount returns the invalid_prev_operator resource message.
            message = ResourceUtils.getResourceString(R.string.invalid_prev_operator);
        } else {
            // The literal '0' skips the minimum check, so zero is always accepted. '0.0' does not
            // equal it and goes on to the numeric comparison.
            if (frcAmount.equalsIgnoreCase("0")) {
                message = "";
            } else {
                // Both strings are parsed as doubles, so non-numeric text throws
                // NumberFormatException. For example, amount '49' with minimum '50' gives the
                // fixed message, while '50' passes.
                if (Double.parseDouble(frcAmount) < Double.parseDouble(minFrcAmount)) {
                    message = "Please enter valid frc amount";
                } else {
                    message = "";
                }
            }
        }
        return message;
    }

    static String validateImsiNo(String imsiNo) {
        String message = "";
        if (!CommonUtilities.isNotBlank(imsiNo)) {
            message = ResourceUtils.getResourceString(R.string.invalid_imsi_no);
        } else {
            // IMSI only needs at least 15 characters; the characters themselves are not checked.
            if ((imsiNo.length() < 15)) {
                message = ResourceUtils.getResourceString(R.string.invalid_imsi_no);
            }
        }
        return message;
    }

    static String validateUpcCode(String upcCode, String upcConn) {
        String message = "";
        if (!CommonUtilities.isNotBlank(upcCode)) {
            message = ResourceUtils.getResourceString(R.string.invalid_upc_code);
        } else {
            // The pattern is enforced only for prepaid and postpaid connections
            if (upcCode.toString().length() < 8 || (!upcCode.toString().matches("^[A-Za-z0-9]{1}[A-Za-z0-9]{1}[1-9]{6}$") && (upcConn.equalsIgnoreCase("Prepaid") || upcConn.equalsIgnoreCase("Postpaid")))) {
                message = ResourceUtils.getResourceString(R.string.invalid_upc_code);
            }
        }
        return message;
    }

    static String validateUpcDate(String upcDate) {
        String message = "";
        if (!CommonUtilities.isNotBlank(upcDate)) {
            message = ResourceUtils.getResourceString(R.string.upc_date);
        }
        return message;
    }

    static String validatePrevCircle(String prevCircle) {
        String message = "";
        if (!CommonUtilities.isNotBlank(prevCircle)) {
            message = ResourceUtils.getResourceString(R.string.circle);
        } else {
            // A one-character circle gets a fixed English message instead of a resource string.
            if ((prevCircle.length() < 2)) {
                message = "Please enter valid circle name";
            }
        }
        return message;
    }

    static String validatePrevOperator(String prevOperator) {
        String message = "";
        if (!CommonUtilities.isNotBlank(prevOperator)) {
            message = ResourceUtils.getResourceString(R.string.invalid_prev_operator);
        } else {
            // Operator names need at least 3 characters.
            if ((prevOperator.length() < 3)) {
                message = "Please enter valid operator name";
            }
        }
        return message;
    }


    public enum FIELD {
        MOBILE_NO,
        SIM_NO,
        IMSI_NO,
        FRC,
        FRC_MANDATORY,
        UPC_CODE,
        UPC_DATE,
        PREV_CIRCLE,
        PREV_OPERATOR,
        PREV_CONN,
    }
}
