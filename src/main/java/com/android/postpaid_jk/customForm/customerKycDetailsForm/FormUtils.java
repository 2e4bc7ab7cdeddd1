/*
 * Static name checks: isValidName first rejects bad spacing through hasBadSpacing, then rejects
 * any letter tripled in a row.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

public class FormUtils {

  public static boolean hasBadSpacing(String data) {
    return data.startsWith(" ") || data.matches(".*\\s{2,}.*") || data.endsWith(" ");
  }

  public static boolean isValidName(String data) {
    if (hasBadSpacing(data)) {
      return false;
    }

    String trimText = data.trim().toLowerCase();
    // reject any letter repeated three times in a row
    for (int index = 0; index < (trimText.length() - 2); index++) {
      if (trimText.substring(index, index + 3).matches("([a-zA-Z])\\1{2}")) {
        return false;
      }
    }

    return true;
  }

  public static String removeExcessSpaces(String data) {
    // Replaces the whole string with "" whenever it holds two or more whitespace characters in a
    // row, so "a  b" becomes "" while "a b" is returned unchanged.
    return data.replaceAll(".*\\s{2,}.*", "");
  }
}
