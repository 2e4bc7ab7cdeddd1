/*
 * Each test opens the RS tile through FragmentSweepInTest.fromTile against an ApbServer whose
 * replies are chosen by path or body. It waits for the recharges home to add a child fragment and
 * for the operator spinner to fill, then works the form. The first test writes its replies inline;
 * the other two share answer and open, which repeat that setup with operator one's circles as a
 * parameter. Replies arrive after the UI acts, so progress is followed with ApbServer.idleUntil on
 * server.paths or adapter counts.
 */
package com.zalmevex.apblib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentRechargesHome;
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Recharges from their bank-home tile (RS: screen 32) open on the mobile tab with the bank's
 * operators; a number that is no mobile number is refused, and a valid one is looked up: its operator
 * and circle are chosen on the spinners and that circle's plans are asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MobileRechargeTest {

    /**
     * Prefix of every successful reply; each use appends the data value and a closing brace, so
     * for example OK + "[]}" makes data an empty array.
     */
    private static final String OK = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":";

    @Test
    public void aValidNumberChoosesItsOperatorAndCircle() throws Exception {
        // A retailer balance of 100 is stored before the screen opens; open does the same for the
        // other tests.
        APBSharedPrefrenceUtil.putString("Retailer Balance", "100");
        // What Picasso's provider does at start in an app whose manifest registers it.
        try {
            // Picasso allows one singleton per process, so a repeat call throws
            // IllegalStateException, which is caught when an earlier test already set it.
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        // The checks run in order: a body naming BBPS_RECHARGES gets an empty list, the biller
        // fetch gets OP1 (Delhi) and OP2 (Delhi, Mumbai), the circle-operator lookup gets OP2 in
        // Mumbai, and anything else gets null.
        try (ApbServer server = new ApbServer((path, body) -> body.contains("BBPS_RECHARGES") ? OK + "[]}"
                : path.endsWith("recharges/v1/fetch-billers") ? OK + "{\"billers\":["
                + "{\"biller\":\"OP1\",\"billerCode\":\"OP1\",\"billerName\":\"Operator one\",\"bbpsStatus\":\"N\",\"circles\":[{\"circle\":\"DL\",\"circleName\":\"Delhi\"}]},"
                + "{\"biller\":\"OP2\",\"billerCode\":\"OP2\",\"billerName\":\"Operator two\",\"bbpsStatus\":\"N\",\"circles\":["
                + "{\"circle\":\"DL\",\"circleName\":\"Delhi\"},{\"circle\":\"MH\",\"circleName\":\"Mumbai\"}]}]}}"
                : path.endsWith("recharges/v1/circle-operator")
                ? OK + "{\"biller\":\"OP2\",\"billerName\":\"Operator two\",\"circle\":\"MH\",\"circleName\":\"Mumbai\"}}"
                : null)) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("RS");
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(home), home instanceof FragmentRechargesHome);
            // The mobile tab is added to the home's child manager after the home opens, so child 0
            // is read only once one exists.
            ApbServer.idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
            Fragment mobile = home.getChildFragmentManager().getFragments().get(0);
            assertTrue(String.valueOf(mobile), mobile instanceof FragmentMobileRecharge);
            AdapterView<?> operators = mobile.requireView().findViewById(R.id.spinner_operator);
            AdapterView<?> circles = mobile.requireView().findViewById(R.id.spinner_circle);
            // The adapter fills only after the biller fetch answers; item 0 matches OP1, the first
            // biller in the reply.
            ApbServer.idleUntil(() -> operators.getAdapter() != null && operators.getAdapter().getCount() > 0);
            assertEquals("Operator one", operators.getAdapter().getItem(0));

            TextInputLayout number = mobile.requireView().findViewById(R.id.input_layout_recharge_beneficiary_mobile);
            // The test expects a ten-digit number starting with 5 to be refused, with the message
            // shown as the field's error.
            number.getEditText().setText("5876543210");
            mobile.requireView().findViewById(R.id.btn_card_recharge).performClick();
            assertEquals("invalid mobile number", String.valueOf(number.getError()));

            // Typing alone, with no tap, is expected to start the circle-operator lookup and then
            // the plans request.
            number.getEditText().setText("9876543210");
            // The plans path ends with circle then operator, MH/OP2 from the lookup reply, so its
            // arrival shows the lookup result reached both spinners.
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("recharge/packs/MOBILE/MH/OP2")));
            assertEquals("Operator two", operators.getSelectedItem());
            assertEquals("Mumbai", circles.getSelectedItem());
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("recharge/packs/MOBILE/MH/OP2")));
        }
    }

    @Test
    public void aSelfRechargeTakesTheRetailersOwnNumber() throws Exception {
        // With CIRCLES, operator one gets one Delhi circle, so the replies match the first test's.
        try (ApbServer server = new ApbServer((path, body) -> answer(path, body, CIRCLES))) {
            Fragment mobile = open();
            ((RadioButton) mobile.requireView().findViewById(R.id.radio_self)).setChecked(true);
            ((TextInputLayout) mobile.requireView().findViewById(R.id.input_layout_recharge_depositer_mobile)).getEditText().setText("9876543210");
            // The self radio is checked before typing, so the depositor field's number is the one
            // looked up; the MH/OP2 plans request shows that lookup ran.
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("recharge/packs/MOBILE/MH/OP2")));
            ((TextInputLayout) mobile.requireView().findViewById(R.id.input_layout_recharge_amount_mobile)).getEditText().setText("10");
            // With an amount of 10 entered, tapping recharge is expected to add a fragment tagged
            // DebitMandateOTPDialog to the activity's manager.
            mobile.requireView().findViewById(R.id.btn_card_recharge).performClick();
            ApbServer.idleUntil(() -> mobile.requireActivity().getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog") != null);
            assertNotNull(mobile.requireActivity().getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog"));
        }
    }

    @Test
    public void anOperatorWithoutCirclesCanBeChosen() throws Exception {
        // An empty string leaves operator one's entry with no circles field at all.
        try (ApbServer server = new ApbServer((path, body) -> answer(path, body, ""))) {
            Fragment mobile = open();
            AdapterView<?> operators = mobile.requireView().findViewById(R.id.spinner_operator);
            AdapterView<?> circles = mobile.requireView().findViewById(R.id.spinner_circle);
            // Selecting operator two first fills the circle spinner with two circles, so the later
            // zero count shows that switching back clears them.
            operators.setSelection(1);
            ApbServer.idleUntil(() -> circles.getAdapter() != null && circles.getAdapter().getCount() == 2);
            operators.setSelection(0);
            // Back on operator one, the circle adapter is expected to hold no items rather than
            // keep operator two's circles.
            ApbServer.idleUntil(() -> circles.getAdapter().getCount() == 0);
            assertEquals("Operator one", operators.getSelectedItem());
            assertEquals(0, circles.getAdapter().getCount());
        }
    }

    /**
     * Spliced in after bbpsStatus in operator one's entry; the leading comma keeps the JSON valid,
     * and an empty value removes the field.
     */
    private static final String CIRCLES = ",\"circles\":[{\"circle\":\"DL\",\"circleName\":\"Delhi\"}]";

    /** Operator one has the given circles field; Operator two has two circles; a lookup finds Operator two in Mumbai. */
    private static String answer(String path, String body, String operatorOneCircles) {
        // Same order of checks as the first test, so a BBPS_RECHARGES body gets the empty list
        // whatever its path; only operator one's circles vary.
        return body.contains("BBPS_RECHARGES") ? OK + "[]}"
                : path.endsWith("recharges/v1/fetch-billers") ? OK + "{\"billers\":["
                + "{\"biller\":\"OP1\",\"billerCode\":\"OP1\",\"billerName\":\"Operator one\",\"bbpsStatus\":\"N\"" + operatorOneCircles + "},"
                + "{\"biller\":\"OP2\",\"billerCode\":\"OP2\",\"billerName\":\"Operator two\",\"bbpsStatus\":\"N\",\"circles\":["
                + "{\"circle\":\"DL\",\"circleName\":\"Delhi\"},{\"circle\":\"MH\",\"circleName\":\"Mumbai\"}]}]}}"
                : path.endsWith("recharges/v1/circle-operator")
                ? OK + "{\"biller\":\"OP2\",\"billerName\":\"Operator two\",\"circle\":\"MH\",\"circleName\":\"Mumbai\"}}"
                : null;
    }

    /** The mobile tab of the recharges tile, once its operators are shown. */
    private static Fragment open() {
        APBSharedPrefrenceUtil.putString("Retailer Balance", "100");
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        FragmentActivity activity = FragmentSweepInTest.fromTile("RS");
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // The same two waits as the first test: a child fragment must exist, then the operator
        // adapter must be non-empty, before the tab is returned.
        ApbServer.idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        Fragment mobile = home.getChildFragmentManager().getFragments().get(0);
        AdapterView<?> operators = mobile.requireView().findViewById(R.id.spinner_operator);
        ApbServer.idleUntil(() -> operators.getAdapter() != null && operators.getAdapter().getCount() > 0);
        return mobile;
    }
}
