/*
 * Drives the complaints tile in two stages: the home only fires an intent for ComposeBaseActivity
 * carrying a NAVIGATION extra, so the test takes that intent and builds the activity from it
 * itself. The server answers the types path and the by-id path, each with status 0, and returns
 * null for every other path. The test waits until the by-id call has arrived and the Compose
 * screen's only text is the complaint list title. It then checks that the by-id request asked for
 * type 7, the first of the two types served.
 */
package com.zalmevex.agilelabs.obtevio.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ComposeBaseActivity;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The complaints tile (PH#8) opens the complaint list screen, which asks the gateway for the complaint types
 * and then for the complaints of the first type, and shows their list with no message over it.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class ComplaintListScreenTest {

    @Test
    public void complaintsTileListsTheComplaintsOfTheFirstType() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/complaint/complaintTypes/v1")
                ? "{\"responseObject\":[{\"id\":\"7\",\"name\":\"Recharge\"},{\"id\":\"8\",\"name\":\"SIM\"}],\"status\":{\"status\":\"0\",\"message\":\"ok\"}}"
                : path.endsWith("/complaint/complaintTypesById/v1")
                ? "{\"responseObject\":[{\"id\":\"71\",\"name\":\"Recharge not credited\",\"complaintTypeVO\":{\"id\":\"7\",\"name\":\"Recharge\"}}],\"status\":{\"status\":\"0\",\"message\":\"ok\"}}"
                : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 8);
            // Robolectric does not launch started activities; getNextStartedActivity hands back
            // the intent the tile fired.
            Intent next = shadowOf(home[0]).getNextStartedActivity();
            assertEquals(ComposeBaseActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("complaint_List", next.getStringExtra("NAVIGATION"));

            // setup drives the built activity through create, start and resume, which the screen
            // needs before its requests begin.
            ComposeBaseActivity screen = Robolectric.buildActivity(ComposeBaseActivity.class, next).setup().get();
            // Both conditions are needed: the by-id call having arrived does not by itself mean
            // the screen has finished replacing its loading state.
            ShellServer.idleUntil(() -> server.last("/complaint/complaintTypesById/v1") != null
                    && ShellServer.composeTexts(screen).equals(java.util.List.of(screen.getString(com.zalmevex.agilelabs.obtevio.R.string.complaint_list))));
            // The list of the first type replaces the loading state; no message stays over it.
            assertEquals(java.util.List.of(screen.getString(com.zalmevex.agilelabs.obtevio.R.string.complaint_list)), ShellServer.composeTexts(screen));
            // Stripping backslashes unescapes the nested request JSON, so the plain-quoted
            // complaintTypeId match works on the escaped body.
            assertTrue(server.last("/complaint/complaintTypesById/v1").replace("\\", "").contains("\"complaintTypeId\":\"7\""));
        }
    }
}
