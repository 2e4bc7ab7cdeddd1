/*
 * Runs the digital-store journey end to end against one test server whose handler answers two path
 * suffixes with sealed JSON. The path is: the home tile starts the store activity, the store lists
 * the catalogue, a row click opens the number sheet, its submit sends the details request, and the
 * detail fragment replaces the container. Each step waits on the previous one through idleUntil,
 * so the order of the waits matters.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsLayoutHomeItemBinding;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail.DSItemDetailFragment;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;


/**
 * The digital-store tile (32) of the home starts the store's home, which asks the gateway for the catalogue
 * and lists its product; a tap on the product asks for the customer's number in the number sheet, whose submit asks
 * the gateway for the product's details for that number and opens its detail page.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class DSHomeActivityTest {

    @Test
    public void storeTileOpensTheStoreWhichListsTheCatalogue() throws Exception {
        // The handler picks its answer by path suffix: the catalogue path gets one service whose
        // only catalogue is S1, and the details path gets S1 priced at 99. Any other path gets
        // null.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/mitra-digital-store/api/store/catalogue/v2")
                ? PrepaidServer.sealed("{\"status\":{\"status\":\"0\"},\"responseBody\":{\"body\":{\"serviceDetails\":[{\"meta\":{\"commission\":\"10\","
                + "\"commissionType\":\"FLAT\"},\"catalogues\":[{\"serviceId\":\"S1\",\"displayName\":\"Music Pack\","
                + "\"description\":{\"shortDescription\":\"Songs all month\",\"tncLink\":\"t\"},\"imageDetails\":{\"bannerImage\":\"b\",\"logoImage\":\"l\"}}]}]}}}")
                : path.endsWith("/mitra-digital-store/api/store/service/details") ? PrepaidServer.sealed("{\"status\":{\"status\":\"0\"},"
                + "\"responseBody\":{\"body\":{\"serviceList\":[{\"serviceId\":\"S1\",\"pricingDetails\":{\"discountedPrice\":99}}]}}}") : null)) {
            RetailerLandingActivityV2 home = HomeTiles.open(32);
            HomeTiles.press(home, 32);
            // Robolectric records an activity start instead of running it, so the intent is taken
            // from the shadow and checked for the store activity's class name.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(DSHomeActivity.class.getName(), started.getComponent().getClassName());
            // The store is built from the recorded intent so that it receives the extras the home
            // put there.
            DSHomeActivity store = Robolectric.buildActivity(DSHomeActivity.class, started).setup().get();

            // The list is filled only after the catalogue answer arrives and the RecyclerView lays
            // out a row, so the wait needs both the view and at least one child.
            ShellServer.idleUntil(() -> store.findViewById(R.id.C0) != null
                    && ((RecyclerView) store.findViewById(R.id.C0)).getChildCount() > 0);
            RecyclerView list = store.findViewById(R.id.C0);
            // The message holds all recorded requests, so a failed assertion shows which paths
            // were actually called.
            assertTrue(String.valueOf(server.requests), server.last("/mitra-digital-store/api/store/catalogue/v2") != null);
            // One catalogue entry in the answer gives exactly one adapter item; a second entry in
            // the JSON would make this two.
            assertEquals(1, list.getAdapter().getItemCount());
            // The row's views are reached by binding the generated layout class to the first
            // child, which relies on that child being inflated from that layout.
            DsLayoutHomeItemBinding row = DsLayoutHomeItemBinding.bind(list.getChildAt(0));
            assertEquals("Music Pack", row.valueText.getText().toString());
            assertEquals("Songs all month", row.subtitleText.getText().toString());

            row.itemCard.performClick();
            // The sheet is looked up by its fragment tag, and the wait lets the click's fragment
            // transaction commit first.
            ShellServer.idleUntil(() -> store.getSupportFragmentManager().findFragmentByTag("EnterCustomerNumberBottomSheetFragment") != null);
            View sheet = store.getSupportFragmentManager().findFragmentByTag("EnterCustomerNumberBottomSheetFragment").requireView();
            ((TextView) sheet.findViewById(R.id.G)).setText("9812345678");
            sheet.findViewById(R.id.d).performClick();
            ShellServer.idleUntil(() -> server.last("/mitra-digital-store/api/store/service/details") != null);
            // The expected text keeps the escaped quotes because the recorded body holds the
            // number inside escaped JSON.
            assertTrue(String.valueOf(server.requests),
                    server.last("/mitra-digital-store/api/store/service/details").contains("msisdn\\\":\\\"9812345678"));

            // The catalogue has a T&C link and no FAQ link: the detail page shows the one and hides the other.
            ShellServer.idleUntil(() -> store.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DSItemDetailFragment);
            View detail = store.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
            // isShown needs the view and all of its parents to be visible, so this checks what the
            // user sees, not only the view's own visibility flag.
            assertTrue(detail.findViewById(R.id.Y0).isShown());
            assertFalse(detail.findViewById(R.id.X0).isShown());
        }
    }
}
