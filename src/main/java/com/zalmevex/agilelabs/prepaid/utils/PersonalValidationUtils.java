/*
 * Checks personal and point-of-sale form input and returns the result as a string: an empty string
 * means the value passed, and any other value is the error text for an R.string resource. validate
 * picks one check from a FIELD constant and passes its varargs on to it. validateField runs that
 * check on a TextInputLayout's text, then shows or clears the error on the layout and returns a
 * boolean. Each check tests its rules in a fixed order and returns at the first failure, so only
 * one message comes back. The class keeps no state.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import com.zalmevex.agilelabs.prepaid.R;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class PersonalValidationUtils {

    /**
     * isMandatory is compared with "true" ignoring case, so "TRUE" makes the number required and
     * any other value, null included, makes it optional. Only the length is checked, not the
     * characters. For example, "98765" fails either way, while a blank value returns "" when
     * optional.
     */
    static String validateAlternateNum(String alternateNumber, String isMandatory) {
        if ("true".equalsIgnoreCase(isMandatory)) {
            if (!CommonUtilities.isNotBlank(alternateNumber)) {
                return Utils.getStringRes(R.string.error_alternate_number);
            } else if (alternateNumber.length() < 10) {
                return Utils.getStringRes(R.string.error_alternate_number);
            }
        } else {
            if (CommonUtilities.isNotBlank(alternateNumber)) {
                if (alternateNumber.length() < 10) {
                    return Utils.getStringRes(R.string.error_alternate_number);
                }
            }
        }
        return "";
    }

    /**
     * Rules are tried in this order: not blank, no run of two spaces, no leading space, at least
     * three characters once spaces are removed, then the CommonUtilities pattern check. "A B"
     * shrinks to "AB", which has two characters, so it fails. A single trailing space, as in "Ali
     * ", passes.
     */
    public static String validateCustomerName(String customerName) {
        if (!CommonUtilities.isNotBlank(customerName)) {
            return Utils.getStringRes(R.string.error_customer_name_empty);
        } else if (customerName.contains("  ")) {
            return Utils.getStringRes(R.string.error_customer_name_invalid);
        } else if (customerName.startsWith(" ")) {
            return Utils.getStringRes(R.string.error_customer_name_invalid);
        } else if (customerName.replace(" ", "").length() < 3) {
            return Utils.getStringRes(R.string.error_customer_name_invalid);
        } else if (!CommonUtilities.hasNoSimplePattern(customerName)) {
            return Utils.getStringRes(R.string.error_customer_name_invalid);
        }
        return "";
    }

    static String validateEmail(String emailAddress, String isMandatory) {
        if ("true".equalsIgnoreCase(isMandatory)) {
            if (!CommonUtilities.isNotBlank(emailAddress)) {
                return Utils.getStringRes(R.string.error_email_invalid);
            } else if (!emailAddress.matches("[a-zA-Z0-9._-]+@[a-z]+(\\.+[a-z]+)+")) {
                return Utils.getStringRes(R.string.error_email_invalid);
            }
        } else {
            if (CommonUtilities.isNotBlank(emailAddress)) {
                if (!emailAddress.matches("[a-zA-Z0-9._-]+@[a-z]+(\\.+[a-z]+)+")) {
                    return Utils.getStringRes(R.string.error_email_invalid);
                }
            }
        }
        return "";
    }

    /**
     * existingConnStatus must be non-null because equalsIgnoreCase is called on it. A status of
     * "0" skips every check, and any other status requires a connection value with no leading
     * space.
     */
    static String validateExistingConn(String existingConnStatus, String existingConn) {
        if (!existingConnStatus.equalsIgnoreCase("0")) {
            if (!CommonUtilities.isNotBlank(existingConn)) {
                return Utils.getStringRes(R.string.error_existing_conn);
            } else if (existingConn.startsWith(" ")) {
                return Utils.getStringRes(R.string.error_existing_conn);
            }
        }
        return "";
    }

    /**
     * Uses the same rules and order as validateCustomerName, with father-name messages.
     */
    static String validateFatherName(String fatherName) {
        if (!CommonUtilities.isNotBlank(fatherName)) {
            return Utils.getStringRes(R.string.error_father_name_empty);
        } else if (fatherName.contains("  ")) {
            return Utils.getStringRes(R.string.error_father_name_invalid);
        } else if (fatherName.startsWith(" ")) {
            return Utils.getStringRes(R.string.error_father_name_invalid);
        } else if (fatherName.replace(" ", "").length() < 3) {
            return Utils.getStringRes(R.string.error_father_name_invalid);
        } else if (!CommonUtilities.hasNoSimplePattern(fatherName)) {
            return Utils.getStringRes(R.string.error_father_name_invalid);
        }
        return "";
    }

    /**
     * Every case reads values[0]. EXISTING_CONN reads the status then the connection, while EMAIL
     * and ALTERNATE_NUM read the value then the mandatory flag. These three throw
     * ArrayIndexOutOfBoundsException when given a single value.
     */
    public static String validate(FIELD field, String... values) {
        switch (field) {
            case CUSTOMER_NAME:
                return validateCustomerName(values[0]);
            case FATHER_NAME:
                return validateFatherName(values[0]);
            case REFEREE_NAME:
                return validateRefereeName(values[0]);
            case EXISTING_CONN:
                return validateExistingConn(values[0], values[1]);
            case EMAIL:
                return validateEmail(values[0], values[1]);
            case ALTERNATE_NUM:
                return validateAlternateNum(values[0], values[1]);
            case POS_NAME:
                return validatePosName(values[0]);
            case POS_ADDRESS:
                return validatePosAddress(values[0]);
            case PINCODE:
                return validatePincode(values[0]);
            case PAN:
                return validatePan(values[0]);
            case EXISTING_CONN_SPINNER:
                return validateExistingConnSpinner(values[0]);
            // Every current FIELD constant has a case, so default is reached only by constants
            // added to the enum without one, and those pass as valid.
            default:
                return "";
        }
    }

    public static boolean validateField(FIELD field, TextInputLayout textInput) {
        // Only the field text is passed, so this suits the one-value checks. The layout must hold
        // an EditText, since getEditText() is dereferenced directly.
        String msg = PersonalValidationUtils.validate(field, textInput.getEditText().getText().toString());
        if ("".equalsIgnoreCase(msg)) {
            // Setting null clears an error left by an earlier failed attempt.
            textInput.setError(null);
            return true;
        } else {
            textInput.setError(msg);
            Utils.showToast(msg);
            return false;
        }
    }

    public enum FIELD {
        CUSTOMER_NAME,
        FATHER_NAME,
        EXISTING_CONN,
        EMAIL,
        ALTERNATE_NUM,
        POS_NAME,
        POS_ADDRESS,
        PINCODE,
        PAN, EXISTING_CONN_SPINNER, REFEREE_NAME
    }

    /**
     * An address needs only to be non-blank, with no double space and no leading space; no pattern
     * or length rule applies.
     */
    static String validatePosAddress(String posAddress) {
        if (!CommonUtilities.isNotBlank(posAddress)) {
            return Utils.getStringRes(R.string.error_pos_address);
        } else if (posAddress.contains("  ")) {
            return Utils.getStringRes(R.string.error_pos_address);
        } else if (posAddress.startsWith(" ")) {
            return Utils.getStringRes(R.string.error_pos_address);
        }
        return "";
    }

    /**
     * Here the pattern check runs before the spacing checks, unlike the person-name checks, and
     * every failure gives the same message.
     */
    static String validatePosName(String posName) {
        if (!CommonUtilities.isNotBlank(posName)) {
            return Utils.getStringRes(R.string.error_pos_name);
        } else if (!CommonUtilities.hasNoSimplePattern(posName)) {
            return Utils.getStringRes(R.string.error_pos_name);
        } else if (posName.contains("  ")) {
            return Utils.getStringRes(R.string.error_pos_name);
        } else if (posName.startsWith(" ")) {
            return Utils.getStringRes(R.string.error_pos_name);
        }
        return "";
    }

    static String validatePan(String pan) {
        if (!CommonUtilities.isNotBlank(pan)) {
            return Utils.getStringRes(R.string.error_pan);
        } else if (pan.length() < 10) {
            return Utils.getStringRes(R.string.error_pan);
        } else if (!pan.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
            return Utils.getStringRes(R.string.error_pan);
        }
        return "";
    }

    /**
     * Only emptiness and a minimum of six characters are checked. Longer or non-digit values pass,
     * and empty and short input get different messages.
     */
    static String validatePincode(String pincode) {
        if (!CommonUtilities.isNotBlank(pincode)) {
            return Utils.getStringRes(R.string.error_pincode_empty);
        } else if (pincode.length() < 6) {
            return Utils.getStringRes(R.string.error_pincode_invalid);
        }
        return "";
    }

    static String validateExistingConnSpinner(String existingConnStatus) {
        // Rejects the "Select" entry in any letter case; every other string passes, and a null
        // status throws.
        if (existingConnStatus.equalsIgnoreCase("Select")) {
            return Utils.getStringRes(R.string.error_existing_conn_select);
        }
        return "";
    }

    private static String validateRefereeName(String refereeName) {
        if (!CommonUtilities.isNotBlank(refereeName)) {
            return Utils.getStringRes(R.string.error_referee_name_empty);
        } else if (refereeName.contains("  ")) {
            return Utils.getStringRes(R.string.error_referee_name_invalid);
        } else if (refereeName.startsWith(" ")) {
            return Utils.getStringRes(R.string.error_referee_name_invalid);
        } else if (refereeName.replace(" ", "").length() < 3) {
            return Utils.getStringRes(R.string.error_referee_name_invalid);
        } else if (!CommonUtilities.hasNoSimplePattern(refereeName)) {
            return Utils.getStringRes(R.string.error_referee_name_invalid);
        }
        return "";
    }
}
