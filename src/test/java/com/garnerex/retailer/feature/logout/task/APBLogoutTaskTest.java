/*
 * Reaches the account screen as a user would, through the bank-home tile coded LT via
 * FragmentSweepInTest.fromTile, with appLogOut.action stubbed to succeed. The token reads t-1
 * after fromTile and before the tap. After the logout tap the test waits until the token reads
 * "Error", the value stored when the session ends. It then checks that the logout call reached the
 * server.
 */
package com.garnerex.retailer.feature.logout.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.retailer.feature.dashboardv2.profile.AccountFragment;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's logout tile (LT: screen 2897) opens the account screen; its logout is sent to the
 * server, and the server's answer ends the bank session (the stored token is flushed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class APBLogoutTaskTest {

    @Test
    public void theLogoutTileEndsTheSession() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("appLogOut.action", "{\"code\":\"0\",\"messageText\":\"Logged out\"}");
            FragmentActivity activity = FragmentSweepInTest.fromTile("LT");
            Fragment account = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The message shows which fragment was found if the tile opened something else.
            assertTrue(String.valueOf(account), account instanceof AccountFragment);

            assertEquals("t-1", APBSharedPrefrenceUtil.getToken());
            account.requireView().findViewById(R.id.tv_logout).performClick();
            // The test waits on the token itself, because it changes only after the server's
            // answer is handled.
            ApbServer.idleUntil(() -> "Error".equals(APBSharedPrefrenceUtil.getToken()));

            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("appLogOut.action")));
            assertEquals("Error", APBSharedPrefrenceUtil.getToken());
        }
    }
}
