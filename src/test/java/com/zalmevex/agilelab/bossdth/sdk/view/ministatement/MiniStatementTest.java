/*
 * Taps the mini statement tile and finds the mPIN sheet in the landing host, using the MPIN_VERIFY
 * feature ID as its tag. It then types a four-digit PIN into the sheet. The stub answers only the
 * mini statement path, with three transactions, and returns null for anything else. The test waits
 * for that request to be captured and then for the screen to settle before it counts the list's
 * rows.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.ministatement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentBottomSheetMpinBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMinistatementBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landing screen's mini statement tile asks for the mPIN; with it the statement screen asks the server for
 * the retailer's statement and lists its transactions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MiniStatementTest {

    @Test
    public void miniStatementTileAsksTheMpinThenListsTheServerTransactions() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith("retailerActions/v1.0/miniStatement")
                ? "{\"status\":200,\"data\":{\"transactions\":[{\"amount\":\"300\",\"timestamp\":\"2026-12-01 10:00\",\"transactionId\":\"TX1\","
                + "\"transactionType\":\"RECHARGE\"},{\"amount\":\"150\",\"timestamp\":\"2026-12-02 11:00\",\"transactionId\":\"TX2\","
                + "\"transactionType\":\"REVERSAL\"},{\"amount\":\"500\",\"timestamp\":\"2026-12-03 12:00\",\"transactionId\":\"TX3\","
                + "\"transactionType\":\"RECHARGE\"}]}}" : null);
        DthLanding landing = DthLanding.open(AppFeature.MINI_STATEMENT);

        landing.tap(AppFeature.MINI_STATEMENT);
        // The sheet is looked up by tag, the MPIN_VERIFY feature ID, rather than by container ID.
        Fragment mpin = landing.host.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId());
        assertTrue(String.valueOf(mpin), mpin instanceof MPINVerifyFragment);
        // Setting the four digits is the only input before the next SingleActivity is expected; no
        // confirm button is clicked.
        MbossFragmentBottomSheetMpinBinding.bind(mpin.requireView()).pinEntry.setText("1234");
        SingleActivity activity = DthLanding.next(SingleActivity.class);
        // The test first waits until the request has been captured, then gives the answer time to
        // settle, so the list's adapter is read only after the response is handled.
        DthNetwork.await(() -> server.last("retailerActions/v1.0/miniStatement") != null);
        DthNetwork.await(() -> false);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof MiniStatementFragment);
        RecyclerView list = MbossFragmentMinistatementBinding.bind(screen.requireView()).recyclerView;
        assertNotNull(list.getAdapter());
        // There is one row per entry in the transactions array. The three entries, RECHARGE,
        // REVERSAL and RECHARGE, give three rows, so neither type is filtered out.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
