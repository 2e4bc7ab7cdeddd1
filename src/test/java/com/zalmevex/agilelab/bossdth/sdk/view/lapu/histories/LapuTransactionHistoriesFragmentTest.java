package com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuTransactionHistoriesBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * D11: the LAPU transaction history (LAPU_SUMMARY): the retailer's transactions from the server fill the list,
 * and a search by customer number starts only once ten digits are typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LapuTransactionHistoriesFragmentTest {

    private static final String PATH = "retailerActions/v1.0/lapuTransactionHistory";
    private static final String HISTORY = "{\"status\":200,\"data\":{\"lapuTransactionHistories\":["
            + "{\"amount\":\"300\",\"accountId\":\"ACC1\",\"date\":\"2026-12-01\",\"transactionId\":\"TX1\",\"transactionType\":\"RECHARGE\"},"
            + "{\"amount\":\"150\",\"accountId\":\"ACC2\",\"date\":\"2026-12-02\",\"transactionId\":\"TX2\",\"transactionType\":\"RECHARGE\"}]}}";

    private static int historyRequests(DthNetwork server) {
        return (int) server.requests.stream().filter(r -> r.url().encodedPath().endsWith(PATH)).count();
    }

    @Test
    public void historyListsTransactionsAndSearchesAtTenDigits() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH) ? HISTORY : null);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class,
                new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.LAPU_SUMMARY));
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        DthNetwork.await(() -> historyRequests(server) == 1);
        DthNetwork.await(() -> false);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof LapuTransactionHistoriesFragment);
        MbossFragmentLapuTransactionHistoriesBinding binding = MbossFragmentLapuTransactionHistoriesBinding.bind(screen.requireView());
        assertEquals(2, binding.rvTransactionHistory.getAdapter().getItemCount());

        binding.etMobileNumber.setText("912345678");
        DthNetwork.await(() -> false);
        assertEquals(1, historyRequests(server));
        binding.etMobileNumber.setText("9123456780");
        DthNetwork.await(() -> historyRequests(server) == 2);
        assertEquals(2, historyRequests(server));
        assertEquals(2, binding.rvTransactionHistory.getAdapter().getItemCount());
    }
}
