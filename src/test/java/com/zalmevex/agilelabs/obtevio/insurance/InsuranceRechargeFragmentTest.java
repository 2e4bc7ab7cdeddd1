/*
 * Checks two paths through the insurance recharge screen against canned gateway answers. The first
 * taps tile 26 in the home. The screen must carry the insurance type and an amount field holding
 * only the currency prefix. The home's fetch-balance link must then fetch the LAPU balance, and
 * show it while hiding itself. The second loads the fragment directly with FRC arguments and a
 * listener, enters an mPIN and submits. The subscribe answer must reach the listener exactly once
 * with code, amount and message.
 */
package com.zalmevex.agilelabs.obtevio.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The insurance tile (26) opens the insurance recharge in the home with its type and an empty amount; the
 * home's balance link fetches the LAPU balance from the gateway and shows it in the home's header.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class InsuranceRechargeFragmentTest {

    @Test
    public void insuranceTileOpensAndFetchesTheBalance() throws Exception {
        // Only the balance path answers: currentBalance 1500.5, which the header must show, and
        // thresholdBalance 100.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/retailerInfo/myBalance/v1")
                ? "{\"responseObject\":{\"currentBalance\":1500.5,\"thresholdBalance\":100}}" : null)) {
            // Opens a home whose only tile is 26, then taps it as the user would.
            RetailerLandingActivityV2 home = HomeTiles.open(26);
            HomeTiles.press(home, 26);
            InsuranceRechargeFragment insurance = (InsuranceRechargeFragment) HomeTiles.find(home, InsuranceRechargeFragment.class);
            assertNotNull(insurance);
            assertEquals(InsuranceRechargeFragment.insuranceLob, insurance.rechargeType);
            // An empty amount still shows the Rs string followed by a space.
            assertEquals(insurance.getString(R.string.Rs) + " ",
                    ((EditText) insurance.requireView().findViewById(R.id.amountEditText)).getText().toString());

            View fetch = home.findViewById(R.id.fetchBalTextView);
            assertEquals(View.VISIBLE, fetch.getVisibility());
            fetch.performClick();
            // Waits until the balance layout appears, since the fetch runs off the click.
            ShellServer.idleUntil(() -> home.findViewById(R.id.balanceLayout).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, fetch.getVisibility());
            // The header joins the rupee symbol, a space and currentBalance, giving "₹ 1500.5"
            // from the 1500.5 answer.
            assertEquals(home.getString(R.string.rupee_symbol) + " 1500.5",
                    ((TextView) home.findViewById(R.id.base_balance_text)).getText().toString());
        }
    }

    /** Opened for an FRC recharge, the gateway's accepted recharge goes back to the opener's listener with its amount. */
    @Test
    public void frcRechargeReportsTheSuccessToItsListener() throws Exception {
        // The accepted-recharge answer carries the message and transaction id TX5 that the
        // listener must report.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/subscribeLAPUOffer")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"responseMessage\":\"Recharge successful\",\"transactionId\":\"TX5\"}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            InsuranceRechargeFragment insurance = new InsuranceRechargeFragment();
            Bundle args = new Bundle();
            // FRC_TYPE switches the screen to the FRC recharge, with amount 199 and the customer
            // number taken from the arguments.
            args.putString(InsuranceRechargeFragment.rechargeTypeKey, RechargeFragment.FRC_TYPE);
            args.putString(RechargeFragment.FRC_AMOUNT_KEY, "199");
            args.putString(RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, "9812345678");
            insurance.setArguments(args);
            List<String> reported = new ArrayList<>();
            // Each report becomes one code|amount|message string, so duplicate reports would show
            // up as a size above 1.
            insurance.setFrcResponseListener((code, message, amount) -> reported.add(code + "|" + amount + "|" + message));
            home[0].loadFragment(insurance, false, 0, 0, 0, 0, true);
            // Waits for the view, since the fields below can only be found once it exists.
            ShellServer.idleUntil(() -> insurance.getView() != null);

            ((EditText) insurance.requireView().findViewById(R.id.pinNumberEditText)).setText("2580");
            insurance.requireView().findViewById(R.id.rechargeButton).performClick();
            ShellServer.idleUntil(() -> !reported.isEmpty());
            assertEquals(1, reported.size());
            // Code 1 and amount 199 come first. The message begins with the answer's
            // responseMessage and ends with its TX5 transaction id.
            assertTrue(reported.get(0), reported.get(0).startsWith("1|199|Recharge successful") && reported.get(0).endsWith("Transaction Id : TX5"));
        }
    }
}
