/*
 * Opens home tiles and checks which loan screens they lead to, using a ShellServer for the ones
 * that call the gateway. Tile 34 needs no server and only checks that ManageLoanFragment appears.
 * Tile 18 waits until the loan offer has handled the getLoanDetails answer, then reads the amount
 * and subtitle through the view binding. The consent test changes the login reply and waits for
 * the agreement dialog. It then ticks the LAPU and terms boxes in that order before Approve, and
 * checks the consent request's body.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.databinding.FragmentRetailerLoanBinding;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.retailerloan.fragment.RetailerLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.ManageLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.RetailerLoanAgreeDialogFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The loan-permissions tile (34) of the home opens the retailer's loan management; the loan tile (18) opens the
 * loan offer, which shows the amount the gateway offers with its apply button.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerLoanFragmentTest {

    @Test
    public void loanPermissionsTileOpensManageLoan() {
        // The same tile id is used to open the home and to press the tile.
        RetailerLandingActivityV2 home = HomeTiles.open(34);
        HomeTiles.press(home, 34);
        assertNotNull(HomeTiles.find(home, ManageLoanFragment.class));
    }

    @Test
    public void loanTileShowsTheOffer() throws Exception {
        // The answer offers an eligible amount of 5000, not yet applied, with the message "Offer".
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/loanServices/getLoanDetails/v1")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"eligibleAmount\":\"5000\",\"applied\":false,\"message\":\"Offer\"}}"
                : null)) {
            RetailerLandingActivityV2 home = HomeTiles.open(18);
            HomeTiles.press(home, 18);
            // The lapu_terms view becoming visible shows the answer has been applied, so the
            // fields below are read only after that.
            ShellServer.idleUntil(() -> HomeTiles.find(home, RetailerLoanFragment.class) != null
                    && HomeTiles.find(home, RetailerLoanFragment.class).requireView().findViewById(R.id.lapu_terms).getVisibility() == View.VISIBLE);

            // Binding onto the fragment's existing view gives typed access to its fields without
            // inflating a new layout.
            FragmentRetailerLoanBinding loan = FragmentRetailerLoanBinding.bind(HomeTiles.find(home, RetailerLoanFragment.class).requireView());
            // The amount is formatted through the amount_with_rupees string with "5000", so the
            // expected text follows that resource.
            assertEquals(home.getString(R.string.amount_with_rupees, "5000"), loan.amountText.getText().toString());
            assertEquals("Offer", loan.subtitleText.getText().toString());
            // isShown also needs every ancestor to be visible, so this checks that the offer is
            // really on screen.
            assertTrue(loan.submitButton.isShown() && loan.amountText.isShown());
        }
    }

    /** The consent-status check after the login shows the consent; LAPU and the terms ticked, Approve sends LAPU's consent. */
    @Test
    public void consentAfterLoginApprovesTheTickedLapu() throws Exception {
        // /consent/fetch/v1 returns a LAPU consent with a pending amount of 5000, and /consent/v1
        // answers the approval with "Saved".
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/consent/fetch/v1")
                ? "{\"status\":{\"code\":\"0\"},\"httpStatus\":200,\"responseObject\":{\"distMsisdn\":\"9000000001\",\"lapuTc\":\"LAPU terms\",\"consentRecordResponse\":"
                + "{\"lapu\":{\"distMsisdn\":\"9000000001\",\"pending\":{\"amount\":\"5000\",\"retailerConsent\":\"PENDING\"}}}}}"
                : path.endsWith("/consent/v1") ? "{\"status\":{\"code\":\"0\",\"message\":\"Saved\"}}" : null)) {
            // a token that has not expired (the check runs only then)
            server.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\",\"circleId\":\"1\","
                    + "\"token\":\"h.eyJleHAiOjQxMDI0NDQ4MDB9.s\",\"tokenId\":\"tok-2\",\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
            // The agreement dialog comes from the check that runs after this login, not from a
            // tile.
            RetailerLandingActivityV2 home = server.login("{\"autofillEnabled\":true}", null);
            // The dialog is added under the tag "LoadAgreement" only after the consent fetch
            // answers, so the test polls for it.
            ShellServer.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("LoadAgreement") != null);
            View consent = ((RetailerLoanAgreeDialogFragment) home.getSupportFragmentManager().findFragmentByTag("LoadAgreement")).requireView();
            assertTrue(consent.findViewById(R.id.chk_lapu).isShown());
            consent.findViewById(R.id.chk_lapu).performClick();
            consent.findViewById(R.id.checkbox_T_and_C).performClick();
            // Both boxes are ticked before Approve is clicked.
            consent.findViewById(R.id.btn_approve).performClick();
            ShellServer.idleUntil(() -> server.last("/consent/v1") != null);
            // Backslashes are removed first, so the match works even if the consent JSON is
            // escaped inside the body; the body must carry consentType LAPU with status true.
            assertTrue(String.valueOf(server.last("/consent/v1")), server.last("/consent/v1").replace("\\", "").contains("\"consentType\":\"LAPU\",\"status\":true"));
        }
    }
}
