package com.zalmevex.apblib.debitCardRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.CashPickupFormTest;
import com.zalmevex.apblib.debitCardRetailer.dto.PostItem;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitCardInstaDetail;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitMainFragment;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitTrasactionFragment;
import com.zalmevex.apblib.debitCardRetailer.fragment.NcmcMainFragment;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Transit-card orders from their bank-home tile (NCM: screen 1535): the retailer's card products
 * and their unsold stock come from the server, and an order goes on with the stock, the card price and
 * the shop's address joined in one line. A debit-card order from its tile (DC: screen 202) opens the
 * order form under its own title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class NcmcMainFragmentTest {

    /**
     * One card product, NCMC_CARD with product code C1, for the cards/info call.
     */
    private static final String CARDS = "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":[{\"name\":\"Transit\",\"networkType\":\"RUPAY\","
            + "\"partnerName\":\"Metro\",\"productName\":\"NCMC_CARD\",\"productCode\":\"C1\"}]}";
    /**
     * The stock entry carries four unsold cards at a cost of 150, and its maxOrderMessage is the
     * text the DC screen shows. The address has seven parts, which the order form gets as one
     * space-joined line.
     */
    private static final String STOCK = "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":{\"totalUnsoldInventoryQty\":4,"
            + "\"inventoryDetails\":[{\"cardType\":\"NCMC\",\"cardCost\":\"150\",\"unsoldInventoryQty\":4,\"remainingOrderableQty\":6,\"nextOrderAllowed\":true,\"maxOrderMessage\":\"One order a day\"}],"
            + "\"retailerAddress\":{\"line1\":\"12 Main St\",\"line2\":\"Ward 4\",\"line3\":\"Near Bank\",\"city\":\"Jaipur\","
            + "\"state\":\"RJ\",\"country\":\"IN\",\"zip\":\"302001\"}}}";

    @Test
    public void theStockAndAddressGoIntoTheOrder() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // replies is filled by path fragment before the tile opens, because the screen asks
            // for both on start.
            server.replies.put("order/cards/info", CARDS);
            server.replies.put("order/current/inventory", STOCK);
            FragmentActivity activity = FragmentSweepInTest.fromTile("NCM");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof NcmcMainFragment);
            RecyclerView stock = screen.requireView().findViewById(R.id.rv_inventory_details);
            // The stock list gets its adapter only after the inventory reply has been handled, so
            // the wait is on the adapter.
            ApbServer.idleUntil(() -> stock.getAdapter() != null);
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("api/physicalCard/v1/retailer/order/cards/info")));
            // The single stock entry in the reply gives exactly one row.
            assertEquals(1, stock.getAdapter().getItemCount());

            screen.requireView().findViewById(R.id.ordercard).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment order = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(order), order instanceof DebitCardInstaDetail);
            // The joined address is line1 "12 Main St", line2 "Ward 4", line3 "Near Bank", then
            // city Jaipur, state RJ, country IN and zip 302001, each separated by one space.
            assertEquals("12 Main St Ward 4 Near Bank Jaipur RJ IN 302001", order.requireArguments().getString("address"));
            // The count is the unsold quantity 4 as a string, not remainingOrderableQty 6.
            assertEquals("4", order.requireArguments().getString("count"));
            assertEquals("150", order.requireArguments().getString("costPerCard"));
            assertEquals("NCMC_CARD", order.requireArguments().getString("productName"));
        }
    }

    @Test
    public void aDebitCardOrderOpensTheOrderFormUnderItsTitle() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("order/cards/info", CARDS);
            server.replies.put("order/current/inventory", STOCK);
            FragmentActivity activity = FragmentSweepInTest.fromTile("DC");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof DebitMainFragment);
            TextView orderText = screen.requireView().findViewById(R.id.tv_order_text);
            // The DC screen is ready once it shows the stock entry's maxOrderMessage.
            ApbServer.idleUntil(() -> "One order a day".contentEquals(orderText.getText()));

            screen.requireView().findViewById(R.id.ordercard).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment order = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(order), order instanceof DebitCardInstaDetail);
            // The debit tile opens the same DebitCardInstaDetail form as the transit tile, and the
            // form's title tells the two apart.
            assertEquals("Order Debit Card", ((TextView) order.requireView().findViewById(R.id.tv_dialog_gst_capture_title)).getText().toString());
        }
    }

    @Test
    public void aTransitOrderWithAMissingAddressLineStaysOnItsScreen() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("order/cards/info", CARDS);
            // Replacing "Near Bank" with a JSON null leaves line3 empty in the reply.
            server.replies.put("order/current/inventory", STOCK.replace("\"Near Bank\"", "null"));
            FragmentActivity activity = FragmentSweepInTest.fromTile("NCM");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            RecyclerView stock = screen.requireView().findViewById(R.id.rv_inventory_details);
            ApbServer.idleUntil(() -> stock.getAdapter() != null);

            screen.requireView().findViewById(R.id.ordercard).performClick();
            ApbServer.idleUntil(() -> true);
            // With line3 null, the NCM order tap leaves NcmcMainFragment in the container instead
            // of opening the form.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof NcmcMainFragment);
        }
    }

    @Test
    public void aDebitCardOrderLeavesOutAMissingAddressLine() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("order/cards/info", CARDS);
            // Same null line3 as in the NCM case, this time on the DC tile.
            server.replies.put("order/current/inventory", STOCK.replace("\"Near Bank\"", "null"));
            FragmentActivity activity = FragmentSweepInTest.fromTile("DC");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            TextView orderText = screen.requireView().findViewById(R.id.tv_order_text);
            ApbServer.idleUntil(() -> "One order a day".contentEquals(orderText.getText()));

            screen.requireView().findViewById(R.id.ordercard).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment order = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(order), order instanceof DebitCardInstaDetail);
            // With line3 null, the DC path drops it and joins the remaining six parts, "12 Main St
            // Ward 4 Jaipur RJ IN 302001".
            assertEquals("12 Main St Ward 4 Jaipur RJ IN 302001", order.requireArguments().getString("address"));
        }
    }

    /** Card payment history rows: orders O-first to O-last. */
    private static String orders(int first, int last) {
        // For orders(11, 13) the loop appends rows O-11, O-12 and O-13. Only the first row has no
        // leading comma, so the array stays valid JSON.
        StringBuilder rows = new StringBuilder();
        for (int i = first; i <= last; i++) {
            rows.append(i == first ? "" : ",").append("{\"amount\":\"150\",\"orderId\":\"O-").append(i)
                    .append("\",\"customerName\":\"A\",\"transactionStatus\":\"SUCCESS\"}");
        }
        // Every row has amount 150 and status SUCCESS, so only orderId differs between rows.
        return "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":[" + rows + "]}";
    }

    @Test
    public void theNextPageOfCardPaymentsFollowsTheFirst() throws Exception {
        // Counts the history calls: the first gets orders 1 to 10, and every later call gets
        // orders 11 to 13.
        AtomicInteger pages = new AtomicInteger();
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("order/cards/info") ? CARDS
                : path.endsWith("order/current/inventory") ? STOCK
                : path.endsWith("issuance/customer/orders") ? (pages.getAndIncrement() == 0 ? orders(1, 10) : orders(11, 13)) : null)) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("DC");
            activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.paymentHistory).performClick();
            ApbServer.idleUntil(() -> true);
            DebitTrasactionFragment history = (DebitTrasactionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            RecyclerView list = history.requireView().findViewById(R.id.recyclerView);
            // Each page is shown 1.5 s after its reply; a full first page adds a loading row.
            for (int i = 0; i < 3 && history.getItems().size() != 11; i++) {
                ApbServer.idleUntil(() -> history.getItems().size() == 11);
            }
            CashPickupFormTest.row(list, 0);  // lays the list out, so scrolling to its end asks for the next page
            // The large scroll takes the list to its end, which triggers the second history
            // request.
            list.scrollBy(0, 100000);
            for (int i = 0; i < 3 && history.getItems().size() != 13; i++) {
                // Thirteen items means the three new orders were added and the loading row is
                // gone.
                ApbServer.idleUntil(() -> history.getItems().size() == 13);
            }

            assertEquals(13, list.getAdapter().getItemCount());
            for (int i = 0; i < 13; i++) {
                // Each of the 13 items is an order, in reply order O-1 to O-13, so no loading row
                // is left among them.
                PostItem item = history.getItems().get(i);
                assertEquals("O-" + (i + 1), item.orderId);
            }
        }
    }
}
