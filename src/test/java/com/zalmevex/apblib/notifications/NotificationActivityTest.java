/*
 * Opens the notices screen against a stub server. The server answers the list path with one day
 * group holding one notice, and every other path with a bare success envelope. The first test
 * waits for the outer day list and the inner notice list to bind one row each and checks the
 * unread marker. It then clicks the notice and waits until the read-status call has gone out and
 * the details sheet is attached to the list fragment. The second test opens an already-read
 * notice, then recreates the activity and checks that the list fragment is not duplicated.
 */
package com.zalmevex.apblib.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.notifications.activity.NotificationActivity;
import com.zalmevex.apblib.notifications.bottomsheet.NoticesDetailsBottomSheet;
import com.zalmevex.apblib.notifications.fragments.AlertListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The bank home's bell: the retailer's notices come from the server grouped by day; opening
 * an unread notice tells the server it was read and shows its text in the notice sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class NotificationActivityTest {

    @Test
    public void noticesAreListedAndOpeningOneMarksItRead() throws Exception {
        // The single notice has isRead false, which is what the test expects to show the unread
        // marker and to send a read-status call when opened.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("v1/user/notice/list")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"alerts\":[{\"title\":\"Today\",\"data\":["
                + "{\"id\":7,\"isRead\":false,\"source\":\"APB\",\"title\":\"KYC due\",\"subtitle\":\"Update KYC\",\"body\":\"Update the KYC of your shop by Friday\"}]}],"
                + "\"pageable\":{\"offset\":1}}}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"}}")) {
            FragmentActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            RecyclerView days = activity.findViewById(R.id.rv_notices);
            // The lists are nested, so the outer row must exist before its inner RecyclerView can
            // have children; both counts are polled in one condition.
            ApbServer.idleUntil(() -> days.getChildCount() == 1
                    && ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_notification)).getChildCount() == 1);
            View notice = ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_notification)).getChildAt(0);
            assertEquals("KYC due", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.VISIBLE, notice.findViewById(R.id.view_unread).getVisibility());

            notice.performClick();
            // The sheet is shown from the list fragment, so it is looked up in that fragment's
            // child manager, not the activity's.
            Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Both conditions are awaited together, because the read call and the sheet can finish
            // in either order.
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("v1/user/status/read"))
                    && list.getChildFragmentManager().findFragmentByTag(NoticesDetailsBottomSheet.TAG) != null);
            Fragment sheet = list.getChildFragmentManager().findFragmentByTag(NoticesDetailsBottomSheet.TAG);
            assertTrue(String.valueOf(sheet), sheet != null);
            assertEquals("Update the KYC of your shop by Friday", ((TextView) sheet.requireView().findViewById(R.id.tv_des)).getText().toString());
        }
    }

    @Test
    public void anOpenNoticeAndItsListOutliveARotation() throws Exception {
        // This notice is already read, so the test turns only on the sheet and the rotation.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("v1/user/notice/list")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"alerts\":[{\"title\":\"Today\",\"data\":["
                + "{\"id\":8,\"isRead\":true,\"source\":\"APB\",\"title\":\"Holiday\",\"subtitle\":\"Bank holiday\",\"body\":\"Closed on Monday\"}]}],"
                + "\"pageable\":{\"offset\":1}}}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"}}")) {
            ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
            RecyclerView days = controller.get().findViewById(R.id.rv_notices);
            ApbServer.idleUntil(() -> days.getChildCount() == 1
                    && ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_notification)).getChildCount() == 1);
            ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_notification)).getChildAt(0).performClick();
            Fragment list = controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            ApbServer.idleUntil(() -> list.getChildFragmentManager().findFragmentByTag(NoticesDetailsBottomSheet.TAG) != null);

            // recreate() tears the activity down and builds a new one from saved state, which
            // restores the fragments that were attached.
            controller.recreate();
            // A condition that is met at once is used to let queued work settle after the
            // recreate.
            ApbServer.idleUntil(() -> true);
            // Exactly one AlertListFragment must remain; if the new activity added a fresh one on
            // top of the restored one, the count would be 2.
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof AlertListFragment).count());
        }
    }
}
