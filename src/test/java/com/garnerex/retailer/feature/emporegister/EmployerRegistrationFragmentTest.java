/*
 * Opens the employer registration screen with a config reply chosen by each test, through a helper
 * that creates the test server and builds the activity. A successful config fills the description.
 * On new registration, it passes min, max and the rejection limit from accountConfig to the first
 * details screen. A status-1 reply is shown as a toast with its description. The last test uses
 * that refused config so that no employee types load. It then places the company-details screen
 * directly in the container and submits a full form to get the missing-type toast.
 */
package com.garnerex.retailer.feature.emporegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Employer registration (bank screen 545) reads the employer set-up from the server, shows its description
 * and starts a new registration with the server's account limits; a refused set-up is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class EmployerRegistrationFragmentTest {

    /**
     * The server is created in open rather than in a Before method, so every test must call open
     * before stop closes it.
     */
    private ApbServer server;

    @After
    public void stop() {
        server.close();
    }

    /**
     * The config reply is registered before setup so that the screen's first request receives it.
     */
    private FragmentActivity open(String reply) throws Exception {
        server = new ApbServer();
        server.replies.put("employer/v1/config", reply);
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 545);
        return Robolectric.buildActivity(APBActivity.class, intent).setup().get();
    }

    @Test
    public void aNewRegistrationStartsWithTheServersAccountLimits() throws Exception {
        // min 1, max 5 and rejectionLimit 3 are the values checked in the arguments below.
        FragmentActivity activity = open("{\"meta\":{\"status\":0},\"data\":{\"accountConfig\":{\"min\":1,\"max\":5,\"rejectionLimit\":3},"
                + "\"employerType\":[\"Private\"],\"natureOfBusiness\":[\"Retail\"],\"description\":\"Register employers for salary\"}}");
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        TextView description = screen.requireView().findViewById(R.id.tv_description);
        // Waits for the description, which is filled only after the config reply is handled.
        ApbServer.idleUntil(() -> description.getText().length() > 0);
        assertEquals("Register employers for salary", description.getText().toString());

        screen.requireView().findViewById(R.id.card_new_register).performClick();
        // Drains the main looper so the fragment replacement started by the click is finished.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(details instanceof EmployerProfileDetailsFirstFragment);
        Bundle args = details.requireArguments();
        // max 5 arrives under max, min 1 under min, and rejectionLimit 3 under reject_limit.
        assertEquals(5, args.getInt("max"));
        assertEquals(1, args.getInt("min"));
        assertEquals(3, args.getInt("reject_limit"));
        assertTrue(server.requests.get(0).contains("employer/v1/config"));
    }

    @Test
    public void aRefusedSetUpIsTold() throws Exception {
        // A status-1 reply with a description; the toast must show that description exactly.
        open("{\"meta\":{\"status\":1,\"description\":\"Employer registration is closed\"}}");
        ApbServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Employer registration is closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingTheCompanyBeforeAnyEmployeeTypeHasArrivedAsksForTheType() throws Exception {
        // The refused config is used here so that no employee type list arrives.
        FragmentActivity activity = open("{\"meta\":{\"status\":1,\"description\":\"Employer registration is closed\"}}");
        ApbServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Built directly and given a date, name and mobile, an empty email and an unverified-email
        // flag as arguments.
        EmployerProfileDetailsSecondFragment company = new EmployerProfileDetailsSecondFragment();
        Bundle args = new Bundle();
        args.putString("APP_DATE", "2024-03-05");
        args.putString("EMP_NAME", "Ravi Stores");
        args.putString("EMP_MOBILE", "9123456789");
        args.putString("EMP_EMAIL", "");
        args.putString("is_email_verify", "false");
        company.setArguments(args);
        // commitNow makes the view exist at once, so the next line can read it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, company).commitNow();

        View view = company.requireView();
        ((TextView) view.findViewById(R.id.et_company_name)).setText("Ravi Stores Pvt Ltd");
        ((TextView) view.findViewById(R.id.et_address_line_1)).setText("12 Main Road");
        ((TextView) view.findViewById(R.id.et_empo_city)).setText("Delhi");
        ((TextView) view.findViewById(R.id.et_empo_state)).setText("Delhi");
        ((TextView) view.findViewById(R.id.et_empo_pin)).setText("110001");
        ((TextView) view.findViewById(R.id.et_no_of_empo)).setText("12");
        // Every text field is filled, so the employee type is the only missing part of the form.
        view.findViewById(R.id.btnfinalSubmit).performClick();

        // The toast asks for the employee type, so the submit stops on that missing choice.
        assertEquals(activity.getString(R.string.empty_empo_employee_type), ShadowToast.getTextOfLatestToast());
    }
}
