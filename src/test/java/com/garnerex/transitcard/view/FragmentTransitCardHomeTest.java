/*
 * Two Robolectric tests open the NCMC tile through FragmentSweepInTest.fromTile. The
 * LocalTransitServer shadow replaces the method that builds the transit card Retrofit, so its
 * calls go to the test's ApbServer through the address held in the static local.
 * instrumentedPackages has Robolectric instrument the api package, which is what lets the shadow
 * take effect. The first test sets local before opening the tile, then checks the list, the title
 * and the token header. The second calls onTransitCardClick with a web action, then checks the
 * loaded URL and how the page's WebChromeClient answers geolocation prompts from two origins.
 */
package com.garnerex.transitcard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.transitcard.api.TransitCardNetworkManager;
import com.garnerex.transitcard.modal.Actions;
import com.garnerex.transitcard.webview.FragmentTransitCardWebView;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The transit card tile (NCMC) opens the transit card home, which asks the card server for its
 * home screen and shows its heading and actions; a web action opens its page, where only the app's own
 * sites get the location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = FragmentTransitCardHomeTest.LocalTransitServer.class,
        instrumentedPackages = "com.garnerex.transitcard.api")
public class FragmentTransitCardHomeTest {

    /**
     * Static because the shadow method runs outside the test instance. It must hold the server
     * address before the tile opens, since the shadowed method reads it when the Retrofit is
     * built.
     */
    private static String local;

    /**
     * The app builds the transit card Retrofit once, on OkHttp (which opens its own sockets to the
     * host it names, past ApbServer's redirect): here it is built on the app's own client with the
     * running ApbServer as base URL.
     */
    @Implements(TransitCardNetworkManager.class)
    public static class LocalTransitServer {
        @Implementation
        protected Retrofit getMAtmRetrofit(OkHttpClient client) {
            // Only the base URL differs from a plain Gson Retrofit. The app's OkHttpClient is
            // kept, so the request headers it adds still go out.
            return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(local).client(client).build();
        }
    }

    @Test
    public void theTileShowsTheCardServersHome() throws Exception {
        // This handler answers only the home-screen path and returns null for every other path.
        // The reply's two actions, one in-app and one web, should give exactly two list rows.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/card-management/retailer/homescreen-config")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"ok\",\"token\":\"\"},\"data\":{\"heading\":\"Metro Cards\","
                + "\"actions\":[{\"title\":\"Issue a card\",\"uri\":\"issue\"},{\"title\":\"Top up\",\"uri\":\"https://cards.retailnet.example/topup\",\"isWebUri\":true}]}}"
                : null)) {
            // What Picasso's provider does at start in an app whose manifest registers it.
            try {
                // setSingletonInstance throws IllegalStateException once a singleton exists, so a
                // second set within the same run is caught and ignored.
                Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
            } catch (IllegalStateException alreadySet) {
                // set by an earlier test of this run
            }
            local = "http://127.0.0.1:" + ((HttpServer) ReflectionHelpers.getField(server, "server")).getAddress().getPort() + "/";
            FragmentActivity activity = FragmentSweepInTest.fromTile("NCMC");
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The fragment's string is the failure message, so a failing run shows what sits in
            // the container instead.
            assertTrue(String.valueOf(home), home instanceof FragmentTransitCardHome);
            RecyclerView list = home.requireView().findViewById(R.id.transitCardHomeRecyclerView);
            // The adapter is set only once the home-screen reply has been handled, so this waits
            // for the network round trip.
            ApbServer.idleUntil(() -> list.getAdapter() != null);

            // The recorded paths form the failure message, so a wrong count shows which requests
            // were actually made.
            assertEquals(server.paths.toString(), 2, list.getAdapter().getItemCount());
            assertEquals("Metro Cards", ((TextView) home.requireView().findViewById(R.id.tv_title)).getText().toString());
            // headers is indexed in step with paths, so the index of the home-screen path picks
            // out that request's headers.
            assertEquals("t-1", server.headers.get(server.paths.indexOf("/card-management/retailer/homescreen-config")).getFirst("x-access-token"));
        }
    }

    @Test
    public void aWebActionsPageGivesTheLocationOnlyToTheAppsSites() throws Exception {
        // No handler is given. The web page is checked through the WebView shadow, which records
        // the URL without fetching it.
        try (ApbServer server = new ApbServer()) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("NCMC");
            FragmentTransitCardHome home = (FragmentTransitCardHome) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The trailing true matches the isWebUri flag of the first test's JSON and marks this
            // as a web action.
            home.onTransitCardClick(new Actions("Top up", null, null, "https://transit-cards.retailnet.example/topup", true));
            // The switch to the web fragment may be committed later on the looper, so this idles
            // until the container holds it.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentTransitCardWebView);
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof FragmentTransitCardWebView);
            WebView web = page.requireView().findViewById(R.id.web_view);
            assertEquals("https://transit-cards.retailnet.example/topup", shadowOf(web).getLastLoadedUrl());

            // The fragment installs this client. Each prompt is then called directly with a
            // callback that records origin to allow in granted.
            WebChromeClient chrome = shadowOf(web).getWebChromeClient();
            Map<String, Boolean> granted = new HashMap<>();
            // The origin is the host of the page that was loaded.
            chrome.onGeolocationPermissionsShowPrompt("https://transit-cards.retailnet.example/", (origin, allow, retain) -> granted.put(origin, allow));
            // The origin is a host that the page did not come from.
            chrome.onGeolocationPermissionsShowPrompt("https://ads.example/", (origin, allow, retain) -> granted.put(origin, allow));
            assertTrue(granted.get("https://transit-cards.retailnet.example/"));
            assertFalse(granted.get("https://ads.example/"));
        }
    }
}
