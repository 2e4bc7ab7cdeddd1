/*
 * Tests that MerchantValidateViewModel reports a merchant validation request through one of two
 * LiveData fields, decided by the meta status in the reply. Each half of the test installs a
 * stubbed reply with answer(), creates a new view model, calls validateMerchant, and waits for a
 * LiveData value. Every request is recorded, so the test can also check the channel header and the
 * endpoint path.
 */
package com.beldeLor.settlement.summary.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beldeLor.network.NetworkManager;
import com.zalmevex.apblib.APBLibApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Merchant validation as the bank home asks for it: the merchant API's answer decides by its meta status, 0
 * posts the meta as success, any other status posts the server's code and message as the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MerchantValidateViewModelTest {

    /**
     * Shared by both halves of the test and never cleared, so index 0 is always the first view
     * model's request.
     */
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** The base client as NetworkManager.initialize makes it, with the server answered in place of the network. */
    private void answer(String json) {
        // Calling answer again replaces NetworkManager's client, so later view models get the new
        // reply. Requests still land in the same list.
        NetworkManager.Companion.initialize();
        NetworkManager.Companion.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            requests.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build());
    }

    /**
     * Waits up to 250 × 20 ms = 5 s, running the main looper's queued tasks each time so values
     * posted to it are delivered. It returns quietly on timeout and leaves the assertions to
     * report the failure.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void metaStatusDecidesSuccessOrError() throws Exception {
        answer("{\"meta\":{\"status\":0,\"code\":\"000\",\"message\":\"Merchant valid\"},\"data\":{}}");
        MerchantValidateViewModel valid = new MerchantValidateViewModel();
        valid.validateMerchant();
        // Waits for either outcome, so a wrong result fails the assertion at once instead of
        // running out the full wait.
        await(() -> valid.getSuccessLiveData().getValue() != null || valid.getErrorLiveData().getValue() != null);
        // The error value is the failure message, so a missing success shows why.
        assertNotNull(String.valueOf(valid.getErrorLiveData().getValue()), valid.getSuccessLiveData().getValue());
        assertEquals("Merchant valid", valid.getSuccessLiveData().getValue().getMessage());
        // Checks the channel header and the endpoint on the first recorded request, which came
        // from the valid-merchant call.
        assertEquals("RAPP", requests.get(0).header("channel"));
        assertEquals(true, requests.get(0).url().encodedPath().endsWith("merchant-auth/v1/aadhar-pay/validateMerchant"));

        // A non-zero meta status; the code and message are the ones the error is expected to
        // carry.
        answer("{\"meta\":{\"status\":1,\"code\":\"MER-404\",\"message\":\"Merchant not onboarded\"}}");
        MerchantValidateViewModel invalid = new MerchantValidateViewModel();
        invalid.validateMerchant();
        await(() -> invalid.getErrorLiveData().getValue() != null);
        // A failed validation must leave success unset, not post both.
        assertNull(invalid.getSuccessLiveData().getValue());
        assertEquals("Merchant not onboarded", invalid.getErrorLiveData().getValue().getMessage());
    }
}
