package com.zalmevex.agilelabs.obtevio.composerevamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.zalmevex.agilelab.bossdth.sdk.utility.LiveDataCallAdapterFactory;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.composerevamp.base.ComposeBaseActivity;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The support-team tile (PH#11) of a prepaid retailer opens the support and LAPU tree screen, which asks the
 * gateway (misc/getHierarchy) for the retailer's hierarchy and shows its people as cards; an expired session asks
 * to log in again.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, SupportLapuTreeTest.ShadowNetworkModule.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.zalmevex.agilelabs.obtevio.networkController.NetworkModule"})
public class SupportLapuTreeTest {

    @Test
    public void supportTileShowsTheHierarchy() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/api/misc/getHierarchy")
                ? "{\"status\":{\"code\":\"0\",\"message\":\"ok\"},\"body\":["
                + "{\"title\":\"TSM\",\"displayTitle\":\"Territory Sales Manager\",\"name\":\"Amit Kumar\",\"number\":\"9811111111\",\"order\":\"1\"},"
                + "{\"title\":\"RET\",\"displayTitle\":\"Retailer\",\"name\":\"Ravi Stores\",\"number\":\"9876543210\",\"order\":\"2\"}]}" : null)) {
            View screen = open().getWindow().getDecorView();
            ShellServer.idleUntil(() -> texts(screen).contains("Ravi Stores"));
            assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("Amit Kumar", "Territory Sales Manager", "9811111111", "Ravi Stores")));
            assertTrue(server.last("/api/misc/getHierarchy").contains("\\\"params\\\":{\\\"retailerNumber\\\":\\\"9876543210\\\",\\\"source\\\":\\\"PREPAID\\\"}"));
        }
    }

    /** A 401 without a body (an ended gateway session) shows the session-expired dialog instead of ending the app. */
    @Test
    public void anExpiredSessionAsksToLogInAgain() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/api/misc/getHierarchy") ? "401 " : null)) {
            open();
            ShellServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            List<String> dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(dialog.toString(), dialog.containsAll(List.of("Session Expired", "Your session has expired, please login again.", "re-login")));
        }
    }

    private static ComposeBaseActivity open() {
        RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
        home[0] = HomeTiles.tap("{}", 11);
        Intent next = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(ComposeBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("support_lapu_tree_home", next.getStringExtra("NAVIGATION"));
        return Robolectric.buildActivity(ComposeBaseActivity.class, next).setup().get();
    }

    /**
     * The texts a Compose window shows after a layout pass: Robolectric doesn't draw the window, where Compose
     * measures what changed (a lazy list makes its rows only then).
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    /**
     * The app's NetworkModule (made by its Hilt graph for each screen) builds its calls on OkHttp, which opens its own
     * sockets to the gateway host it names, so ShellServer's https redirect doesn't reach it: each module made while a
     * ShellServer runs has its default Retrofit built on its own client with that server as base URL.
     */
    @Implements(NetworkModule.class)
    public static class ShadowNetworkModule {
        @RealObject
        private NetworkModule real;

        @Implementation
        protected void __constructor__(Context context) {
            Shadow.invokeConstructor(NetworkModule.class, real, ClassParameter.from(Context.class, context));
            String port = System.getProperty("shellserver.port");
            if (port != null) {
                OkHttpClient client = ReflectionHelpers.callInstanceMethod(real, "createDefaultClient");
                ReflectionHelpers.setField(real, "defaultRetrofit", new Retrofit.Builder()
                        .baseUrl("http://127.0.0.1:" + port + "/api/")
                        .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build());
            }
        }
    }
}
