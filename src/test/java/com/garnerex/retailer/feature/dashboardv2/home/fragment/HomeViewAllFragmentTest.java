/*
 * Opens the view-all screen of the navigation activity against a section reply with two sections.
 * The first section holds two tiles and the second holds one. Each test stores a whitelisting
 * setting that names circles. The helper then opens the screen, lays out the section list so its
 * first row exists, and counts that row's tiles. With the retailer's circle stored as Delhi, a
 * setting without Delhi leaves one tile and a setting with Delhi leaves both.
 */
package com.garnerex.retailer.feature.dashboardv2.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity;
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType;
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
import org.robolectric.annotation.Config;

/**
 * The bank home's "view all" (HOME_VIEW_ALL) asks the server for all service sections and lists them; the
 * account-whitelisting tile stays only in circles the stored whitelisting setting names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class HomeViewAllFragmentTest {

    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        // Delhi is the circle that each test's whitelisting setting is compared against.
        APBSharedPrefrenceUtil.putString("circle", "Delhi");
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        // Two sections: the first holds tiles AWRM and CAM, the second holds SM. Only the first
        // section's count is checked.
        server.replies.put("getSectionDetailsFromPageId", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"sectionList\":["
                + "{\"id\":\"1\",\"name\":\"Account Services\",\"usecaseList\":[" + tile("AWRM") + "," + tile("CAM") + "]},"
                + "{\"id\":\"2\",\"name\":\"Payments\",\"usecaseList\":[" + tile("SM") + "]}]}}");
    }

    /**
     * Each tile uses its code as id, name and product code, with an empty icon link and access Y.
     */
    private static String tile(String code) {
        return "{\"id\":\"" + code + "\",\"name\":\"" + code + "\",\"productCode\":\"" + code + "\",\"iconLink\":\"\",\"access\":\"Y\"}";
    }

    @After
    public void stop() {
        server.close();
    }

    /** The number of tiles in the first section. */
    private int accountServiceTiles() throws Exception {
        // The destination extra selects the view-all fragment inside the navigation activity.
        Intent intent = new Intent(APBLibApp.context, CommonNavigationActivity.class).putExtra("destfrag", FragmentType.HOME_VIEW_ALL);
        FragmentActivity activity = Robolectric.buildActivity(CommonNavigationActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeViewAllFragment));
        RecyclerView sections = activity.findViewById(R.id.home_view_all_recyclerview);
        // The adapter is set only once the section reply has been handled.
        ApbServer.idleUntil(() -> sections.getAdapter() != null);
        // Two items, one for each section in the reply.
        assertEquals(2, sections.getAdapter().getItemCount());
        // Measured and laid out at 1080 by 1920 so that the row at position 0 is bound, and
        // findViewHolderForAdapterPosition below returns it instead of null.
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 1080, 1920);
        RecyclerView tiles = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_recycler);
        // The first request must be the section request.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("api/section/v1/getSectionDetailsFromPageId"));
        return tiles.getAdapter().getItemCount();
    }

    @Test
    public void theWhitelistingTileIsDroppedOutsideItsCircles() throws Exception {
        // Only Mumbai is named, and the retailer's circle Delhi is absent, so the first section
        // keeps one of its two tiles.
        APBSharedPrefrenceUtil.putString("ACCOUNT_WHITELISTING", "{\"circle\":[\"Mumbai\"]}");
        assertEquals(1, accountServiceTiles());
    }

    @Test
    public void theWhitelistingTileStaysInANamedCircle() throws Exception {
        // Delhi is named, so both tiles of the first section stay.
        APBSharedPrefrenceUtil.putString("ACCOUNT_WHITELISTING", "{\"circle\":[\"Delhi\",\"Mumbai\"]}");
        assertEquals(2, accountServiceTiles());
    }
}
