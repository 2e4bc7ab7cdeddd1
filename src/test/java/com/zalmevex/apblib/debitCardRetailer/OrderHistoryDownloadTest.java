package com.zalmevex.apblib.debitCardRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The transit-card order history (from the NCM tile, screen 1535): downloading a delivered order
 * sends a body the bank server opens (key and IV wrapped with the public_key.der certificate) to
 * the order the retailer picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class OrderHistoryDownloadTest {

    @Test
    public void theDownloadBodyOpensToThePickedOrder() throws Exception {
        // The history reply holds one order, ORD-77, marked Delivered, so its row is the one that
        // offers a download.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("order/order/history")
                ? "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":{\"totalOrderCountInQuarter\":1,\"retailerOrderHistoryRecords\":"
                + "[{\"orderNumber\":\"ORD-77\",\"dateOfOrder\":\"2024-05-01T10:00:00\",\"transactionStatus\":\"Success\",\"paymentRefNo\":\"P1\","
                + "\"deliveryStatus\":\"Delivered\",\"inventorySDPaid\":150.0,\"amountRefunded\":0.0}]}}"
                : path.endsWith("order/details/download") ? "{\"meta\":{\"status\":1,\"code\":\"1\",\"description\":\"Try later\"}}"
                : path.endsWith("order/cards/info") ? "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":[]}" : null)) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("NCM");
            activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.orderHistory).performClick();
            ApbServer.idleUntil(() -> true);
            RecyclerView orders = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.recyclerView);
            // The wait covers both the first row being laid out and its download button being
            // present.
            ApbServer.idleUntil(() -> orders.getChildCount() > 0 && orders.getChildAt(0).findViewById(R.id.download_btn) != null);
            orders.getChildAt(0).findViewById(R.id.download_btn).performClick();
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("order/details/download")));

            // The last recorded request is the download call, since the wait above ended once that
            // path appeared.
            int index = server.paths.size() - 1;
            assertTrue(server.paths.get(index), server.paths.get(index).endsWith("api/physicalCard/v2/retailer/order/details/download"));
            // openEnc turns the encrypted body at that index back into JSON text, and its orderId
            // must be the picked row's orderNumber.
            assertEquals("ORD-77", new JSONObject(server.openEnc(index)).getString("orderId"));
        }
    }
}
