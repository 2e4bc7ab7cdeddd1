/*
 * Each test opens bank screen 1525 in APBActivity through open. open creates the server with
 * replies for the view and submitRequest paths before building the activity, so the first list
 * read is answered as soon as the fragment starts. Tests then wait on the list's adapter or views,
 * drive the month spinner and buttons, and compare the recorded requests in order: the first view,
 * the submit, and the view read again.
 */
package com.garnerex.retailer.feature.soa.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The statement of account (bank screen 1525) lists the retailer's statement requests; a statement asked for
 * the previous financial year is sent as April 1st to March 31st and the list is read again; an empty list shows
 * the empty view and a refused list the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class DownloadSoaFragmentTest {

    private ApbServer server;

    @After
    public void stop() {
        server.close();
    }

    private Fragment open(String list) throws Exception {
        server = new ApbServer();
        server.replies.put("api/v1/rnm-soa/view", list);
        // The submit reply carries status 0 and no data.
        server.replies.put("api/v1/rnm-soa/submitRequest", "{\"meta\":{\"status\":0}}");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1525);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void asksForThePreviousFinancialYearAndReadsTheListAgain() throws Exception {
        Fragment soa = open("{\"meta\":{\"status\":0},\"data\":{\"request\":[{\"status\":\"Completed\",\"requestId\":\"R1\",\"fileName\":\"soa.pdf\"}]}}");
        RecyclerView list = soa.requireView().findViewById(R.id.rv_soa);
        ApbServer.idleUntil(() -> list.getAdapter() != null);
        // The single request in the reply gives one row.
        assertEquals(1, list.getAdapter().getItemCount());

        Spinner months = soa.requireView().findViewById(R.id.spinner_soa_month);
        // Position 13 must hold the previous financial year entry before it is chosen.
        assertEquals("Previous financial year", months.getItemAtPosition(13));
        months.setSelection(13);
        shadowOf(Looper.getMainLooper()).idle();
        soa.requireView().findViewById(R.id.btn_download_soa).performClick();
        // Request 2 is the submit. The list is read again only after a delay, so the looper is
        // moved 2 seconds on before waiting for request 3.
        ApbServer.idleUntil(() -> server.requests.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApbServer.idleUntil(() -> server.requests.size() == 3);

        Calendar start = Calendar.getInstance();
        // The previous financial year starts in April of the year before the current one's start.
        // In a month before April of year Y the current year began in Y-1, so the start year is
        // Y-2; from April of Y on it is Y-1.
        int year = start.get(Calendar.YEAR) - (start.get(Calendar.MONTH) < Calendar.APRIL ? 2 : 1);
        // clear() drops the time of day and milliseconds, so the date set next is midnight in the
        // default time zone.
        start.clear();
        start.set(year, Calendar.APRIL, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(year + 1, Calendar.APRIL, 1);
        // The end is one millisecond before April 1st of the following year, the last instant of
        // March 31st. The body must match exactly, field order included.
        assertEquals("/ret150/api/v1/rnm-soa/submitRequest {\"startDate\":" + start.getTimeInMillis()
                + ",\"endDate\":" + (end.getTimeInMillis() - 1) + "}", server.requests.get(1));
        // The third request is the list read again after the submit.
        assertTrue(server.requests.get(2).startsWith("/ret150/api/v1/rnm-soa/view"));
    }

    @Test
    public void aViewBuiltAgainShowsEachMonthOnceAndTheListAgain() throws Exception {
        Fragment soa = open("{\"meta\":{\"status\":0},\"data\":{\"request\":[{\"status\":\"Completed\",\"requestId\":\"R1\",\"fileName\":\"soa.pdf\"}]}}");
        ApbServer.idleUntil(() -> ((RecyclerView) soa.requireView().findViewById(R.id.rv_soa)).getAdapter() != null);

        // Detach then attach rebuilds the fragment's view while keeping the fragment, which is
        // what could add the month entries twice.
        soa.getParentFragmentManager().beginTransaction().detach(soa).commitNow();
        soa.getParentFragmentManager().beginTransaction().attach(soa).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Spinner months = soa.requireView().findViewById(R.id.spinner_soa_month);
        // 14 entries, with the previous financial year last at 13, just as on first display.
        assertEquals(14, months.getCount());
        assertEquals("Previous financial year", months.getItemAtPosition(13));
        RecyclerView list = soa.requireView().findViewById(R.id.rv_soa);
        // A missing adapter counts as zero, so the assertion fails with a count rather than a null
        // pointer.
        assertEquals(1, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndARefusalTheServersMessage() throws Exception {
        Fragment soa = open("{\"meta\":{\"status\":0},\"data\":{\"request\":[]}}");
        View empty = soa.requireView().findViewById(R.id.cl_empty_soa_view);
        ApbServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        // With no requests the list itself must be hidden, not just empty.
        assertEquals(View.GONE, soa.requireView().findViewById(R.id.rv_soa).getVisibility());

        // Replacing the view reply before the click makes the next list read get a refusal with a
        // description.
        server.replies.put("api/v1/rnm-soa/view", "{\"meta\":{\"status\":1,\"description\":\"Statements are not available\"}}");
        soa.requireView().findViewById(R.id.iv_view_downloads).performClick();
        // The refusal's description must reach a toast, waited for since the reply arrives after
        // the click.
        ApbServer.idleUntil(() -> "Statements are not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Statements are not available", ShadowToast.getTextOfLatestToast());
    }
}
