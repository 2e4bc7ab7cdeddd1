package com.zalmevex.agilelab.bossdth.sdk.view.lapu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.MitraNewFlowBaseActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * D8: the customer search a landing screen's order tile opens offers the retailer's LAPU balance: the SDK asks for the
 * mPIN in its bottom sheet and, once four digits are in, fetches the LAPU balance of the stored retailer; the host's
 * own balance call (NavigationHandler.fetchDthLapuBalance) without a DTH login asks no mPIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DthLapuBalanceTest {

    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void balanceIsFetchedAfterMpinEntry() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request ->
                request.url().encodedPath().endsWith("retailerActions/v1.0/lapuBalance") ? "{\"status\":200,\"data\":\"1500.00\"}" : null);
        DthLanding.open(AppFeature.HD_UPGRADE).tap(AppFeature.HD_UPGRADE);
        MitraNewFlowBaseActivity search = DthLanding.next(MitraNewFlowBaseActivity.class);
        View viewBalance = search.findViewById(R.id.p8);
        assertEquals(View.VISIBLE, viewBalance.getVisibility());

        viewBalance.performClick();
        DthNetwork.await(() -> false);
        MPINVerifyFragment sheet = (MPINVerifyFragment) search.getSupportFragmentManager()
                .findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId());
        assertNotNull(sheet);
        EditText pin = sheet.requireView().findViewById(R.id.T0);
        pin.setText("123");
        assertNull(server.last("retailerActions/v1.0/lapuBalance"));
        pin.setText("1234");
        DthNetwork.await(() -> viewBalance.getVisibility() == View.GONE);

        assertNotNull(server.last("retailerActions/v1.0/lapuBalance"));
        assertEquals(View.GONE, viewBalance.getVisibility());
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    @Test
    public void withoutDthLoginTheResultIsNullAndNoPinIsAsked() throws Exception {
        DthNetwork.startSdk();
        AppCompatActivity host = host();
        AtomicReference<Object> value = new AtomicReference<>("unset");
        MBossSDK.Companion.fetchDTHLAPUBalance(host).observeForever(value::set);
        assertNull(value.get());
        assertEquals("Some issue in opening DTH module", ShadowToast.getTextOfLatestToast());
        assertNull(host.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId()));
    }
}
