/*
 * Opens the login screen through APBLLoginActivityTest.loginScreen, with its NativeKeys shadow.
 * The ApbServer answers the login, the address check, the 110001 pincode lookup and the save by
 * path. The test taps login, waits for FragmentAddressDetails in frag_container_login, and fills
 * the form through type. It submits twice, so the refused attempt is checked before the accepted
 * one, and reads the saved body back from server.requests.
 */
package com.zalmevex.apblib.retaileraddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivityTest;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retaileraddress.fragment.FragmentAddressDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * After an accepted bank login the app asks the server for the retailer's shop address; with
 * none on record the shop address screen opens (its skips used up, skip keeps it open; the same
 * text in address lines 1 and 2 is refused), the pincode fills city and state, and the saved
 * address ends the login with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = APBLLoginActivityTest.NativeKeys.class)
public class FragmentAddressDetailsTest {

    /**
     * Fills a form field by setting text on the EditText inside the TextInputLayout with the given
     * id.
     */
    private static void type(View screen, int layout, String text) {
        ((TextInputLayout) screen.findViewById(layout)).getEditText().setText(text);
    }

    @Test
    public void aLoginWithoutShopAddressAsksForItAndSavesIt() throws Exception {
        String login = APBLLoginActivityTest.loginAnswer(APBLLoginActivityTest.ACCEPTED, null);
        // The address check reports no address, with skipCount equal to skipThreshold (2 of 2),
        // which the skip tap below expects to be refused.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("loginRetailerUser.action") ? login
                : path.endsWith("/address/get") ? "{\"meta\":{\"status\":0},\"data\":{\"ifRetailerAddressExists\":false,\"skipCount\":2,\"skipThreshold\":2}}"
                : path.endsWith("/pincodes/110001") ? "{\"meta\":{\"status\":0},\"data\":{\"pincode\":\"110001\",\"city\":\"New Delhi\",\"state\":\"Delhi\",\"circle\":\"DL\"}}"
                : path.endsWith("/address/save") ? "{\"meta\":{\"status\":0,\"description\":\"saved\"}}"
                : null)) {
            APBLLoginActivity screen = APBLLoginActivityTest.loginScreen(new Intent(APBLibApp.context, APBLLoginActivity.class));
            screen.findViewById(R.id.btn_login_credentials).performClick();
            // The form replaces the login in frag_container_login only after the login and address
            // replies arrive, hence the wait.
            ApbServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frag_container_login) instanceof FragmentAddressDetails);
            View form = screen.getSupportFragmentManager().findFragmentById(R.id.frag_container_login).requireView();

            // Skip is expected only to show the toast, since the same form is used afterwards.
            form.findViewById(R.id.btn_skip).performClick();
            assertEquals("You have exceeded the limit for skips. Please update your address to proceed", ShadowToast.getTextOfLatestToast());

            type(form, R.id.input_layout_shop_name, "Ravi Stores");
            type(form, R.id.input_layout_address_line_1, "12 Market Road");
            type(form, R.id.input_layout_address_line_2, "12 Market Road");
            type(form, R.id.input_layout_district, "Central");
            type(form, R.id.input_layout_pin_code, "110001");
            EditText city = form.findViewById(R.id.et_city);
            // Waits for the /pincodes/110001 reply to put New Delhi into et_city before
            // submitting.
            ApbServer.idleUntil(() -> "New Delhi".contentEquals(city.getText()));
            form.findViewById(R.id.btn_submit).performClick();
            assertEquals("Address line 1 and 2 should be different",
                    String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_address_line_2)).getError()));
            // The refused submit must not have sent any save request.
            assertFalse(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("/address/save")));

            type(form, R.id.input_layout_address_line_2, "Near Clock Tower");
            form.findViewById(R.id.btn_submit).performClick();
            // The saved address ends the login by finishing the activity, so the wait ends on
            // isFinishing.
            ApbServer.idleUntil(screen::isFinishing);

            assertTrue(server.paths.toString(), screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Each recorded request is read as its path, a space, then its body; the trailing
            // space in the filter matches the save path, and the text after the first space is the
            // JSON body.
            String save = server.requests.stream().filter(r -> r.contains("/address/save ")).findFirst().orElseThrow();
            JSONObject saved = new JSONObject(save.substring(save.indexOf(' ') + 1));
            assertEquals("Near Clock Tower", saved.getString("addressLine2"));
            // State was never typed; Delhi comes from the pincode reply, so this shows the
            // lookup's value reached the saved body.
            assertEquals("Delhi", saved.getString("state"));
        }
    }
}
