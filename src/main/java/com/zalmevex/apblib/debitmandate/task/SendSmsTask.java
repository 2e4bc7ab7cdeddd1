/*
 * Sends a SendSmsDto as a POST to the debit-mandate sendSms endpoint and expects a
 * CommonResponseDTO back.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitmandate.dto.SendSmsDto;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

public class SendSmsTask extends BaseNetworkRxTask<CommonResponseDTO> {

    private final String ACTION = "/sendSms";
    private final String url = APBLibApp.getBaseIP() + "v3/debit_mandate" + ACTION;


    public SendSmsTask(SendSmsDto requestDto) {
        super(Request.Method.POST, "", requestDto, CommonResponseDTO.class, true);
        // Instance fields cannot be read in the super() argument list, so url is applied here,
        // after field initializers have run.
        setURL(url);
    }
}
