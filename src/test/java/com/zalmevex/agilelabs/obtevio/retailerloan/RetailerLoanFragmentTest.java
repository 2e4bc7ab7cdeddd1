package com.zalmevex.agilelabs.obtevio.retailerloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.databinding.FragmentRetailerLoanBinding;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.retailerloan.fragment.RetailerLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.ManageLoanFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * O31: the loan-permissions tile (34) of the home opens the retailer's loan management; the loan tile (18) opens the
 * loan offer, which shows the amount the gateway offers with its apply button.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerLoanFragmentTest {

    @Test
    public void loanPermissionsTileOpensManageLoan() {
        RetailerLandingActivityV2 home = HomeTiles.open(34);
        HomeTiles.press(home, 34);
        assertNotNull(HomeTiles.find(home, ManageLoanFragment.class));
    }

    @Test
    public void loanTileShowsTheOffer() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/loanServices/getLoanDetails/v1")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"eligibleAmount\":\"5000\",\"applied\":false,\"message\":\"Offer\"}}"
                : null)) {
            RetailerLandingActivityV2 home = HomeTiles.open(18);
            HomeTiles.press(home, 18);
            ShellServer.idleUntil(() -> HomeTiles.find(home, RetailerLoanFragment.class) != null
                    && HomeTiles.find(home, RetailerLoanFragment.class).requireView().findViewById(R.id.fragment_retailer_loan_submitButton).getVisibility() == View.VISIBLE);

            FragmentRetailerLoanBinding loan = FragmentRetailerLoanBinding.bind(HomeTiles.find(home, RetailerLoanFragment.class).requireView());
            assertEquals(home.getString(R.string.amount_with_rupees, "5000"), loan.amountText.getText().toString());
            assertEquals("Offer", loan.subtitleText.getText().toString());
            assertEquals(View.VISIBLE, loan.submitButton.getVisibility());
        }
    }
}
