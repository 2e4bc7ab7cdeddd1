package com.zalmevex.agilelab.bossdth.sdk.view.ministatement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMinistatementBinding;
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * D13: after the mPIN check the main router opens the mini statement with that mPIN; the screen asks the
 * server for the stored retailer's statement and lists its transactions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MiniStatementTest {

    @Test
    public void miniStatementListsTheServerTransactions() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith("retailerActions/v1.0/miniStatement")
                ? "{\"status\":200,\"data\":{\"transactions\":[{\"amount\":\"300\",\"timestamp\":\"2026-12-01 10:00\",\"transactionId\":\"TX1\","
                + "\"transactionType\":\"RECHARGE\"},{\"amount\":\"150\",\"timestamp\":\"2026-12-02 11:00\",\"transactionId\":\"TX2\","
                + "\"transactionType\":\"REVERSAL\"},{\"amount\":\"500\",\"timestamp\":\"2026-12-03 12:00\",\"transactionId\":\"TX3\","
                + "\"transactionType\":\"RECHARGE\"}]}}" : null);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        CustomDIHandler.Companion.createMainRouter(host).openMiniStatement("1234");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("1234", intent.getStringExtra("mpin"));
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class, intent);
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        DthNetwork.await(() -> server.last("retailerActions/v1.0/miniStatement") != null);
        DthNetwork.await(() -> false);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof MiniStatementFragment);
        RecyclerView list = MbossFragmentMinistatementBinding.bind(screen.requireView()).recyclerView;
        assertNotNull(list.getAdapter());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
