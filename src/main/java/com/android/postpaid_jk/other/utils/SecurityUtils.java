/*
 * Static helpers for checking and classifying network traffic. verifyHashResponse decrypts a hash
 * sent with a response using a random token and compares it with the Java hashCode of the response
 * text, while decryptPayload passes an encrypted payload to NativeEncryptionUtils under the ECAF
 * app name. The four URL predicates compare a full URL, ignoring case, against fixed paths
 * appended to ServerConfig.appBaseUrl, which is read on every call, so their answers follow
 * whatever base URL is set at the time. Their lists overlap, so one URL can satisfy several
 * predicates.
 */
package com.android.postpaid_jk.other.utils;

import android.app.Activity;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.utils.LogUtils;
import com.library.applicationcontroller.network.ServiceVO;

public class SecurityUtils {

    // Returns true when the decrypted hash does not match the response hash or verification fails.
    public static boolean verifyHashResponse(String randomToken, String encryptedHashCode, String hashCode) {
        // Any exception, such as a failed decryption or a null hashCode argument, lands in the
        // catch and is reported as a mismatch, so a wrong hash and an unverifiable one both return
        // true.
        try {
            String decryptedHashCodeStr = SecurityCrypt.decrypt(encryptedHashCode, randomToken);
            // The expected value is the decimal String.hashCode of the response text, not a
            // cryptographic digest; e.g. "abc" gives 96354, and a negative hash keeps its minus
            // sign, so the decrypted text must equal that exact decimal string.
            hashCode = String.valueOf(hashCode.hashCode());
            LogUtils.logDebug("eCaf", "SecurityUtils >> Response >> \nEncryptedHashCode: " + encryptedHashCode + ",\nDecryptedHashCode: " + decryptedHashCodeStr
                    + ",\nHashCode: " + hashCode, true);
            if (!hashCode.equalsIgnoreCase(decryptedHashCodeStr)) {
                LogUtils.logDebug("eCaf", "SecurityUtils >> HashCodes are different", true);
                return true;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", "SecurityUtils >> Exception: " + e, true, e);
            return true;
        }
        return false;
    }

    public static String decryptPayload(Activity activity, MySharedPrefs prefs, String payload, ServiceVO serviceVO) {
        // All decryption happens inside the native library, selected for the ECAF app by the
        // APP_NAME constant.
        return NativeEncryptionUtils.decryptToString(activity, payload, NativeEncryptionUtils.APP_NAME.ECAF);
    }

    public static boolean isCafRelatedEndpoint(String url) {
        // Each test compares the whole string, so a URL with a query string or a trailing slash
        // matches nothing. Here, and in the other three predicates in this class, the first test
        // calls equalsIgnoreCase on url, so a null url throws NullPointerException instead of
        // returning false.
        return url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/caf/createCaf") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/prepaid")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/prepaid_v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/postpaid")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/postpaid_v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/simupgrade")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/caf/postImage") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/create/ctInbox")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/create/getInboxDetail") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/myPlan/getPlanDetails")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/myPlan/fetchChildPlans") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/sendOtp")
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/auth").equalsIgnoreCase(url) || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/kyc").equalsIgnoreCase(url) || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/kyc").equalsIgnoreCase(url)
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/sendOtp/v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/verifyOtp")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/verifyOtp/v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/fetchParentDetails")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/fetchCustomerDetails") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/coipAllDetails");


    }

    /**
     * This shares most entries with isCafRelatedEndpoint but replaces its five CAF-creation paths
     * with six aadhaar paths: kyc/agent, kyc/customer and auth, each plain and _v1. For example,
     * /client/aadhaar/kyc/agent matches here but not there, and /client/caf/createCaf matches
     * there but not here.
     */
    public static boolean isKycPlanEndpoint(String url) {
        return url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/agent") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/agent_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/customer") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/customer_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/auth") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/auth_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/simupgrade") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/caf/postImage")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/create/ctInbox") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/create/getInboxDetail")
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/auth").equalsIgnoreCase(url) || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/kyc").equalsIgnoreCase(url) || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/kyc").equalsIgnoreCase(url)
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/myPlan/getPlanDetails") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/myPlan/fetchChildPlans")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/sendOtp") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/sendOtp/v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/verifyOtp") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/otp/verifyOtp/v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/fetchParentDetails") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/fetchCustomerDetails")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/coipAllDetails");

    }

    /**
     * Only the _v1 client paths count here, together with getToken_v1 and the four api/v2_5
     * aadhaar paths, so the unversioned kyc and auth paths give false.
     */
    public static boolean isAuthOrKycEndpoint(String url) {
        return url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/postpaid_v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/prepaid_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/agent_v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/customer_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/getToken_v1") || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/auth").equalsIgnoreCase(url) || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/kyc").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/kyc").equalsIgnoreCase(url) || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/auth_v1");

    }

    /**
     * This shares five _v1 paths with isAuthOrKycEndpoint, adds /retailer/caf/getCafOfRetailer/v1,
     * and leaves out getToken_v1 and all four api/v2_5 paths.
     */
    public static boolean isAadhaarCafOrKycUrl(String url) {
        return url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/postpaid_v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/createCAF/prepaid_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/retailer/caf/getCafOfRetailer/v1") || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/agent_v1")
                || url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/kyc/customer_v1") ||  url.equalsIgnoreCase(ServerConfig.appBaseUrl + "/client/aadhaar/auth_v1");

    }
}
