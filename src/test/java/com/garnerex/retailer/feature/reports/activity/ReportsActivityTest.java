/*
 * Drives the reports screen under Robolectric against a local ApbServer whose replies are put by
 * path. Each test builds a fresh activity with a session token stored. It then clicks the picker
 * fields, chooses rows in the latest dialog through pick, and presses proceed. Finally it inspects
 * the fragment manager, the details fragment's views and the requests the server recorded. The
 * main looper is idled after clicks that post work, and ApbServer.idleUntil waits for server
 * replies to reach the views. Two tests rebuild things (a fragment detach/attach and an activity
 * recreate) to check that nothing is added twice.
 */
package com.garnerex.retailer.feature.reports.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.reports.fragment.ReportDetailsFragment;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reports (the bank home's "CR" key): proceeding without a report type or a date range marks the missing
 * field; a commission report for the last 7 days chosen in the sheets asks the server and shows its totals and rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class ReportsActivityTest {

    /**
     * A new server is made before each test and closed in stop, so replies and recorded requests
     * do not carry over between tests.
     */
    private ApbServer server;
    private ReportsActivity activity;

    @Before
    public void open() throws Exception {
        server = new ApbServer();
        // Stored before setup(), which runs the activity through create, start and resume at once,
        // so the token is already there when the screen starts.
        APBSharedPrefrenceUtil.putToken("t-1");
        activity = Robolectric.buildActivity(ReportsActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.close();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Clicks the row of the sheet's list that shows the text. */
    private static void pick(int list, String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(list);
        // Idled before reading the children so the list has laid out its rows; otherwise
        // getChildCount can be zero and the search falls through to the error.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The two sheets' rows differ. A row with a radio_button is matched by that button's
            // text and clicked as a whole row. Otherwise the tv_report label holds the text and is
            // clicked itself.
            View label = row.findViewById(R.id.radio_button) != null ? row.findViewById(R.id.radio_button) : row.findViewById(R.id.tv_report);
            if (text.equals(((TextView) label).getText().toString())) {
                if (label.getId() == R.id.radio_button) {
                    row.performClick();
                } else {
                    label.performClick();
                }
                // Idled so that work posted by the click runs before the caller's next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The message carries the row count, so an unlaid list shows up as "among 0".
        throw new AssertionError("no row " + text + " among " + rows.getChildCount());
    }

    @Test
    public void proceedingWithoutChoicesMarksTheMissingField() {
        view(R.id.button_proceed).performClick();
        // With nothing chosen only the report type error is checked. The date range error is
        // checked after a type has been chosen.
        assertEquals(View.VISIBLE, view(R.id.tv_report_type_error).getVisibility());

        view(R.id.tvs_report_type).performClick();
        pick(R.id.rv_report_type, "Commission report");
        view(R.id.button_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, view(R.id.tv_report_type_error).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_date_range_error).getVisibility());
        // No details fragment may be added while the date range is still missing.
        assertNull(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportDetailsFragment).findFirst().orElse(null));
    }

    @Test
    public void aChosenReportAsksTheServerAndShowsItsTotals() throws Exception {
        // The summary total of 120 is what the total view must show, and the single reportList
        // entry gives the single row counted below.
        server.replies.put("commissions/v1/commissionsReports", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{"
                + "\"summary\":{\"totalCommission\":\"120\",\"totalTdsDeducted\":\"6\",\"totalGst\":\"0\"},"
                + "\"parentCategoryList\":[\"AEPS\"],\"commission\":{\"reportList\":[{\"parentCategory\":\"AEPS\",\"totalCommission\":\"120\"}]}}}");
        view(R.id.tvs_report_type).performClick();
        pick(R.id.rv_report_type, "Commission report");
        view(R.id.tvs_date_range).performClick();
        pick(R.id.rv_date_range, "Last 7 days");
        view(R.id.button_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container_reports);
        assertTrue(details instanceof ReportDetailsFragment);
        TextView total = details.requireView().findViewById(R.id.tv_total_com_amt);
        // Waits until the reply's total has been bound, since it arrives after the fragment is
        // first shown.
        ApbServer.idleUntil(() -> total.getText().toString().contains("120"));

        assertEquals(activity.getString(R.string.total_commission_amt, "120"), total.getText().toString());
        assertEquals("Commission report", details.requireArguments().getString("reportType"));
        // The expected fromDate is the test's own clock minus 7 days, formatted dd-MMM-yyyy in the
        // default locale. For example, 7 days before the 15th of a month is the 8th.
        java.util.Calendar weekAgo = java.util.Calendar.getInstance();
        weekAgo.add(java.util.Calendar.DAY_OF_YEAR, -7);
        assertEquals(new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault()).format(weekAgo.getTime()),
                details.requireArguments().getString("fromDate"));
        RecyclerView rows = details.requireView().findViewById(R.id.rv_reports);
        // A RecyclerView creates no children without a measure and layout pass, so the list is
        // laid out by hand at 1080 wide and at most 1920 high before its children are counted.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(1, rows.getChildCount());
        // The first recorded request must be the report request; the request text is the failure
        // message.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("commissions/v1/commissionsReports"));
    }

    @Test
    public void aReportWhoseViewIsBuiltAgainKeepsOneRowPerCategory() throws Exception {
        server.replies.put("commissions/v1/commissionsReports", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{"
                + "\"summary\":{\"totalCommission\":\"120\",\"totalTdsDeducted\":\"6\",\"totalGst\":\"0\"},"
                + "\"parentCategoryList\":[\"AEPS\"],\"commission\":{\"reportList\":[{\"parentCategory\":\"AEPS\",\"totalCommission\":\"120\"}]}}}");
        view(R.id.tvs_report_type).performClick();
        pick(R.id.rv_report_type, "Commission report");
        view(R.id.tvs_date_range).performClick();
        pick(R.id.rv_date_range, "Last 7 days");
        view(R.id.button_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container_reports);
        ApbServer.idleUntil(() -> ((RecyclerView) details.requireView().findViewById(R.id.rv_reports)).getAdapter() != null);

        // Detach then attach destroys and rebuilds the fragment's view while keeping the fragment
        // itself, which is what could make the adapter gain a second copy of the AEPS row.
        activity.getSupportFragmentManager().beginTransaction().detach(details).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(details).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = details.requireView().findViewById(R.id.rv_reports);
        // Counts adapter items rather than laid-out children, so no layout pass is needed here.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenKeepsOneRootAndBackFinishesIt() {
        // A second activity with its own controller, so recreate acts on it and not on the one
        // built in open.
        ActivityController<ReportsActivity> controller = Robolectric.buildActivity(ReportsActivity.class).setup();
        controller.recreate();
        ReportsActivity again = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation the back stack must still hold exactly one entry, not one from each
        // creation.
        assertEquals(1, again.getSupportFragmentManager().getBackStackEntryCount());
        // Back at that single entry must finish the activity.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
