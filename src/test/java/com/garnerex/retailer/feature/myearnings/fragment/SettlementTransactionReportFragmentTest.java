/*
 * Robolectric tests that walk to the transaction report the way a user does and then check its
 * date rules and its download. Before each test, setup builds the earnings screen and clicks the
 * transaction card. Robolectric only records the started intent, so setup builds the navigation
 * host from that intent by hand and takes the report fragment from the host's fragment manager.
 * Dates go through the real DatePickerDialog in pick. Each outcome is read from the description of
 * the latest dialog or from a date label. The stub server is created before each test and closed
 * after it.
 */
package com.garnerex.retailer.feature.myearnings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The transaction report, opened from my earnings' "transaction" card: a download needs both dates, the
 * to-date needs a from-date first, and a range over 31 days or a to-date before the from-date is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class SettlementTransactionReportFragmentTest {

    /**
     * Local stub server for the app's requests; a fresh one is made in open and closed in stop, so
     * no test sees another's requests.
     */
    private ApbServer server;
    /**
     * The report fragment shown by the host; every view lookup in the tests goes through its
     * requireView.
     */
    private Fragment report;

    @Before
    public void open() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1432);
        // setup() runs create, start and resume, so the earnings layout with cvTransaction is
        // inflated before the click.
        FragmentActivity earnings = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        earnings.findViewById(R.id.cvTransaction).performClick();
        // The click only records an intent, and no activity is launched. The host has to be built
        // from this intent below, which keeps its extras.
        Intent started = shadowOf(earnings).getNextStartedActivity();
        assertEquals(CommonNavigationActivity.class.getName(), started.getComponent().getClassName());
        FragmentActivity host = Robolectric.buildActivity(CommonNavigationActivity.class, started).setup().get();
        // findFirst().get() throws if the host holds no report fragment, so setup fails at once
        // rather than in a later assertion.
        report = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettlementTransactionReportFragment).findFirst().get();
    }

    @After
    public void stop() {
        server.close();
    }

    private String text(int id) {
        return ((TextView) report.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Reads whichever dialog Robolectric saw last. It only works after an action that opens a
     * message dialog with a tv_desc view, and not while a date picker is the latest.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString();
    }

    /**
     * field is the id of the date label to click. month is zero-based as in Calendar, so
     * Calendar.MARCH is 2.
     */
    private void pick(int field, int year, int month, int day) {
        report.requireView().findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker directly. The positive button then hands that date to the
        // fragment's listener, as a user's confirm would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the listener, such as label updates and message dialogs, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDownloadNeedsAValidRange() {
        assertEquals("Transaction Report", text(R.id.tv_title));
        report.requireView().findViewById(R.id.download_btn).performClick();
        // Nothing is picked yet, so the from-date check is the one that fires.
        assertEquals("From Date cannot be blank", dialogText());

        Calendar today = Calendar.getInstance();
        // Last year keeps every date picked below earlier than today.
        int year = today.get(Calendar.YEAR) - 1;
        // A to-date picked with no from-date is refused with its own message.
        pick(R.id.to_sub_text, year, Calendar.MARCH, 10);
        assertEquals("Please select From date", dialogText());

        pick(R.id.from_sub_text, year, Calendar.JANUARY, 1);
        // Labels use dd-MMM-yyyy, so 1 January shows as 01-Jan-<year>.
        assertEquals("01-Jan-" + year, text(R.id.from_sub_text));
        report.requireView().findViewById(R.id.download_btn).performClick();
        assertEquals("To Date cannot be blank", dialogText());

        pick(R.id.to_sub_text, year, Calendar.MARCH, 10);
        // 1 Jan to 10 Mar is 68 days, or 69 in a leap year, which is over 31. The to-date is
        // refused and its label goes back to "select".
        assertEquals("Maximum date range shall be 31 days.", dialogText());
        assertEquals("select", text(R.id.to_sub_text));

        // Moving the from-date to 20 Mar puts the next to-date of 10 Mar ten days before it.
        pick(R.id.from_sub_text, year, Calendar.MARCH, 20);
        pick(R.id.to_sub_text, year, Calendar.MARCH, 10);
        assertEquals("To Date cannot be lesser than From Date", dialogText());

        // 20 Mar to 30 Mar is 10 days and not earlier than the from-date, so it is accepted.
        pick(R.id.to_sub_text, year, Calendar.MARCH, 30);
        assertEquals("30-Mar-" + year, text(R.id.to_sub_text));
    }

    @Test
    public void onAndroid9TheGrantedStoragePermissionStartsTheDownload() {
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        pick(R.id.from_sub_text, year, Calendar.JANUARY, 1);
        // 1 Jan to 20 Jan is 19 days, a valid range, so the download button gets past the date
        // checks.
        pick(R.id.to_sub_text, year, Calendar.JANUARY, 20);
        FragmentActivity host = report.requireActivity();
        // Saved so the finally block can put SDK_INT back. It is a static field and would
        // otherwise stay P for whatever runs after this test.
        int sdk = Build.VERSION.SDK_INT;
        // With SDK_INT at P, the download asks for WRITE_EXTERNAL_STORAGE first, as the assertion
        // below checks.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            report.requireView().findViewById(R.id.download_btn).performClick();
            // Robolectric records the request instead of showing a system prompt, so the answer
            // must be delivered by hand.
            ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            // The grant is made before the result is delivered, so any permission check in the
            // result handler already sees it granted.
            shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        DownloadManager downloads = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request reached DownloadManager after the grant.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        // The URL carries the picked range as yyyy-MM-dd, 1 Jan to 20 Jan, with reportType TR.
        assertTrue(shadowOf(request).getUri().toString()
                .endsWith("reports?startDate=" + year + "-01-01&endDate=" + year + "-01-20&reportType=TR"));
        // Failing the queued download leads the screen to hide its progress card and show the
        // no-record message checked below.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        View progress = report.requireView().findViewById(R.id.progress_card);
        ApbServer.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals("Record not found", dialogText());
    }
}
