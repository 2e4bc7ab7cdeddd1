package com.zalmevex.apblib.debitCardRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitCardInstaDetail;
import com.zalmevex.apblib.debitCardRetailer.fragment.NcmcMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A9: transit-card orders from the bank home (screen 1539): the retailer's card products and
 * their unsold stock come from the server, and an order goes on with the stock, the card price
 * and the shop's address joined in one line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class NcmcMainFragmentTest {

    @Test
    public void theStockAndAddressGoIntoTheOrder() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("order/cards/info")
                ? "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":[{\"name\":\"Transit\",\"networkType\":\"RUPAY\","
                + "\"partnerName\":\"Metro\",\"productName\":\"NCMC_CARD\",\"productCode\":\"C1\"}]}"
                : "{\"meta\":{\"status\":0,\"code\":\"0\",\"description\":\"\"},\"data\":{\"totalUnsoldInventoryQty\":4,"
                + "\"inventoryDetails\":[{\"cardType\":\"NCMC\",\"cardCost\":\"150\",\"unsoldInventoryQty\":4,\"remainingOrderableQty\":6}],"
                + "\"retailerAddress\":{\"line1\":\"12 Main St\",\"line2\":\"Ward 4\",\"line3\":\"Near Bank\",\"city\":\"Jaipur\","
                + "\"state\":\"RJ\",\"country\":\"IN\",\"zip\":\"302001\"}}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1539);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof NcmcMainFragment);
            RecyclerView stock = screen.requireView().findViewById(R.id.rv_inventory_details);
            ApbServer.idleUntil(() -> stock.getAdapter() != null);
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("api/physicalCard/v1/retailer/order/cards/info"));
            assertEquals(1, stock.getAdapter().getItemCount());

            screen.requireView().findViewById(R.id.ordercard).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment order = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(order), order instanceof DebitCardInstaDetail);
            assertEquals("12 Main St Ward 4 Near Bank Jaipur RJ IN 302001", order.requireArguments().getString("address"));
            assertEquals("4", order.requireArguments().getString("count"));
            assertEquals("150", order.requireArguments().getString("costPerCard"));
            assertEquals("NCMC_CARD", order.requireArguments().getString("productName"));
        }
    }
}
