/*
 * Checks the merchant registration's bank-details step end to end against an ApbServer with canned
 * replies. Opening the step stores the prerequisite check's appId in shared preferences. Ticking
 * the single consent, picking the app's own bank and pressing Next then sends a save request under
 * that appId, and the validated reply moves the screen to FragmentCategory.
 */
package com.garnerex.retailer.feature.aadharpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's "be a merchant" tile (BAM) opens the Aadhaar-pay merchant registration on its
 * bank-details step, which checks the prerequisites with the server and keeps the application id it
 * answers for the account it saves; with the server's consents listed and ticked, Next saves the
 * app's own bank account under that id, and a validated account goes on to the shop's category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentBankDetailsTest {

    @Test
    public void theMerchantTileSavesTheAccountOnceTheConsentsAreTicked() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // The appId here is the one the save request must later carry.
            server.replies.put("mer/prerequisite/check", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"appId\":\"APP-5\","
                    + "\"eligibilityCheck\":true,\"panCheckSuccess\":true,\"merDedupeCheckSuccess\":true}}");
            // One settlement consent and no bank consents, so exactly one consent row is expected.
            server.replies.put("mer/getCategories", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"categoryList\":[],"
                    + "\"consents\":{\"settlementConsents\":[\"I agree to settle into this account\"],\"bankConsent\":[]}}}");
            // accountValidation true is the case that goes on to the category step.
            server.replies.put("settlement/account/save", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"appId\":\"APP-5\","
                    + "\"accountAkId\":\"AK-5\",\"accountValidation\":true}}");
            // The helper returns the intent the BAM tile starts, which must target
            // AadharPayNavigationActivity.
            Intent next = FragmentSweepInTest.tile("BAM");
            assertEquals(AadharPayNavigationActivity.class.getName(), next.getComponent().getClassName());
            FragmentActivity activity = Robolectric.buildActivity(AadharPayNavigationActivity.class, next).setup().get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertTrue(String.valueOf(screen), screen instanceof FragmentBankDetails);
            // The step answers asynchronously, so the test waits until the appId has been written
            // to preferences.
            ApbServer.idleUntil(() -> "APP-5".equals(APBSharedPrefrenceUtil.getString("aadharPayAppId", "")));

            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("api/v1/mer/prerequisite/check")));
            assertEquals("APP-5", APBSharedPrefrenceUtil.getString("aadharPayAppId", ""));

            RecyclerView consents = screen.requireView().findViewById(R.id.recyclerConsent);
            ApbServer.idleUntil(() -> consents.getChildCount() == 1);
            assertEquals(1, consents.getChildCount());
            consents.getChildAt(0).findViewById(R.id.cbConsent).performClick();
            // Choosing the app's own bank is what makes apbAccount true in the request.
            screen.requireView().findViewById(R.id.rbApbBank).performClick();
            ((EditText) screen.requireView().findViewById(R.id.etAccNumber)).setText("9123456780");
            screen.requireView().findViewById(R.id.btnNext).performClick();
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("api/v1/settlement/account/save")));

            // Searches the recorded paths from the end for the last save request, because other
            // calls may have been recorded after it; its body sits at the same index.
            int save = server.paths.size() - 1;
            while (!server.paths.get(save).endsWith("api/v1/settlement/account/save")) save--;
            JSONObject request = new JSONObject(ApbServer.open(server.bodies.get(save)));
            assertEquals("APP-5", request.getString("appId"));
            assertEquals("9123456780", request.getJSONObject("settlementDetails").getString("accountNumber"));
            assertTrue(request.getJSONObject("settlementDetails").getBoolean("apbAccount"));

            // Switching to the category step happens after the save reply arrives, hence the wait.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentCategory);
            Fragment category = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertTrue(String.valueOf(category), category instanceof FragmentCategory);
        }
    }
}
