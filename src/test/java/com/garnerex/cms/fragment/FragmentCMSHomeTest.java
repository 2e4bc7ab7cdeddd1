/*
 * Robolectric tests that open the CMS home screen inside APBActivity and run it against an
 * ApbServer whose replies map holds canned JSON keyed by path text and whose requests list holds
 * request URLs. Each test loads replies first, opens the screen, then idles until the asynchronous
 * results reach the UI before asserting on views, on the request log or on fragments found by tag.
 * The three flows are: a refused first form, a first form with a ccm field that leads to a charge
 * check, and a biller that needs a PAN, followed through summary and mobile dialog.
 */
package com.garnerex.cms.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.cms.fragment.FragmentPanValidation;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Cash drop (bank screen 27) asks the CMS server for its first form ("v3/cms" forms, form 1); a form the
 * server refuses shows the server's message and no fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentCMSHomeTest {

    /**
     * A new server is built before each test and closed after it, so replies and logged requests
     * never carry from one test into the next.
     */
    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        // Stores a token before each test, so one is already saved when the screen opens.
        APBSharedPrefrenceUtil.putToken("t-1");
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * setup() takes the activity through create, start and resume so the fragment is attached to
     * the container; checking its type here makes a wrong screen selector fail clearly rather than
     * at a later cast.
     */
    private Fragment open() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 27);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment cms = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(cms instanceof FragmentCMSHome);
        return cms;
    }

    @Test
    public void aRefusedFormShowsTheServersMessage() throws Exception {
        // A meta status of 1 with a description; the test expects exactly this description as the
        // snackbar text.
        server.replies.put("/forms/1", "{\"meta\":{\"status\":1,\"code\":\"C1\",\"description\":\"Cash drop is closed today\"}}");
        Fragment cms = open();
        View decor = cms.requireActivity().getWindow().getDecorView();
        // The form reply is handled after the screen opens, so the test idles until the snackbar's
        // text view exists instead of reading it at once.
        ApbServer.idleUntil(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView snack = decor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Cash drop is closed today", snack.getText().toString());
        // The first logged request must be the form fetch; the URL is passed as the failure
        // message so a wrong path is visible.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("v3/cms/forms/1"));
        // An empty adapter shows that no form fields were rendered for the refused form.
        assertEquals(0, ((RecyclerView) cms.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A first form with a "ccm" field asks the server for the service charge before the summary. */
    @Test
    public void aCcmFirstFormAsksForTheServiceCharge() throws Exception {
        // Status 0 with session S-1 and one field whose postKey is ccm, the case this test
        // exercises.
        server.replies.put("/forms/1", "{\"meta\":{\"status\":0,\"code\":\"000\",\"sessionId\":\"S-1\"},\"formId\":\"1\","
                + "\"data\":[{\"id\":\"1\",\"label\":\"ccm\",\"postKey\":\"ccm\",\"type\":\"text\",\"orderId\":1}]}");
        FragmentCMSHome cms = (FragmentCMSHome) open();
        // Waiting for exactly one request and a non-empty adapter makes sure the form is fetched
        // and drawn before it is posted.
        ApbServer.idleUntil(() -> server.requests.size() == 1 && ((RecyclerView) cms.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

        HashMap<String, String> values = new HashMap<>();
        values.put("amount", "500");
        values.put("billerName", "Biller");
        values.put("sessionId", "S-1");
        // Calls the form builder callback directly with form id "1" and the prepared values,
        // skipping typing into the rendered field.
        cms.onFormBuilderPostForm("1", values);
        ApbServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("v3/cms/ccm/validateCharges")));

        // Repeats the wait condition as an assertion; the whole request list is the failure
        // message.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("v3/cms/ccm/validateCharges")));
    }

    /** Confirming the summary of a biller that needs a PAN but has no denominations opens the PAN screen. */
    @Test
    public void aPanOnlyBillerOpensThePanScreen() throws Exception {
        // Here the only field is amount, not ccm, so no charge check is set up for this flow.
        server.replies.put("/forms/1", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"formId\":\"1\","
                + "\"data\":[{\"id\":\"1\",\"label\":\"Amount\",\"postKey\":\"amount\",\"type\":\"text\",\"orderId\":1}]}");
        // The merchant validation reply asks for PAN validation and reports no denominations, the
        // case the test's comment describes; its status is the string "0", where the form replies
        // use a number.
        server.replies.put("merchant/validation", "{\"meta\":{\"status\":\"0\",\"code\":\"000\",\"description\":\"\"},"
                + "\"data\":{\"panValidationRequired\":true,\"denominationsConfigured\":false}}");
        FragmentCMSHome cms = (FragmentCMSHome) open();
        // The activity's fragment manager is taken once and used to find the Summary, DialogMobile
        // and CmsPanValidationFragment fragments by tag.
        FragmentManager fm = cms.requireActivity().getSupportFragmentManager();
        ApbServer.idleUntil(() -> server.requests.size() == 1 && ((RecyclerView) cms.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

        HashMap<String, String> values = new HashMap<>();
        values.put("amount", "500");
        values.put("billerName", "Biller");
        cms.onFormBuilderPostForm("1", values);
        ApbServer.idleUntil(() -> fm.findFragmentByTag("Summary") != null);
        // Confirming the summary is what triggers the mobile number dialog waited for next.
        fm.findFragmentByTag("Summary").requireView().findViewById(R.id.btn_summary_confirm_apb).performClick();
        ApbServer.idleUntil(() -> fm.findFragmentByTag("DialogMobile") != null);
        View dialog = fm.findFragmentByTag("DialogMobile").requireView();
        ((TextInputLayout) dialog.findViewById(R.id.input_layout_dialog_mobile)).getEditText().setText("9123456789");
        dialog.findViewById(R.id.btn_dialog_proceed).performClick();
        ApbServer.idleUntil(() -> fm.findFragmentByTag("CmsPanValidationFragment") != null);

        // The tag alone could match another fragment, so the type is checked; the request log is
        // printed if it fails.
        assertTrue(server.requests.toString(), fm.findFragmentByTag("CmsPanValidationFragment") instanceof FragmentPanValidation);
    }
}
