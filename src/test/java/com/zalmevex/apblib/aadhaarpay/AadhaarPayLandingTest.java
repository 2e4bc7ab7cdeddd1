package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayMenu;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A11: the Aadhaar-pay tile of the bank home (screen 130) first asks whether the retailer is a
 * merchant: a merchant whose Aadhaar is validated gets the Aadhaar-pay menu with the merchant
 * balance kept, and a retailer the bank names no merchant (7866) goes to the merchant onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class AadhaarPayLandingTest {

    private static Fragment open(ApbServer server) {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 130);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        ApbServer.idleUntil(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                instanceof com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayLanding));
        assertTrue(server.paths.get(0), server.paths.get(0).endsWith("fetchMerchant.action"));
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void aValidatedMerchantGetsTheMenu() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("fetchMerchant.action")
                ? "{\"code\":0,\"currentBal\":\"150.00\"}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"isValidated\":true,\"aadhaarValidateFlag\":true}}")) {
            Fragment next = open(server);
            assertTrue(String.valueOf(next), next instanceof FragmentAadhaarPayMenu);
            assertTrue(server.paths.get(1), server.paths.get(1).endsWith("aadhaarPayApi/isAadhaarValidated"));
            assertEquals("150.00", APBSharedPrefrenceUtil.getString("Merchant Balance", ""));
        }
    }

    @Test
    public void aRetailerWhoIsNoMerchantIsOnboarded() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> "{\"code\":1,\"errorCode\":\"7866\",\"messageText\":\"Not a merchant\"}")) {
            Fragment next = open(server);
            assertTrue(String.valueOf(next), next instanceof FragmentTransactionWebView);
            assertEquals("Merchant Onboard", next.getTag());
            assertEquals(1, server.paths.size());
        }
    }
}
