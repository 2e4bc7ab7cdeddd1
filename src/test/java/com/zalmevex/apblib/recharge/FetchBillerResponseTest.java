/*
 * Builds a FetchBillerResponse straight from a JSON body and the code 1006, with no server
 * involved. It then reads the parsed billers back from its DTO and the raw body from shared
 * preferences under rechargeMobileBiller. The two billers cover both paths of reference parsing:
 * OP1's reference1 is a JSON object escaped inside a string, and OP2's is plain text.
 */
package com.zalmevex.apblib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The operator list of the mobile recharge: each biller's string-encoded reference is read as
 * nested JSON, a malformed one still keeps the biller, and a successful mobile list is cached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FetchBillerResponseTest {

    @Test
    public void billersKeepTheirReferencesAndTheMobileListIsCached() throws Exception {
        JSONObject body = new JSONObject("{\"code\":\"0\",\"billers\":["
                + "{\"billerCode\":\"OP1\",\"billerName\":\"Operator one\",\"reference1\":\"{\\\"id\\\":\\\"mobile\\\",\\\"label\\\":\\\"Mobile number\\\"}\"},"
                + "{\"billerCode\":\"OP2\",\"billerName\":\"Operator two\",\"reference1\":\"not json\"}]}");

        // The last assertion expects this constructor call alone, with code 1006 and code 0 in the
        // body, to leave the whole body stored under rechargeMobileBiller.
        FetchBillerResponse response = new FetchBillerResponse(body, 1006);

        FetchBillersResponseDTO dto = response.getResponseDTO();
        assertEquals(2, dto.getBillers().size());
        assertEquals("mobile", dto.getBillers().get(0).getReferenceObject().getId());
        assertEquals("Operator two", dto.getBillers().get(1).getBillerName());
        // The malformed reference only leaves the reference object null; the biller count and
        // OP2's name stay intact.
        assertNull(dto.getBillers().get(1).getReferenceObject());
        assertEquals(body.toString(), APBSharedPrefrenceUtil.getString("rechargeMobileBiller", ""));
    }
}
