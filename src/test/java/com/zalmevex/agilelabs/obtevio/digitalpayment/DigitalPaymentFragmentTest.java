/*
 * Checks that the commission request built after tile 31 is tapped reaches the test server with
 * the prepaid source and the retailer's number. The tap runs against a test server whose handler
 * returns null for every path, and the test then waits until the commission path has been
 * recorded.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment;

import static org.junit.Assert.assertTrue;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The prepaid side's add-LAPU-balance tile (PH#31) opens the online payment screen, which asks the gateway for
 * the retailer's LAPU commission rates as a prepaid (not DTH) transfer.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class DigitalPaymentFragmentTest {

    @Test
    public void prepaidBalanceTileAsksForThePrepaidCommission() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 31);
            // The commission request can go out after the tap returns, so the test idles until the
            // server reports a recorded value for that path before it asserts anything.
            ShellServer.idleUntil(() -> server.last("/olpd/lapu-commission") != null);

            assertTrue(ShellServer.top(home[0]) instanceof DigitalPaymentFragment);
            // Backslashes are stripped so the check can use plain quoted pairs; the body can hold
            // the JSON with escaped quotes, which is why the details check in the store test
            // matches the escaped form instead.
            String sent = server.last("/olpd/lapu-commission").replace("\\", "");
            assertTrue(sent, sent.contains("\"source\":\"prepaid\"") && sent.contains("\"customer_id\":\"9876543210\""));
        }
    }
}
