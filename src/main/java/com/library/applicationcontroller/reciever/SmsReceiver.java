package com.library.applicationcontroller.reciever;

/**
 * Reads the OTP out of an SMS body that OtpReceiverManager receives: the first six characters are
 * the OTP and the rest must match the template once the number is filled in.
 */
public class SmsReceiver {

    public static String extractOtp(String msg, String template, String msisdn) {
        String otp = msg.substring(0, 6);
        String expected = template.replace("{activationMsisdn}", msisdn).replace("{otp}", "");
        if (!expected.toLowerCase().trim().replaceAll("\\s+", "")
                .equalsIgnoreCase(msg.substring(6).toLowerCase().trim().replaceAll("\\s+", ""))) {
            throw new IllegalArgumentException("SMS does not match the OTP template");
        }
        Integer.parseInt(otp);
        return otp;
    }
}
