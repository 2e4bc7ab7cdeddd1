/*
 * Checks the transaction history screen against a fake server that counts requests to the history
 * path. historyRequests is the counter both tests wait on, first for the initial load and then for
 * the search or next-page request. The second test answers each request according to its position
 * in that count, so the order of the loads decides which rows come back.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuTransactionHistoriesBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesItemVO;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The LAPU transaction history from the landing screen's LAPU summary tile (after its customer search): the
 * retailer's transactions from the server fill the list, and a search by customer number starts only once ten digits
 * are typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LapuTransactionHistoriesFragmentTest {

    /**
     * HISTORY holds two transactions, so any load or search answered with it yields two rows.
     */
    private static final String PATH = "retailerActions/v1.0/lapuTransactionHistory";
    private static final String HISTORY = "{\"status\":200,\"data\":{\"lapuTransactionHistories\":["
            + "{\"amount\":\"300\",\"accountId\":\"ACC1\",\"date\":\"2026-12-01\",\"transactionId\":\"TX1\",\"transactionType\":\"RECHARGE\"},"
            + "{\"amount\":\"150\",\"accountId\":\"ACC2\",\"date\":\"2026-12-02\",\"transactionId\":\"TX2\",\"transactionType\":\"RECHARGE\"}]}}";

    /**
     * Counts all requests so far whose path ends with PATH. When called inside an answer lambda,
     * this includes the request being answered.
     */
    private static int historyRequests(DthNetwork server) {
        return (int) server.requests.stream().filter(r -> r.url().encodedPath().endsWith(PATH)).count();
    }

    @Test
    public void historyListsTransactionsAndSearchesAtTenDigits() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH) ? HISTORY : DthLanding.customer(request));
        SingleActivity activity = DthLanding.open(AppFeature.LAPU_SUMMARY).tapAndSearch(AppFeature.LAPU_SUMMARY, "9123456780", SingleActivity.class);
        // The first history request goes out by itself once the screen opens.
        DthNetwork.await(() -> historyRequests(server) == 1);
        DthNetwork.await(() -> false);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof LapuTransactionHistoriesFragment);
        MbossFragmentLapuTransactionHistoriesBinding binding = MbossFragmentLapuTransactionHistoriesBinding.bind(screen.requireView());
        assertEquals(2, binding.rvTransactionHistory.getAdapter().getItemCount());

        // Nine digits must not start a search: the count stays at 1 after the pending work runs.
        binding.etMobileNumber.setText("912345678");
        DthNetwork.await(() -> false);
        assertEquals(1, historyRequests(server));
        binding.etMobileNumber.setText("9123456780");
        // The tenth digit sends one more request, which is answered with the same two rows.
        DthNetwork.await(() -> historyRequests(server) == 2);
        assertEquals(2, historyRequests(server));
        assertEquals(2, binding.rvTransactionHistory.getAdapter().getItemCount());
    }

    /**
     * Builds a history answer with count rows, TX<from> through TX<from+count-1>, each with amount
     * 100. A count of 0 yields an empty list.
     */
    private static String rows(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma goes before every row except the first, which keeps the JSON array valid.
            rows.append(i == from ? "" : ",").append("{\"amount\":\"100\",\"accountId\":\"ACC").append(i)
                    .append("\",\"date\":\"2026-12-01\",\"transactionId\":\"TX").append(i).append("\",\"transactionType\":\"RECHARGE\"}");
        }
        return "{\"status\":200,\"data\":{\"lapuTransactionHistories\":[" + rows + "]}}";
    }

    @Test
    public void nextPageKeepsEveryRowOfTheFirst() throws Exception {
        DthNetwork.startSdk();
        // A one-element array lets the answer lambda read the server that DthNetwork.answer
        // returns from this same statement.
        DthNetwork[] server = new DthNetwork[1];
        server[0] = DthNetwork.answer(request -> !request.url().encodedPath().endsWith(PATH) ? DthLanding.customer(request)
                : historyRequests(server[0]) == 1 ? rows(1, 10) : historyRequests(server[0]) == 2 ? rows(11, 1) : rows(12, 0));
        SingleActivity activity = DthLanding.open(AppFeature.LAPU_SUMMARY).tapAndSearch(AppFeature.LAPU_SUMMARY, "9123456780", SingleActivity.class);
        DthNetwork.await(() -> historyRequests(server[0]) == 1);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        MbossFragmentLapuTransactionHistoriesBinding binding = MbossFragmentLapuTransactionHistoriesBinding.bind(screen.requireView());
        DthNetwork.await(() -> binding.rvTransactionHistory.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth row, the last one loaded, triggers the request for the next page.
        binding.rvTransactionHistory.scrollToPosition(9);
        DthNetwork.await(() -> historyRequests(server[0]) == 2);
        DthNetwork.await(() -> false);
        List<String> ids = new ArrayList<>();
        for (LapuTransactionHistoriesItemVO row : ((LapuTransactionHistoryAdapter) binding.rvTransactionHistory.getAdapter()).getData()) {
            ids.add(row.getTransactionId());
        }
        // The next page must add to the first rather than replace it, so TX10 from the first page
        // and TX11 from the second must both be present.
        assertTrue(ids.toString(), ids.contains("TX10") && ids.contains("TX11"));
    }
}
