/*
 * Tests for the plan step of the postpaid journey. The first test runs a journey against a local
 * PostpaidServer until the CAF form holds its CAF number, taps a view in the form, then builds the
 * started PlanActivity by hand and polls until its plan list fills from the server's answer. The
 * other tests each build a bare activity and check one piece on its own: a booster row tapped in
 * its adapter, and a fragment swapped into a container through CoreFragUtils. Nested fragments are
 * located with the recursive find helper.
 */
package com.android.postpaid_jk.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.plan.adapters.BoostersButterflyAdapter;
import com.android.postpaid_jk.plan.fragments.NewMyPlanRecommendButterflyFragment;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreFragUtils;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The CAF form's plan button opens the plan screen, which loads the retail plans from the server and lists them. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class PlanActivityTest {

    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-77\"}}";

    /**
     * Depth-first search: each fragment is checked before its own child fragments, so the first
     * match in list order wins, and null comes back when nothing in the tree matches.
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
    public void planButtonOpensThePlanScreenWhichShowsTheServersPlans() throws Exception {
        // One plan is served, so exactly one row is expected in the plan list.
        String plans = "{\"httpStatusCode\":200,\"successResponse\":[{\"planName\":\"Unlimited 499\",\"pricePoint\":\"499\"}]}";
        // The CAF route is answered too, because the journey must reach its CAF number before the
        // form is used.
        try (PostpaidServer server = new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, CAF)
                .signed("/ecafPostpaid/myPlan/getBillPlans", plans, plans)) {
            RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_new", server.base());
            // The form is looked up only once the bean holds the CAF number the server sent, so
            // the tap reaches a form that is past that step.
            ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));
            Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
            form.requireView().findViewById(R.id.O).performClick();
            // Robolectric only records the started intent and does not launch it, so the test
            // builds the activity itself from that intent.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(PlanActivity.class.getName(), started.getComponent().getClassName());
            // Only create runs here: the plan base URL is set after create and before start and
            // resume, which come after it.
            ActivityController<PlanActivity> screen = Robolectric.buildActivity(PlanActivity.class, started).create();
            // the plan services' base (the host's postpaid server) is this server
            PlanInit.getInstance().setBaseUrl(server.base());
            PlanActivity planScreen = screen.start().postCreate(null).resume().visible().get();
            // shown returns 0 until the list exists and has an adapter, so polling here is safe
            // while the screen is still loading.
            ShellServer.idleUntil(() -> shown(planScreen) > 0);
            // Request entries begin with the path and may carry more text after it, so a prefix
            // match is used; the message lists every request if the assertion fails.
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/ecafPostpaid/myPlan/getBillPlans")));
            // Exactly one row, matching the single plan served; more would mean rows repeated or
            // left over.
            assertEquals(server.requests.toString(), 1, shown(planScreen));
        }
    }

    /** The plans the plan screen lists. */
    private static int shown(PlanActivity planScreen) {
        // Every step that is not ready yet (no fragment, no view, no list, no adapter) yields 0
        // rather than throwing, so callers can poll it.
        Fragment plans = find(planScreen.getSupportFragmentManager().getFragments(), NewMyPlanRecommendButterflyFragment.class);
        RecyclerView list = plans == null || plans.getView() == null ? null : plans.requireView().findViewById(R.id.W6);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A tapped booster that comes without an exclusion list is chosen beside a chosen freebie of another pack type. */
    @Test
    public void boosterWithoutExclusionListIsChosenBesideAFreebie() {
        CoreAppUtils.setFeatureEnabled(false);
        MyPlanFreebieBean freebie = new MyPlanFreebieBean();
        freebie.setItemCode("F-1");
        freebie.setPackType("DATA");
        // A count of 1 marks the DATA freebie as already chosen; its pack type differs from the
        // booster's SMS, so the two are not in conflict.
        Map<MyPlanFreebieBean, Integer> freebies = new HashMap<>();
        freebies.put(freebie, 1);
        MyPlanBoosterBean booster = new MyPlanBoosterBean();
        booster.setItemCode("B-1");
        booster.setName("SMS 100");
        booster.setPackType("SMS");
        // Starts empty; the adapter is expected to add the tapped booster to this map.
        Map<MyPlanBoosterBean, Boolean> chosen = new HashMap<>();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new BoostersButterflyAdapter(screen, Collections.singletonList(booster), chosen, freebies, "retail", "retail", false));
        screen.setContentView(list);
        // RecyclerView creates its row views only during layout, so without this measure and
        // layout getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        assertTrue(chosen.containsKey(booster));
    }

    /** A fragment that replaces the plan list's container takes the earlier one out, as the plan flow's children expect. */
    @Test
    public void replacedFragmentLeavesItsContainer() {
        // setup() takes the activity through to resumed, so commitNow is allowed.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        container.setId(R.id.a1);
        screen.setContentView(container);
        FragmentManager manager = screen.getSupportFragmentManager();
        Fragment earlier = new Fragment();
        manager.beginTransaction().add(R.id.a1, earlier).commitNow();
        // The helper may commit asynchronously; the flush on the next line makes the assertion see
        // its result either way.
        CoreFragUtils.replaceFragment(manager, R.id.a1, new Fragment(), null);
        manager.executePendingTransactions();
        assertFalse(earlier.isAdded());
    }
}
