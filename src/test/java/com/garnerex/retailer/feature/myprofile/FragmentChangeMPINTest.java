/*
 * Robolectric tests for screen 5 that fill the current, new and confirm mPIN fields and press
 * submit through submit. Setup stubs updateRetMPIN.action with a success reply and gives a
 * granted, enabled location at a position inside India before building the screen. A success shows
 * as FragmentResult replacing the screen, carrying the server's text and code. The second test
 * changes only the confirmation and then only the position, and checks that each stop leaves no
 * request recorded.
 */
package com.garnerex.retailer.feature.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Change mPIN (bank screen 5): the current, new and confirmed mPIN go to the server and its answer opens the
 * result screen; a confirmation that differs stops at the fields, and a location outside India stops with the
 * location alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentChangeMPINTest {

    private ApbServer server;
    private FragmentActivity activity;
    private Fragment screen;

    @Before
    public void open() throws Exception {
        server = new ApbServer();
        // Success reply with code 0; its text is what the result screen is expected to carry.
        server.replies.put("updateRetMPIN.action", "{\"code\":0,\"text\":\"mPIN changed\"}");
        // Location is set up before the activity is built, so the submit's location check finds a
        // permitted, enabled provider and a position.
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 5);
        activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        // The change mPIN fragment that frag_container holds after setup.
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @After
    public void stop() {
        server.close();
    }

    private void submit(String current, String newPin, String confirm) {
        View view = screen.requireView();
        ((EditText) view.findViewById(R.id.et_resetMpin_current)).setText(current);
        ((EditText) view.findViewById(R.id.et_resetMpin_new)).setText(newPin);
        ((EditText) view.findViewById(R.id.et_resetMpin_confirm)).setText(confirm);
        view.findViewById(R.id.btn_resetMpin_submit).performClick();
        // Runs posted work from the click, such as errors, dialogs and fragment changes, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewMpinIsSentAndTheAnswerShown() throws Exception {
        submit("1111", "2468", "2468");
        // The server answers asynchronously; the swap to FragmentResult marks that the answer was
        // handled.
        ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentResult);

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(result instanceof FragmentResult);
        // The result screen gets the server's text as msg and its code as code.
        assertEquals("mPIN changed", result.requireArguments().getString("msg"));
        assertEquals(0, result.requireArguments().getInt("code"));
        // The request went to updateRetMPIN.action under the /ret150 prefix.
        assertTrue(server.requests.get(0).startsWith("/ret150/updateRetMPIN.action"));
    }

    @Test
    public void aDifferentConfirmationOrALocationOutsideIndiaSendsNothing() throws Exception {
        // 2468 and 2469 differ, so submit stops with the error on the confirm field.
        submit("1111", "2468", "2469");
        assertEquals("New and confirm entered mPin are not equal.",
                String.valueOf(((TextInputLayout) screen.requireView().findViewById(R.id.input_layout_resetMpin_confirm)).getError()));

        // Moves the position outside India. The next submit has matching fields, so only the
        // location can stop it.
        APBLibApp.setCurrentLatitude("51.50");
        APBLibApp.setCurrentLongitude("-0.12");
        submit("1111", "2468", "2468");
        assertEquals(activity.getString(R.string.latlon_not_match),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Neither submission reached the server.
        assertTrue(server.requests.isEmpty());
        // Both refusals leave the change mPIN screen in the container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentChangeMPIN);
    }
}
