/*
 * Tests PosKycPresenter's handling of an APP_DATA answer. A dynamic proxy stands in for the view
 * and records each call in order as text. Refusals are checked against the recorded call list, and
 * a success with no KYC result is checked through the alert dialog it shows on a real activity.
 */
package com.android.postpaid_jk.posKyc.presentator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.android.postpaid_jk.beans.KYCResponse;
import com.android.postpaid_jk.beans.ResponseAadhaarKYCBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.posKyc.PosKycContract;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A refused retailer KYC shows the first line of the server's message, or nothing when it is blank. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PosKycPresenterTest {

    /**
     * Shared by every presenter the test builds, so the calls of successive answers are recorded
     * in one sequence.
     */
    private final List<String> calls = new ArrayList<>();

    private PosKycPresenter presenter() {
        return presenter(null);
    }

    private PosKycPresenter presenter(Activity activity) {
        // The proxy returns null for every call, which suits void methods; a view method returning
        // a primitive would fail when that null is unboxed.
        return new PosKycPresenter((PosKycContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PosKycContract.View.class}, (proxy, method, args) -> {
                    // Each call is recorded as its name, its first argument and, when there are
                    // more than two, its third; for example showMessage with the text, something
                    // else and false gives "showMessage Device not registered false".
                    calls.add(method.getName() + (args == null ? "" : " " + args[0] + (args.length > 2 ? " " + args[2] : "")));
                    return null;
                }), activity);
    }

    @Test
    public void refusedKycShowsTheFirstLineOfItsMessage() {
        String encodedDetail = "ZGV0YWls";
        // Only the text before the newline is expected in the message shown.
        presenter().onWebServiceSuccess(RequestConfig.APP_DATA, new Gson().fromJson(
                "{\"status\":{\"code\":\"Failure\",\"message\":\"Biometric did not match\\n" + encodedDetail + "\"}}",
                ResponseAadhaarKYCBean.class));
        presenter().onWebServiceSuccess(RequestConfig.APP_DATA, new Gson().fromJson(
                "{\"status\":{\"code\":\"FAILED\",\"message\":\"Device not registered\"}}", KYCResponse.class));
        // A message of the literal text "null" counts as blank: only hideLoader is recorded for
        // it.
        presenter().onWebServiceSuccess(RequestConfig.APP_DATA, new Gson().fromJson(
                "{\"status\":{\"code\":\"FAILED\",\"message\":\"null\"}}", KYCResponse.class));

        assertEquals(List.of("hideLoader", "showMessage Biometric did not match false",
                "hideLoader", "showMessage Device not registered false",
                "hideLoader"), calls);
    }

    @Test
    public void successWithoutAKycResultSaysTheResultIsMissing() {
        // A real activity is passed here because the missing-result case shows an alert dialog,
        // which needs one.
        presenter(Robolectric.buildActivity(Activity.class).setup().get()).onWebServiceSuccess(RequestConfig.APP_DATA,
                new Gson().fromJson("{\"status\":{\"code\":\"Success\"}}", KYCResponse.class));

        assertEquals("KYC result missing", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
