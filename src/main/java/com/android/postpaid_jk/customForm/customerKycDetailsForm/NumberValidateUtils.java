/*
 * Static format checks on number strings: fixed-length all-digit tests, a
 * nineteen-digits-plus-one-letter form, and ten-digit mobile numbers whose first digit is 6 to 9.
 * Every public method rejects blank input through CommonUtilities before checking length, so null
 * returns false instead of throwing.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import com.android.postpaid_jk.utils.CommonUtilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberValidateUtils {

  public static boolean isNineteenDigits(String number) {
    if (CommonUtilities.isBlank(number)) {
      return false;
    }

    if (number.length() != 19) {
      return false;
    }

    String pattStr = "^([0-9]){19}?$";

    return number.matches(pattStr);
  }

  public static boolean isNineteenDigitsWithLetter(String number) {
    if (CommonUtilities.isBlank(number)) {
      return false;
    }

    if (number.length() != 20) {
      return false;
    }

    // Exactly nineteen digits followed by one letter, so nineteen 1s then "A" passes, while twenty
    // digits fail.
    String pattStr = "^([0-9]){19}([a-zA-Z]){1}?$";

    return number.matches(pattStr);
  }

  public static boolean isTwentyDigits(String number) {
    if (CommonUtilities.isBlank(number)) {
      return false;
    }

    if (number.length() != 20) {
      return false;
    }

    String pattStr = "^([0-9]){20}?$";

    return number.matches(pattStr);
  }

  public static boolean isMobileNumber(String mobileNumber) {
    return CommonUtilities.isNotBlank(mobileNumber) && mobileNumber.length() == 10
        && matchesMobilePattern(mobileNumber);
  }

  private static boolean matchesMobilePattern(String mobileNumber) {
    // Compiled on each call; isMobileNumber checks length first, so only ten-character strings
    // reach this pattern.
    Pattern patt = Pattern.compile("^[6-9]\\d{9}$");

    Matcher match = patt.matcher(mobileNumber);

    return match.matches();
  }


  public static boolean isTenDigitNonZeroStart(String number) {

    // Checks only length and first character, not that the rest are digits, so "9abcdefghi"
    // returns true.
    return CommonUtilities.isNotBlank(number) && number.length() == 10
        && !number.startsWith("0");

  }
}
