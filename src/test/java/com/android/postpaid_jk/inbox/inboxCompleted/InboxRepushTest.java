/*
 * Runs a repush through InboxCompletedPresenter in the app-process runner, with the retailer
 * landing screen acting as the SDK host, and checks what that host then displays. The answer
 * carries a retail_p2p transaction, a parent id and one local address. After the main looper
 * drains, the host's current fragment should be the pre-to-post controller with the selected plan
 * in its arguments and the repush flag set. A journey started afterwards must clear that flag.
 */
package com.android.postpaid_jk.inbox.inboxCompleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RepushResponseBean;
import com.android.postpaid_jk.beans.RespushButterflyResponseBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.controller.PreToPostControllerButterflyFragmentButterfly;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The repush of a completed CAF (page 90 to the host) opens the CAF's own journey in the repush, with its data. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class InboxRepushTest {

    @Test
    public void repushOpensTheCafsJourneyOverTheHome() throws Exception {
        // The shell's wrapper makes its landing screen the SDK's host callback (a code no controller takes opens nothing).
        RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_none", null);
        PersonalDetailsBean personal = new PersonalDetailsBean();
        personal.setParentId("PARENT-9");
        AddressBean local = new AddressBean();
        local.setAddressType("local");
        TransactionEcafButterflyBean caf = new TransactionEcafButterflyBean();
        // The connection type decides which journey controller the host opens; the assertion below
        // expects the pre-to-post one.
        caf.setConnectionType("retail_p2p");
        RepushResponseBean repush = new RepushResponseBean();
        repush.setPersonalBean(personal);
        repush.setAddressBean(List.of(local));
        repush.setBoosters(new ArrayList<>());
        repush.setFreebies(new ArrayList<>());
        repush.setTransactionBean(caf);
        repush.setNonAadhaarBean(new NonAadhaarBean());
        RespushButterflyResponseBean response = new RespushButterflyResponseBean();
        response.setHttpStatusCode(200);
        response.setSuccessResponse(repush);

        // The fragment passed as the view is never attached to an activity; the outcome is checked
        // on the landing screen instead.
        new InboxCompletedPresenter(new InboxCompletedFragment()).onWebServiceSuccess(RequestConfig.APP_DATA, response);
        // Work posted to the main looper, such as the host's fragment transaction, runs only once
        // the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = home.getCurrentFragmentFromManager();
        assertTrue(shown instanceof PreToPostControllerButterflyFragmentButterfly);
        // The repush flag is app-wide state, which is why it is checked again after the next
        // journey starts.
        assertTrue(AppUtils.isRepushJourney());
        assertEquals("PARENT-9", ((SelectedMyPlanBean) shown.getArguments().getSerializable("selectedplan")).getParentId());

        // A journey started afterwards from the home is a new one, not the repush.
        PostpaidJourneyTest.startJourney("retail_none", null);
        assertFalse(AppUtils.isRepushJourney());
    }
}
