package com.zalmevex.agilelab.bossdth.sdk.view.lapu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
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
 * D8 from the host's DTH balance tile (NavigationHandler.fetchDthLapuBalance): with the DTH login the SDK asks
 * for the mPIN in its bottom sheet and, once four digits are in, fetches the LAPU balance of the stored retailer.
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
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        AppCompatActivity host = host();
        DthNetwork.await(() -> false);

        LiveData<Object> balance = MBossSDK.Companion.fetchDTHLAPUBalance(host);
        AtomicReference<Object> value = new AtomicReference<>();
        balance.observeForever(value::set);
        DthNetwork.await(() -> false);
        MPINVerifyFragment sheet = (MPINVerifyFragment) host.getSupportFragmentManager()
                .findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId());
        assertNotNull(sheet);
        EditText pin = sheet.requireView().findViewById(com.zalmevex.agilelab.bossdth.sdk.R.id.T0);
        pin.setText("123");
        assertNull(server.last("retailerActions/v1.0/lapuBalance"));
        pin.setText("1234");
        DthNetwork.await(() -> value.get() != null);

        assertEquals("1500.00", value.get());
        assertNotNull(server.last("retailerActions/v1.0/lapuBalance"));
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
