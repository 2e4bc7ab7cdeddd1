/*
 * Runs the prepaid CAF submission against PrepaidServer and the payment calls against a
 * MitraServer bound to the home's NetworkModule, then drives the acknowledgement screen into
 * QRRechargeFragment. The acknowledgement helper stores a retailer profile that turns QR recharge
 * on and sets the skip-polling flag. It also creates the RechargeViewModel on the home and submits
 * a CAF form so that the acknowledgement appears. Tests preload gateway.replies keyed by request
 * path, wait on recorded requests or view state, and use tickUntil wherever the app waits on
 * timers. The last test measures RoundedBackgroundSpan with native graphics and starts no servers.
 */
package com.zalmevex.agilelabs.obtevio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.networkController.MitraServer;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.QRRechargeFragment;
import com.zalmevex.agilelabs.obtevio.recharge.repo.RechargeRepository;
import com.zalmevex.agilelabs.obtevio.recharge.viewmodel.RechargeViewModel;
import com.zalmevex.agilelabs.obtevio.recharge.viewmodel.RechargeViewModelProviderFactory;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.utils.RoundedBackgroundSpan;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * With QR recharge on for the retailer, the acknowledgement of a submitted prepaid CAF takes the first
 * recharge amount and its submit opens the QR recharge, which creates the payment order and lists its modes; the
 * chosen mode's order brings the QR (loaded from its link), whose shown image starts the payment status poll, and
 * the poll's SUCCESS answer closes the QR screen. Without the skip, the acknowledgement polls the SIM activation
 * and offers the recharge (its Submit) only once the activation has succeeded; the QR's Retry shows once it expired.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class QRRechargeTest {

    /**
     * No acquisition status reply is registered, because with skip polling on the acknowledgement
     * offers Submit without one.
     */
    @Test
    public void acknowledgementSubmitOpensQrRechargeWhosePaidStatusClosesIt() throws Exception {
        // The CAF server only serves the steps up to the acknowledgement.
        PrepaidServer server = cafServer();
        // Only the paths put into replies get an answer from this gateway.
        MitraServer gateway = new MitraServer();
        // The order reply lists one payment mode, which is why the list must hold exactly one item
        // below.
        gateway.replies.put("fiscal/payment/order", "{\"status\":{\"code\":\"0\"},\"body\":{\"txnId\":\"TX9\",\"orderId\":\"OR9\","
                + "\"configs\":[{\"paymentModeKey\":\"UPI\",\"paymentModeLabel\":\"UPI QR\"}]}}");
        // the QR's picture, served where the initiated order's link points
        HttpServer images = qrImages();
        // The strategy values are strings; an initialDelay of 1 puts the first status poll well
        // inside the 300 s timer, unlike the expiry test's delay of 60 against a timer of 2.
        gateway.replies.put("fiscal/payment/initiate", "{\"status\":{\"code\":\"0\"},\"body\":{\"action\":\"CONTINUE\","
                + "\"qrImageLink\":\"http://127.0.0.1:" + images.getAddress().getPort() + "/qr.png\",\"paymentStatusPollStrategy\":"
                + "{\"initialDelay\":\"1\",\"timeInterval\":\"1\",\"maxRetry\":\"3\",\"timer\":\"300\"}}}");
        // The first status poll already answers SUCCESS, so a single status request should end the
        // QR screen.
        gateway.replies.put("non-fiscal/poll/payment/status", "{\"status\":{\"code\":\"0\"},\"body\":{\"action\":\"CONTINUE\","
                + "\"paymentStatus\":\"SUCCESS\",\"message\":\"Recharge done\"}}");
        try {
            // The retailer's token flags switch QR recharge on, with the acquisition poll skipped.
            Fragment acknowledgement = acknowledgement(server, gateway, true);
            // The host is cast to the home so its fragment manager can be searched under the QR
            // fragment's class-name tag.
            RetailerLandingActivityV2 home = (RetailerLandingActivityV2) acknowledgement.requireActivity();

            View screen = acknowledgement.requireView();
            ((EditText) screen.findViewById(R.id.mobileNumber)).setText("9812345678");
            // with the activation poll skipped the recharge is offered at once
            PrepaidServer.idleUntil(() -> screen.findViewById(R.id.submit).isShown());
            ((EditText) screen.findViewById(R.id.rechargeAmount)).setText("199");
            screen.findViewById(R.id.submit).performClick();
            // The wait covers the order request, the fragment being added and the modes adapter
            // being set, so getItemCount below cannot hit a null adapter.
            PrepaidServer.idleUntil(() -> gateway.last("fiscal/payment/order") != null
                    && home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName()) != null
                    && ((RecyclerView) home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName())
                    .requireView().findViewById(R.id.payment_modes_list)).getAdapter() != null);

            Fragment qr = home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName());
            assertNotNull(qr);
            // The acknowledgement is hidden, not removed, while the QR fragment shows.
            assertTrue(qr.isVisible() && acknowledgement.isHidden());
            // no lead cart here: the number typed on the acknowledgement is the customer's
            String order = gateway.last("fiscal/payment/order");
            // The quotes are matched with backslashes, so the order fields sit as an escaped JSON
            // string inside the request body; 199 is the typed amount and CAF123 comes from
            // cafServer.
            assertTrue(order, order.contains("\\\"amount\\\":\\\"199\\\"") && order.contains("\\\"cafNumber\\\":\\\"CAF123\\\"")
                    && order.contains("\\\"customerNumber\\\":\\\"9812345678\\\""));
            RecyclerView modes = qr.requireView().findViewById(R.id.payment_modes_list);
            assertEquals(1, modes.getAdapter().getItemCount());

            // the user picks the mode; the QR shows and the status poll's SUCCESS closes the QR screen
            int[] height = {0};
            // The click goes to the row's rc_section view rather than to the row itself.
            modes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rc_section).performClick();
            PrepaidServer.idleUntil(() -> {
                height[0] = Math.max(height[0], qr.getView() == null ? 0 : qr.getView().getHeight());
                return qr.getView() != null && qr.requireView().findViewById(R.id.qrImage).getVisibility() == View.VISIBLE;
            });
            // tickUntil moves the clock past the 1 s initial delay; the wait ends once a status
            // request exists and the fragment is no longer added.
            tickUntil(() -> gateway.last("non-fiscal/poll/payment/status") != null && !qr.isAdded());
            assertTrue(String.valueOf(gateway.requests), gateway.last("fiscal/payment/initiate") != null);
            // A height above zero shows that the QR screen was laid out with real size while it
            // was visible.
            assertTrue("the QR screen had no height", height[0] > 0);
            assertNotNull(String.valueOf(gateway.requests), gateway.last("non-fiscal/poll/payment/status"));
            assertTrue(!qr.isAdded() && home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName()) == null);
        } finally {
            gateway.stop();
            images.stop(0);
        }
    }

    /** The CAF server's answers: static data, the generated CAF number and the accepted CAF. */
    private static PrepaidServer cafServer() throws Exception {
        // Any other path gets null; only the create answer goes through PrepaidServer.sealed, and
        // it carries the CAFNumber CAF123 that the order body is checked for.
        return PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER
                : "/common-createcafrequest-suk".equals(path) ? PrepaidServer.sealed("{\"error\":{\"errorCode\":\"SUCCESS\"},\"result\":{\"cafNumber\":\"CAF123\",\"message\":\"Welcome\"}}") : null);
    }

    /**
     * A signed-in home whose retailer has QR recharge on (with the acquisition poll skipped or not) and FRC from 49, the home's
     * recharge view model on the local gateway; the verified POS start opens the new connection's form with one
     * FRC price point (199), and the submitted CAF brings the acknowledgement, which is returned.
     */
    private static Fragment acknowledgement(PrepaidServer server, MitraServer gateway, boolean skipPolling) throws Exception {
        // Starts from a signed-in home before the profile is rewritten.
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // The profile is stored under its userIdentifier; isSkipAcquisitionPolling is written as
        // the string true or false from skipPolling, and frcAmount and isQRFRCFlagEnabled apply to
        // every test.
        BaseApp.getInstance().getPreferences().edit().putString("9876543210", "{\"userIdentifier\":\"9876543210\","
                + "\"jwtToken\":\"jwt-1\",\"mCircleId\":\"5\",\"frcAmount\":\"49\",\"appFlags\":{\"isLocationCachingEnabled\":true,"
                + "\"openCafScreenAfterLocationRetryInSeconds\":0,\"isQRFRCFlagEnabled\":true},"
                + "\"modulesDisplayable\":{},\"retailerFlagsProfile\":{\"flags\":{\"isSkipAcquisitionPolling\":\"" + skipPolling + "\"}}}").commit();
        // This NetworkModule is the one gateway.serve binds to the local gateway below.
        NetworkModule module = new NetworkModule(home);
        // The view model is stored in the home's ViewModelStore, so later lookups on the same home
        // return this instance even with a new factory; the cancel test depends on that.
        new ViewModelProvider(home, new RechargeViewModelProviderFactory(new RechargeRepository(module))).get(RechargeViewModel.class);
        gateway.serve(module);

        // TYPE_FLOW 0 and the POS interaction id make the start verified, and FRC_PRICE_LIST holds
        // the single price of 199 that the tests type.
        Bundle verified = new Bundle();
        verified.putInt("TYPE_FLOW", 0);
        verified.putString("posOnboardingInteractionId", "pos-1");
        verified.putString("FRC_PRICE_LIST", "[{\"price\":\"199\",\"desc\":\"Unlimited calls\"}]");
        PrepaidServer.start(home, verified);
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) instanceof CreateCAFFragment);
        // The form's b2 field gets a value before submitCafRequest is called directly.
        CreateCAFFragment form = (CreateCAFFragment) PrepaidServer.shown(home);
        ((TextInputLayout) form.requireView().findViewById(com.zalmevex.agilelabs.prepaid.R.id.b2)).getEditText().setText("Male");
        form.submitCafRequest();
        // Waits until the CAF answer has moved the home to the acknowledgement.
        PrepaidServer.idleUntil(() -> home.getCurrentFragmentFromManager() instanceof AadhaarAcknowlegmentFragment);
        Fragment acknowledgement = home.getCurrentFragmentFromManager();
        // The server's recorded paths are the failure message, showing which CAF calls were made
        // if a different screen came up.
        assertEquals(server.paths.toString(), AadhaarAcknowlegmentFragment.class, acknowledgement.getClass());
        return acknowledgement;
    }

    /** The QR's picture, a PNG served on 127.0.0.1 at /qr.png. */
    private static HttpServer qrImages() throws Exception {
        // Port 0 lets the system choose a free port, which the initiate replies read back through
        // getAddress.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is encoded once, so every request for /qr.png gets the same bytes.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        images.createContext("/qr.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The length given is the exact byte count written below, so the response is complete
            // when the stream closes.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        // Started before returning, so the initiate reply's link is live when the app fetches it.
        images.start();
        return images;
    }

    /** Runs the main looper in 200 ms steps (timers' clock going on) until the condition holds; 8 s at most. */
    private static void tickUntil(java.util.function.BooleanSupplier done) {
        // PrepaidServer.idleUntil repeats this check until it holds.
        PrepaidServer.idleUntil(() -> {
            // Each check first advances the main looper's clock by 200 ms, so delayed posts and
            // countdowns move on even when nothing else is queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    /**
     * Skip polling is off here, so the acknowledgement polls the acquisition status before it
     * offers Submit.
     */
    @Test
    public void acknowledgementOffersTheRechargeOnlyOnceTheActivationSucceeded() throws Exception {
        PrepaidServer server = cafServer();
        MitraServer gateway = new MitraServer();
        // the activation is pending: poll again each second, for two minutes at most
        gateway.replies.put("non-fiscal/poll/acquisition/status", "{\"status\":{\"code\":\"0\"},\"body\":{\"action\":\"CONTINUE\","
                + "\"orderStatus\":\"PENDING\",\"acquisitionStatusPollStrategy\":{\"maxRetry\":\"20\",\"timer\":\"120\",\"timeInterval\":\"1\"}}}");
        try {
            // Only the acknowledgement's view is kept; this test never reaches the QR screen.
            View screen = acknowledgement(server, gateway, false).requireView();
            TextView countdown = screen.findViewById(R.id.statusMessageText);
            // Countdown text appears only after an acquisition reply has been handled and its
            // timer started.
            PrepaidServer.idleUntil(() -> countdown.getText().length() > 0);
            assertNotNull(String.valueOf(gateway.requests), gateway.last("non-fiscal/poll/acquisition/status"));
            assertTrue(countdown.isShown());
            // while the activation is pending: its word and the countdown, and no recharge to submit
            TextView wallet = screen.findViewById(R.id.walletMessageText);
            assertEquals(screen.getContext().getString(R.string.sim_activation_pending), wallet.getText().toString());
            assertFalse("Submit shown before the activation answer", screen.findViewById(R.id.submit).isShown());

            // Replacing the reply changes what the next poll receives, with no new poll strategy
            // in it.
            gateway.replies.put("non-fiscal/poll/acquisition/status", "{\"status\":{\"code\":\"0\"},\"body\":{\"action\":\"CONTINUE\","
                    + "\"orderStatus\":\"ACTIVATION_SUCCESS\"}}");
            // tickUntil is needed because the next poll comes only after the 1 s interval.
            tickUntil(() -> screen.findViewById(R.id.submit).isShown());
            assertTrue("no Submit after the activation succeeded", screen.findViewById(R.id.submit).isShown());
            assertEquals(screen.getContext().getString(R.string.sim_activation_success), wallet.getText().toString());
            assertFalse(countdown.isShown());
        } finally {
            gateway.stop();
        }
    }

    @Test
    public void qrRetryShowsOnlyOnceTheQrExpired() throws Exception {
        PrepaidServer server = cafServer();
        MitraServer gateway = new MitraServer();
        // Same single-mode order reply as the first test.
        gateway.replies.put("fiscal/payment/order", "{\"status\":{\"code\":\"0\"},\"body\":{\"txnId\":\"TX9\",\"orderId\":\"OR9\","
                + "\"configs\":[{\"paymentModeKey\":\"UPI\",\"paymentModeLabel\":\"UPI QR\"}]}}");
        HttpServer images = qrImages();
        // the QR expires after 2 s, before its first status check
        gateway.replies.put("fiscal/payment/initiate", "{\"status\":{\"code\":\"0\"},\"body\":{\"action\":\"CONTINUE\","
                + "\"qrImageLink\":\"http://127.0.0.1:" + images.getAddress().getPort() + "/qr.png\",\"paymentStatusPollStrategy\":"
                + "{\"initialDelay\":\"60\",\"timeInterval\":\"1\",\"maxRetry\":\"3\",\"timer\":\"2\"}}}");
        try {
            Fragment acknowledgement = acknowledgement(server, gateway, true);
            View screen = acknowledgement.requireView();
            // Unlike the first test, the submit is awaited before typing; with skip polling it
            // shows without any poll.
            PrepaidServer.idleUntil(() -> screen.findViewById(R.id.submit).isShown());
            ((EditText) screen.findViewById(R.id.mobileNumber)).setText("9812345678");
            ((EditText) screen.findViewById(R.id.rechargeAmount)).setText("199");
            screen.findViewById(R.id.submit).performClick();
            String tag = QRRechargeFragment.class.getName();
            PrepaidServer.idleUntil(() -> acknowledgement.getParentFragmentManager().findFragmentByTag(tag) != null
                    && ((RecyclerView) acknowledgement.getParentFragmentManager().findFragmentByTag(tag).requireView()
                    .findViewById(R.id.payment_modes_list)).getAdapter() != null);
            Fragment qr = acknowledgement.getParentFragmentManager().findFragmentByTag(tag);
            View retry = qr.requireView().findViewById(R.id.retry_button);
            // Retry stays hidden while the modes are listed and no mode has been picked.
            assertFalse("Retry shown before a mode was chosen", retry.isShown());

            RecyclerView modes = qr.requireView().findViewById(R.id.payment_modes_list);
            modes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rc_section).performClick();
            // The QR shows once the initiate answer is handled and its image is loaded from the
            // local image server.
            PrepaidServer.idleUntil(() -> qr.requireView().findViewById(R.id.qrImage).isShown());
            assertTrue(String.valueOf(gateway.requests), qr.requireView().findViewById(R.id.qrImage).isShown());
            assertFalse("Retry shown while the QR shows", retry.isShown());

            // Ticks the clock past the 2 s timer until Retry appears.
            tickUntil(retry::isShown);
            assertTrue("no Retry once the QR expired", retry.isShown());
            assertFalse(qr.requireView().findViewById(R.id.qrImage).isShown());
            // With initialDelay 60, no status request was ever sent before the QR expired.
            assertEquals(null, gateway.last("non-fiscal/poll/payment/status"));
        } finally {
            gateway.stop();
            images.stop(0);
        }
    }

    /** The QR screen's cancel link asks first; No keeps the payment going and reports no failed payment. */
    @Test
    public void cancelLinkAnsweredNoReportsNoFailedPayment() throws Exception {
        // No initiate reply is set, since this test never picks a payment mode.
        PrepaidServer server = cafServer();
        MitraServer gateway = new MitraServer();
        gateway.replies.put("fiscal/payment/order", "{\"status\":{\"code\":\"0\"},\"body\":{\"txnId\":\"TX9\",\"orderId\":\"OR9\","
                + "\"configs\":[{\"paymentModeKey\":\"UPI\",\"paymentModeLabel\":\"UPI QR\"}]}}");
        try {
            Fragment acknowledgement = acknowledgement(server, gateway, true);
            RetailerLandingActivityV2 home = (RetailerLandingActivityV2) acknowledgement.requireActivity();
            View screen = acknowledgement.requireView();
            PrepaidServer.idleUntil(() -> screen.findViewById(R.id.submit).isShown());
            ((EditText) screen.findViewById(R.id.mobileNumber)).setText("9812345678");
            ((EditText) screen.findViewById(R.id.rechargeAmount)).setText("199");
            screen.findViewById(R.id.submit).performClick();
            String tag = QRRechargeFragment.class.getName();
            // Only the QR fragment's view is waited for, not its modes list.
            PrepaidServer.idleUntil(() -> acknowledgement.getParentFragmentManager().findFragmentByTag(tag) != null
                    && acknowledgement.getParentFragmentManager().findFragmentByTag(tag).getView() != null);
            Fragment qr = acknowledgement.getParentFragmentManager().findFragmentByTag(tag);
            // Returns the view model created in acknowledgement, stored on the same home, so its
            // order event reflects what the QR screen posted.
            RechargeViewModel model = new ViewModelProvider(home, new RechargeViewModelProviderFactory(
                    new RechargeRepository(new NetworkModule(home)))).get(RechargeViewModel.class);
            // No order event exists before the cancel link is used.
            assertNull(model.getOrderEvent().getValue());

            qr.requireView().findViewById(R.id.cancel_link).performClick();
            // The cancel link shows a confirmation AlertDialog, the latest dialog here, and its
            // negative button answers No.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            PrepaidServer.idleUntil(() -> !confirm.isShowing());
            // After No, the order event is still unset and the QR fragment stays added.
            assertNull(model.getOrderEvent().getValue());
            assertTrue(qr.isAdded());
        } finally {
            gateway.stop();
        }
    }

    /**
     * The FRC price's description is drawn bold at 14dp on its rounded background, past the text by its padding:
     * on a plain text view's smaller paint the label still leaves that width, so the next words are not drawn over.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frcDescriptionLeavesTheWidthItsBackgroundIsDrawnIn() {
        // Only the application context is needed; no activity or server is involved.
        Context context = RuntimeEnvironment.getApplication();
        String desc = " Unlimited calls ";
        // This paint matches how the span draws the description: bold at 14dp.
        Paint drawn = new Paint();
        drawn.setTextSize(Utils.dpToPixels(14, context));
        drawn.setTypeface(Typeface.DEFAULT_BOLD);
        // The plain paint is smaller, 12dp and not bold, like a plain text view's.
        Paint plain = new Paint();
        plain.setTextSize(Utils.dpToPixels(12, context));
        // getSize is given the smaller plain paint and null font metrics, yet must still report
        // the bold 14dp width.
        int size = new RoundedBackgroundSpan(context).getSize(plain, desc, 0, desc.length(), null);
        // The reported size must exceed the bold text's measured width by at least 4 px of
        // padding.
        assertTrue(size + " < " + drawn.measureText(desc), size >= drawn.measureText(desc) + 4);
    }
}
