/*
 * Drives the HD upgrade screens under Robolectric against a fake server. Each test gives
 * DthNetwork an answer function that maps a request's path to a JSON body, or null for any other
 * path. It then walks the UI by clicking bound views and checks which endpoints were hit through
 * server.last. answer serves the plain flow, and journey serves the box-selection flow; the
 * balance tests wrap journey to change only the balance or account answers. openSummary is shared
 * by the journey tests and must run after startSdk and answer, because it opens the landing screen
 * and depends on the server's replies.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBoxUpgradeOfferListFragmentBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossBoxUpgradeOrderSummaryFragmentBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCustomerAccountSelectionBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentStbSelectionBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowBoxUpgradeOfferBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowStbSelectionBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

/**
 * HD box upgrade from the landing screen's tile: an active connection of the customer searched by mobile number is
 * picked and the upgrade asked for; nothing goes out until it is confirmed, and with the box-upgrade journey off in the
 * retailer's config the upgrade is raised as a service request whose id the success screen shows. With the journey on,
 * the new box and its offer are picked, and the summary's button orders the upgrade, whose order id the success screen
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HdUpgradeTest {

    /**
     * Path suffix of the service-request endpoint. answer matches it with endsWith, and the last
     * test checks that it is hit only after the confirmation is pressed.
     */
    private static final String SR = "customerActions/v1.0/serviceRequest";

    /**
     * Fake server for the plain flow. It returns one account with a single ACTIVE SD service, so
     * the account list shows exactly one row, and a fixed request id that the success screen must
     * echo; any other path gets null.
     */
    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                    + "{\"si\":\"SI-11\",\"status\":\"ACTIVE\",\"stbType\":\"SD\"}]}}}}";
        } else if (path.endsWith(SR)) {
            return "{\"status\":200,\"data\":{\"requestId\":\"SR-77\"}}";
        }
        return null;
    }

    /**
     * Path suffixes that the journey tests look up on the server. No UPGRADE request may appear
     * before the summary's button is pressed, and BALANCE is the one answer the balance tests
     * replace.
     */
    private static final String UPGRADE = "customerActions/v1.0/stb/upgrade";
    private static final String BALANCE = "customerActions/v1.0/accountBalance";

    /**
     * Fake server for the full journey, with one answer per step: the account with a pin, one HD
     * box, one offer, the price breakdown, a balance of 5000 and the order id. Each list holds
     * exactly one entry, so the waits on getChildCount() == 1 can be met.
     */
    private static String journey(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"pin\":\"110001\",\"services\":["
                    + "{\"si\":\"SI-11\",\"status\":\"ACTIVE\",\"stbType\":\"SD\"}]}}}}";
        } else if (path.endsWith("customerActions/v1.0/stbDetails/upgrade")) {
            return "{\"status\":200,\"data\":{\"stbDetails\":[{\"stbType\":\"HD\",\"stbDesc\":\"HD box\",\"stbPrice\":\"1500\"}]}}";
        } else if (path.endsWith("customerActions/v1.0/stbDetails/upgrade/offers")) {
            return "{\"status\":200,\"data\":{\"stbUpgradeOffers\":[{\"offerDescription\":\"HD at 1500\",\"tariffId\":\"T1\"}]}}";
        } else if (path.endsWith("customerActions/v1.0/stbDetails/price")) {
            return "{\"status\":200,\"data\":{\"upfrontNrc\":500.0,\"boxPrice\":1500.0,\"engineerVisitFees\":250.0}}";
        } else if (path.endsWith(BALANCE)) {
            return "{\"status\":200,\"data\":{\"accountBalance\":\"5000\"}}";
        } else if (path.endsWith(UPGRADE)) {
            return "{\"status\":200,\"data\":{\"orderId\":\"ORD-9\"}}";
        }
        return null;
    }

    /** Waits for the condition while the main looper's clock runs: the box sheet and the summary open 200 ms after their step. */
    private static void awaitTimed(BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the main looper's clock by 20 ms before checking the condition, so a
        // 200 ms delay passes after about ten polls. A plain await that leaves the clock still
        // would never open those delayed screens.
        DthNetwork.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Drives the journey to the new box's order summary and returns that screen. */
    private static Fragment openSummary() throws Exception {
        // Uses the landing-screen variant with the box-upgrade journey switched on, then searches
        // by the number the fake account carries.
        SingleActivity activity = DthLanding.openWithStbUpgradeJourney(AppFeature.HD_UPGRADE)
                .tapAndSearch(AppFeature.HD_UPGRADE, "9123456780", SingleActivity.class);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        RecyclerView accounts = MbossFragmentCustomerAccountSelectionBinding.bind(screen.requireView()).firstList;
        // Clicking before the single account row is laid out would find no child at index 0.
        DthNetwork.await(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).findViewById(R.id.item_container).performClick();
        // The account click opens a confirmation dialog, and its positive button must be pressed
        // or the journey goes no further.
        DthNetwork.await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The box sheet is found by tag rather than by container id, and it opens only after its
        // delay, hence awaitTimed.
        awaitTimed(() -> activity.getSupportFragmentManager().findFragmentByTag(AppFeature.STB_SELECT.getFeatureId()) != null);
        Fragment boxes = activity.getSupportFragmentManager().findFragmentByTag(AppFeature.STB_SELECT.getFeatureId());
        RecyclerView boxList = MbossFragmentStbSelectionBinding.bind(boxes.requireView()).stbList;
        DthNetwork.await(() -> boxList.getChildCount() == 1);
        MbossRowStbSelectionBinding.bind(boxList.getChildAt(0)).cardView.performClick();
        // Picking the box replaces the screen in D2 with the offer list. The binding is taken only
        // after that swap, so it binds the new view.
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof BoxUpgradeOfferListFragment);
        RecyclerView offers = MbossBoxUpgradeOfferListFragmentBinding.bind(
                activity.getSupportFragmentManager().findFragmentById(R.id.D2).requireView()).recyclerView;
        DthNetwork.await(() -> offers.getChildCount() == 1);
        MbossRowBoxUpgradeOfferBinding.bind(offers.getChildAt(0)).c.performClick();
        // The summary also opens after a delay, so the clock has to be advanced again.
        awaitTimed(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof BoxUpgradeOrderSummaryFragment);
        return activity.getSupportFragmentManager().findFragmentById(R.id.D2);
    }

    @Test
    public void withTheJourneyOnTheSummaryOrdersTheUpgrade() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(HdUpgradeTest::journey);
        Fragment summary = openSummary();
        SingleActivity activity = (SingleActivity) summary.requireActivity();
        // Reaching the summary on its own must not place an order.
        assertNull(server.last(UPGRADE));
        MbossBoxUpgradeOrderSummaryFragmentBinding.bind(summary.requireView()).button.performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last(UPGRADE));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        // The order id comes from the UPGRADE answer, which shows that the success screen was fed
        // by that response.
        assertEquals("ORD-9", success.requireArguments().getString("key_text_result"));
    }

    @Test
    public void summaryAboveTheBalanceShowsTheShortfallAndOrdersNothing() throws Exception {
        DthNetwork.startSdk();
        // Only the balance answer is replaced, here with 1200, which is below what the summary
        // requires; every other path falls through to journey.
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(BALANCE)
                ? "{\"status\":200,\"data\":{\"accountBalance\":\"1200\"}}" : journey(request));
        Fragment summary = openSummary();
        TextView message = lowBalance(summary, null).findViewById(android.R.id.message);
        // With a balance of 1200, the asserted shortfall of 800.0 means the summary requires 2000.
        assertEquals("Customer Account balance is \u20B9800.0 less than required!\n\nPlease recharge first.", message.getText().toString());
        assertNull(server.last(UPGRADE));
    }

    /** Orders the upgrade on the summary and waits for a low-balance dialog other than the one shown before. */
    private static AlertDialog lowBalance(Fragment summary, Dialog before) throws Exception {
        // The before argument keeps an earlier dialog from satisfying the wait. Matching
        // "recharge" in the message skips any other dialog shown in the meantime.
        MbossBoxUpgradeOrderSummaryFragmentBinding.bind(summary.requireView()).button.performClick();
        // The pattern match both checks that the latest dialog has a TextView message and names
        // that view for the text check.
        DthNetwork.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(android.R.id.message)
                instanceof TextView shown && shown.getText().toString().contains("recharge"));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void afterAFailedBalanceLookupALaterLookupThatAnswersKeepsTheSummaryOpenOnRecharge() throws Exception {
        DthNetwork.startSdk();
        AtomicBoolean lookupFails = new AtomicBoolean(true);
        // While lookupFails is true, the balance path answers "IO" instead of a balance. The
        // account answer gets an accountBalance of 1200 spliced in ahead of its pin field, so the
        // account itself carries a balance.
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(BALANCE)
                ? (lookupFails.get() ? "IO" : "{\"status\":200,\"data\":{\"accountBalance\":\"1200\"}}")
                : journey(request).replace("\"pin\"", "\"accountBalance\":1200,\"pin\""));
        Fragment failed = openSummary();
        // Even with the balance lookup failing, a recharge prompt appears. Confirming it finishes
        // the activity, as the next assertion checks.
        AlertDialog first = lowBalance(failed, null);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.requireActivity().isFinishing());

        // The same account is opened again in a new activity, this time with a lookup that answers
        // 1200.
        lookupFails.set(false);
        Fragment summary = openSummary();
        AlertDialog second = lowBalance(summary, first);
        TextView message = second.findViewById(android.R.id.message);
        assertEquals("Customer Account balance is \u20B9800.0 less than required!\n\nPlease recharge first.", message.getText().toString());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After an answered lookup, confirming the prompt must leave the summary's activity
        // running, unlike after the failed lookup.
        assertFalse(summary.requireActivity().isFinishing());
        assertNull(server.last(UPGRADE));
    }

    @Test
    public void aLookupThatFailsAfterALowBalanceShowsNoOldShortfall() throws Exception {
        DthNetwork.startSdk();
        // Starts with a working lookup, so the first press shows a real shortfall.
        AtomicBoolean lookupFails = new AtomicBoolean(false);
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(BALANCE)
                ? (lookupFails.get() ? "IO" : "{\"status\":200,\"data\":{\"accountBalance\":\"1200\"}}") : journey(request));
        Fragment summary = openSummary();
        AlertDialog low = lowBalance(summary, null);
        low.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The next press meets a failing lookup, and the dialog it brings must not repeat the 800
        // shortfall from the earlier answer.
        lookupFails.set(true);
        MbossBoxUpgradeOrderSummaryFragmentBinding.bind(summary.requireView()).button.performClick();
        // Any dialog newer than the first low-balance one counts here, whatever its text.
        DthNetwork.await(() -> ShadowDialog.getLatestDialog() != low);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertFalse(message.getText().toString(), message.getText().toString().contains("less than required"));
        assertNull(server.last(UPGRADE));
    }

    @Test
    public void upgradeRaisesServiceRequestOnlyAfterConfirmation() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(HdUpgradeTest::answer);

        // Uses the plain landing screen without the journey, so confirming raises a service
        // request instead of opening the box sheet.
        SingleActivity activity = DthLanding.open(AppFeature.HD_UPGRADE).tapAndSearch(AppFeature.HD_UPGRADE, "9123456780", SingleActivity.class);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        RecyclerView list = MbossFragmentCustomerAccountSelectionBinding.bind(screen.requireView()).firstList;
        DthNetwork.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        DthNetwork.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation's positive button reads Upgrade, and nothing has been sent to SR until
        // it is pressed.
        assertEquals("Upgrade", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(server.last(SR));

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last(SR));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        // Title and result are read from the success fragment's arguments; the result must match
        // the requestId the fake server returned.
        assertEquals("Xstream Upgrade", success.requireArguments().getString("key_text_title"));
        assertEquals("SR-77", success.requireArguments().getString("key_text_result"));
    }
}
