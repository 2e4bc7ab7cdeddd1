/*
 * Opens my earnings at screen 1432 against a stubbed ApbServer, either directly through
 * APBActivity with open or from the bank-home tile ME. Before each test a token is stored and
 * totalcommission answers with FAILED; a test replaces that reply, or sets the history reply,
 * before opening. The screen makes two calls: totalcommission for the week's graph and
 * commissions/v1/history for the list. Tests wait on the chart's data, the list's adapter or the
 * history error text before asserting.
 */
package com.garnerex.retailer.feature.myearnings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.retailer.feature.myearnings.util.RoundedBarChart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My earnings from its bank-home tile (ME: screen 1432) asks for the last seven days' commissions and
 * history; the week's graph has one bar a day with the day's commission, the history is shown grouped by day,
 * and an empty or failed history says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MyEarningsFragmentTest {

    /**
     * A failed answer with status 1; it is used for both the commission call and the history call.
     */
    private static final String FAILED = "{\"meta\":{\"status\":1,\"code\":\"E1\",\"description\":\"down\"}}";
    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        // A failed default lets tests that only check the history skip stubbing the graph.
        server.replies.put("totalcommission", FAILED);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Builds the activity directly on screen 1432 and checks that the container holds
     * MyEarningsFragment before returning its view.
     */
    private View open() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1432);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment earnings = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(earnings instanceof MyEarningsFragment);
        return earnings.requireView();
    }

    /**
     * Wraps the given comma-joined entries in a successful history answer. totalElements stays 2
     * whatever the content, and an empty string gives an empty content array.
     */
    private static String history(String content) {
        return "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"commisssionHistory\":{\"content\":[" + content
                + "],\"totalElements\":2}}}";
    }

    @Test
    public void theWeeksGraphAndTheHistoryGroupedByDayAreShown() throws Exception {
        // Today plus the six days before it make the seven-day window, so the first bar is six
        // days back. The key is that day at midnight in the answer's date pattern, and its
        // commission of 40 lands on bar 0.
        Calendar firstDay = Calendar.getInstance();
        firstDay.add(Calendar.DAY_OF_YEAR, -6);
        String key = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000Z", Locale.ENGLISH).format(firstDay.getTime());
        server.replies.put("totalcommission", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"commissionsList\":{\""
                + key + "\":\"40\"},\"size\":1,\"totalCommission\":40.0,\"categoryDistribution\":{\"data\":{}}}}");
        // Two entries on the same date, 2024-01-10, at different times.
        server.replies.put("commissions/v1/history", history(
                "{\"tranDate\":\"2024-01-10T10:00:00.000+0530\",\"actorCommission\":\"5\",\"origTranaAmt\":\"100\",\"parentCategory\":\"CASH_DEPOSIT\",\"tranAccuralFlag\":\"CR\",\"cbsTranId\":\"T1\"},"
                        + "{\"tranDate\":\"2024-01-10T12:00:00.000+0530\",\"actorCommission\":\"7\",\"origTranaAmt\":\"200\",\"parentCategory\":\"SEND_MONEY\",\"tranAccuralFlag\":\"CR\",\"cbsTranId\":\"T2\"}"));
        FragmentActivity activity = FragmentSweepInTest.fromTile("ME");
        Fragment earnings = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(earnings), earnings instanceof MyEarningsFragment);
        View view = earnings.requireView();
        RoundedBarChart graph = view.findViewById(R.id.graph_bar);
        RecyclerView list = view.findViewById(R.id.transaction_recycler);
        // The graph and the list come from two separate calls, so the test waits for both.
        ApbServer.idleUntil(() -> graph.getData() != null && list.getAdapter() != null);

        // Seven bars, one per day; only the first has a commission, 40.
        assertEquals(7, graph.getData().getDataSet().getEntries().size());
        assertEquals(40f, graph.getData().getDataSet().getEntries().get(0).getY(), 0f);
        assertEquals(View.VISIBLE, view.findViewById(R.id.card_week_earnings).getVisibility());
        // Both entries fall on 2024-01-10, so grouping them by day gives a single row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.recyler_layout).getVisibility());
    }

    @Test
    public void anEmptyOrFailedHistorySaysSo() throws Exception {
        // An empty content array produces the no-records text.
        server.replies.put("commissions/v1/history", history(""));
        View view = open();
        TextView error = view.findViewById(R.id.commission_history_error);
        ApbServer.idleUntil(() -> error.getText().length() > 0);
        assertEquals("No records for selected transaction type", error.getText().toString());

        // The reply is swapped to FAILED before a second open, and the new screen shows
        // generic_no_load instead.
        server.replies.put("commissions/v1/history", FAILED);
        View failed = open();
        TextView failedError = failed.findViewById(R.id.commission_history_error);
        ApbServer.idleUntil(() -> failedError.getText().length() > 0);
        assertEquals(failed.getContext().getString(R.string.generic_no_load), failedError.getText().toString());
    }

    @Test
    public void aRecreatedViewShowsTheHistoryAgain() throws Exception {
        server.replies.put("commissions/v1/history", history(
                "{\"tranDate\":\"2024-01-10T10:00:00.000+0530\",\"actorCommission\":\"5\",\"origTranaAmt\":\"100\",\"parentCategory\":\"CASH_DEPOSIT\",\"tranAccuralFlag\":\"CR\",\"cbsTranId\":\"T1\"}"));
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1432);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment earnings = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        RecyclerView first = earnings.requireView().findViewById(R.id.transaction_recycler);
        ApbServer.idleUntil(() -> first.getAdapter() != null);

        // Detaching destroys the fragment's view and attaching builds a new one while the same
        // instance stays. The new RecyclerView must get its adapter again and still show the one
        // entry.
        activity.getSupportFragmentManager().beginTransaction().detach(earnings).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(earnings).commitNow();
        RecyclerView again = earnings.requireView().findViewById(R.id.transaction_recycler);
        ApbServer.idleUntil(() -> again.getAdapter() != null);

        assertEquals(1, again.getAdapter().getItemCount());
    }
}
