package com.zalmevex.apblib.sweepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.fragment.FragmentSweepIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A23: sweep-in from the bank home (screen 4) for a customer: an amount that is not a multiple of
 * 10 is refused on the field; a 500 tile goes to the fingerprint consent, and the bank's answer
 * shows the success dialog with its transaction id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentSweepInTest {

    /** The shop is in India with location on, as the location check before a bank transaction wants. */
    public static void locateInIndia(FragmentActivity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(28.61);
        location.setLongitude(77.21);
        ((APBBaseActivity) activity).onLocationFetched(location);
    }

    @Test
    public void anOddAmountIsRefusedAndATileIsSweptIn() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"tranId\":\"SW-77\"}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class)
                    .putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 4).putExtra("customerId", "9876543210");
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof FragmentSweepIn);

            ((EditText) screen.requireView().findViewById(R.id.et_withdrawal_amount)).setText("125");
            screen.requireView().findViewById(R.id.btn_card_withdrawal).performClick();
            ApbServer.idleUntil(() -> true);
            assertEquals(activity.getString(R.string.err_minimum_10),
                    String.valueOf(((TextInputLayout) screen.requireView().findViewById(R.id.input_layout_withdraw_amount)).getError()));

            screen.requireView().findViewById(R.id.btn_withdrawal_money_500).performClick();
            screen.requireView().findViewById(R.id.btn_card_withdrawal).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment finger = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(finger), finger instanceof FragmentFingerprintGeneric);
            ((FragmentFingerprintGeneric) finger).sendData(FragmentAuthNumberTest.PID, "0", null, null);

            ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_transaction_id) != null);
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("ret-sweep-in/api/v1/transactions/9876543210/transactions"));
            Dialog done = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.transaction_id_msg, "SW-77"),
                    ((TextView) done.findViewById(R.id.tv_transaction_id)).getText().toString());
            assertEquals(activity.getString(R.string.sweep_in_amt_msg, "500", "9876543210"),
                    ((TextView) done.findViewById(R.id.tv_desc)).getText().toString());
        }
    }
}
