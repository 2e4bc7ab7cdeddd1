/*
 * Holds string and int constants for the login and SIM-binding flow: log prefixes, dialog titles
 * and messages, short codes, key names and view-type ids. Each is const, so its value is inlined
 * into callers at compile time, and changing one means recompiling the code that uses it.
 */
package com.garnerex.retailer.feature.login.constant

object LoginConstant {
    const val VER = "1.0"
    const val UPDATE = "UPDATE"
    const val GROWTH_WIDGET = "GROWTH_WIDGET"
    const val TRISHUL_NUGGETS = "TRISHUL_NUGGETS"
    const val NUGGETS = "NUGGETS"
    const val ALL_SERVICES = "ALL_SERVICES"
    /**
     * These log prefixes end in a space or "= " so a value can be appended directly after them.
     */
    const val BEFORE_SIMBIND = "BEFORE SIMBIND "
    const val SMS_DETAILS = "smsDetails "
    const val FROM_DUAL_SIM_SELECTED_DATA = "FROM DUAL SIM SELECTED DATA = "
    const val ONE_SIM_SELECTED_DATA = "ONE SIM SELECTED DATA = "
    const val SIM_INFO = "SIMINFO = "
    const val SMS_RESPONSE = "SMS response "
    /**
     * Kept as text so the leading zeros of "001" are preserved.
     */
    const val LANGUAGE_ID = "001"

    const val DAILOG_SUPPORT = "dailogSupport"
    const val SIMBINDING_ERROR = "TAG"


    /**
     * Warning and WARNING differ only in letter case and are separate values, so the exact one
     * must be used.
     */
    const val Warning = "Warning"

    const val WARNING = "WARNING"
    const val JAILBROKEN_ROOTED =
        "You’ll no longer be able to use our Mitra app as we find the device you’re using has been jailbroken or rooted."


    const val ALERT = "Alert !"
    /**
     * Starts with a blank line so it reads as a separate paragraph when appended, as
     * DEVICE_VERIFICATION_REQUIRED does.
     */
    const val VERIFY_CLICK =
        "\n\nकृपया verify device पर क्लिक करके प्रक्रिया को पूरा करें।"

    const val ALLOW_PERMISSION = "Please allow permissions in App Settings."

    const val ALL_PERMISSIONS_APP_SETTINGS = "Please allow all permissions in App settings."

    const val SERVER_ERROR = "Something went wrong, please try again!"

    /**
     * Messages here hold an English sentence, a blank line (\n\n), then a Hindi sentence, all in
     * one string.
     */
    const val NO_NETWORK_DEVICE =
        "No network found in the device, Kindly check the network.\n\nकृपया बेहतर नेटवर्क के साथ पुनः प्रयास करें।"

    const val AEROPLANE_MODE_ON =
        "Unable to proceed for device registration under Airplane mode, kindly turn off the airplane mode.\n\nकृपया एरोप्लेन मोड को बंद (डिसेबल) करें।"

    const val SIMBIND_CODE = "SB003"

    /**
     * There are two separate multiple-attempt codes: RT001 for token registration and SB007 for
     * SIM binding.
     */
    const val MULTIPLE_ATTEMPTS_CODE_FOR_TOKEN_REGISTER = "RT001"

    const val MULTIPLE_ATTEMPTS_CODE_FOR_SIM_BIND = "SB007"

    const val SENDING_SMS = "Sending SMS"

    const val SEND_SMS = "SEND SMS"

    const val MULTIPLE_ATTEMPTS =
        "Authentication process failed due to multiple attempts, please retry after 15 min.\n\nलॉगिन प्रयासों की अधिकतम सीमा पार हो चुकी है, 15 मिनट बाद पुनः प्रयास करें।"

    const val UNABLE_SEND_SMS =
        "Unable to send SMS.Please check your balance & retry.\n\n बैलेंस चेक करें. दोबारा SMS भेजने का प्रयास करें"

    const val VERIFICATION_SUCCESSFUL = "Device Verification Successful!"

    const val VERIFICATION_FAILED =
        "Device verification failed!\n\nPlease retry by using the SIM linked to LAPU.\n\nलापू सिम नंबर का इस्तेमाल करें!"

    /**
     * A const may embed another const through a string template, so this value is the title
     * followed immediately by VERIFY_CLICK's two newlines and prompt.
     */
    const val DEVICE_VERIFICATION_REQUIRED = "Device Verification Required.$VERIFY_CLICK"

    const val NO_SIM_DEVICE =
        "No SIM card details found, kindly insert a SIM card in the device to proceed further.\n\nकृपया मोबाइल में लापू सिम कार्ड डालें।"

    const val SELECT_LAPU_SIM_SLOT =
        "Please select the LAPU SIM slot\n\nकृपया लापू सिम वाला स्लॉट ही चुनें "

    const val SECURING_ACCOUNT = "Securing your account..."

    const val VERIFY_DEVICE = "VERIFY DEVICE"

    const val VERIFY_DETAILS = "Verifying your details"

    const val USE_CASE = "login"

    const val MITRAUSECASE = "mMitraUseCase"

    const val MYPARAMS = "MyParams"

    const val DONT_PRESS_BACK = "Don't press back or close the app"

    const val SIM1 = "SIM1"

    const val SIM2 = "SIM2"

    const val RET = "RET"

    const val MITRA_PACKAGE = "Mitra Package"

    /**
     * These are the Int ids 101 and 102, and any code that switches on them relies on the two
     * staying distinct.
     */
    const val NEW_VIEW_TYPE = 101
    const val OLD_VIEW_TYPE = 102
    const val TRAINING = "Training"
    const val LOGIN = "LOG IN"

    const val ANDROID = "Android"

    const val OK = "OK"

    const val CUSTOMERNUM = "mCustomerNum"

    const val REFERRER = "mReferrer"

    const val BANNER = "BANNER"
    const val OPERATOR_NAME = "operatorName"
    const val OPERATOR_LOGO = "operatorLogo"
    const val FROM_OLD_UI = "oldUI"
    const val ENABLE_NEW_UI = "enableNewUI"
    const val IS_NEW_UI = "IS_NEW_UI"
}
