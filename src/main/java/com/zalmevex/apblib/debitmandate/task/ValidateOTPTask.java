/*
 * Posts a ValidateOTPRequestDto to the v2 OTP verify endpoint and expects a CommonResponseDTO.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitmandate.dto.ValidateOTPRequestDto;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

public class ValidateOTPTask extends BaseNetworkRxTask<CommonResponseDTO> {
    private final String URL = APBLibApp.getBaseIP() + "v2/otp/verify";

    public ValidateOTPTask(ValidateOTPRequestDto requestDto) {
        super(Request.Method.POST, "", requestDto, CommonResponseDTO.class, true);
        // Field initializers have run by now, so URL holds the full address here.
        setURL(URL);
        setTimeOut(12000);
    }
}
