/*
 * Robolectric test that starts APBActivity on screen 26 with a stored token and checks the history
 * fragment's tab bar. It then moves the pager to page 1 and waits until the utility child
 * fragment's list has an adapter. Last, it checks the row count and the exact request line that
 * ApbServer recorded. The ApbServer built in the test supplies a canned reply keyed by request
 * path, and the @After method closes it after each test.
 */
package com.garnerex.retailer.feature.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.ApbServer;
import com.garnerex.utilities.feature.refund.fragment.FragmentUtilityTranxHistory;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The transaction history (bank screen 26) has its six tabs; the utility tab asks the server for
 * today's bill payments, first page of 20, and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentTransactionHistoryTest {

    /**
     * Assigned inside the test, not at declaration, and closed by stop once the test ends.
     */
    private ApbServer server;

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void theUtilityTabListsTodaysBillPayments() throws Exception {
        server = new ApbServer();
        // The key is the path that the utility tab requests. The reply holds a single record, so
        // the list is expected to show exactly one row.
        server.replies.put("utl/frontend/retailer/txnHistory", "{\"meta\":{\"status\":0},\"data\":{\"columns\":[],\"records\":["
                + "{\"SNO\":\"1\",\"Customer Mobile Number\":\"9123456789\",\"Status of transaction\":\"SUCCESS\",\"Bill Amount\":\"450\","
                + "\"Customer Account Number\":\"A1\",\"Convenience fee\":\"0\",\"Date and Time\":\"2026-12-13 10:00\","
                + "\"Customer Name\":\"Asha\",\"Biller Name\":\"Power Co\"}]}}");
        APBSharedPrefrenceUtil.putToken("t-1");
        // The extra chooses which fragment APBActivity places in frag_container; the value 26
        // gives the transaction history screen that has the six tabs.
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 26);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment history = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        TabLayout tabs = history.requireView().findViewById(R.id.tablayout_my_info);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Utility", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("Cash Drop and Pickup", String.valueOf(tabs.getTabAt(5).getText()));

        ((ViewPager) history.requireView().findViewById(R.id.view_pager_my_info)).setCurrentItem(1);
        // Running the queued main-looper work lets the pager create and attach the page-1 fragment
        // before the child fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The history fragment's child manager can hold fragments for several pages, so the
        // utility page is picked by its type instead of by position.
        Fragment utility = history.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentUtilityTranxHistory).findFirst().get();
        RecyclerView list = utility.requireView().findViewById(R.id.lv_utility_tranx_history_pagination);
        // The list is shown 1.5 s (looper time) after the answer arrives.
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter() == null && System.currentTimeMillis() < end; ) {
            // The real sleep gives the network thread time to receive the reply. Each idleFor then
            // moves looper time ahead by 100 ms, so the delayed display passes after about 15
            // rounds. The loop stops when the adapter appears or after 5 s of wall time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(1, list.getAdapter().getItemCount());
        // Today's date in the same yyyy-MM-dd form as fromDate and toDate. Locale.ENGLISH keeps
        // the digits ASCII whatever the default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // requests holds the request lines the server saw. The first one containing txnHistory is
        // the utility tab's call.
        String sent = server.requests.stream().filter(r -> r.contains("txnHistory")).findFirst().get();
        // Both dates equal today, the use case is BBPS, and paging starts at page 1 with 20 rows.
        // The recorded line carries the /ret150 prefix and ends in a single space.
        assertEquals("/ret150/utl/frontend/retailer/txnHistory?fromDate=" + today + "&toDate=" + today
                + "&usecase=BBPS&pageNumber=1&noOfRecords=20 ", sent);
    }
}
