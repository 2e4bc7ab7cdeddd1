/*
 * Builds a network task that sends the given request DTO to the getPospAadharConsent endpoint
 * under the app's base address and reads the response as AadharConsentResponseDto.
 */
package com.zalmevex.apblib.vehicleinsurance.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentResponseDto;

/**
 * Task to fetch the POSP Aadhar consent.
 */
public class AadharConsentFetchTask extends BaseNetworkRxTask<AadharConsentResponseDto> {

    private final String URL = APBLibApp.getBaseIP() + "insurancePlatform/api/v1/getPospAadharConsent";
    public AadharConsentFetchTask(AadharConsentRequestDto aadharConsentRequestDto) {
        super(0, "", aadharConsentRequestDto, AadharConsentResponseDto.class, true);
        // Field initializers run after the super call, so URL is already built when the
        // constructor calls setURL.
        setURL(URL);
        setTimeOut(12*1000);
    }
}
