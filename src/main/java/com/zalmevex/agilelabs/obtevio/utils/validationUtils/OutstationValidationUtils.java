/*
 * Validators for outstation reference details, each returning an error message or an empty string
 * when the value passes. validateUniqueNumber checks a phone number's format and that it differs
 * from three other numbers. validateLocRefName checks a name's format, then its similarity to a
 * second string by Levenshtein distance. validateCallingPartyNum checks a number's format and that
 * it differs from one other number.
 */
package com.zalmevex.agilelabs.obtevio.utils.validationUtils;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.ResourceUtils;

import org.apache.commons.lang.StringUtils;

public class OutstationValidationUtils {

    public static String validateUniqueNumber(String number, String num1, String num2, String num3) {
        String message = "";

        if (!CommonUtilities.isNotBlank(number)) {
            message = ResourceUtils.getResourceString(R.string.error_fatherNumber);
        } else {
            if ((number.length() < 10)) {
                message = ResourceUtils.getResourceString(R.string.error_outstation_details);
            } else if ((number.length() == 10 && (number.startsWith("0")))) {
                message = ResourceUtils.getResourceString(R.string.error_outstation_details);
            } else {
                if (number.length() != 10) {
                    // Keeps the last 10 characters so a number with a prefix compares against
                    // 10-character ones: '919876543210' becomes '9876543210'.
                    number = number.substring(number.length() - 10, number.length());
                }
                // Comparisons run in the order num1, num2, num3, and the first match chooses the
                // message; a null argument makes that comparison false.
                if (number.equalsIgnoreCase(num1)) {
                    message = ResourceUtils.getResourceString(R.string.error_sameFather_msisdn);
                } else if (number.equalsIgnoreCase(num2)) {
                    message = ResourceUtils.getResourceString(R.string.error_sameCustomFather_msisdn);
                } else if (number.equalsIgnoreCase(num3)) {
                    message = ResourceUtils.getResourceString(R.string.error_samefatherContact_number);
                }
            }
        }
        return message;
    }


    public static String validateLocRefName(String locRefName, String locRefMobile) {
        String message = "";

        if (!CommonUtilities.isNotBlank(locRefName)) {
            message = ResourceUtils.getResourceString(R.string.error_loc_name);
        } else {
            // Spaces are not counted, so 'A B' counts as 2 characters and fails.
            if ((locRefName.replaceAll(" ", "").length() < 3)) {
                message = ResourceUtils.getResourceString(R.string.error_less_than_two_char);
            } else if (!(CommonUtilities.hasNoSimplePattern(locRefName))) {
                message = ResourceUtils.getResourceString(R.string.error_loc_name);
            } else if (locRefName.contains("  ")) {
                message = ResourceUtils.getResourceString(R.string.error_loc_name);
            } else if (locRefName.startsWith(" ")) {
                message = ResourceUtils.getResourceString(R.string.error_loc_name);
            } else {
                // The name is compared with the second argument only after every format check
                // passes, with 85 as the threshold percentage.
                if (isNotSimilarEnough("85", locRefName, locRefMobile))
                    message = ResourceUtils.getResourceString(R.string.error_similar_customer_name);
            }
        }
        return message;
    }

    public static String validateCallingPartyNum(String number, String otherNum) {
        String message = "";

        if (!CommonUtilities.isNotBlank(number)) {
            message = ResourceUtils.getResourceString(R.string.emptyMobile);
        } else {
            if ((number.length() < 10)) {
                message = ResourceUtils.getResourceString(R.string.invalid_number);
            } else if ((number.length() == 10 && (number.startsWith("0")))) {
                message = ResourceUtils.getResourceString(R.string.invalid_number);
            } else {
                // Unlike validateUniqueNumber, the number is not trimmed to 10 characters before
                // this comparison.
                if (number.equalsIgnoreCase(otherNum)) {
                    message = ResourceUtils.getResourceString(R.string.loc_num_same_as_used_num);
                }
            }
        }
        return message;
    }

    private static boolean isNotSimilarEnough(String dateFlagValue, String locRefName, String customerName) {
        // Similarity is (longer length - edit distance) / longer length * 100. 'abcdefghij'
        // against 'abcdefghik' gives (10 - 1) / 10 * 100 = 90, which is above 85, so this returns
        // true and the caller reports an error. 'abcdef' against 'abcdeg' gives about 83.3 and
        // returns false.
        float dist = StringUtils.getLevenshteinDistance(locRefName, customerName);
        float maxLen = locRefName.length() > customerName.length() ? locRefName.length() : customerName.length();
        float val = 0;
        val = maxLen - dist;
        val = (val / maxLen) * 100;
        if (Double.parseDouble(dateFlagValue) >= val) {
            return false;
        }
        return true;
    }

    public enum FIELD {
        LOC_REF_NAME,
        LOC_REF_ADDRESS,
        LOC_REF_NUM,
        CALLING_PARTY_NUM,
    }
}
