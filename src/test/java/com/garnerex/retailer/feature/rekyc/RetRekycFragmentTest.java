/*
 * A single Robolectric test of the bank home's re-KYC pop-up. It adds APBFragment2 to a plain
 * FragmentActivity, with stub replies for page sections, feature control and segments. The segment
 * answer holds one custom pop-up whose deep link is GET_REKYC. The test waits for the pop-up's
 * button, clicks it, and builds APBActivity from the intent that was started. It then checks that
 * the container holds Ret_RekycFragment and that its WebView last loaded the address from
 * APBLibApp.getRetRekycProfile(). try-with-resources closes the server even when an assertion
 * fails.
 */
package com.garnerex.retailer.feature.rekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bank home's re-KYC pop-up (a segment pop-up whose link is GET_REKYC, from the server) opens
 * the retailer re-KYC screen (screen 121), which loads the re-KYC page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class RetRekycFragmentTest {

    @Test
    public void theReKycPopUpOpensTheReKycPage() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // An empty section list, so only the segment pop-up is left to show.
            server.replies.put("getSectionDetailsFromPageId", "{\"code\":0,\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"sectionList\":[]}}");
            server.replies.put("featurecontrol", "{\"code\":0}");
            // One pop-up entry; its deepLink GET_REKYC is what the button click acts on.
            server.replies.put("ret-segments", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"customPopUpList\":"
                    + "[{\"id\":1,\"ruleName\":\"REKYC\",\"headerText\":\"Update your KYC\",\"buttonText\":\"Start\",\"deepLink\":\"GET_REKYC\"}]}}");
            APBSharedPrefrenceUtil.putToken("t-1");
            APBSharedPrefrenceUtil.putBoolean("isFirstRetSegment", true);  // as the bank login leaves it
            FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The theme is set before the fragment is added, so its views inflate under a Material
            // Components theme.
            tab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            // commitNow adds the home fragment at once, so its requests start before the wait
            // below.
            tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new APBFragment2()).commitNow();
            // Waits for a dialog that actually has btn_clk, so the test does not act on some other
            // dialog shown first.
            ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_clk) != null);
            Dialog popUp = ShadowDialog.getLatestDialog();
            popUp.findViewById(R.id.btn_clk).performClick();
            // peek leaves the intent in place, and getNextStartedActivity below then takes it.
            ApbServer.idleUntil(() -> shadowOf(tab).peekNextStartedActivity() != null);

            Intent next = shadowOf(tab).getNextStartedActivity();
            // -1 is the default if the extra is missing, so a missing extra fails rather than
            // passing by chance.
            assertEquals(121, next.getIntExtra(APBActivity.EXTRA_WHICH_FRAGMENT, -1));
            // Robolectric does not launch the intent, so the activity is built from it by hand.
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, next).setup().get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The message shows which fragment was found when it is the wrong one.
            assertTrue(String.valueOf(screen), screen instanceof Ret_RekycFragment);
            WebView page = screen.requireView().findViewById(R.id.subs_webview);
            // The page's last loaded URL must be exactly the re-KYC profile address from
            // APBLibApp.
            assertEquals(APBLibApp.getRetRekycProfile(), shadowOf(page).getLastLoadedUrl());
        }
    }
}
