/*
 * Covers two tabs reached from the account tile (7). The first test answers the myInfo path with a
 * LAPU number, a name and an empty services string. It waits for the name text, then checks the
 * three labels and that the info was requested once. The second test points the broadband inbox
 * tab's network module at a separate MitraServer as soon as that tab fragment is created. It then
 * pages to the last tab and waits for the track request on that server. The module is reached by
 * reflection through the tab's lazy view model delegate and its repository.
 */
package com.zalmevex.agilelabs.obtevio.myAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerAccountDetails;
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui.BBTrackOrderInboxFragment;
import com.zalmevex.agilelabs.obtevio.networkController.MitraServer;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.lang.reflect.Field;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The account tile (PH#7) opens the account tabs on the LAPU details, which ask the gateway for the retailer's
 * info and show the shop number and name; services the server leaves empty show as a dash.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerAccountDetailsTest {

    @Test
    public void accountTileShowsTheLapuDetails() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/retailerInfo/myInfo/v1")
                ? "{\"responseObject\":{\"lapuNumber\":\"8800112233\",\"name\":\"Shree Telecom\",\"activeServices\":\"\"}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 7);
            // text returns null for an empty view, so the wait ends only once value1 holds the
            // name.
            ShellServer.idleUntil(() -> text(home[0], R.id.text_myinfo_value1) != null);

            assertTrue(ShellServer.top(home[0]) instanceof RetailerAccountDetails);
            assertEquals("Shop # 8800112233", text(home[0], R.id.text_myinfo_retName));
            assertEquals("Shree Telecom", text(home[0], R.id.text_myinfo_value1));
            // The reply's activeServices is an empty string, not a missing key, and that is what
            // must render as the dash.
            assertEquals("Active services: -", text(home[0], R.id.active_services_label));
            // startsWith on the full path pins the request to the MitraApp service prefix, and a
            // count of 1 means the screen did not ask twice.
            assertEquals(1, server.requests.stream().filter(r -> r.startsWith("/MitraApp/retailerInfoServices/retailerInfo/myInfo/v1")).count());
        }
    }

    /** The broadband inbox tab, opened straight from the first tab (visible before its view exists), asks for its orders. */
    @Test
    public void broadbandInboxOpenedFromTheFirstTabAsksForItsOrders() throws Exception {
        // This server takes only the inbox tab's calls, while the ShellServer below answers null
        // to everything. It is stopped in finally, outside the try-with-resources that closes the
        // ShellServer.
        MitraServer inbox = new MitraServer();
        try (ShellServer server = new ShellServer((path, body) -> null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap("{}", 7);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof RetailerAccountDetails);
            Fragment account = ShellServer.top(home);
            // the tab's network module is pointed at the test server once the tab is created, before its view
            account.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle state) {
                    // The false flag limits the callback to fragments of this child manager, where
                    // the pager's tabs are added.
                    if (f instanceof BBTrackOrderInboxFragment) {
                        try {
                            inbox.serve(module((BBTrackOrderInboxFragment) f));
                        } catch (Exception e) {
                            // The callback cannot throw checked exceptions, so a reflection
                            // failure is rethrown unchecked and surfaces in the test.
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }, false);
            ViewPager pager = account.requireView().findViewById(R.id.viewpager);
            // The last page is at count minus 1; false sets it at once without the scroll
            // animation.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            ShellServer.idleUntil(() -> inbox.last("/misc/broadband/status/track") != null);

            assertNotNull(inbox.last("/misc/broadband/status/track"));
        } finally {
            inbox.stop();
        }
    }

    private static NetworkModule module(BBTrackOrderInboxFragment tab) throws ReflectiveOperationException {
        // A Kotlin by-lazy property is stored in a field named after it plus $delegate; getValue
        // creates the view model if it was not yet made.
        Field delegate = BBTrackOrderInboxFragment.class.getDeclaredField("viewModel$delegate");
        delegate.setAccessible(true);
        Object viewModel = ((Lazy<?>) delegate.get(tab)).getValue();
        // getClass on the instance finds the repository field on whatever class the view model is.
        // The same is then done for the repository's networkModule.
        Field repository = viewModel.getClass().getDeclaredField("repository");
        repository.setAccessible(true);
        Object repo = repository.get(viewModel);
        Field module = repo.getClass().getDeclaredField("networkModule");
        module.setAccessible(true);
        return (NetworkModule) module.get(repo);
    }

    private static String text(RetailerLandingActivityV2 home, int id) {
        // Each step yields null when the fragment, its view or the id's view is missing, so text
        // can be polled from idleUntil at any point of the load.
        View screen = ShellServer.top(home) == null ? null : ShellServer.top(home).getView();
        TextView view = screen == null ? null : screen.findViewById(id);
        return view == null || view.getText().length() == 0 ? null : view.getText().toString();
    }
}
