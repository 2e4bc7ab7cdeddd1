/*
 * Fetches the standing-instruction mandate list for one customer number with a GET and maps the
 * reply onto SIListResponseDto.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitmandate.dto.SIListResponseDto;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;

import java.util.HashMap;

public class ViewMandateTask extends BaseNetworkRxTask<SIListResponseDto> {

    public ViewMandateTask(String custMsisdn) {
        // A GET carries no body, so the request object is null.
        super(Request.Method.GET, "", null, SIListResponseDto.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("contentId", Util.sessionId());
        headers.put("User-Agent", "MyAirtel/197,ANDROID/11.2,Simulator,1.200000");
        addHeaders(headers);
        // custMsisdn is inserted into the path as given, e.g. "123" yields
        // ".../custMsisdn/123/groupId/GROUP_B2B"; the group id is fixed.
        setURL(APBLibApp.getBaseIP() + "v3/debit_mandate/si/v1/view/custMsisdn/" + custMsisdn + "/groupId/GROUP_B2B");
    }

}
