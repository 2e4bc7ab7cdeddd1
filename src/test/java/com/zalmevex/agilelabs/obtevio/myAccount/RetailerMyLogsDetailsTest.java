/*
 * Loads the logs fragment into the home container, against a ShellServer that answers the
 * complaint logs path with one log, then reads the expandable list's adapter. The log carries a
 * transaction id and an empty statusCreatedDate. The test checks that it is the single group
 * listed and that the group, a List, holds TX100 at index 12.
 */
package com.zalmevex.agilelabs.obtevio.myAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerMyLogsDetails;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The logs screen of the account lists the retailer's complaint logs from the gateway. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerMyLogsDetailsTest {

    /** A wrong-recharge log with a transaction id and no WLR status yet: listed, its id where the retry reads it. */
    @Test
    public void aLogWithATransactionIdButNoWlrStatusIsListed() throws Exception {
        // Status 0 and one responseObject entry with transactionId TX100 and an empty
        // statusCreatedDate; retailerNumber uses ShellServer.RETAILER, the same value the shell
        // uses.
        String logs = "{\"httpStatus\":200,\"status\":{\"status\":\"0\",\"message\":\"ok\"},\"responseObject\":[{\"id\":7,"
                + "\"status\":1,\"transactionId\":\"TX100\",\"description\":\"9800000001 to 9800000002\","
                + "\"customerNumber\":\"9800000001\",\"retailerNumber\":\"" + ShellServer.RETAILER + "\","
                + "\"complaintVO\":{\"id\":3,\"status\":1,\"name\":\"Wrong recharge\",\"complaintTypeVO\":{\"id\":4,"
                + "\"status\":1,\"name\":\"WrongRecharge\"}},\"createdDate\":1700000000000,\"address\":\"\","
                + "\"referenceId\":\"R1\",\"statusCreatedDate\":\"\"}]}";
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/complaintTypes/logs/v1") ? logs : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            home[0].loadFragment(new RetailerMyLogsDetails(), false, 0, 0, 0, 0, true);
            // An adapter alone does not mean the reply has been read, but a group count above zero
            // does.
            ShellServer.idleUntil(() -> list(home[0]) != null && list(home[0]).getGroupCount() > 0);

            ExpandableListAdapter shown = list(home[0]);
            assertNotNull("no logs listed", shown);
            assertEquals(1, shown.getGroupCount());
            // Each group is a raw List of the log's values read by position, and index 12 is where
            // the transaction id must be.
            assertEquals("TX100", ((List) shown.getGroup(0)).get(12));
        }
    }

    private static ExpandableListAdapter list(RetailerLandingActivityV2 home) {
        // Null is returned until the logs fragment is on top with a view, so the helper can be
        // polled from idleUntil.
        if (!(ShellServer.top(home) instanceof RetailerMyLogsDetails) || ShellServer.top(home).getView() == null) {
            return null;
        }
        // A missing list view or adapter also gives null rather than an exception.
        ExpandableListView view = ShellServer.top(home).getView().findViewById(R.id.listView_MyLogCompDetails);
        return view == null ? null : view.getExpandableListAdapter();
    }
}
