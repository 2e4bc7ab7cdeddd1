package com.zalmevex.agilelabs.obtevio.myAccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.NewAcquisationLogFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The acquisition-logs tab of the account tabs (PH#7), where the CAF repush and re-verification logs start:
 * it opens with its filters and sends the mobile number typed in its search field as a search of the CAF logs.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class NewAcquisationLogFragmentTest {

    @Test
    public void acquisitionLogsTabSearchesByMobileNumber() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home).handleLobClick(7, null, "My Account");
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) != null && ShellServer.top(home[0]).getView() != null);
            ViewPager pager = ShellServer.top(home[0]).requireView().findViewById(R.id.viewpager);
            pager.setCurrentItem(2);
            ShellServer.idleUntil(() -> logs(home[0]) != null);
            // the tab loads its status list and default dates half a second after it opens; the default load's
            // request reaches the server before the search's is counted
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ShellServer.idleUntil(() -> inbox(server) > 0);

            View tab = logs(home[0]).requireView();
            TextInputLayout search = tab.findViewById(R.id.input_layout_search);
            search.getEditText().setText("9812345678");
            long before = inbox(server);
            tab.findViewById(R.id.search_button).performClick();
            ShellServer.idleUntil(() -> inbox(server) > before);
            assertEquals(before + 1, inbox(server));
        }
    }

    private static long inbox(ShellServer server) {
        return server.requests.stream().filter(r -> r.startsWith("/orion-prepaid/caf/getCafOfRetailer")).count();
    }

    private static Fragment logs(RetailerLandingActivityV2 home) {
        for (Fragment f : ShellServer.top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof NewAcquisationLogFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
