/*
 * Lists the server calls of the Aadhaar-pay merchant journeys, each returning an RxJava Single
 * that yields one response or one error. Most calls wrap their payload in APBCommonRestResponse;
 * the merchant profile and OTP calls return their own response types.
 */
package com.zalmevex.apblib.aadhaarpay.repository;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.response.APGenerateOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.APVerifyOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.MerchantProfileResponse;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import io.reactivex.Single;

/**
 * The Aadhaar-pay merchant calls the view models make; AadhaarPayRepositoryImpl serves them.
 */
public interface AadhaarPayRepoInterface {

    Single<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>> getAPTransactionHistory(String fromDate, String toDate, String status, String txnType, int minRecords, int maxRecords, String channel);

    Single<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>> getApplicableMDRData();

    Single<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>> getMerchantPerformance(String fromDate, String toDate);

    Single<APBCommonRestResponse<PrintReceiptDTO.DataDTO>> getReceiptDataBytes(String txnId);

    /**
     * Takes the merchant's identifier, a captured PID block such as the one FingerprintHandler
     * delivers, and the biometric type.
     */
    Single<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>> authenticateMerchant(String userIdentifier, PIDDataClass pidDataClass, String biometricType);

    /**
     * validateAadhaar and fetchMerchantProfile take no arguments, so the implementation supplies
     * whatever identifies the merchant.
     */
    Single<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>> validateAadhaar();

    Single<MerchantProfileResponse> fetchMerchantProfile();

    /**
     * The OTP pair takes request DTOs rather than loose values; generateOTP comes before verifyOTP
     * in the journey.
     */
    Single<APGenerateOTPResponse> generateOTP(AadhaarPayGenerateOTPReqDTO generateOTPReqDTO);

    Single<APVerifyOTPResponse> verifyOTP(AadhaarPayVerifyOTPReqDTO verifyOTPReqDTO);
}
