/*
 * Formats numbers for display. maskAadhaar replaces every digit that has four more digits after it
 * with X, and formatWithSeparators splits a string into four-character blocks joined by dashes.
 * maskAndFormat masks first, then formats, and blank input gives an empty string from each step.
 */
package com.library.applicationcontroller.validateUtils;

public class AadhaarValidateUtils {

    /**
     * The lookahead consumes only the digit itself, so "123456789012" becomes "XXXXXXXX9012", and
     * formatting then gives "XXXX-XXXX-9012".
     */
    private static String maskPattern = "\\d(?=\\d{4})";

    private static char maskChar = 'X';

    private static char separatorChar = '-';

    public static String formatWithSeparators(String input) {
        //Aadhaar numbers should be grouped in blocks of four digits separated by dash (-)
        String aadhaarNumber = "";
            if(CommonUtilities.isNotBlank(input)) {
                StringBuilder number = new StringBuilder();
                String sep = String.valueOf(separatorChar);
                // Since i steps by 4, i % 4 is always 0, so the dash goes before every block
                // except the first. A short tail stays whole: "1234567" becomes "1234-567".
                for (int i = 0; i < input.length(); i = i + 4) {
                    if (i != 0 && i % 4 == 0) {
                        number.append(sep);
                    }
                    if ((i + 4 > input.length())) {
                        number.append(input.substring(i, input.length()));
                    } else {
                        number.append(input.substring(i, i + 4));
                    }
                }
                aadhaarNumber = number.toString();
            }
        return aadhaarNumber;
    }

    public static String maskAadhaar(String aadhaarNumber) {
        return CommonUtilities.replacePattern(aadhaarNumber,maskPattern,maskChar);
    }

    /**
     * mask aadhaar number
     * @param input string to applied mask,format
     * @return masked string
     */
    public static String maskAndFormat(String input){
        return formatWithSeparators(maskAadhaar(input));
    }
}
