package com.garnerex.retailer.feature.logout.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBHomeLogoutEvent;
import com.garnerex.retailer.feature.logout.event.OldFlowDeviceBackLogoutEvent;
import com.squareup.otto.Subscribe;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.util.BusProvider;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * G28: the bank logout is sent to the server and its answer comes back on the bus as the event of the flow that
 * started it: the account tab's logout (new flow) and the old home's back-press logout get different events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class APBLogoutTaskTest {

    private final List<Object> events = new CopyOnWriteArrayList<>();
    private final List<String> urls = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onHomeLogout(APBHomeLogoutEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onBackLogout(OldFlowDeviceBackLogoutEvent event) {
        events.add(event);
    }

    private void logout(FlowDecision flow) throws Exception {
        int before = events.size();
        new APBLogoutTask(new APBLogoutRequestDto(), flow).call();
        for (int i = 0; i < 250 && events.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void logoutAnswerIsPostedAsTheEventOfItsFlow() throws Exception {
        RequestQueue queue = new RequestQueue(new NoCache(), (Request<?> request) -> {
            urls.add(request.getUrl());
            return new NetworkResponse("{\"code\":\"0\",\"messageText\":\"Logged out\"}".getBytes(StandardCharsets.UTF_8));
        }, 1);
        queue.start();
        Field field = APBLibApp.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        field.set(APBLibApp.getInstance(), queue);
        ConnectivityManager connectivity = APBLibApp.getInstance().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        BusProvider.getInstance().register(this);

        logout(FlowDecision.NEWFLOWLOGOUT);
        logout(FlowDecision.BACKOLDFLOWLOGOUT);

        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof APBHomeLogoutEvent);
        assertTrue(events.get(1) instanceof OldFlowDeviceBackLogoutEvent);
        assertTrue(urls.get(0), urls.get(0).endsWith("appLogOut.action"));
        queue.stop();
    }
}
