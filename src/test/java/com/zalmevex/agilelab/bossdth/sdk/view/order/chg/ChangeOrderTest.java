/*
 * Walks the add-packs change order from the customer search to the order summary. It checks the
 * screen and back-stack state at each step. On the activity's OrderViewModel it adds a full pack
 * and an id-only pack, then removes both. Removing the id-only pack must fail with an error, and
 * the finished service instance must keep only that pack. proceed then pushes the packs screen and
 * the cart, and the summary list must show the customer group followed by the server's Packs
 * group. valueOf turns each LiveData answer into a plain value for assertSame.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.chg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentOrderSummaryBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSiDetailBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentViewPagerBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.ordersummary.CHGAddOrderSummaryFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Request;

/**
 * Adding packs to a customer's existing box: the landing screen's tile and its customer search open
 * ChangeOrderActivity with the customer's connection; its "add packs" action makes it the draft and opens the packs
 * screen with the search bar; on the screens' shared OrderViewModel a picked pack is added and can be taken out again,
 * a pack the order forces cannot; the packs screen's Proceed opens the cart, the cart's Proceed the order summary,
 * which shows the change summary from the server after the customer's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChangeOrderTest {

    /**
     * Used both to pick the server reply and to look up the recorded summary request afterwards.
     */
    private static final String SUMMARY = "customerActions/v1.0/orderSummary";

    /**
     * The account holds one service instance with plan change allowed, which the add-packs path is
     * expected to need. The summary reply has a single Packs section, which becomes the second
     * group of the summary list.
     */
    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                    + "{\"si\":\"300123-001\",\"status\":\"ACTIVE\",\"stbType\":\"HD\",\"serviceInsType\":\"PRIMARY\",\"allowPlanChange\":true}]}}}}";
        } else if (path.endsWith(SUMMARY)) {
            return "{\"status\":200,\"data\":{\"totalPrice\":\"150\",\"orderExecutionId\":\"EX-2\",\"totalUpfrontDeduction\":\"150\",\"orderSummaryDetails\":"
                    + "{\"Packs\":[{\"productName\":\"Sports Pack\",\"priceWithTax\":\"150\"}]}}}";
        }
        return null;
    }

    /**
     * The observer is never removed, and null emissions are skipped by the wait. If the LiveData
     * never emits a non-null value, the outcome depends on await's limit, and null may be
     * returned.
     */
    private static <T> T valueOf(LiveData<T> liveData) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observeForever(value::set);
        DthNetwork.await(() -> value.get() != null);
        return value.get();
    }

    @Test
    public void pickedPackComesAndGoesForcedPackStaysThenChangeSummary() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(ChangeOrderTest::answer);
        ChangeOrderActivity activity = DthLanding.open(AppFeature.CHANGE_ORDER)
                .tapAndSearch(AppFeature.CHANGE_ORDER, "9123456780", ChangeOrderActivity.class);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment screen = fragments.findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof CustomerAccountDetailFragment);
        // The first child page must both exist and have a view before it can be bound; checking
        // only for existence could bind too early.
        DthNetwork.await(() -> !screen.getChildFragmentManager().getFragments().isEmpty()
                && screen.getChildFragmentManager().getFragments().get(0).getView() != null);
        Fragment siPage = screen.getChildFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(siPage), siPage instanceof SiDetailFragment);
        // E2 is hidden while the account screen is on top and must be visible once the packs
        // screen is pushed (checked a few lines below).
        assertEquals(View.GONE, activity.findViewById(R.id.E2).getVisibility());
        MbossFragmentSiDetailBinding.bind(siPage.requireView()).headingText.performClick();
        // Two back-stack entries mean the account screen plus the packs screen. The packs entry's
        // name must equal the PACKS_ADD feature id.
        DthNetwork.await(() -> fragments.getBackStackEntryCount() == 2);
        assertEquals(AppFeature.PACKS_ADD.getFeatureId(), fragments.getBackStackEntryAt(1).getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.E2).getVisibility());

        // Asked for with the activity as owner, so this is the activity-scoped instance rather
        // than a fresh one tied to some other owner.
        OrderViewModel viewModel = new ViewModelProvider(activity).get(OrderViewModel.class);
        int siIndex = viewModel.getCurrentSiIndex();
        // picked is a fully built pack, while forced carries only an id. The assertions below
        // compare object identity, not field values.
        Tariff picked = new Tariff("120", "0", "Sports Pack", "0", "0", "20", "N", "BB", "OF-1", "BBP", 150f, "TB-1", "30", false);
        Tariff forced = new Tariff("TB-0");
        // addOrRemoveBB answers with a LiveData that must emit the very Tariff object passed in.
        assertSame(picked, valueOf(viewModel.addOrRemoveBB(picked, true)));
        assertSame(forced, valueOf(viewModel.addOrRemoveBB(forced, true)));
        // Two successful adds give a selected count of 2.
        assertEquals(Integer.valueOf(2), viewModel.getSelectedCountLiveData().getValue());

        // The observer is attached before the removal attempt, so the ERROR state that attempt
        // produces is seen while it is listening.
        AtomicReference<BaseViewModel.ViewState> error = new AtomicReference<>();
        viewModel.getViewStateEvent().observeForever(state -> {
            if (state.getViewStateType() == BaseViewModel.ViewStateType.ERROR) {
                error.set(state);
            }
        });
        // This removal attempt returns no value here; the refusal arrives only as the error state
        // above.
        viewModel.addOrRemoveBB(forced, false);
        DthNetwork.await(() -> error.get() != null);
        assertEquals("Cannot remove this pack.", error.get().getMessage());
        // Removing the picked pack succeeds. Of the two packs added, only the forced one must
        // remain on the finished service instance.
        assertSame(picked, valueOf(viewModel.addOrRemoveBB(picked, false)));
        List<Tariff> packs = valueOf(viewModel.getFinishedSi(siIndex)).getBroadcasterBundles();
        assertEquals(1, packs.size());
        assertSame(forced, packs.get(0));

        // Back-stack sizes 3 and 4: the packs screen's Proceed pushes the cart, and the cart's
        // Proceed pushes the order summary.
        proceed(fragments, 3);
        proceed(fragments, 4);
        Fragment summary = fragments.findFragmentById(R.id.D2);
        assertTrue(String.valueOf(summary), summary instanceof CHGAddOrderSummaryFragment);
        MbossFragmentOrderSummaryBinding summaryView = MbossFragmentOrderSummaryBinding.bind(summary.requireView());
        // The adapter appears only once the summary reply has been turned into list groups, so
        // this wait also covers the summary request.
        DthNetwork.await(() -> summaryView.summaryList.getExpandableListAdapter() != null);
        assertNotNull(server.last(SUMMARY));
        ExpandableListAdapter items = summaryView.summaryList.getExpandableListAdapter();
        // Group 0 wraps the customer account and group 1 the server's Packs section, so the
        // customer's details come first.
        assertEquals(2, items.getGroupCount());
        assertEquals("Ravi", ((CustomerAccount) ((OrderViewModel.OrderSummaryItem<?>) items.getGroup(0)).getChild()).getFirstName());
        assertEquals("Packs", ((OrderViewModel.OrderSummaryItem<?>) items.getGroup(1)).getHeader());
        assertTrue(summaryView.checkoutButton.isEnabled());
    }

    /** Taps the Proceed of the screen on top (the packs screen, then the cart) and waits for the next screen. */
    private static void proceed(FragmentManager fragments, int screens) throws InterruptedException {
        // The top screen's view must inflate the view-pager layout with a bProceed button, or bind
        // fails.
        Fragment top = fragments.findFragmentById(R.id.D2);
        MbossFragmentViewPagerBinding.bind(top.requireView()).bProceed.performClick();
        DthNetwork.await(() -> fragments.getBackStackEntryCount() == screens);
        // Repeated after the wait so that a wait which gives up without throwing still fails the
        // test.
        assertEquals(screens, fragments.getBackStackEntryCount());
    }
}
