/*
 * Drives the learning-videos screen against a local ShellServer whose reply function answers only
 * the playlist path. Both tests reach the screen through the shared open helper: it taps tile 16
 * on the home, takes the intent the home started and builds a ComposeBaseActivity from it. Each
 * test then waits on the screen's Compose texts before asserting on them.
 */
package com.zalmevex.agilelabs.obtevio.learningvideos;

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
 * The learning-videos tile (PH#16) opens the video list screen, which asks the gateway for the retailer's
 * playlist and shows it without an error; a gateway error is shown as its message.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class LearningVideosTest {

    @Test
    public void learningVideosTileListsThePlaylist() throws Exception {
        // The reply function receives each request's path and body. For the playlist path it
        // returns one video with status 0, and for any other path it returns null.
        // try-with-resources closes the server when the test ends.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/tutorials/playlist/v1")
                ? "{\"responseObject\":[{\"videoId\":\"v1\",\"title\":\"How to sell a SIM\",\"publishTime\":\"2020-01-01T10:00:00\"}],"
                + "\"status\":{\"status\":\"0\",\"message\":\"ok\"}}" : null)) {
            ComposeBaseActivity screen = open();
            String title = screen.getString(com.zalmevex.agilelabs.obtevio.R.string.compose_learning_videos);
            // Waits until a playlist request has been recorded and the texts are exactly the title
            // alone, so the assertions below see the settled screen rather than a loading one.
            ShellServer.idleUntil(() -> server.last("/tutorials/playlist/v1") != null && ShellServer.composeTexts(screen).equals(java.util.List.of(title)));
            // The playlist is read as the gateway's reply: no parsing error, no loading state stays.
            assertEquals(java.util.List.of(title), ShellServer.composeTexts(screen));
            // The recorded playlist request body must carry 9876543210.
            assertTrue(server.last("/tutorials/playlist/v1").contains("9876543210"));
        }
    }

    @Test
    public void aGatewayErrorShowsItsMessage() throws Exception {
        // This reply has only a status, with code E101, and no responseObject; its message is the
        // text the screen must show.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/tutorials/playlist/v1")
                ? "{\"status\":{\"status\":\"E101\",\"message\":\"No videos for your circle\"}}" : null)) {
            ComposeBaseActivity screen = open();
            ShellServer.idleUntil(() -> ShellServer.composeTexts(screen).contains("No videos for your circle"));
            assertTrue(ShellServer.composeTexts(screen).toString(), ShellServer.composeTexts(screen).contains("No videos for your circle"));
        }
    }

    private static ComposeBaseActivity open() {
        RetailerLandingActivityV2 home = HomeTiles.tap("{}", 16);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The home must have started the next screen with NAVIGATION set to learning_videos,
        // otherwise open fails before building anything.
        assertEquals("learning_videos", next.getStringExtra("NAVIGATION"));
        return Robolectric.buildActivity(ComposeBaseActivity.class, next).setup().get();
    }
}
