/*
 * Validators for a personal-details form: each returns an error message from string resources, or
 * an empty string when the value passes, and validate dispatches on FIELD. Blank and pattern
 * checks use the CommonUtilities from com.library.applicationcontroller.validateUtils, not the one
 * in the app's utils package. EXISTING_CONN, EMAIL and ALTERNATE_NUM read a second value, a flag
 * that decides whether the field is checked or required.
 */
package com.zalmevex.agilelabs.obtevio.utils.validationUtils;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.ResourceUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class PersonalValidationUtils {
    public static String validate(FIELD field, String... values) {
        String errorMessage = "";
        switch (field) {
            case FATHER_NAME:
                errorMessage = validateFatherName(values[0]);
                break;
            case EXISTING_CONN:
                // Here values[0] is the flag and values[1] the number, the reverse of EMAIL and
                // ALTERNATE_NUM, where the value comes first.
                errorMessage = validateExistingConn(values[0], values[1]);
                break;
            case EMAIL:
                errorMessage = validateEmail(values[0], values[1]);
                break;
            case ALTERNATE_NUM:
                errorMessage = validateAlternateNum(values[0], values[1]);
                break;
            case POS_NAME:
                errorMessage = validatePosName(values[0]);
                break;
            case POS_ADDRESS:
                errorMessage = validatePosAddress(values[0]);
                break;
            case PINCODE:
                errorMessage = validatePincode(values[0]);
                break;
            case PAN:
                errorMessage = validatePan(values[0]);
                break;
            case EXISTING_CONN_SPINNER:
                errorMessage = validateExistingConnSpinner(values[0]);
                break;
        }
        return errorMessage;
    }

    static String validateFatherName(String fatherName) {
        String message = "";
        if (!CommonUtilities.isNotBlank(fatherName)) {
            message = ResourceUtils.getResourceString(R.string.error_fatherName);
        } else if(fatherName.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.error_fatherName);
        } else if (fatherName.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.error_fatherName);
        } else if ((fatherName.replace(" ", "").length() < 3)) {
            message = ResourceUtils.getResourceString(R.string.error_fatherName);
        } else if (!(CommonUtilities.hasNoSimplePattern(fatherName))) {
            message = ResourceUtils.getResourceString(R.string.error_fatherName_char);
        }
        return message;
    }

    static String validateExistingConn(String existNumBoolean, String num) {
        String message = "";
        // The number is checked only when the flag is something other than '0'. With '0' the
        // result is always empty, and a null flag throws NullPointerException.
        if (!existNumBoolean.equalsIgnoreCase("0")) {

            if (!CommonUtilities.isNotBlank(num)) {
                message = ResourceUtils.getResourceString(R.string.error_existingNumber);
            } else if (num.startsWith(" ")) {
                message = ResourceUtils.getResourceString(R.string.error_existingNumber);
            }

        }
        return message;
    }

    static String validateExistingConnSpinner(String existConn) {
        String message = "";
        // 'Select', in any letter case, means no choice was made.
        if (existConn.equalsIgnoreCase("Select")) {
            message = ResourceUtils.getResourceString(R.string.error_existing_migrate);
        }
        return message;
    }

    static String validatePosName(String street) {
        String message = "";
        if (!CommonUtilities.isNotBlank(street)) {
            message = ResourceUtils.getResourceString(R.string.error_pos_name);
        } else if (!(CommonUtilities.hasNoSimplePattern(street))) {
            message = ResourceUtils.getResourceString(R.string.error_pos_name);
        } else if (street.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.error_pos_name);
        } else if (street.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.error_pos_name);
        }
        return message;
    }

    static String validateAlternateNum(String alternateNum, String isAlterNumMandatory) {
        String message = "";
        // Only 'true', in any case, makes the number required. Otherwise a blank number passes,
        // but a non-blank one still needs 10 characters, so '12345' fails either way.
        if ("true".equalsIgnoreCase(isAlterNumMandatory)) {
            if (!CommonUtilities.isNotBlank(alternateNum)) {
                message = ResourceUtils.getResourceString(R.string.error_alternate_number);
            } else {
                if ((alternateNum.length() < 10)) {
                    message = ResourceUtils.getResourceString(R.string.error_alternate_number);
                }
            }
        } else {
            if (CommonUtilities.isNotBlank(alternateNum)) {
                if ((alternateNum.length() < 10)) {
                    message = ResourceUtils.getResourceString(R.string.error_alternate_number);
                }
            }
        }
        return message;
    }

    static String validateEmail(String email, String isEmailMandotory) {
        String message = "";
        if ("true".equalsIgnoreCase(isEmailMandotory)) {
            if (!CommonUtilities.isNotBlank(email)) {
                message = ResourceUtils.getResourceString(R.string.emptyEmail);
            } else {
                if (!email.matches("[a-zA-Z0-9._-]+@[a-z]+(\\.+[a-z]+)+")) {
                    message = ResourceUtils.getResourceString(R.string.emptyEmail);
                }
            }
        } else {
            if (CommonUtilities.isNotBlank(email)) {
                if (!email.matches("[a-zA-Z0-9._-]+@[a-z]+(\\.+[a-z]+)+")) {
                    message = ResourceUtils.getResourceString(R.string.emptyEmail);
                }
            }
        }
        return message;
    }

    static String validatePosAddress(String address) {
        String message = "";
        if (!CommonUtilities.isNotBlank(address)) {
            message = ResourceUtils.getResourceString(R.string.error_pos_address);
        } else if(address.contains("  ")) {
            message = ResourceUtils.getResourceString(R.string.error_pos_address);
        } else  if(address.startsWith(" ")) {
            message = ResourceUtils.getResourceString(R.string.error_pos_address);
        }
        return message;
    }

    static String validatePincode(String pincode) {
        String message = "";
        // A blank pincode gets error_pin_cd and a short one error_pin_code; 6 or more characters
        // pass.
        if (!CommonUtilities.isNotBlank(pincode)) {
            message = ResourceUtils.getResourceString(R.string.error_pin_cd);
        } else {
            if ((pincode.length() < 6)) {
                message = ResourceUtils.getResourceString(R.string.error_pin_code);
            }
        }
        return message;
    }

    static String validatePan(String pan) {
        String message = "";
        // The length test runs only when the blank test passes, because || stops at the first true
        // operand.
        if (!CommonUtilities.isNotBlank(pan) || pan.length() < 10) {
            message = ResourceUtils.getResourceString(R.string.invalid_pan);
        } else if (!(pan.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$"))) {
            message = ResourceUtils.getResourceString(R.string.invalid_pan);
        }
        return message;
    }

    public enum FIELD {
        FATHER_NAME,
        EXISTING_CONN,
        EMAIL,
        ALTERNATE_NUM,
        POS_NAME,
        POS_ADDRESS,
        PINCODE,
        PAN,
        EXISTING_CONN_SPINNER,

    }
}
