/*
 * Drives the postpaid journey in the app-process runner against a local PostpaidServer that
 * answers CAF generation and the available-numbers search with signed bodies, then checks the
 * number screen it leads to. Each journey starts at the retailer landing screen and waits until
 * the shared TransactionEcafButterflyBean holds the served CAF number. It then finds the form
 * fragment with a recursive fragment search and clicks through to ChooseButterflyNumberActivity,
 * which it builds from the captured intent. The vanity tests share vanityServer and
 * vanityDiscountDialog and read the outcome from MyApplication's other parameters; one test
 * instead recreates the screen and counts its fragments.
 */
package com.android.postpaid_jk.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.number.fragments.ChooseNumberButterflyFragment;
import com.android.postpaid_jk.number.wavierAmountDialog.VanityDiscountDialogButterflyFragment;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The CAF form's number button opens the number screen, whose search lists the numbers the server offers in rows. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class ChooseButterflyNumberActivityTest {

    /**
     * The generateCaf answer every server here serves; its cafNumber is the value each journey
     * waits for in TransactionEcafButterflyBean before clicking on the form.
     */
    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-77\"}}";

    /**
     * Depth-first search over a fragment list that looks into each non-matching fragment's child
     * fragments. It returns the first match in list order, or null when neither the list nor any
     * nested child holds one, so fragments hosted inside another fragment are found too.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void numberButtonOpensTheNumberScreenWhoseSearchListsTheServersNumbers() throws Exception {
        // Two offered numbers; the first is also the text typed into the search later, so row 0
        // can be checked against it.
        String numbers = "{\"httpStatusCode\":200,\"successResponse\":[{\"number\":\"9811122233\"},{\"number\":\"9811122244\"}]}";
        // Each path is given a body and the body its signature is computed over; passing the same
        // body twice makes the answer verify. The try-with-resources block closes the server after
        // the assertions, including on failure.
        try (PostpaidServer server = new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, CAF)
                .signed("/ecafPostpaid/reserveNumbers/getAvailableNumbers", numbers, numbers)) {
            RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_new", server.base());
            // The CAF answer arrives asynchronously, so the test polls the shared singleton
            // instead of sleeping for a fixed time.
            ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));
            Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
            form.requireView().findViewById(R.id.N).performClick();
            // Robolectric records started activities instead of launching them, so the intent is
            // taken from the shadow and the target screen is built from it by hand, keeping its
            // extras.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ChooseButterflyNumberActivity.class.getName(), started.getComponent().getClassName());
            ChooseButterflyNumberActivity screen = Robolectric.buildActivity(ChooseButterflyNumberActivity.class, started).setup().get();
            ((EditText) screen.findViewById(R.id.u3)).setText("9811122233");
            // The text is set before the click so the search triggered by the click can read it.
            screen.findViewById(R.id.g7).performClick();
            RecyclerView list = screen.findViewById(R.id.t5);
            // The wait is on laid-out children, not on the adapter count, so that views exist for
            // the findViewById calls below.
            ShellServer.idleUntil(() -> list.getChildCount() > 0);
            // The request log is the failure message, so a failing run shows which paths were
            // actually hit.
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/ecafPostpaid/reserveNumbers/getAvailableNumbers")));
            // A count of 2 matches the two entries served: no row was dropped or doubled.
            assertEquals(server.requests.toString(), 2, list.getAdapter().getItemCount());
            // the first row is laid out on the screen and shows the number the server offered
            TextView number = list.getChildAt(0).findViewById(R.id.Ma);
            assertEquals("9811122233", number.getText().toString());
            // isShown needs the view and all its ancestors visible, and a positive height proves
            // layout ran, not just binding.
            assertTrue(number.isShown() && number.getHeight() > 0);
        }
    }

    @Test
    public void numberScreenKeepsOneNumberFragmentWhenItTurns() {
        // setup() runs the activity through create, start, resume and visible. recreate() then
        // tears it down and rebuilds it as a configuration change would, restoring saved
        // fragments.
        ActivityController<ChooseButterflyNumberActivity> screen = Robolectric.buildActivity(ChooseButterflyNumberActivity.class).setup();
        screen.recreate();
        List<Fragment> shown = screen.get().getSupportFragmentManager().getFragments();
        // Exactly one: a second entry would mean a fresh ChooseNumberButterflyFragment was added
        // beside the one restored from saved state.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof ChooseNumberButterflyFragment);
        assertTrue(shown.get(0).requireView().isShown());
    }

    /**
     * The number screen's vanity search (its only number priced 150000, in hundredths: 1500.0) with the number's
     * discount dialog open; returns the dialog.
     */
    private static Dialog vanityDiscountDialog(PostpaidServer server) throws Exception {
        RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_new", server.base());
        ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));
        Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        form.requireView().findViewById(R.id.N).performClick();
        ChooseButterflyNumberActivity screen = Robolectric.buildActivity(ChooseButterflyNumberActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.t5);
        // The screen fills its list when it opens, before any search is typed; this wait lets that
        // first load settle before the clicks below.
        ShellServer.idleUntil(() -> list.getChildCount() > 0);
        screen.findViewById(R.id.sb).performClick();
        ((EditText) screen.findViewById(R.id.u3)).setText("9811122255");
        screen.findViewById(R.id.g7).performClick();
        // The added visibility check on row 0's R9 view is what separates this wait from the one
        // above, which the first load already satisfies.
        ShellServer.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.R9).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.R9).performClick();
        // The dialog fragment appears after the click is processed, so it is polled for; find also
        // looks under child managers.
        ShellServer.idleUntil(() -> find(screen.getSupportFragmentManager().getFragments(), VanityDiscountDialogButterflyFragment.class) != null);
        // requireDialog throws if the fragment holds no dialog, so a missing dialog fails the test
        // here.
        return ((VanityDiscountDialogButterflyFragment) find(screen.getSupportFragmentManager().getFragments(),
                VanityDiscountDialogButterflyFragment.class)).requireDialog();
    }

    private static PostpaidServer vanityServer() throws Exception {
        // A single entry, so row 0 of any search result is this number.
        String numbers = "{\"httpStatusCode\":200,\"successResponse\":[{\"number\":\"9811122255\",\"price\":150000,\"vanityCode\":\"V1\"}]}";
        // Callers own the returned server and close it in their own try-with-resources.
        return new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, CAF)
                .signed("/ecafPostpaid/reserveNumbers/getAvailableNumbers", numbers, numbers);
    }

    /** A discount typed over a selected earlier one is checked and applied as the field then reads (20%, not 520). */
    @Test
    public void vanityDiscountTypedOverAnEarlierOneIsApplied() throws Exception {
        try (PostpaidServer server = vanityServer()) {
            Dialog dialog = vanityDiscountDialog(server);
            EditText discount = dialog.findViewById(R.id.B3);
            discount.setText("5");
            // Replacing the whole range through the Editable mimics typing over a selected value,
            // a different path from setText, so text watchers see "5" replaced by "20" rather than
            // a new text.
            discount.getText().replace(0, discount.length(), "20");
            assertEquals("20", discount.getText().toString());
            dialog.findViewById(R.id.T).performClick();
            // 20% off 1500.0 is 1500.0 × 0.8 = 1200.0; reading the field as 520 or keeping the
            // earlier 5 would give a different total.
            assertEquals(1200.0, MyApplication.getInstance().getOtherParameters().getTotalAmount(), 0.001);
        }
    }

    /** A vanity number confirmed with no discount typed costs its full price, not 0. */
    @Test
    public void vanityNumberConfirmedWithoutDiscountCostsItsFullPrice() throws Exception {
        try (PostpaidServer server = vanityServer()) {
            Dialog dialog = vanityDiscountDialog(server);
            dialog.findViewById(R.id.T).performClick();
            // With the field left empty no discount applies, so the full 1500.0 remains; 0 would
            // mean the empty text was taken as a full waiver.
            assertEquals(1500.0, MyApplication.getInstance().getOtherParameters().getTotalAmount(), 0.001);
        }
    }

    /** A discount typed and then cleared leaves the full price to pay, not the discounted one. */
    @Test
    public void vanityDiscountClearedLeavesTheFullPrice() throws Exception {
        try (PostpaidServer server = vanityServer()) {
            Dialog dialog = vanityDiscountDialog(server);
            EditText discount = dialog.findViewById(R.id.B3);
            discount.setText("20");
            // Clearing after a value checks that the earlier 20 is not kept from the previous text
            // change; a total of 1200.0 would mean it was.
            discount.setText("");
            dialog.findViewById(R.id.T).performClick();
            assertEquals(1500.0, MyApplication.getInstance().getOtherParameters().getTotalAmount(), 0.001);
        }
    }
}
