/*
 * Drives the add-visitor form from start to finish against a test server that chooses each reply
 * by how the request path ends. The test opens the visitor list, clicks add and waits for the
 * organisation spinner to fill. It then selects the organisation so that the designation request
 * for its id follows, fills the remaining fields and submits. The order is needed because the
 * designation spinner has nothing to pick until the organisation's designation reply is handled.
 * The test passes when the add-visitors path was requested and the latest alert dialog holds its
 * OK button.
 */
package com.garnerex.retailer.feature.bcagent.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * From the visitor list (bank screen 161) the retailer adds a visitor: the organisations load,
 * picking one loads its designations (the spinners report their first selection before they are
 * laid out, with no item view), and a filled form is sent and confirmed with the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class BCAgentAddVisitorFragmentTest {

    /**
     * Shared reply head with auth status 200 and meta code "000". Each reply appends its own data
     * object and closes the outer brace, which is why the replies below end in two closing braces.
     */
    private static final String OK = "{\"Authstatus\":200,\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":";

    @Test
    public void aFilledVisitorFormIsSent() throws Exception {
        // Routes by path suffix. The visitor list is empty, the one organisation has id 7, and
        // only "designation/7" returns a designation. Selecting any other organisation would leave
        // the designation spinner without its entry. Every other path gets an empty data object.
        try (ApbServer server = new ApbServer((path, body) ->
                path.endsWith("getvisitors") ? OK + "{\"bcVisitorResponseDTO\":[]}}"
                        : path.endsWith("organisation") ? OK + "{\"organisation\":[{\"organisationId\":\"7\",\"organisationName\":\"Bank\"}]}}"
                        : path.endsWith("designation/7") ? OK + "{\"designation\":[\"Officer\"]}}"
                        : OK + "{}}")) {
            // The token is stored before the activity is built so that it is in place for the
            // screen's first request.
            APBSharedPrefrenceUtil.putToken("t-1");
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 161);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            activity.findViewById(R.id.btn_bc_add).performClick();
            // A count of 2 for a single organisation puts that organisation at position 1. The
            // null check covers the time before the add fragment's view exists.
            ApbServer.idleUntil(() -> activity.findViewById(R.id.org_spin) != null
                    && ((Spinner) activity.findViewById(R.id.org_spin)).getCount() == 2);
            Fragment add = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(add), add instanceof BCAgentAddVisitorFragment);
            View form = add.requireView();

            ((Spinner) form.findViewById(R.id.org_spin)).setSelection(1);
            Spinner designation = form.findViewById(R.id.bc_spin_desgnation);
            // Waits for the reply to the organisation selection; position 1 is then the one
            // designation.
            ApbServer.idleUntil(() -> designation.getCount() == 2);
            designation.setSelection(1);
            ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
            ((EditText) form.findViewById(R.id.et_name)).setText("Ravi Kumar");
            ((EditText) form.findViewById(R.id.et_bc_mobile)).setText("9123456789");
            ((EditText) form.findViewById(R.id.et_empoid)).setText("E12345");
            ((EditText) form.findViewById(R.id.et_feedback)).setText("The visit went well and every point was explained to the retailer.");
            // Submits only after every field is set; the success dialog follows the server's
            // reply.
            form.findViewById(R.id.btn_bc_submit).performClick();
            ApbServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

            // Checks the full path, API prefix included, and prints every recorded path if the
            // check fails.
            assertTrue(server.paths.toString(), server.paths.contains("/ret150/api/v1/visitregister/retailers/addvisitors"));
            AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
            // The OK button identifies the dialog as the success dialog rather than some other
            // alert.
            assertNotNull(done.findViewById(R.id.btn_bc_ok));
        }
    }
}
