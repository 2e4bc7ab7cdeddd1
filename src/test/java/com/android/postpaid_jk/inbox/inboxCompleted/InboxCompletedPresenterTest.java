/*
 * Checks how InboxCompletedPresenter turns an APP_DATA repush answer into a form bundle or an
 * alert. A dynamic proxy stands in for the view and records the first argument of sendBundleData
 * and showAlertMessage into one list, so bundles and messages can be read in the order they were
 * shown. The repush helper builds a 200 answer carrying a parent id and number, the given
 * addresses, empty boosters and freebies, and fresh transaction and non-Aadhaar beans.
 */
package com.android.postpaid_jk.inbox.inboxCompleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RepushResponseBean;
import com.android.postpaid_jk.beans.RespushButterflyResponseBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The repush of a completed CAF hands the form its data, or tells the user why it can't. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InboxCompletedPresenterTest {

    /**
     * Shared by every presenter made in one test, so the second call's output lands at index 1.
     */
    private final List<Object> shown = new ArrayList<>();

    private InboxCompletedPresenter presenter() {
        InboxCompletedContract.View view = (InboxCompletedContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{InboxCompletedContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendBundleData") || method.getName().equals("showAlertMessage")) {
                        shown.add(args[0]);
                    }
                    // Every view method returns null, so the presenter may only use view methods
                    // that are void or return a reference type; a primitive return would fail on
                    // unboxing.
                    return null;
                });
        return new InboxCompletedPresenter(view);
    }

    private static RespushButterflyResponseBean repush(List<AddressBean> addresses) {
        PersonalDetailsBean personal = new PersonalDetailsBean();
        personal.setParentId("PARENT-17");
        personal.setParentMsisdn("9812345670");
        RepushResponseBean repush = new RepushResponseBean();
        repush.setPersonalBean(personal);
        repush.setAddressBean(addresses);
        repush.setBoosters(new ArrayList<>());
        repush.setFreebies(new ArrayList<>());
        repush.setTransactionBean(new TransactionEcafButterflyBean());
        repush.setNonAadhaarBean(new NonAadhaarBean());
        RespushButterflyResponseBean response = new RespushButterflyResponseBean();
        response.setHttpStatusCode(200);
        response.setSuccessResponse(repush);
        return response;
    }

    @Test
    public void repushFillsTheFormBundleOrExplainsAMissingAddress() {
        AddressBean local = new AddressBean();
        local.setAddressType("LOCAL");
        AddressBean office = new AddressBean();
        office.setAddressType("office");

        // The address types are given in different cases, LOCAL and office; the assertions below
        // expect them under firstaddress and officeaddrdetails.
        presenter().onWebServiceSuccess(RequestConfig.APP_DATA, repush(List.of(local, office)));

        // The bundle is the first thing shown, and its selected plan carries the parent id and
        // number copied from the personal bean.
        Bundle bundle = (Bundle) shown.get(0);
        SelectedMyPlanBean plan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
        assertEquals("PARENT-17", plan.getParentId());
        assertEquals("9812345670", plan.getParentMsisdn());
        // assertSame shows that the address beans go into the bundle as the same instances, not
        // copies.
        assertSame(local, bundle.getSerializable("firstaddress"));
        assertSame(office, bundle.getSerializable("officeaddrdetails"));
        assertNull(bundle.getSerializable("secondaddress"));

        // An empty address list takes the other branch: the only new entry is this alert message
        // at index 1, so no second bundle was sent.
        presenter().onWebServiceSuccess(RequestConfig.APP_DATA, repush(Collections.emptyList()));

        assertEquals("Address Bean not coming for CAF Number.", shown.get(1));
    }

    @Test
    public void repushWithoutNonAadhaarDataStillFillsTheFormBundle() {
        AddressBean local = new AddressBean();
        local.setAddressType("LOCAL");
        RespushButterflyResponseBean response = repush(List.of(local));
        // A null non-Aadhaar bean must not stop the bundle: the local address still reaches
        // firstaddress.
        response.getSuccessResponse().setNonAadhaarBean(null);

        presenter().onWebServiceSuccess(RequestConfig.APP_DATA, response);

        assertSame(local, ((Bundle) shown.get(0)).getSerializable("firstaddress"));
    }
}
