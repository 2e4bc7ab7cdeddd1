package com.android.postpaid_jk.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TariffDetails;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.controller.NewRetailControllerButterflyFragmentButterfly;
import com.android.postpaid_jk.nonadhaarbutterfly.EkycButterflyCustomViewBtr;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.login.bean.AppFlags;
import com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.ActivationSelectionModeFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.testing.RdDevice;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

/** Once the plan, the number and the customer's form are done, the retail controller opens the summary. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class SummaryNonAadhhaarButterflyFragmentTest {

    /** The journey of a new retail connection (its server at the given base) brought to its summary. */
    private static RetailerLandingActivityV2 toSummary(String serverBase) throws Exception {
        return toSummary(PostpaidJourneyTest.startJourney("retail_new", serverBase));
    }

    /** The new retail connection's journey on this home brought to its summary. */
    private static RetailerLandingActivityV2 toSummary(RetailerLandingActivityV2 home) throws Exception {
        // the retailer's modules (as the journey's request read them) ask no POS live photo
        Field vo = MyApplication.getInstance().getPosPaidRequest().getClass().getDeclaredField("applicationVo");
        vo.setAccessible(true);
        ((RetailerApplicationVo) vo.get(MyApplication.getInstance().getPosPaidRequest())).getModulesDisplayable().setDisablePosImage(true);
        NewRetailControllerButterflyFragmentButterfly controller =
                (NewRetailControllerButterflyFragmentButterfly) home.getCurrentFragmentFromManager();

        // as the plan screen (its plans carry a plan code), the number screen and the CAF form report to their controller
        MyPlanBean billPlan = new MyPlanBean();
        billPlan.setPlanCode("PLN-499");
        Bundle plan = new Bundle();
        plan.putSerializable("selectedplan", new SelectedMyPlanBean(billPlan, new HashMap<>(), new HashMap<>()));
        controller.onControllerAction(PlanFragments.MY_PLAN_FRAGMENT, null, plan);
        TransactionBean.getInstance().setSelectedMSISDN("9811122233");
        controller.onFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, new Bundle());
        Bundle form = new Bundle();
        PersonalDetailsBean customer = new PersonalDetailsBean();
        // the form's fields read as text: an email left empty is ""
        customer.setFirstName("Asha");
        customer.setEmail("");
        customer.setAlternateNumber("9811100000");
        form.putSerializable("personaldetails", customer);
        // the form marks a customer of the retailer's own circle local
        TransactionBean.getInstance().setCustomerType("LOC");
        form.putBoolean("isuserdetailsdone", true);
        controller.onFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, form);
        ShellServer.idleUntil(() -> home.getCurrentFragmentFromManager() instanceof SummaryNonAadhhaarButterflyFragment);
        return home;
    }

    /** The chosen plan's tariff link shows at the summary, and its tap asks the server for that plan's tariff. */
    @Test
    public void tariffPlanLinkRequestsThePlansTariff() throws Exception {
        try (PostpaidServer server = new PostpaidServer()) {
            RetailerLandingActivityV2 home = toSummary(server.base());
            TextView link = home.getCurrentFragmentFromManager().requireView().findViewById(R.id.jb);
            assertEquals(View.VISIBLE, link.getVisibility());
            Spanned text = (Spanned) link.getText();
            ClickableSpan tap = text.getSpans(0, text.length(), ClickableSpan.class)[0];
            assertEquals("Click Here", text.subSequence(text.getSpanStart(tap), text.getSpanEnd(tap)).toString());
            server.requests.clear();
            tap.onClick(link);
            ShellServer.idleUntil(() -> !server.requests.isEmpty());
            // the body goes out framed in Base64 (the cipher here keeps its bytes)
            String[] request = server.requests.get(0).split(" ");
            assertTrue(request[0], request[0].startsWith("/ecafPostpaid/plan/tariffdetails"));
            assertEquals("{\"billPlanId\":\"PLN-499\"}", new String(Base64.getDecoder().decode(request[1]), StandardCharsets.UTF_8));
        }
    }

    private static final String EKYC_VERIFIED = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"name\":\"Ravi\","
            + "\"posCode\":\"P100\",\"posName\":\"Ravi Store\",\"acquisitionAllowed\":true,\"interactionId\":\"IA77\","
            + "\"ekycAcquistionEnabled\":true,\"ekycFlags\":{\"ekycAcquisitionAllowed\":true,\"acquisitionAllowed\":true},"
            + "\"retailerInfo\":{\"ekyc\":{\"status\":\"V\",\"interactionId\":\"pos-1\",\"aadhaarName\":\"Ravi\",\"uidToken\":\"UT-1\"}}}}";

    /**
     * The postpaid tile with a POS verified by eKYC: its eKYC choice loads the eKYC declarations and starts the
     * journey; at the summary the customer's fingerprint goes through the device registration sheet to the attached
     * scanner's RD service and the eKYC server's answer completes the customer's declaration.
     */
    @Test
    public void ekycJourneysSummaryScansTheCustomerToTheServersAnswer() throws Exception {
        try (ShellServer ignored = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? EKYC_VERIFIED : null)) {
            PrepaidServer ekyc = PrepaidServer.answer((path, body) -> "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES
                    : path.startsWith("/ekyc/") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},"
                    + "\"result\":{\"interactionId\":\"auth-9\",\"authPerformedAt\":1700000000000,\"attributes\":[]}}" : null);
            BaseApp app = BaseApp.getInstance();
            RetailerApplicationVo vo = app.getRetailerVo(HomeTiles.RETAILER);
            AppFlags flags = new AppFlags();
            flags.setPostpaidKycCustomerAuthEnabled(true);
            vo.setAppFlags(flags);
            vo.setModulesDisplayable(new ModulesDisplayable());
            vo.getModulesDisplayable().setDisablePosImage(true);
            vo.setCircleName("Delhi");
            vo.setmCircleId("5");
            vo.setJwtToken("jwt-1");
            app.getPreferences().edit().putString(HomeTiles.RETAILER, new Gson().toJson(vo)).putString("lapuNumber", HomeTiles.RETAILER).commit();
            RetailerLandingActivityV2 home = HomeTiles.open(19);
            ShadowFusedLocation.grant(19.0760, 72.8777);
            RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
            try {
                HomeTiles.press(home, 19);
                ShellServer.idleUntil(() -> ShellServer.top(home) instanceof ActivationSelectionModeFragment);
                ((ViewGroup) ShellServer.top(home).requireView()).getChildAt(0).performClick();
                ShellServer.idleUntil(() -> ShellServer.top(home) instanceof NewRetailControllerButterflyFragmentButterfly);
                assertTrue(ekyc.paths.toString(), MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney());
                toSummary(home);
                Fragment summary = home.getCurrentFragmentFromManager();
                assertTrue(String.valueOf(summary), summary instanceof SummaryNonAadhhaarButterflyFragment);
                // the customer's name as the form gave it (the form has no title)
                assertEquals("Asha", ((TextView) summary.requireView().findViewById(R.id.ra)).getText().toString());

                View customer = summary.requireView().findViewById(R.id.c);
                int asked = ekyc.paths.size();
                ((CheckBox) customer.findViewById(R.id.y4)).setChecked(true);
                while (shadowOf(home).getNextStartedActivityForResult() != null) {
                    // what the screens started before
                }
                customer.findViewById(R.id.F7).performClick();
                ShellServer.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
                Intent toScanner = shadowOf(home).getNextStartedActivityForResult().intent;
                assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
                MorphoActivity rd = Robolectric.buildActivity(MorphoActivity.class, toScanner).setup().get();
                assertEquals("com.scl.rdservice", RdDevice.answer(rd).getPackage());
                // the scanner's screen closes on the server's answer
                ShellServer.idleUntil(rd::isFinishing);
                ShellServer.idleUntil(() -> !customer.findViewById(R.id.F7).isEnabled());
                assertTrue(ekyc.paths.toString(), ekyc.paths.size() > asked && ekyc.paths.get(asked).startsWith("/ekyc/"));
                assertTrue(((EkycButterflyCustomViewBtr) customer).isEkycCompleted());
            } finally {
                RdDevice.detach(scanner);
            }
        }
    }

    /** Ticks a declaration form, sends its OTP, types the given one and verifies it through the server. */
    private static void declare(View form, String otp) throws Exception {
        // the form's buttons ignore a tap within a second of the last one they took (none yet, at clock 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((CheckBox) form.findViewById(R.id.firstCheckBox)).setChecked(true);
        form.findViewById(R.id.secondButton).performClick();
        ShellServer.idleUntil(() -> form.findViewById(R.id.fourthButton).isEnabled());
        ((EditText) form.findViewById(R.id.thirdTextInput)).setText(otp);
        form.findViewById(R.id.fourthButton).performClick();
        ShellServer.idleUntil(() -> form.findViewById(R.id.fourthTextView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void declarationsVerifiedSubmitTheCafAndOpenItsFinish() throws Exception {
        String caf = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-90\",\"message\":\"CAF created\"}}";
        // the OTP operations' answers come encrypted (framed in Base64), unsigned
        PostpaidServer server = new PostpaidServer()
                .answer("/api/v2/otp", "{\"status\":{\"code\":\"200\",\"message\":\"Verified\"}}")
                .signed("/ecafPostpaid/customerOrder/createOrder", caf, caf);
        List<String> requests = server.requests;
        try {
            String base = server.base();
            // the OTP operations' base the host sets at start, and the retailer's token the login stores
            MyApplication.getInstance().setChannelId(base);
            RetailerApplicationVo retailer = BaseApp.getInstance().getRetailerVo(HomeTiles.RETAILER);
            retailer.setTokenId("token-1");
            BaseApp.getInstance().getPreferences().edit().putString(HomeTiles.RETAILER, new Gson().toJson(retailer)).commit();
            RetailerLandingActivityV2 home = toSummary(base);
            Fragment summary = home.getCurrentFragmentFromManager();
            requests.clear();

            // the location the CAF form stores for its watermarks and requests
            Location here = new Location("gps");
            here.setLatitude(28.61);
            here.setLongitude(77.2);
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(here);
            declare(summary.requireView().findViewById(R.id.a), "482913");
            declare(summary.requireView().findViewById(R.id.u6), "175390");
            summary.requireView().findViewById(R.id.q5).performClick();
            ShellServer.idleUntil(() -> home.getCurrentFragmentFromManager() instanceof FinishButterflyFragment);

            Fragment finish = home.getCurrentFragmentFromManager();
            assertTrue(String.valueOf(finish) + requests, finish instanceof FinishButterflyFragment);
            // each declaration sent its OTP to the number it shows, then verified the OTP typed; then the CAF went out
            assertEquals(requests.toString(), 5, requests.size());
            assertTrue(requests.get(0), requests.get(0).matches("/api/v2/otp/operations .*\"otpType\":\"CUSTOMER\".*\"msisdn\":\"9811100000\",\"operationType\":\"SEND\".*"));
            assertTrue(requests.get(1), requests.get(1).matches("/api/v2/otp/operations .*\"otpType\":\"CUSTOMER\".*\"operationType\":\"VERIFY\",\"otp\":\"482913\".*"));
            assertTrue(requests.get(3), requests.get(3).matches("/api/v2/otp/operations .*\"otpType\":\"POS\".*\"operationType\":\"VERIFY\",\"otp\":\"175390\".*"));
            assertTrue(requests.get(4), requests.get(4).startsWith("/ecafPostpaid/customerOrder/createOrder"));
            assertEquals("Transaction Number/CAF Number : CAF-90",
                    ((TextView) finish.requireView().findViewById(R.id.f0)).getText().toString());
            // the host's recharge screen fills the finish screen's container for the new connection's first recharge
            ShellServer.idleUntil(() -> finish.getChildFragmentManager().findFragmentById(R.id.X5) != null);
            Fragment recharge = finish.getChildFragmentManager().findFragmentById(R.id.X5);
            assertTrue(String.valueOf(recharge), recharge instanceof RechargeFragment);
            assertEquals("CAF-90", recharge.requireArguments().getString(FinishButterflyFragment.CAF_NUMBER_KEY));
        } finally {
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(null);
            server.close();
        }
    }

    /** A tariff row without local or std charges shows none, not those of the row its recycled view showed before. */
    @Test
    public void tariffRowWithoutChargesShowsNoneOfAnEarlierRows() {
        TariffDetails charged = new TariffDetails();
        charged.setName("Calls");
        charged.setLocal("1");
        charged.setStd("2");
        TariffDetails free = new TariffDetails();
        free.setName("SMS");
        TariffPlanButterflyAdapter adapter = new TariffPlanButterflyAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(charged, free));
        TariffPlanButterflyAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("SMS", ((TextView) row.itemView.findViewById(R.id.tariff_name)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tariff_local)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tariff_std)).getText().toString());
    }

    /** A tariff row carrying both a std value and a price shows its std value. */
    @Test
    public void tariffRowWithStdAndPriceShowsItsStd() {
        TariffDetails calls = new TariffDetails();
        calls.setName("Calls");
        calls.setStd("2");
        calls.setPrice("99");
        TariffPlanButterflyAdapter adapter = new TariffPlanButterflyAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(calls));
        TariffPlanButterflyAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.currency_prefix) + " 2",
                ((TextView) row.itemView.findViewById(R.id.tariff_std)).getText().toString());
    }
}
