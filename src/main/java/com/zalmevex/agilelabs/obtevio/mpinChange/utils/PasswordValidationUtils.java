package com.zalmevex.agilelabs.obtevio.mpinChange.utils;

import android.text.TextUtils;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.R;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordValidationUtils {
    /**
     * Bypass numbers which have four digits in sequence like 1234,4321 etc
     * @param numeric numeric string or mpin
     * @return true if string do not have sequence numbers
     */
    public static boolean isSequentialPin(String numeric) {
        // Returns false when any four consecutive characters step by exactly +1 or -1. For
        // example, "51234" is rejected at index 1 and "9876" at index 0. Strings shorter than four
        // characters always pass.
        final char[] password = numeric.toCharArray();
        for (int i = 0; i < numeric.length() - 3; i++) {
            if (((password[i + 1] - 1) == password[i] && (password[i + 2] - 1) == password[i + 1]
                    && (password[i + 3] - 1) == password[i + 2])
                    || ((password[i + 1] + 1) == password[i] && (password[i + 2] + 1) == password[i + 1]
                    && (password[i + 3] + 1) == password[i + 2])) {

                return false;

            }
        }


        return true;
    }

    /**
     * Validates the length of user enter mpin
     * @param textInputLayout input layout for mpin
     * @return true if mpin valid
     */
    public static boolean validateLength(TextInputLayout textInputLayout) {
        if (TextUtils.isEmpty(textInputLayout.getEditText().getText())) {
            textInputLayout.setError(Utils.getStringRes(R.string.empty_mpin_enter));
            return false;
        }
        // The valid range is 4 to 6 characters inclusive; only the length is checked, not whether
        // the characters are digits.
        if (textInputLayout.getEditText().getText().length() >= 4 && textInputLayout.getEditText().getText().length() <= 6) {
            textInputLayout.setError(null);
        } else {
            textInputLayout.setError(Utils.getStringRes(R.string.valid_mpin_length));
            return false;
        }
        return true;
    }

    /**
     * Matches a string made of one digit repeated, such as "7777".
     */
    private static String repeatedDigitsRegex = "^([0-9])\\1*$";

        public static boolean hasRepeatedDigits(String mpin) {
            // Each window of four characters is tested, so "12222" is rejected. Returns true,
            // meaning acceptable, when no window is a single repeated digit.
            for (int i = 0; i < mpin.length() - 3; i++) {
                String substring = mpin.substring(i, i + 4);
                if (substring.matches(repeatedDigitsRegex)) {
                    return false;
                }
            }
            return true;
        }
    }
