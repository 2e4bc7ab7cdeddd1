/*
 * Checks the account-whitelisting screen's validation messages and two failure paths, with an
 * ApbServer whose staticData reply lists two relations and whose getAccount reply always fails.
 * Messages are found by searching the window's view tree for a snackbar text with the exact
 * string. The third test swaps DMTApiService's Retrofit for one aimed at the local server, through
 * a shadow that reads a static base URL.
 */
package com.garnerex.retailer.feature.accountwhitelisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity;
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.DMTApiInterface;
import com.zalmevex.apblib.sendmoney.DMTApiService;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import androidx.lifecycle.ViewModelProvider;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.time.Duration;

/**
 * Whitelisting the retailer's own account (the bank home's "AWRM" key, opened as ACCOUNT_WHITELISTING):
 * the relations come from the server and "Self" fills in the retailer's name; a short or mistyped account number,
 * a wrong IFSC and a failed account fetch are told in a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentAccountWhitelistingTest {

    /**
     * Static because the shadow has no access to the test instance; the third test sets it before
     * anything can call the shadowed method.
     */
    private static String local;

    /** The app builds its retailer-URL Retrofit on the live host: here it is built with the running ApbServer as base URL. */
    @Implements(DMTApiService.class)
    public static class LocalRetailerUrls {
        @Implementation
        protected DMTApiInterface getDMTApiInterface() {
            // Builds a Retrofit client with a Gson converter against the local base URL; local
            // must end in "/" for Retrofit to accept it.
            return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(local).build().create(DMTApiInterface.class);
        }
    }

    private ApbServer server;
    private FragmentActivity activity;
    private View view;

    /**
     * The token and retailer name are stored before launch; the name is what Self fills in. The
     * fragment is found among the manager's fragments rather than by a container id.
     */
    @Before
    public void open() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        APBSharedPrefrenceUtil.putString("retname", "Asha Devi");
        server.replies.put("restrict/mcash/v1/staticData", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"Relation\":{"
                + "\"Self\":{\"txnLimit\":\"50000\",\"yearlyLimit\":\"500000\"},\"Spouse\":{\"txnLimit\":\"25000\",\"yearlyLimit\":\"200000\"}}}}");
        server.replies.put("restrict/mcash/v1/getAccount", "{\"meta\":{\"status\":1,\"code\":\"E2\",\"description\":\"Accounts unavailable\"}}");
        Intent intent = new Intent(APBLibApp.context, CommonNavigationActivity.class).putExtra("destfrag", FragmentType.ACCOUNT_WHITELISTING);
        activity = Robolectric.buildActivity(CommonNavigationActivity.class, intent).setup().get();
        Fragment whitelisting = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentAccountWhitelisting).findFirst().get();
        view = whitelisting.requireView();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * True when a snackbar showing exactly this text is anywhere in the activity window.
     */
    private boolean shown(String message) {
        return shown(activity.getWindow().getDecorView(), message);
    }

    /**
     * Depth-first search that stops at the first match; the id check comes first, so the TextView
     * cast only applies to the snackbar's text view.
     */
    private static boolean shown(View v, String message) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text && message.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shown(((ViewGroup) v).getChildAt(i), message)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the account and checks the message told. The message before it times out first: a message queued behind a
     * showing one is held only weakly by Material's snackbar queue, and a garbage collection may drop it.
     */
    private void add(String number, String again, String ifsc, int message) {
        // idleFor advances the main looper's clock by three seconds, which runs the earlier
        // snackbar's timed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) view.findViewById(R.id.etAccNumber)).setText(number);
        ((EditText) view.findViewById(R.id.etReEnterAccNumber)).setText(again);
        ((EditText) view.findViewById(R.id.etBankName)).setText("State Bank");
        ((EditText) view.findViewById(R.id.etIfscCode)).setText(ifsc);
        view.findViewById(R.id.btnAddAccount).performClick();
        // The check may run off the main thread, so the test waits until the message shows before
        // asserting it.
        ApbServer.idleUntil(() -> shown(activity.getString(message)));
        assertTrue(activity.getString(message), shown(activity.getString(message)));
    }

    @Test
    public void selfFillsTheNameAndWrongEntriesAreTold() throws Exception {
        Spinner relations = view.findViewById(R.id.relationSpinner);
        // Both the relation list and the failed account fetch arrive asynchronously, so the test
        // waits for the two of them.
        ApbServer.idleUntil(() -> relations.getAdapter() != null && shown("Accounts unavailable"));
        // Self and Spouse from the staticData reply.
        assertEquals(2, relations.getAdapter().getCount());
        assertTrue(shown("Accounts unavailable"));
        EditText name = view.findViewById(R.id.etAccName);
        // Self is expected to be preselected, filling the name from "retname" and locking the
        // field.
        assertEquals("Asha Devi", name.getText().toString());
        assertFalse(name.isEnabled());

        // Seven digits is too short, even though both entries match.
        add("1234567", "1234567", "SBIN0001234", R.string.please_enter_valid_acc_no);
        // Valid length, but the two entries differ in the last digit.
        add("12345678", "12345679", "SBIN0001234", R.string.acc_no_mismatch);
        // The IFSC differs from the accepted one only in its fifth character, 1 instead of 0.
        add("12345678", "12345678", "SBIN1001234", R.string.please_enter_valid_ifsc);
    }

    /** A valid account added while the accounts (and their limits) could not be fetched leaves the screen open, no crash. */
    @Test
    public void aValidAccountWithoutTheFetchedLimitsKeepsTheScreen() throws Exception {
        ApbServer.idleUntil(() -> shown("Accounts unavailable"));
        ((EditText) view.findViewById(R.id.etAccNumber)).setText("12345678");
        ((EditText) view.findViewById(R.id.etReEnterAccNumber)).setText("12345678");
        ((EditText) view.findViewById(R.id.etBankName)).setText("State Bank");
        ((EditText) view.findViewById(R.id.etIfscCode)).setText("SBIN0001234");
        // All entries are valid, but without fetched limits the screen is expected to stay open
        // rather than crash or close.
        view.findViewById(R.id.btnAddAccount).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentAccountWhitelisting));
    }

    /** The bank search whose retailer URLs lack the bank-details endpoint sends nothing, and leaves no loading dialog over it. */
    @Test
    @Config(shadows = LocalRetailerUrls.class)
    public void aBankSearchWithoutItsEndpointIsNotBlocked() throws Exception {
        // The port is read from ApbServer's private HttpServer field so the shadowed Retrofit
        // talks to this test's server.
        local = "http://127.0.0.1:" + ((HttpServer) ReflectionHelpers.getField(server, "server")).getAddress().getPort() + "/";
        // The mapping lists only GET_BANK_DOWN, so the bank-details endpoint is missing from the
        // retailer URLs.
        server.replies.put("fetchRetailerUrlMapping", "[{\"action\":\"GET_BANK_DOWN\",\"newUrl\":\"bank-down\"}]");
        ApbServer.idleUntil(() -> shown("Accounts unavailable"));
        view.findViewById(R.id.etBankName).performClick();
        // Tapping the bank name starts a search activity, which is recorded rather than launched,
        // so it is built by hand from that intent.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentType.SEARCH_STATE, search.getSerializableExtra("destfrag"));
        FragmentActivity searching = Robolectric.buildActivity(CommonNavigationActivity.class, search).setup().get();
        Fragment screen = searching.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(screen), screen instanceof FragmentSearchState);
        // Takes the SharedRetailerViewModel from the fragment's own store and waits until its URL
        // fetch has resolved as a Success.
        SharedRetailerViewModel urls = new ViewModelProvider(screen).get(SharedRetailerViewModel.class);
        ApbServer.idleUntil(() -> urls.getFetchURLResponse().getValue() instanceof MAtmResult.Success);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("fetchRetailerUrlMapping")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog with the dotted progress bar may still be showing once the fetch has finished.
        assertFalse(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dotsProgressBar) != null);
    }
}
