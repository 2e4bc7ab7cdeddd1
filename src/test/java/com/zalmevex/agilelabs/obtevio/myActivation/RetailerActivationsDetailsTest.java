/*
 * Drives the activations tile against a fake gateway whose first activations call fails and whose
 * later calls succeed. The test waits for the retry button and clicks it. It then waits for the
 * main layout and a second call before reading the day and month figures. The shown helper lets
 * each wait poll the top fragment's views without failing while they are absent.
 */
package com.zalmevex.agilelabs.obtevio.myActivation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myActivation.fragment.RetailerActivationsDetails;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The activations tile (PH#5) opens the product-wise tab, which asks the gateway for the retailer's activations;
 * a failed call shows the network error with a retry, and the retry shows the day's and month's gross adds.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerActivationsDetailsTest {

    @Test
    public void activationsTileRetriesAfterAFailedCall() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Paths other than the activations one return null before the counter moves, so calls
        // counts activations requests only: the first gets "500 {}" and every later one gets the
        // figures.
        try (ShellServer server = new ShellServer((path, body) -> !path.endsWith("/activation/myActivations/v1") ? null
                : calls.incrementAndGet() == 1 ? "500 {}" : "{\"responseObject\":{\"gaFTD\":\"3\",\"gaMTD\":\"41\"}}")) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 5);
            ShellServer.idleUntil(() -> shown(home[0], R.id.btnRetry));
            assertEquals(RetailerActivationsDetails.class, ShellServer.top(home[0]).getClass());

            ShellServer.top(home[0]).requireView().findViewById(R.id.btnRetry).performClick();
            ShellServer.idleUntil(() -> shown(home[0], R.id.ll_main_layout) && calls.get() == 2);
            // gaFTD 3 lands in the day field and gaMTD 41 in the month field, both shown as the
            // reply's strings.
            assertEquals("3", ((TextView) ShellServer.top(home[0]).requireView().findViewById(R.id.txt_ga_ftd)).getText().toString());
            assertEquals("41", ((TextView) ShellServer.top(home[0]).requireView().findViewById(R.id.txt_ga_mtd)).getText().toString());
        }
    }

    /**
     * Returns false while there is no top fragment, while it has no view yet, or while the id is
     * not found; INVISIBLE and GONE also count as not shown.
     */
    private static boolean shown(RetailerLandingActivityV2 home, int id) {
        View screen = ShellServer.top(home) == null ? null : ShellServer.top(home).getView();
        View view = screen == null ? null : screen.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
