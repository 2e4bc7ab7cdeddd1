/*
 * Robolectric tests that build screen 16 with a token and mobile number stored, while the stub
 * server answers by path fragment. The first test renders a full profile answer and checks that
 * isRetailerDataFetched is set. The second gives a meta status of 1 and checks for an error toast,
 * the flag still false and empty fields. The third turns on a feature-control flag, so the screen
 * asks reqDetails and hides the shop address label when no status value comes back.
 */
package com.garnerex.retailer.feature.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My profile (bank screen 16) fetches the retailer's profile once, keeps it and shows it with the PAN masked;
 * a refused fetch shows an error and leaves the profile to be fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentMyProfileTest {

    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        // Stored before the screen opens, so it is already there when the profile loads.
        APBSharedPrefrenceUtil.putString("mobileNo", "9876543210");
    }

    @After
    public void stop() {
        server.close();
    }

    private View open() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 16);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment profile = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // Fails early if screen 16 is not the profile fragment.
        assertTrue(profile instanceof FragmentMyProfile);
        return profile.requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFetchedProfileWithTheMaskedPan() throws Exception {
        server.replies.put("/id", "{\"meta\":{\"code\":\"0\",\"status\":0},\"data\":{\"name\":{\"first\":\"Asha\",\"last\":\"Devi\"},"
                + "\"addresses\":{\"shop\":{\"shopName\":\"Asha Stores\",\"line1\":\"12 Main Rd\"}},"
                + "\"identities\":{\"pan\":{\"id\":\"ABCDE1234F\"}},\"ifsc\":\"BANK0000001\"}}");
        View view = open();
        // The shop name is filled only after the answer is handled, so a non-empty label marks
        // that it has arrived.
        ApbServer.idleUntil(() -> text(view, R.id.tv_my_profile_shop_name).length() > 0);

        assertEquals("Asha Stores", text(view, R.id.tv_my_profile_shop_name));
        // First and last names are joined with two spaces, and the assertion pins that exactly.
        assertEquals("Asha  Devi", text(view, R.id.tv_my_profile_name));
        // Only the last four characters of the PAN show: ABCDE1234F keeps 234F behind the fixed
        // XXX-XX-X- mask.
        assertEquals("XXX-XX-X-234F", text(view, R.id.tv_my_profile_pan));
        assertEquals("BANK0000001", text(view, R.id.tv_my_profile_ifsc));
        // The flag is set once the profile has been fetched.
        assertTrue(APBSharedPrefrenceUtil.getBoolean("isRetailerDataFetched", false));
        // The trailing space ends the match at the query, so balance=true must be the whole query
        // string.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/id?balance=true ")));
    }

    @Test
    public void aRefusedFetchShowsAnErrorAndIsAskedAgainNextTime() throws Exception {
        // A meta status of 1 with code E9 makes the fetch count as refused.
        server.replies.put("/id", "{\"meta\":{\"code\":\"E9\",\"status\":1}}");
        View view = open();
        String wrong = view.getContext().getString(R.string.something_went_wrong);
        ApbServer.idleUntil(() -> ShadowToast.showedToast(wrong));

        assertTrue(ShadowToast.showedToast(wrong));
        assertFalse(APBSharedPrefrenceUtil.getBoolean("isRetailerDataFetched", false));
        // Nothing from a refused answer reaches the labels.
        assertEquals("", text(view, R.id.tv_my_profile_shop_name));
    }

    @Test
    public void aShopStatusWithoutAValueHidesTheLabel() throws Exception {
        // Turning this flag on makes the screen ask reqDetails for the shop address request.
        server.replies.put("featurecontrol", "{\"code\":0,\"isNewShopAddressUpdateProfileFlow_Mitra\":true}");
        // A successful reqDetails answer that has a requestId but no status value.
        server.replies.put("reqDetails", "{\"code\":0,\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"requestId\":\"R1\"}}");
        View view = open();
        View label = view.findViewById(R.id.tv_updateshop_address);
        // Waits for both the reqDetails request and the hidden label, so the label is not checked
        // before that request has been handled.
        ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("reqDetails")) && label.getVisibility() == View.GONE);

        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("reqDetails")));
        assertEquals(View.GONE, label.getVisibility());
    }
}
