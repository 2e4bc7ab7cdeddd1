/*
 * Checks the visitor list screen against a test server. Before each activity is built, the test
 * sets the server's reply for the get-visitors path. The helpers build that reply from an auth
 * status and a list of visitor objects, then open the screen and return the fragment's view. One
 * test counts the listed items. One test returns to the screen through pause and resume to check
 * that the list is replaced rather than appended to. One test covers an empty list and a non-200
 * auth status.
 */
package com.garnerex.retailer.feature.bcagent.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * BC-agent visitors (bank screen 161) lists the visitors the server returns, says when there are none, and
 * shows the auth-mismatch message when the reply's auth status is not 200.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class BCAgentVisitorFragmentTest {

    /**
     * A new server is created for each test and closed after it, so replies set by one test do not
     * reach the next.
     */
    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * The reply is registered before setup because the fragment may send its request while the
     * activity is being set up.
     */
    private View open(String reply) {
        server.replies.put("retailers/getvisitors", reply);
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 161);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment visitors = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(visitors instanceof BCAgentVisitorFragment);
        return visitors.requireView();
    }

    /**
     * totalPages is fixed at 1. The visitors string is placed as it is between the brackets, so an
     * empty string gives an empty array and several visitors must be joined with commas.
     */
    private static String reply(int authStatus, String visitors) {
        return "{\"Authstatus\":" + authStatus + ",\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"totalPages\":1,"
                + "\"bcVisitorResponseDTO\":[" + visitors + "]}}";
    }

    /**
     * Every field except id and name is fixed, because only the number of items is checked.
     */
    private static String visitor(String id, String name) {
        return "{\"id\":\"" + id + "\",\"rating\":4,\"createdTs\":\"2024-01-10 10:00:00\",\"visitorName\":\"" + name
                + "\",\"organisation\":\"Bank\",\"designation\":\"Officer\",\"visitorMsisdn\":\"9123456789\",\"employeedId\":\"E1\","
                + "\"retMsisdn\":\"9876543210\",\"othersEmployeeType\":\"\",\"feedBack\":\"Good\"}";
    }

    @Test
    public void listsTheVisitors() throws Exception {
        View view = open(reply(200, visitor("1", "Ravi") + "," + visitor("2", "Meena")));
        RecyclerView list = view.findViewById(R.id.bcz_ajent_rv);
        // The reply is handled after setup returns, so the test waits for the adapter to reach two
        // items before asserting.
        ApbServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_no_data).getVisibility());
        // The first recorded request must be the visitor list request.
        assertTrue(server.requests.get(0).contains("api/v1/visitregister/retailers/getvisitors"));
    }

    /** Coming back to the screen lists the visitors the server returns once, not once more per return. */
    @Test
    public void comingBackListsTheVisitorsOnce() throws Exception {
        server.replies.put("retailers/getvisitors", reply(200, visitor("1", "Ravi") + "," + visitor("2", "Meena")));
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 161);
        // The controller is kept instead of the activity alone, so that the same activity can be
        // paused and resumed later.
        ActivityController<APBActivity> controller = Robolectric.buildActivity(APBActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.bcz_ajent_rv);
        ApbServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // Three visitors for the return. If the old items were kept and the new ones added, the
        // count would become 2 + 3 = 5.
        server.replies.put("retailers/getvisitors", reply(200, visitor("1", "Ravi") + "," + visitor("2", "Meena") + "," + visitor("3", "Kiran")));
        // Pausing and resuming the same activity keeps the same view, so the RecyclerView read
        // above is still the one being checked.
        controller.pause().resume();
        // The wait uses >= so that an appended list of five also ends the wait. It then fails the
        // exact check below instead of timing out.
        ApbServer.idleUntil(() -> list.getAdapter().getItemCount() >= 3);

        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void noVisitorsOrAnAuthMismatchSaySo() throws Exception {
        // An empty visitors string gives an empty array, so the no-data text must show and the
        // list must be gone.
        View empty = open(reply(200, ""));
        ApbServer.idleUntil(() -> empty.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.bcz_ajent_rv).getVisibility());

        // A second activity opens over the same server. Its reply carries a visitor but auth
        // status 401, so the mismatch toast is expected instead of a list.
        open(reply(401, visitor("1", "Ravi")));
        ApbServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(APBLibApp.context.getString(R.string.auth_code_mismatch), ShadowToast.getTextOfLatestToast());
    }
}
