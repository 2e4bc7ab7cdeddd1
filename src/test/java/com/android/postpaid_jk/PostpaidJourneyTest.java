package com.android.postpaid_jk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragmentV2;
import com.zalmevex.agilelabs.obtevio.login.bean.AppFlags;
import com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** After POS verification the shell's postpaid wrapper sets up the journey and opens the controller of its code. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class PostpaidJourneyTest {

    /**
     * After the retailer login and POS verification, the shell's postpaid wrapper starts the journey the tile asked
     * for; the SDK's server base (its source channel) is the given one when not null.
     */
    public static RetailerLandingActivityV2 startJourney(String journeyCode, String serverBase) throws Exception {
        BaseApp app = BaseApp.getInstance();
        app.setUserIdentifier(HomeTiles.RETAILER);
        RetailerApplicationVo vo = app.getRetailerVo(HomeTiles.RETAILER);
        // the login's OTP step stores the retailer's app flags circle and token (OTPTaskHandler), which the form and the requests read
        vo.setAppFlags(new AppFlags());
        vo.setModulesDisplayable(new ModulesDisplayable());
        vo.setCircleName("Delhi");
        vo.setmCircleId("5");
        vo.setJwtToken("jwt-1");
        app.getPreferences().edit().putString(HomeTiles.RETAILER, new Gson().toJson(vo)).commit();
        RetailerLandingActivityV2 home = HomeTiles.open();
        BaseFragment landing = (BaseFragment) HomeTiles.find(home, RetailerLapuFragmentV2.class);
        // The wrapper is the shell's own (package-private) class, as the POS-verification callback builds it.
        Constructor<?> make = Class.forName("com.zalmevex.agilelabs.obtevio.home.PostpaidAcquictionWrapper").getDeclaredConstructors()[0];
        make.setAccessible(true);
        Object wrapper = make.newInstance(landing, app, new DialogUtil(), "POS-INT-1", "", "english", null, false,
                "", "INT-1", "UID-1", "UPC-1", "DKYC");
        Method start = wrapper.getClass().getDeclaredMethod("start", String.class);
        start.setAccessible(true);
        start.invoke(wrapper, journeyCode);
        if (serverBase != null) {
            // before the controller (shown on the next loop turn) and its screens build their network controllers
            MyApplication.getInstance().setSourceChannel(serverBase);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void eachJourneyCodeOpensItsControllerOverTheHome() throws Exception {
        String[][] journeys = {
                {"retail_new", "NewRetailControllerButterflyFragmentButterfly"},
                {"retail_p2p", "PreToPostControllerButterflyFragmentButterfly"},
                {"coip_new", "COIPButterflyFragmentButterfly"},
                {"retail_dongle", "DongleRetailControllerButterflyFragmentButterfly"}};
        for (String[] journey : journeys) {
            RetailerLandingActivityV2 home = startJourney(journey[0], null);

            Fragment shown = home.getCurrentFragmentFromManager();
            assertEquals(journey[0], journey[1], shown.getClass().getSimpleName());
            assertEquals(journey[0], TransactionBean.getInstance().getConnectionType());
            // The journey state the screens read is the shell's request for this acquisition, on this host.
            assertEquals("INT-1", MyApplication.getInstance().getPosPaidRequest().getInteractionId());
            assertSame(home, MyApplication.getInstance().getActivity());
        }
        // A code no controller takes leaves the home as it was.
        assertNull(startJourney("retail_unknown", null).getCurrentFragmentFromManager());
    }

    @Test
    public void coipIncompleteCafHandsTheFormItsCachedOfficeAddress() throws Exception {
        RetailerLandingActivityV2 home = startJourney("coip_new", null);
        AddressBean office = new AddressBean();
        office.setHouseNo("12");
        Bundle form = new Bundle();
        form.putSerializable("personaldetails", new PersonalDetailsBean());
        form.putSerializable("officeaddrdetails", office);
        // the CAF form hands its details to the controller, which caches them for an incomplete CAF
        ((IControllerFragmentInteractionButterfly) home.getCurrentFragmentFromManager())
                .onFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, form);
        shadowOf(Looper.getMainLooper()).idle();

        // later the incomplete CAF's form is opened again
        MyApplication.getInstance().setSessionId("form");
        Fragment coip = ControllerButterflyFactory.createFragment("Postpaid", "coip_new");
        Bundle args = new Bundle();
        args.putBoolean("process_incomplete_caf", true);
        coip.setArguments(args);
        home.loadFragment(coip, false, 0, 0, 0, 0, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12", ((AddressBean) coip.getArguments().getSerializable("officeaddrdetails")).getHouseNo());
    }
}
