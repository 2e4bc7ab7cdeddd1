package com.zalmevex.agilelabs.obtevio.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * O10: with QR recharge on for the retailer, the acknowledgement of a submitted prepaid CAF takes the first
 * recharge amount and its submit opens the QR recharge, which creates the payment order and lists its modes.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class QRRechargeTest {

    @Test
    public void acknowledgementSubmitOpensQrRechargeWhichCreatesTheOrder() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER
                : PrepaidServer.sealed("{\"error\":{\"errorCode\":\"SUCCESS\"},\"result\":{\"cafNumber\":\"CAF123\",\"message\":\"Welcome\"}}"));
        MitraServer gateway = new MitraServer();
        gateway.replies.put("fiscal/payment/order", "{\"status\":{\"code\":\"0\"},\"body\":{\"txnId\":\"TX9\",\"orderId\":\"OR9\","
                + "\"configs\":[{\"paymentModeKey\":\"UPI\",\"paymentModeLabel\":\"UPI QR\"}]}}");
        try {
            RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
            // The retailer's token flags switch QR recharge on, with the acquisition poll skipped.
            BaseApp.getInstance().getPreferences().edit().putString("9876543210", "{\"userIdentifier\":\"9876543210\","
                    + "\"jwtToken\":\"jwt-1\",\"mCircleId\":\"5\",\"appFlags\":{\"isLocationCachingEnabled\":true,"
                    + "\"openCafScreenAfterLocationRetryInSeconds\":0,\"isQRFRCFlagEnabled\":true},\"modulesDisplayable\":{},"
                    + "\"retailerFlagsProfile\":{\"flags\":{\"isSkipAcquisitionPolling\":\"true\"}}}").commit();
            // the home's recharge view model as the acknowledgement makes it, on the local gateway
            NetworkModule module = new NetworkModule(home);
            new ViewModelProvider(home, new RechargeViewModelProviderFactory(new RechargeRepository(module))).get(RechargeViewModel.class);
            gateway.serve(module);

            new NavigationHandler(home).handleLobClick(33, null, "New Connection");
            PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) instanceof CreateCAFFragment);
            CreateCAFFragment form = (CreateCAFFragment) PrepaidServer.shown(home);
            ((TextInputLayout) form.requireView().findViewById(com.zalmevex.agilelabs.prepaid.R.id.b2)).getEditText().setText("Male");
            form.submitCafRequest();
            PrepaidServer.idleUntil(() -> home.getCurrentFragmentFromManager() instanceof AadhaarAcknowlegmentFragment);
            Fragment acknowledgement = home.getCurrentFragmentFromManager();
            assertEquals(server.paths.toString(), AadhaarAcknowlegmentFragment.class, acknowledgement.getClass());

            View screen = acknowledgement.requireView();
            ((EditText) screen.findViewById(R.id.mobileNumber)).setText("9812345678");
            ((EditText) screen.findViewById(R.id.rechargeAmount)).setText("199");
            screen.findViewById(R.id.submit).performClick();
            PrepaidServer.idleUntil(() -> gateway.last("fiscal/payment/order") != null
                    && home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName()) != null
                    && ((RecyclerView) home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName())
                    .requireView().findViewById(R.id.payment_modes_list)).getAdapter() != null);

            Fragment qr = home.getSupportFragmentManager().findFragmentByTag(QRRechargeFragment.class.getName());
            assertNotNull(qr);
            assertTrue(qr.isVisible() && acknowledgement.isHidden());
            String order = gateway.last("fiscal/payment/order");
            assertTrue(order, order.contains("\\\"amount\\\":\\\"199\\\"") && order.contains("\\\"cafNumber\\\":\\\"CAF123\\\""));
            assertEquals(1, ((RecyclerView) qr.requireView().findViewById(R.id.payment_modes_list)).getAdapter().getItemCount());
        } finally {
            gateway.stop();
        }
    }
}
