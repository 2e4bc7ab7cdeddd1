/*
 * Exercises the question-based mPIN reset screen, loaded straight into the home container, against
 * a ShellServer that answers the questions path and the process path. One test waits until the
 * main content is visible and the questions request is recorded, then types two answers and taps
 * next. It then waits for the result dialog with its first button. Tapping that button must
 * dismiss the dialog and take the reset screen off the top. The other test answers the questions
 * path with status 1 and checks that the error container shows while the main content is hidden.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reset by questions: the reset screen in the home's container loads the retailer's questions, sends the two
 * answers, and the close of the answer's result dialog closes it and takes the screen back.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailermPinRestFragmentTest {

    /**
     * Two questions, ids 1 and 2, under responseObject with status 0, matching the two answer
     * fields typed below.
     */
    private static final String QUESTIONS = "{\"httpStatus\":\"200\",\"status\":{\"status\":\"0\",\"message\":\"ok\"},"
            + "\"responseObject\":[{\"id\":\"1\",\"text\":\"First school\",\"mpinRegex\":{\"name\":\"text\"}},"
            + "{\"id\":\"2\",\"text\":\"Favourite city\",\"mpinRegex\":{\"name\":\"text\"}}]}";

    @Test
    public void theResultDialogsCloseTakesTheScreenBack() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/mpin/question/MSISDN/v1") ? QUESTIONS
                : path.endsWith("/mpin/processMPIN/v1") ? "{\"httpStatus\":\"200\",\"status\":{\"status\":\"0\","
                + "\"message\":\"ok\"},\"responseObject\":\"Questions reset\"}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            home[0].loadFragment(new RetailermPinRestFragment(), false, 0, 0, 0, 0, true);
            // Three conditions: the fragment on top, its main content visible and the questions
            // request recorded. Together they mean the form is ready before answers are typed.
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailermPinRestFragment
                    && ShellServer.top(home[0]).requireView().findViewById(R.id.rl_main_content).getVisibility() == View.VISIBLE
                    && server.last("/mpin/question/MSISDN/v1") != null);
            View reset = ShellServer.top(home[0]).requireView();
            ((EditText) reset.findViewById(R.id.first_edit)).setText("Model School");
            ((EditText) reset.findViewById(R.id.second_edit)).setText("Pune");
            reset.findViewById(R.id.next_btn).performClick();
            // Requiring btnFirst in the latest dialog makes the wait end on the result dialog
            // rather than on any earlier one.
            ShellServer.idleUntil(() -> server.last("/mpin/processMPIN/v1") != null && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btnFirst) != null);
            Dialog result = ShadowDialog.getLatestDialog();

            // The click must both close the dialog and take the screen back; the wait stops once
            // any other fragment is on top.
            result.findViewById(R.id.btnFirst).performClick();
            ShellServer.idleUntil(() -> !(ShellServer.top(home[0]) instanceof RetailermPinRestFragment));
            assertFalse(result.isShowing());
            // The message is the fragment now on top, so a failure shows what is there.
            assertTrue(String.valueOf(ShellServer.top(home[0])), !(ShellServer.top(home[0]) instanceof RetailermPinRestFragment));
        }
    }

    /** A question reply with a failed status shows the error state, not a form whose next step has no questions. */
    @Test
    public void aFailedQuestionStatusShowsNoForm() throws Exception {
        // Status 1 with no responseObject is the failed reply; every other path gets null from the
        // handler.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/mpin/question/MSISDN/v1")
                ? "{\"httpStatus\":\"200\",\"status\":{\"status\":\"1\",\"message\":\"No questions\"}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            home[0].loadFragment(new RetailermPinRestFragment(), false, 0, 0, 0, 0, true);
            // The wait accepts either the form or the error container, so it ends whichever state
            // the screen picks and leaves the assertions below to decide which is right.
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailermPinRestFragment
                    && server.last("/mpin/question/MSISDN/v1") != null
                    && (ShellServer.top(home[0]).requireView().findViewById(R.id.rl_main_content).getVisibility() == View.VISIBLE
                    || ShellServer.top(home[0]).requireView().findViewById(R.id.containerErrorDisplay).getVisibility() == View.VISIBLE));
            View reset = ShellServer.top(home[0]).requireView();
            assertEquals(View.GONE, reset.findViewById(R.id.rl_main_content).getVisibility());
            assertEquals(View.VISIBLE, reset.findViewById(R.id.containerErrorDisplay).getVisibility());
        }
    }
}
