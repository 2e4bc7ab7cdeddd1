/*
 * Robolectric tests that open the commission meter through the UI. They build screen 18, switch
 * its pager to index 2, click the second row of the reports list, and check that the meter has
 * replaced my info in the container. Setup grants fine location, turns the provider on and sets a
 * position before each test. The reply registered for commissionMeterV2.action decides what the
 * meter gets. Each test waits with idleUntil for the asynchronous answer, then checks the list
 * adapter, the empty view or the request body.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The commission meter (my info, screen 18, reports tab) asks the server for the commissions of the default
 * range and lists them; an empty answer shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentCommissionMeterTest {

    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        // Location is granted, enabled and given a position before any screen opens, so the
        // screens find them already set when they load.
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
    }

    @After
    public void stop() {
        server.close();
    }

    private View openMeter(String reply) {
        // Registered before the activity is built, since the meter may ask as soon as it opens.
        server.replies.put("commissionMeterV2.action", reply);
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 18);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        // Lets my info commit into frag_container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment myInfo = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ((ViewPager) myInfo.requireView().findViewById(R.id.view_pager_my_info)).setCurrentItem(2);
        // setCurrentItem(2) selects the third page, which is zero-based. Idling creates that
        // reports page before its child fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment reports = myInfo.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMyInfoReports).findFirst().get();
        ListView rows = reports.requireView().findViewById(R.id.list_apb_main);
        // Position 1 is the list's second row. getView builds a row view only so performItemClick
        // has one to pass along.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The meter takes the place of my info in the same container, so the same lookup now
        // returns it.
        Fragment meter = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(meter instanceof FragmentCommissionMeter);
        return meter.requireView();
    }

    @Test
    public void listsTheCommissionsOfTheDefaultRange() throws Exception {
        View meter = openMeter("{\"code\":0,\"txnList\":["
                + "{\"PAYMENT_DATE\":\"2024-01-10T10:00:00\",\"CATEGORY_DESCRIPTION\":\"Cash deposit\",\"TRAN_COUNT\":\"3\",\"TOTAL_ACTOR_COMMISSION\":\"12\",\"TOTAL_ORIG_TRANA_AMT\":\"3000\",\"CATEGORY_CODE\":\"CD\"},"
                + "{\"PAYMENT_DATE\":\"2024-01-11T10:00:00\",\"CATEGORY_DESCRIPTION\":\"Send money\",\"TRAN_COUNT\":\"1\",\"TOTAL_ACTOR_COMMISSION\":\"5\",\"TOTAL_ORIG_TRANA_AMT\":\"1000\",\"CATEGORY_CODE\":\"SM\"}]}");
        ListView list = meter.findViewById(R.id.lvCommission);
        // The adapter is set only after the answer is parsed, so its presence marks that the reply
        // has arrived.
        ApbServer.idleUntil(() -> list.getAdapter() != null);

        // Two entries in txnList give two rows.
        assertEquals(2, list.getAdapter().getCount());
        // The request path is the failure message, so a wrong call shows what was sent.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("commissionMeterV2.action"));
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyView() throws Exception {
        View meter = openMeter("{\"code\":0,\"txnList\":[]}");
        View empty = meter.findViewById(R.id.tv_empty_view);
        ApbServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // An empty txnList shows the empty view and sets no adapter.
        assertEquals(null, ((ListView) meter.findViewById(R.id.lvCommission)).getAdapter());
    }

    @Test
    public void theRequestEndsOnTheShownYesterday() throws Exception {
        openMeter("{\"code\":0,\"txnList\":[]}");
        // Bodies are recorded as requests arrive, so the test waits until the first one is there.
        ApbServer.idleUntil(() -> !server.bodies.isEmpty());
        String sent = ApbServer.open(server.bodies.get(0));
        // When open yields null, the raw body is searched instead.
        sent = sent == null ? server.bodies.get(0) : sent;
        // One day before now, formatted yyyy-MM-dd in the default time zone, as toDate is compared
        // below.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));

        // Spaces are stripped so the match holds whether or not the JSON has them after the colon;
        // the body is the failure message.
        assertTrue(sent, sent.replace(" ", "").contains("\"toDate\":\"" + yesterday + "\""));
    }
}
