/*
 * Puts a result fragment straight into the home's container with shown(), clicks one of its
 * controls and checks with assertNext what opens next. shown() sets the same arguments for every
 * result screen, changing only the recharge type. assertNext waits until the top fragment is of
 * the expected class, then compares its RECHARGE_TYPE_KEY argument. Only the chillar test uses a
 * ShellServer, answering /subscribeChillarLAPU and reading the response BaseApp keeps for another
 * app.
 */
package com.zalmevex.agilelabs.obtevio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.fragment.RechargeSuccessfulFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostPaidPaymentAcknowledgementFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostpaidPaymentsFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The result screens the recharge and bill payment put in the home's content container open their next screen
 * (recharge again, change amount, pay another bill) in that same container; the bank recharge result's retried
 * chillar goes back to the app that asked for the recharge.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class ResultScreenContainersTest {

    @Test
    public void rechargeResultOpensANewRechargeFromItsBar() throws Exception {
        // The acknowledgement gets NORMAL_TYPE, and the new recharge opened from its top bar must
        // keep NORMAL_TYPE.
        RetailerLandingActivityV2 home = shown(new RechargeAcknowlegmentFragment(), RechargeFragment.NORMAL_TYPE);
        home.findViewById(R.id.top_bar).performClick();
        assertNext(home, RechargeFragment.class, RechargeFragment.NORMAL_TYPE);
    }

    @Test
    public void bankRechargeResultChangesTheAmountInANewRecharge() throws Exception {
        // The result is given NORMAL_TYPE, but its change-amount control must open the new
        // recharge with LOOPING_TYPE.
        RetailerLandingActivityV2 home = shown(new RechargeSuccessfulFragment(), RechargeFragment.NORMAL_TYPE);
        ShellServer.top(home).requireView().findViewById(R.id.tx_change).performClick();
        assertNext(home, RechargeFragment.class, RechargeFragment.LOOPING_TYPE);
    }

    /** A recharge another app asked for: the bank recharge result's retried chillar, once accepted, goes back to that app. */
    @Test
    public void bankRechargeResultReportsTheRetriedChillarToTheOtherApp() throws Exception {
        // The answer's responseMessage and transactionId are what the other app's response must
        // carry afterwards.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/subscribeChillarLAPU")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"responseMessage\":\"Chillar done\",\"transactionId\":\"TX8\"}}" : null)) {
            RetailerLandingActivityV2 home = shown(new RechargeSuccessfulFragment(), RechargeFragment.NORMAL_TYPE);
            // The request is set after the result is shown and before the retry, so the accepted
            // chillar is reported to BaseApp's other-app response.
            BaseApp.getInstance().setOtherAppRequest(new OtherAppRequestBean());
            ShellServer.top(home).requireView().findViewById(R.id.tx_retry).performClick();
            // The retry goes through the same mPIN dialog as the recharge, under the tag
            // "enterPinDialogFragment".
            ShellServer.idleUntil(() -> pin(home) != null && pin(home).getView() != null);
            ((EditText) pin(home).requireView().findViewById(R.id.et_pin)).setText("2580");
            pin(home).requireView().findViewById(R.id.btn_verify).performClick();

            // The response is written asynchronously after the answer arrives, so the test polls
            // for the SUCCESS status code.
            ShellServer.idleUntil(() -> "SUCCESS".equals(BaseApp.getInstance().getOtherAppResponse().getStatus().getStatusCode()));
            OtherAppResponseBean sent = BaseApp.getInstance().getOtherAppResponse();
            assertEquals("SUCCESS", sent.getStatus().getStatusCode());
            assertEquals("Chillar done", sent.getStatus().getStatusMessage());
            // The answer's transactionId "TX8" becomes the chillar transaction id in the result.
            assertEquals("TX8", sent.getResult().getChillarTxnID());
        }
    }

    @Test
    public void billReceiptOpensAnotherBillPayment() throws Exception {
        // No type is passed here, yet the next screen is expected to carry NORMAL_TYPE.
        RetailerLandingActivityV2 home = shown(new PostPaidPaymentAcknowledgementFragment(), null);
        home.findViewById(R.id.home_button).performClick();
        assertNext(home, PostpaidPaymentsFragment.class, RechargeFragment.NORMAL_TYPE);
    }

    /** The home with the result screen in its container, as the recharge or bill payment leaves it. */
    private static RetailerLandingActivityV2 shown(Fragment result, String type) throws Exception {
        // A one-slot array receives the home that ShellServer.home fills, as in the other tests.
        RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
        ShellServer.home(home);
        // The arguments set both "transactionId" and RECHARGE_TRANSACTION_ID_KEY, and both
        // "mobileno" and "customerNumber", so every result screen given to this helper finds the
        // same values.
        Bundle args = new Bundle();
        args.putString("rechargemessage", "Recharge successful");
        args.putString("transactionId", "TX7");
        args.putString(RechargeFragment.RECHARGE_TRANSACTION_ID_KEY, "TX7");
        args.putString("mobileno", "9812345678");
        args.putString("customerNumber", "9812345678");
        args.putString("amount", "199");
        args.putString("userIdentifier", "9876543210");
        args.putString("circleCode", "1");
        // The type may be null, as for the bill receipt, and Bundle stores that null.
        args.putString(RechargeFragment.RECHARGE_TYPE_KEY, type);
        result.setArguments(args);
        home[0].loadFragment(result, false, 0, 0, 0, 0, true);
        // Clicks need the result's view, which exists only after the fragment transaction runs, so
        // the helper waits for it.
        ShellServer.idleUntil(() -> result.getView() != null);
        return home[0];
    }

    private static Fragment pin(RetailerLandingActivityV2 home) {
        return home.getSupportFragmentManager().findFragmentByTag("enterPinDialogFragment");
    }

    /**
     * Waits for the expected class first, because the next screen opens asynchronously.
     * requireArguments throws if that screen was opened without arguments.
     */
    private static void assertNext(RetailerLandingActivityV2 home, Class<? extends Fragment> next, String type) throws Exception {
        ShellServer.idleUntil(() -> next.isInstance(ShellServer.top(home)));
        Fragment shown = ShellServer.top(home);
        assertTrue(String.valueOf(shown), next.isInstance(shown));
        assertEquals(type, shown.requireArguments().getString(RechargeFragment.RECHARGE_TYPE_KEY));
    }
}
