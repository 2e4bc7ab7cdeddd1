/*
 * Opens my profile through APBActivity at screen 16 and taps manage device to reach
 * FragmentMyDevice, against a stubbed ApbServer. Before each test the token and the
 * retailer-fetched flag are stored. The manageTrustedDevices reply fills the device count, the
 * limit and the list. The remove-all call uses the same action, so the tests count requests to
 * that action to tell the list load from the removal.
 */
package com.garnerex.retailer.feature.mydevice.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Trusted devices, opened from my profile (bank screen 16, "manage device"): the server's devices and limits
 * are listed, and "remove all", once confirmed, asks the server to remove them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentMyDeviceTest {

    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
        // Both preferences are written before any activity is built, so every test starts with a
        // token and with retailer data marked as fetched.
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", true);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Counts recorded requests that mention manageTrustedDevices.action; the list load makes it 1,
     * and the confirmed removal makes it 2.
     */
    private long devicesRequests() {
        return server.requests.stream().filter(r -> r.contains("manageTrustedDevices.action")).count();
    }

    @Test
    public void listsTheTrustedDevicesAndRemovesAllOnConfirmation() throws Exception {
        // Two devices against a limit of 3, with only d-1 flagged as the current device.
        server.replies.put("manageTrustedDevices.action", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"trustedDeviceCount\":2,"
                + "\"maxDeviceCount\":3,\"trustedDeviceList\":[{\"UUID\":\"d-1\",\"DEVICE_NAME\":\"Phone A\",\"isCurrentDevice\":true},"
                + "{\"UUID\":\"d-2\",\"DEVICE_NAME\":\"Phone B\",\"isCurrentDevice\":false}]}}");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 16);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_manageDevice).performClick();
        // Idles so the fragment change started by the tap has run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment devices = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(devices instanceof FragmentMyDevice);
        View view = devices.requireView();
        TextView count = view.findViewById(R.id.tv_numOfDevices);
        // The count text fills only after the answer is handled; "2" is the trustedDeviceCount
        // from the reply.
        ApbServer.idleUntil(() -> "2".equals(count.getText().toString()));

        assertEquals("3", ((TextView) view.findViewById(R.id.tv_totalLimit)).getText().toString());
        RecyclerView list = view.findViewById(R.id.rv_device_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates row views only when it is measured and laid out, so the list is
        // sized by hand: 1080 wide and at most 1920 tall. Both device rows then exist as child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        assertEquals(1, devicesRequests());

        view.findViewById(R.id.tv_remove_all).performClick();
        // Remove all first shows a confirmation dialog, and only its yes button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        // The second request to the same action is the removal.
        ApbServer.idleUntil(() -> devicesRequests() == 2);
        assertEquals(2, devicesRequests());
    }
}
