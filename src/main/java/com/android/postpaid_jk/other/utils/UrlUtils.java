/*
 * Recognises the Aadhaar and mitra authentication and KYC endpoints by comparing a full URL,
 * ignoring case, with ten fixed paths under ServerConfig.appBaseUrl as it stands at call time.
 */
package com.android.postpaid_jk.other.utils;

import com.android.postpaid_jk.other.ServerConfig;

public class UrlUtils {

    /**
     * Each test calls equalsIgnoreCase on the built URL, so a null url returns false instead of
     * throwing. The list covers four mitra api/v2_5 paths, two client aadhaar auth paths and four
     * aadhaar api/v2_5 paths.
     */
    public static boolean isAadhaarOrMitraAuthUrl(String url) {
        return (ServerConfig.appBaseUrl + "/api/v2_5/mitra/agent/kyc").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/mitra/customer/kyc").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/mitra/agent/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/mitra/customer/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/client/aadhaar/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/client/aadhaar/auth_v1").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/auth").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/customer/kyc").equalsIgnoreCase(url)
                || (ServerConfig.appBaseUrl + "/api/v2_5/aadhaar/agent/kyc").equalsIgnoreCase(url);
    }
}
