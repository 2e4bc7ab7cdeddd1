/*
 * Covers both outcomes of the mPIN change. The stub answers the changeMpin path with data true or
 * false and passes every other request to DthLanding.customer. Each test reaches the screen
 * through the MPIN_RESET tile and its customer search, then fills the old PIN in editText2 and the
 * new one in editText1 and clicks the button. A true answer must replace the screen in D2 with a
 * SuccessFragment holding the new PIN. A false answer must leave the change screen on top,
 * although the request was still sent.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The DTH mPIN change screen (the landing screen's "Change mPin" tile, after its customer search): both PINs are
 * required, then the change goes to the server for the stored retailer and the success screen shows the new mPIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MPINUpdateFragmentTest {

    @Test
    public void mpinChangeNeedsBothPinsThenShowsSuccess() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request ->
                request.url().encodedPath().endsWith("retailerActions/v1.0/changeMpin") ? "{\"status\":200,\"data\":true}" : DthLanding.customer(request));
        SingleActivity activity = DthLanding.open(AppFeature.MPIN_RESET).tapAndSearch(AppFeature.MPIN_RESET, "9123456780", SingleActivity.class);
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof MPINUpdateFragment);

        EditText oldPin = screen.requireView().findViewById(R.id.editText2);
        EditText newPin = screen.requireView().findViewById(R.id.editText1);
        oldPin.setText("1111");
        // Only the old PIN is filled, so the error lands on the new-PIN field and no changeMpin
        // request goes out.
        screen.requireView().findViewById(R.id.button).performClick();
        assertEquals("Invalid PIN", String.valueOf(newPin.getError()));
        // A null from server.last shows that validation stopped the request before it was sent.
        assertNull(server.last("retailerActions/v1.0/changeMpin"));

        newPin.setText("2222");
        screen.requireView().findViewById(R.id.button).performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last("retailerActions/v1.0/changeMpin"));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        // The success screen's key_text_result argument holds the new PIN typed into editText1,
        // 2222.
        assertEquals("2222", success.requireArguments().getString("key_text_result"));
    }

    @Test
    public void mpinChangeRefusedByServerShowsNoSuccess() throws Exception {
        DthNetwork.startSdk();
        // The envelope's status is still 200, so only the data flag false marks the refusal.
        DthNetwork server = DthNetwork.answer(request ->
                request.url().encodedPath().endsWith("retailerActions/v1.0/changeMpin") ? "{\"status\":200,\"data\":false}" : DthLanding.customer(request));
        SingleActivity activity = DthLanding.open(AppFeature.MPIN_RESET).tapAndSearch(AppFeature.MPIN_RESET, "9123456780", SingleActivity.class);
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        ((EditText) screen.requireView().findViewById(R.id.editText2)).setText("1111");
        ((EditText) screen.requireView().findViewById(R.id.editText1)).setText("2222");
        screen.requireView().findViewById(R.id.button).performClick();
        // Waiting on a condition that never holds gives the refused answer time to be handled
        // before the test checks which fragment is on top.
        DthNetwork.await(() -> false);
        assertNotNull(server.last("retailerActions/v1.0/changeMpin"));
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        // The change screen stays in D2, because no SuccessFragment replaces it when data is
        // false.
        assertTrue(String.valueOf(top), top instanceof MPINUpdateFragment);
    }
}
