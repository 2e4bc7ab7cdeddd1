/*
 * Robolectric tests for screen 1510, each started through openWith. openWith makes the stub server
 * with a fetch-outlet-summary reply and stores the mobile number and shop name before building the
 * activity. The page count is the ViewPager2 adapter's item count, summed over the category lists
 * of every outlet in the answer. An answer with only meta shows its description in a snackbar and
 * sets no adapter. The last test detaches and reattaches the fragment to check that the rebuilt
 * pager has only its own pages.
 */
package com.garnerex.retailer.feature.outletsummary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The outlet summary (bank screen 1510) asks the server for the retailer's outlet and shows one page per KPI
 * category; an answer without data shows the server's description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentOutletSummaryTest {

    /**
     * Set by openWith, since each test supplies its own reply; stop closes whichever server that
     * test made.
     */
    private ApbServer server;

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void showsOnePagePerCategoryOfTheRetailersOutlet() throws Exception {
        Fragment summary = openWith("{\"data\":{\"outletSummaryOutletDetailDataList\":[{\"outletSummaryCategoryList\":["
                + "{\"baseKpiCategoryName\":\"Accounts\",\"outletSummaryKpiDataList\":[]},"
                + "{\"baseKpiCategoryName\":\"Cash\",\"outletSummaryKpiDataList\":[]}]}]},\"meta\":{\"token\":\"t-2\"}}");
        ViewPager2 pager = summary.requireView().findViewById(R.id.outletViewPager);
        // The adapter is set once the answer is handled, so its presence marks the reply as done.
        ApbServer.idleUntil(() -> pager.getAdapter() != null);

        // The shop name comes from the stored bcShopName, not from the answer.
        assertEquals("Asha Stores", ((TextView) summary.requireView().findViewById(R.id.txtShopName)).getText().toString());
        assertEquals(2, pager.getAdapter().getItemCount());
        // The progress bar is hidden once the answer has been handled.
        assertEquals(View.GONE, summary.requireView().findViewById(R.id.progressBar).getVisibility());
        assertTrue(server.requests.get(0).startsWith("/ret150/app-services/v1/fetch-outlet-summary"));
        // The token in the answer's meta replaces the stored one.
        assertEquals("t-2", APBSharedPrefrenceUtil.getToken());
    }

    @Test
    public void theCategoriesOfEveryListedOutletGetAPage() throws Exception {
        Fragment summary = openWith("{\"data\":{\"outletSummaryOutletDetailDataList\":["
                + "{\"outletSummaryCategoryList\":[{\"baseKpiCategoryName\":\"Accounts\",\"outletSummaryKpiDataList\":[]},"
                + "{\"baseKpiCategoryName\":\"Cash\",\"outletSummaryKpiDataList\":[]}]},"
                + "{\"outletSummaryCategoryList\":[{\"baseKpiCategoryName\":\"Bills\",\"outletSummaryKpiDataList\":[]}]}]}}");
        ViewPager2 pager = summary.requireView().findViewById(R.id.outletViewPager);
        ApbServer.idleUntil(() -> pager.getAdapter() != null);

        // Two categories in the first outlet plus one in the second give 3 pages.
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    @Test
    public void anAnswerWithoutDataShowsTheServersDescription() throws Exception {
        Fragment summary = openWith("{\"meta\":{\"description\":\"No outlet found\"}}");
        ApbServer.idleUntil(() -> summary.requireView().findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // Without data the pager gets no adapter.
        assertEquals(null, ((ViewPager2) summary.requireView().findViewById(R.id.outletViewPager)).getAdapter());
        // The snackbar is attached under the activity's decor view, so it is found there and not
        // in the fragment's view.
        View snack = summary.requireActivity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No outlet found", ((TextView) snack).getText().toString());
    }

    @Test
    public void aRecreatedViewKeepsOnlyItsOwnPages() throws Exception {
        Fragment summary = openWith("{\"data\":{\"outletSummaryOutletDetailDataList\":[{\"outletSummaryCategoryList\":["
                + "{\"baseKpiCategoryName\":\"Accounts\",\"outletSummaryKpiDataList\":[]},"
                + "{\"baseKpiCategoryName\":\"Cash\",\"outletSummaryKpiDataList\":[]}]}]},\"meta\":{\"token\":\"t-2\"}}");
        ViewPager2 first = summary.requireView().findViewById(R.id.outletViewPager);
        ApbServer.idleUntil(() -> first.getAdapter() != null);
        FragmentActivity activity = summary.requireActivity();

        // Detach destroys the fragment's view and attach builds a new one. commitNow runs each
        // change before the next line.
        activity.getSupportFragmentManager().beginTransaction().detach(summary).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(summary).commitNow();
        ViewPager2 again = summary.requireView().findViewById(R.id.outletViewPager);
        // The recreated view has its own pager, which needs its own adapter before it can be
        // checked.
        ApbServer.idleUntil(() -> again.getAdapter() != null);

        // Still 2, not 4, so the pages from the first view were not added again.
        assertEquals(2, again.getAdapter().getItemCount());
        // No outlet detail fragment has ended up in the activity's own fragment manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FragmentOutletDetail));
    }

    private Fragment openWith(String reply) throws Exception {
        server = new ApbServer();
        server.replies.put("fetch-outlet-summary", reply);
        // Stored before the activity is built, so the screen finds them when it opens.
        APBSharedPrefrenceUtil.putString("mobileNo", "9876543210");
        APBSharedPrefrenceUtil.putString("bcShopName", "Asha Stores");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1510);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
