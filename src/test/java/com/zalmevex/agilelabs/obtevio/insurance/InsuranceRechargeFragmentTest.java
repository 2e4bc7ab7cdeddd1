package com.zalmevex.agilelabs.obtevio.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The insurance tile (26) opens the insurance recharge in the home with its type and an empty amount; the
 * home's balance link fetches the LAPU balance from the gateway and shows it in the home's header.
 */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class InsuranceRechargeFragmentTest {

    @Test
    public void insuranceTileOpensAndFetchesTheBalance() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/retailerInfo/myBalance/v1")
                ? "{\"responseObject\":{\"currentBalance\":1500.5,\"thresholdBalance\":100}}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.open(26);
            HomeTiles.press(home, 26);
            InsuranceRechargeFragment insurance = (InsuranceRechargeFragment) HomeTiles.find(home, InsuranceRechargeFragment.class);
            assertNotNull(insurance);
            assertEquals(InsuranceRechargeFragment.insuranceLob, insurance.rechargeType);
            assertEquals(insurance.getString(R.string.Rs) + " ",
                    ((EditText) insurance.requireView().findViewById(R.id.amountEditText)).getText().toString());

            View fetch = home.findViewById(R.id.fetchBalTextView);
            assertEquals(View.VISIBLE, fetch.getVisibility());
            fetch.performClick();
            ShellServer.idleUntil(() -> home.findViewById(R.id.balanceLayout).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, fetch.getVisibility());
            assertEquals(home.getString(R.string.rupee_symbol) + " 1500.5",
                    ((TextView) home.findViewById(R.id.base_balance_text)).getText().toString());
        }
    }
}
