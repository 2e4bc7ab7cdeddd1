package com.zalmevex.reverification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbDevice;
import android.location.Location;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragmentV2;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.network.NetworkConstants;
import com.zalmevex.reverification.network.interceptors.AuthInterceptor;
import com.zalmevex.reverification.network.interceptors.DecryptionInterceptor;
import com.zalmevex.reverification.network.security.SecurityApp;
import com.zalmevex.reverification.ui.commons.fragments.EnterMobileFragment;
import com.zalmevex.reverification.ui.commons.fragments.EnterOtpFragment;
import com.zalmevex.reverification.ui.commons.fragments.SimReverificationSuccessFragment;
import com.zalmevex.reverification.ui.dkyc.EkycCAFFragment;
import com.zalmevex.reverification.ui.widgets.ShowPreviewDialogFaceAuth;
import com.zalmevex.testing.RdDevice;

import facedetector.activity.ScannerActivityWrapper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

/**
 * The shell's customer re-verification start verifies the POS (verify/pos), hands the SDK its session with the
 * location it holds, and opens the SDK's first screen; a number the server confirms for a full KYC goes on to the OTP,
 * the OTP verified opens the eKYC form, and its fingerprint scan goes through the device registration sheet to the
 * attached scanner's RD service and the eKYC server's answer; an outstation customer's form, with its photo matched and
 * both declarations given, is submitted with the local and referee addresses under their types, and the success page
 * takes the form's place. A third inaccurate fix is told, and the location timeout then opens no screen.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class ReverificationControllerActivityTest {

    private static final String VERIFIED = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"name\":\"Ravi\","
            + "\"posCode\":\"P100\",\"posName\":\"Ravi Store\",\"posCircleName\":\"Delhi\",\"acquisitionAllowed\":true,\"ekycAcquistionEnabled\":true,"
            + "\"ekycFlags\":{\"ekycAcquisitionAllowed\":true},\"interactionId\":\"IA77\",\"retailerInfo\":{\"ekyc\":{\"status\":\"V\",\"interactionId\":\"pos-1\",\"aadhaarName\":\"Ravi\",\"uidToken\":\"UT-1\"},\"address\":[{\"addressType\":\"SHOP\",\"streetName\":\"MG Road\","
            + "\"district\":\"Delhi\",\"state\":\"Delhi\",\"pincode\":\"110001\"}]}}}";

    /**
     * The home of a signed-in retailer (the given whitelisted OTP senders, its last location saved) on which the
     * shell's wrapper starts a re-verification journey (cocp: the end-user KYC) against the given server; the SDK's
     * services point at that server. Returns the SDK's started activity intent.
     */
    public static Intent startFromWrapper(boolean cocp, String senders, BiFunction<String, String, String> answer,
                                          ShellServer[] server) throws Exception {
        server[0] = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? VERIFIED : answer.apply(path, body));
        RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
        ShellServer.home(home);
        // the module switches the home's landing answer gives: the OTP senders and the end-user KYC module
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo vo = app.getRetailerVo(ShellServer.RETAILER);
        vo.getModulesDisplayable().setWhitelistedSenderIds(senders);
        vo.getModulesDisplayable().setEndUserKYCEnabled(true);
        app.getPreferences().edit().putString(ShellServer.RETAILER, new Gson().toJson(vo)).commit();
        Location saved = new Location("gps");
        saved.setLatitude(28.6139);
        saved.setLongitude(77.209);
        SharedPref.getInstance().saveLocation(saved);
        String base = "http://127.0.0.1:" + System.getProperty("shellserver.port") + "/";
        KycReverificationSDK.Companion.initialize((Application) app, "Mitra-App", base, base, base, base, true, base);
        ShadowFusedLocation.grant(19.0760, 72.8777);
        while (shadowOf(home[0]).getNextStartedActivity() != null) {
            // what the home started before
        }
        AcquisitionWrapper wrapper = new AcquisitionWrapper((BaseFragment) HomeTiles.find(home[0], RetailerLapuFragmentV2.class));
        if (cocp) {
            wrapper.startEndUserKyc(home[0], null);
        } else {
            wrapper.startCustomerReverification(home[0], null);
        }
        ShellServer.idleUntil(() -> shadowOf(home[0]).peekNextStartedActivity() != null);
        // the SDK's own screen asks for a fresh fix that never comes: it opens on the location the host handed over
        ShadowFusedLocation.fix = null;
        return shadowOf(home[0]).getNextStartedActivity();
    }

    /**
     * On an eKYC form the customer gives the number, consents and scans: the scan goes to the attached Morpho
     * scanner's RD service (scanner[0], for the caller to detach), and the capture to the eKYC service, whose answer
     * is told.
     */
    public static void scanOnTheForm(Activity activity, Fragment form, PrepaidServer ekyc, UsbDevice[] scanner) throws Exception {
        int asked = ekyc.paths.size();
        ((EditText) form.requireView().findViewById(R.id.et_aadhaar)).setText("999988887777");
        ((CheckBox) form.requireView().findViewById(R.id.cb_consent)).setChecked(true);
        RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        scanner[0] = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // what the screens started before
        }
        form.requireView().findViewById(R.id.u4).performClick();
        PrepaidServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent toScanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
        MorphoActivity rd = Robolectric.buildActivity(MorphoActivity.class, toScanner).setup().get();
        assertEquals("com.scl.rdservice", RdDevice.answer(rd).getPackage());
        PrepaidServer.idleUntil(() -> ekyc.paths.size() > asked && !form.requireView().findViewById(R.id.u4).isEnabled());
        assertTrue(ekyc.paths.toString(), ekyc.paths.get(asked).startsWith("/ekyc/"));
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
    }

    /** Types the text into the input of the given id (or into a TextInputLayout's input) inside the view. */
    private static void type(View in, int id, String text) {
        View field = in.findViewById(id);
        ((EditText) (field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : field)).setText(text);
    }

    /** A camera picture of a face: a light oval on a dark ground, as a base64 JPEG. */
    private static String face() {
        Bitmap picture = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.DKGRAY);
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 105));
        canvas.drawOval(60, 60, 180, 240, skin);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
    }

    /** The face photo's preview dialog while it shows, else null. */
    private static android.app.Dialog preview() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ShowPreviewDialogFaceAuth && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** What the screen said last: its latest dialog's message and toast. */
    private static String said() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return (message == null ? "" : message.getText()) + " | " + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void reverificationStartRunsAFullKycNumberThroughTheOtpAndTheEkycScanToTheSubmittedForm() throws Exception {
        ShellServer[] server = new ShellServer[1];
        UsbDevice[] scanner = new UsbDevice[1];
        try {
            Intent started = startFromWrapper(false, "", (path, body) -> path.contains("verify") && body.contains("9812345678")
                    ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"reverificationStatus\":\"true\","
                    + "\"journey\":\"FULL_KYC\",\"product\":\"Prepaid\",\"cafNumber\":\"CAF77\"}}"
                    : path.endsWith("/otp/operations") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"}}"
                    : path.endsWith("/fetch/static/data/v1") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{"
                    + "\"countries\":[{\"id\":1,\"countryName\":\"India\",\"countryCode\":\"IN\",\"isLocal\":true,\"nationalityList\":[\"Indian\"]}],"
                    + "\"familyDeclaration\":\"My family's connections are as given.\",\"incomeList\":[{\"key\":\"LOW\",\"value\":\"Below 5 lakh\"}],"
                    + "\"reasonsForMultipleConnections\":[{\"id\":1,\"key\":\"WORK\",\"value\":\"Work\",\"type\":\"R\"}]}}"
                    : path.contains("/checkPin/") ? "{\"error\":{\"errorCode\":\"SUCCESS\"},\"result\":{\"cityStates\":[{\"city\":\"Pune\","
                    + "\"district\":\"Pune\",\"state\":\"Maharashtra\"}],\"isOutstation\":false}}"
                    : path.endsWith("/facematch") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"is_FACE_MATCHED\":true}}"
                    : path.endsWith("/reverification/submit/v2") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"cafNumber\":\"CAF77\"}}"
                    : null, server);
            PrepaidServer ekyc = PrepaidServer.answer((path, body) -> "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES
                    : path.startsWith("/ekyc/") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\",\"toastMessage\":\"Verified\"},"
                    + "\"result\":{\"interactionId\":\"kyc-9\",\"kycPerformedAt\":1700000000000,\"outstation\":true,\"attributes\":["
                    + "{\"name\":\"NAME\",\"value\":\"Asha Verma\",\"visible\":true,\"editable\":false},"
                    + "{\"name\":\"CARE OF\",\"value\":\"Ramesh Verma\",\"visible\":true,\"editable\":false}]}}" : null);
            ReverificationControllerActivity activity =
                    Robolectric.buildActivity(ReverificationControllerActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.C1);
            assertTrue(String.valueOf(screen), screen instanceof EnterMobileFragment);
            assertEquals(28.6139, KycReverificationSDK.lastLocation.getLatitude(), 0.001);
            ((TextInputEditText) screen.requireView().findViewById(R.id.N0)).setText("9812345678");
            screen.requireView().findViewById(R.id.P3).performClick();
            ShellServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.C1) instanceof EnterOtpFragment);
            Fragment otp = activity.getSupportFragmentManager().findFragmentById(R.id.C1);
            assertTrue(String.valueOf(otp) + server[0].requests, otp instanceof EnterOtpFragment);
            assertEquals("Prepaid", KycReverificationSDK.Companion.getConnectionType());

            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            ((TextInputEditText) otp.requireView().findViewById(R.id.U0)).setText("482913");
            otp.requireView().findViewById(R.id.C).performClick();
            PrepaidServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.C1) instanceof EkycCAFFragment);
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.C1);
            assertTrue(String.valueOf(form) + server[0].requests + ekyc.paths, form instanceof EkycCAFFragment);

            // the customer gives the number, consents and scans
            scanOnTheForm(activity, form, ekyc, scanner);

            // an outstation customer: the local address (its inputs shown, the "same address" box off) and the
            // referee's, then the form's other inputs
            View v = form.requireView();
            View local = v.findViewById(R.id.m2);
            assertTrue(local.findViewById(R.id.H1).isShown());
            type(local, R.id.H1, "12 Park Lane");
            type(local, R.id.o4, "Ring Road");
            type(local, R.id.n2, "Lajpat Nagar");
            type(local, R.id.I2, "110024");
            ShellServer.idleUntil(() -> ((TextInputLayout) local.findViewById(R.id.N)).getEditText().length() > 0);
            type(v, R.id.G3, "Mohan Lal");
            type(v, R.id.B3, "45 Lake View");
            type(v, R.id.J3, "Station Road");
            type(v, R.id.D3, "Shivaji Nagar");
            type(v, R.id.H3, "411005");
            ShellServer.idleUntil(() -> ((TextInputLayout) v.findViewById(R.id.y3)).getEditText().length() > 0);
            type(v, R.id.E3, "9898989898");
            type(v, R.id.I, "9876501234");
            type(v, R.id.X3, "India");
            type(v, R.id.b4, "Indian");
            ((TextInputLayout) v.findViewById(R.id.V0)).getEditText().performClick();
            androidx.appcompat.app.AlertDialog counts = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            counts.getListView().performItemClick(null, 0, 0);

            // the customer's photo: the camera's picture, confirmed on its preview, goes up to be matched
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // what the screens started before
            }
            v.findViewById(R.id.d0).performClick();
            Intent toCamera = shadowOf(activity).getNextStartedActivity();
            assertEquals(said(), ScannerActivityWrapper.class.getName(), toCamera.getComponent().getClassName());
            ScannerActivityWrapper camera = Robolectric.buildActivity(ScannerActivityWrapper.class, toCamera).create().get();
            Intent toScanner = shadowOf(camera).getNextStartedActivityForResult().intent;
            shadowOf(camera).receiveResult(toScanner, Activity.RESULT_OK, new Intent().putExtra("SubscriberImage", face()));
            ShellServer.idleUntil(() -> preview() != null);
            assertTrue(said() + ShadowDialog.getShownDialogs(), preview() != null);
            preview().findViewById(R.id.c).performClick();
            ShellServer.idleUntil(() -> server[0].last("/facematch") != null);

            // the customer's declaration, then the POS's, enable Submit; the submitted addresses carry their types
            v.findViewById(R.id.p0).findViewById(R.id.O1).performClick();
            ShellServer.idleUntil(() -> ((CheckBox) v.findViewById(R.id.p0).findViewById(R.id.O1)).isChecked()
                    && v.findViewById(R.id.q0).isEnabled());
            v.findViewById(R.id.q0).findViewById(R.id.O1).performClick();
            ShellServer.idleUntil(() -> v.findViewById(R.id.s4).isEnabled());
            assertTrue(said(), v.findViewById(R.id.s4).isEnabled());
            v.findViewById(R.id.s4).performClick();
            ShellServer.idleUntil(() -> server[0].last("/reverification/submit/v2") != null);
            String submitted = server[0].last("/reverification/submit/v2");
            assertTrue(submitted, submitted.matches(".*\\{\"addressType\":\"LOCAL\",[^}]*\"houseNo\":\"12 Park Lane\"[^}]*\"pinCode\":\"110024\".*"));
            assertTrue(submitted, submitted.contains("\"addressType\":\"REFREE\""));
            // the success page takes the form's place
            ShellServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.C1) instanceof SimReverificationSuccessFragment);
            assertTrue(String.valueOf(activity.getSupportFragmentManager().getFragments()),
                    activity.getSupportFragmentManager().findFragmentById(R.id.C1) instanceof SimReverificationSuccessFragment && !form.isAdded());
        } finally {
            if (scanner[0] != null) {
                RdDevice.detach(scanner[0]);
            }
            server[0].close();
        }
    }

    @Test
    public void aThirdInaccurateFixShowsItsMessageAndTheTimeoutOpensNothing() throws Exception {
        ShellServer[] server = new ShellServer[1];
        try {
            Intent started = startFromWrapper(false, "", (path, body) -> null, server);
            // a retailer with an eCAF circle: the screen asks for a fresh fix, which comes inaccurate each time
            KycReverificationSDK.hasPosCircle = true;
            Location far = new Location("gps");
            far.setLatitude(19.0760);
            far.setLongitude(72.8777);
            far.setAccuracy(500f);
            ShadowFusedLocation.fix = far;
            ReverificationControllerActivity activity =
                    Robolectric.buildActivity(ReverificationControllerActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);

            assertTrue(said(), said().startsWith(activity.getString(R.string.J0) + " |"));
            assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.C1));
        } finally {
            KycReverificationSDK.hasPosCircle = false;
            ShadowFusedLocation.fix = null;
            server[0].close();
        }
    }

    /**
     * The SDK's clients sign each call and check the server's signed answer against that call's own token: a second
     * call to the same address, answered while the first still waits, leaves the first one's answer accepted.
     */
    @Test
    public void twoCallsToTheSameAddressAtOnceBothHaveTheirSignedAnswersAccepted() throws Exception {
        String url = "http://127.0.0.1:1/reverification/status";
        OkHttpClient[] client = new OkHttpClient[1];
        int[] calls = {0};
        client[0] = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(null))
                .addInterceptor(new DecryptionInterceptor(BaseApp.getInstance(), "ECAF"))
                .addInterceptor(chain -> {
                    // the server: it answers a second call to the same address before the first one
                    int call = ++calls[0];
                    if (call == 1) {
                        client[0].newCall(new Request.Builder().url(url).build()).execute().close();
                    }
                    String token = SecurityApp.INSTANCE.decrypt(chain.request().header("securityField"),
                            NetworkConstants.INSTANCE.getClientKey()).split("\\$\\$")[0];
                    String body = "{\"call\":" + call + "}";
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .header("signature", SecurityApp.INSTANCE.encrypt(String.valueOf(body.hashCode()), token))
                            .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
                })
                .build();
        try (Response first = client[0].newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("{\"call\":1}", first.body().string());
        }
    }
}
