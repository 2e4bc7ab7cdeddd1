package com.android.postpaid_jk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.controller.CAFFragmentButterflyButterfly;
import com.android.postpaid_jk.controller.NewRetailControllerButterflyFragmentButterfly;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.bean.AppFlags;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The postpaid tile (PH#19) verifies the POS (verify/pos), and the verified cart opens the postpaid SDK's
 * retail controller over the home with its first screen, the CAF form.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class PostpaidTileTest {

    private static final String VERIFIED = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"name\":\"Ravi\","
            + "\"posCode\":\"P100\",\"posName\":\"Ravi Store\",\"acquisitionAllowed\":true,\"interactionId\":\"IA77\","
            + "\"retailerInfo\":{}}}";

    @Test
    public void postpaidTileVerifiesThePosThenOpensTheCafForm() throws Exception {
        try (ShellServer ignored = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? VERIFIED : null);
             PostpaidServer sdk = new PostpaidServer()) {
            // the login's OTP step saves the retailer's app flags, circle and token with the profile
            BaseApp app = BaseApp.getInstance();
            RetailerApplicationVo vo = app.getRetailerVo(HomeTiles.RETAILER);
            vo.setAppFlags(new AppFlags());
            vo.setCircleName("Delhi");
            vo.setmCircleId("5");
            vo.setJwtToken("jwt-1");
            app.getPreferences().edit().putString(HomeTiles.RETAILER, new Gson().toJson(vo)).putString("lapuNumber", HomeTiles.RETAILER).commit();
            RetailerLandingActivityV2 home = HomeTiles.open(19);
            ShadowFusedLocation.grant(19.0760, 72.8777);
            HomeTiles.press(home, 19);
            // the main loop's tasks one by one until the wrapper hands the SDK its server (the eCAF address), which is
            // then the test's, before the form builds its network controller
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                    && !String.valueOf(MyApplication.getInstance().getSourceChannel()).startsWith("https:"); Thread.sleep(5)) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            MyApplication.getInstance().setSourceChannel(sdk.base());
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof NewRetailControllerButterflyFragmentButterfly);
            Fragment controller = ShellServer.top(home);
            assertTrue(String.valueOf(controller), controller instanceof NewRetailControllerButterflyFragmentButterfly);
            assertEquals("retail_new", TransactionBean.getInstance().getConnectionType());
            ShellServer.idleUntil(() -> !controller.getChildFragmentManager().getFragments().isEmpty());
            Fragment first = controller.getChildFragmentManager().getFragments().get(0);
            assertTrue(String.valueOf(first), first instanceof CAFFragmentButterflyButterfly);
            // the SDK's request carries the verified POS's interaction id
            assertEquals("IA77", MyApplication.getInstance().getPosPaidRequest().getPosInteractionId());
            // The cart path's journey is a DKYC one, as the SDK's first request (the form's CAF number) says
            ShellServer.idleUntil(() -> !sdk.headers.isEmpty());
            assertTrue(sdk.requests.toString(), sdk.requests.toString().startsWith("[/ecafPostpaid/caf/generateCaf"));
            assertEquals("DKYC", sdk.headers.get(0).getFirst("kycJourneyType"));
        }
    }
}
