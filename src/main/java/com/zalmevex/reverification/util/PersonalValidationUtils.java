/*
 * Checks personal-detail form inputs and returns an error message from string resources, or an
 * empty string when the input passes. validateField picks the check for a FIELD constant and
 * passes it one or two strings from its varargs. validateFieldInLayout reads a TextInputLayout's
 * text, runs validateField on it, then sets or clears the layout error and shows a toast on
 * failure. Each check tests its conditions in order and returns the message for the first one that
 * fails, so an empty result means every condition passed.
 */
package com.zalmevex.reverification.util;

import com.zalmevex.reverification.R;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class PersonalValidationUtils {
    /**
     * Selects which check validateField runs; each constant has a matching case there.
     */
    public enum FIELD {
        CUSTOMER_NAME,
        FATHER_NAME,
        EXISTING_CONN,
        EMAIL,
        ALTERNATE_NUM,
        POS_NAME,
        POS_ADDRESS,
        PINCODE,
        PAN,
        EXISTING_CONN_SPINNER,
        REFEREE_NAME,
    }

    /**
     * isRequired counts as true only when it equals "true" ignoring case. When required, a blank
     * or shorter-than-10 value fails; when optional, a blank value passes but a non-blank one
     * under 10 characters fails. Example: "98765" fails in both modes, while "" fails only when
     * required. Only the length is checked, not whether the characters are digits.
     */
    static String validateAlternateNum(String alternateNo, String isRequired) {
        if ("true".equalsIgnoreCase(isRequired)) {
            if (!CommonUtilities.isNotBlank(alternateNo)) {
                return Utils.getStringResouce(R.string.D);
            } else if (alternateNo.length() < 10) {
                return Utils.getStringResouce(R.string.D);
            }
        } else {
            if (CommonUtilities.isNotBlank(alternateNo) && alternateNo.length() < 10) {
                return Utils.getStringResouce(R.string.D);
            }
        }
        return "";
    }

    /**
     * Blank input gives message M; a double space, a leading space, fewer than 3 non-space
     * characters, or failing hasNoSimplePattern all give N. Example: "A B" has 2 non-space
     * characters and gets N. A single trailing space is not rejected.
     */
    public static String validateCustomerName(String customerName) {
        if (!CommonUtilities.isNotBlank(customerName)) {
            return Utils.getStringResouce(R.string.M);
        } else if (customerName.contains("  "))
            return Utils.getStringResouce(R.string.N);
        else if (customerName.startsWith(" "))
            return Utils.getStringResouce(R.string.N);
        else if (customerName.replace(" ", "").length() < 3) {
            return Utils.getStringResouce(R.string.N);
        } else if (!CommonUtilities.hasNoSimplePattern(customerName)) {
            return Utils.getStringResouce(R.string.N);
        }
        return "";
    }

    static String validateEmail(String email, String isRequired) {
        if ("true".equalsIgnoreCase(isRequired)) {
            if (!CommonUtilities.isNotBlank(email)) {
                return Utils.getStringResouce(R.string.P);
            } else if (!email.matches("[a-zA-Z0-9._-]+@[a-z]+(\\.+[a-z]+)+")) {
                return Utils.getStringResouce(R.string.P);
            }
        } else {
            if (CommonUtilities.isNotBlank(email) && !email.matches("[a-zA-Z0-9._-]+@[a-z]+(\\.+[a-z]+)+")) {
                return Utils.getStringResouce(R.string.P);
            }
        }
        return "";
    }

    /**
     * Fails only when the spinner value is "Select" in any case; a null value throws
     * NullPointerException.
     */
    static String validateExistingConnSpinner(String existingConnValue) {
        if (existingConnValue.equalsIgnoreCase("Select")) {
            return Utils.getStringResouce(R.string.R);
        }
        return "";
    }

    /**
     * An existingConnValue of "0" skips the check entirely. Any other value makes the typed
     * connection mandatory, and it must not start with a space.
     */
    static String validateExistingConn(String existingConnValue, String existingConn) {
        if (!existingConnValue.equalsIgnoreCase("0")) {
            if (!CommonUtilities.isNotBlank(existingConn)) {
                return Utils.getStringResouce(R.string.Q);
            } else if (existingConn.startsWith(" ")) {
                return Utils.getStringResouce(R.string.Q);
            }
        }
        return "";
    }

    /**
     * Same order of checks as the customer name, with S for blank input and T for every other
     * failure.
     */
    static String validateFatherName(String fatherName) {
        if (!CommonUtilities.isNotBlank(fatherName)) {
            return Utils.getStringResouce(R.string.S);
        } else if (fatherName.contains("  ")) {
            return Utils.getStringResouce(R.string.T);
        } else if (fatherName.startsWith(" ")) {
            return Utils.getStringResouce(R.string.T);
        } else if (fatherName.replace(" ", "").length() < 3) {
            return Utils.getStringResouce(R.string.T);
        } else if (!CommonUtilities.hasNoSimplePattern(fatherName)) {
            return Utils.getStringResouce(R.string.T);
        }
        return "";
    }

    /**
     * Passes only the single layout text to validateField, so it suits only fields whose check
     * reads just s[0]. An empty error clears the layout error and returns true; otherwise the
     * message is set on the layout, shown as a toast, and false is returned.
     */
    public static boolean validateFieldInLayout(FIELD field, TextInputLayout layout) {
        String error = validateField(field, layout.getEditText().getText().toString());
        if ("".equalsIgnoreCase(error)) {
            layout.setError(null);
            return true;
        } else {
            layout.setError(error);
            Utils.showToast(error);
            return false;
        }
    }

    /**
     * s[0] is always the value under test. EXISTING_CONN, EMAIL and ALTERNATE_NUM also read s[1]:
     * for EXISTING_CONN s[0] is the spinner value and s[1] the typed number, and for the other two
     * s[1] is the isRequired flag. Passing one string for these throws
     * ArrayIndexOutOfBoundsException, and a null field throws NullPointerException at the switch.
     */
    public static String validateField(FIELD field, String... s) {
        switch (field) {
            case CUSTOMER_NAME:
                return validateCustomerName(s[0]);
            case FATHER_NAME:
                return validateFatherName(s[0]);
            case EXISTING_CONN:
                return validateExistingConn(s[0], s[1]);
            case EMAIL:
                return validateEmail(s[0], s[1]);
            case ALTERNATE_NUM:
                return validateAlternateNum(s[0], s[1]);
            case POS_ADDRESS:
                return validatePosAddress(s[0]);
            case POS_NAME:
                return validatePosName(s[0]);
            case PINCODE:
                return validatePincode(s[0]);
            case PAN:
                return validatePan(s[0]);
            case EXISTING_CONN_SPINNER:
                return validateExistingConnSpinner(s[0]);
            case REFEREE_NAME:
                return validateRefereeName(s[0]);
        }
        // Reached only by a constant with no case, which then counts as valid.
        return "";
    }

    /**
     * Blank input, a double space or a leading space fails, each with b0; there is no minimum
     * length.
     */
    static String validatePosAddress(String posAddress) {
        if (!CommonUtilities.isNotBlank(posAddress)) {
            return Utils.getStringResouce(R.string.b0);
        } else if (posAddress.contains("  ")) {
            return Utils.getStringResouce(R.string.b0);
        } else if (posAddress.startsWith(" ")) {
            return Utils.getStringResouce(R.string.b0);
        }
        return "";
    }

    /**
     * The pattern check runs before the spacing checks, and all failures share c0; there is no
     * minimum length.
     */
    static String validatePosName(String posName) {
        if (!CommonUtilities.isNotBlank(posName)) {
            return Utils.getStringResouce(R.string.c0);
        } else if (!CommonUtilities.hasNoSimplePattern(posName)) {
            return Utils.getStringResouce(R.string.c0);
        } else if (posName.contains("  ")) {
            return Utils.getStringResouce(R.string.c0);
        } else if (posName.startsWith(" ")) {
            return Utils.getStringResouce(R.string.c0);
        }
        return "";
    }

    /**
     * Anything shorter than 10 characters fails before the regex runs. The regex needs five
     * letters, four digits, then exactly one letter, because {1}? is a reluctant single match, not
     * an optional one. "ABCDE1234F" passes, "ABCDE12345" fails, and mixed case is accepted.
     */
    static String validatePan(String pan) {
        if (!CommonUtilities.isNotBlank(pan) || pan.length() < 10) {
            return Utils.getStringResouce(R.string.Y);
        } else if (!pan.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
            return Utils.getStringResouce(R.string.Y);
        }
        return "";
    }

    /**
     * Blank input gives d0 and fewer than 6 characters gives a0; longer values and non-digits are
     * not rejected.
     */
    static String validatePincode(String posPincode) {
        if (!CommonUtilities.isNotBlank(posPincode)) {
            return Utils.getStringResouce(R.string.d0);
        } else if (posPincode.length() < 6) {
            return Utils.getStringResouce(R.string.a0);
        }
        return "";
    }

    /**
     * Same order of checks as the customer name, with r0 for blank input and s0 for the other
     * failures.
     */
    private static String validateRefereeName(String refereeName) {
        if (!CommonUtilities.isNotBlank(refereeName)) {
            return Utils.getStringResouce(R.string.r0);
        } else if (refereeName.contains("  ")) {
            return Utils.getStringResouce(R.string.s0);
        } else if (refereeName.startsWith(" ")) {
            return Utils.getStringResouce(R.string.s0);
        } else if (refereeName.replace(" ", "").length() < 3) {
            return Utils.getStringResouce(R.string.s0);
        } else if (!CommonUtilities.hasNoSimplePattern(refereeName)) {
            return Utils.getStringResouce(R.string.s0);
        }
        return "";
    }
}
