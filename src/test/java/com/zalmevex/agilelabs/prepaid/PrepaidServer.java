package com.zalmevex.agilelabs.prepaid;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.library.applicationcontroller.AppController;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.utils.PrepaidDataWrapper;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The prepaid journeys' server for tests: a local HTTP server on 127.0.0.1 (random port) that answers each
 * request with the JSON the test gives for its path ("NNN body": HTTP NNN). The SDK's service URLs
 * (EcafConstants) are the app's server root AppController.appName plus a path, fixed when that class is first
 * used, so the root is pointed here before: one server serves every prepaid test of the run. Bodies that the
 * program encrypts (see ShadowNativeEncryptionUtils) travel Base64-framed both ways, as the program frames them.
 */
public final class PrepaidServer {
    private static PrepaidServer running;

    /** Static data of a circle with one circle, operator and country (India), and the declarations. */
    public static final String STATIC_DATA = "{\"status\":{\"code\":\"200\"},\"result\":{"
            + "\"circleList\":[{\"circleId\":\"5\",\"circleName\":\"Delhi\"}],"
            + "\"operatorList\":[{\"operatorId\":\"1\",\"operatorName\":\"Airtel\"}],"
            + "\"countries\":[{\"countryName\":\"India\",\"isLocal\":true,\"nationalityList\":[\"Indian\"],\"customerType\":[\"Individual\"]}],"
            + "\"poiList\":[],\"poaList\":[],\"relationList\":[],\"familyRelationList\":[],\"incomeList\":[],"
            + "\"careOf\":[\"S/O\"],\"profession\":[\"Service\"],\"customerType\":[\"Individual\"],"
            + "\"customerDeclaration\":\"I agree\",\"posDeclaration\":\"POS agrees\",\"familyDeclaration\":\"Family agrees\",\"properties\":{}}}";


    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private volatile BiFunction<String, String, String> answer;
    private final String root;

    private PrepaidServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The app's own T&C file fetches on the same root are not the journey's requests.
            if (!path.startsWith("/tnc_")) {
                paths.add(path);
                bodies.add(body);
            }
            String json = answer.apply(path, body);
            int code = json == null ? 404 : json.matches("\\d{3} .*") ? Integer.parseInt(json.substring(0, 3)) : 200;
            String text = json == null ? "" : code == 200 ? json : json.substring(4);
            byte[] out = text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The server of this run with the test's answers; its request lists start empty. */
    public static PrepaidServer answer(BiFunction<String, String, String> answer) throws Exception {
        if (running == null) {
            running = new PrepaidServer();
        }
        running.answer = answer;
        // Each app start sets these again: the app's requests go over plain HTTP (test mode would cast each
        // connection to HTTPS), the SDK's services on the app's root, the eKYC language service on the circle's.
        AppController.testMode = false;
        AppController.appName = running.root + "/";
        AppController.setCircle(running.root);
        // where a home opened earlier in this sandbox already fixed the SDK's root at the app's own
        System.setProperty("prepaidserver.port", running.root.substring(running.root.lastIndexOf(':') + 1));
        running.paths.clear();
        running.bodies.clear();
        ShadowNativeEncryptionUtils.handedOver.clear();
        return running;
    }

    /** An encrypted answer as the server frames it (the stand-in cipher keeps bytes as they are). */
    public static String sealed(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A signed-in retailer (circle 5, with its token) whose last location is saved and whose flags let the
     * journeys open on that saved location at once; the home opens, and the prepaid SDK gets the host's data
     * interface as the acquisition start sets it.
     */
    public static RetailerLandingActivityV2 signedInHome() {
        BaseApp app = BaseApp.getInstance();
        app.setUserIdentifier("9876543210");
        app.getPreferences().edit().putString("9876543210", "{\"userIdentifier\":\"9876543210\",\"jwtToken\":\"jwt-1\","
                + "\"mCircleId\":\"5\",\"appFlags\":{\"isLocationCachingEnabled\":true,"
                + "\"openCafScreenAfterLocationRetryInSeconds\":0},\"modulesDisplayable\":{}}").commit();
        Location location = new Location("gps");
        location.setLatitude(28.6139);
        location.setLongitude(77.2090);
        SharedPref.getInstance().saveLocation(location);
        RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class,
                new android.content.Intent(app, RetailerLandingActivityV2.class).putExtra("landing_screen", "prepaid")).setup().get();
        // The home page repository reports the saved home data: the tabs (the prepaid home first) appear.
        home.onLoading();
        shadowOf(Looper.getMainLooper()).idle();
        PrepaidModule.getInstance().setDataInterface(new PrepaidDataWrapper());
        return home;
    }


    /**
     * Opens the container with the arguments a verified POS start hands it (as the home's acquisition start
     * does: the data interface set, the container loaded into the home).
     */
    public static void start(RetailerLandingActivityV2 home, android.os.Bundle arguments) {
        PrepaidModule.getInstance().setDataInterface(new PrepaidDataWrapper());
        PrepaidContainerFragment container = new PrepaidContainerFragment();
        container.setArguments(arguments);
        home.loadFragment(container, false, 0, 0, 0, 0, true);
    }

    /** The SIM swap static data: one state, one device and the two reasons. */
    public static final String SIM_SWAP_STATIC_DATA = "{\"error\":{\"errorCode\":\"SUCCESS\"},\"result\":{"
            + "\"state.list\":[\"Delhi\"],\"device.list\":[\"Phone\"],\"recreationReasons\":[],"
            + "\"simSwapReasons\":[{\"id\":\"1\",\"value\":\"Lost\"}]}}";

    /** A generated CAF number (CAF123), sealed as the server frames its encrypted answers. */
    public static final String CAF_NUMBER = sealed("{\"status\":{\"code\":\"GENCAF-SUCCESS000\",\"message\":\"ok\"},\"result\":\"CAF123\"}");

    /** The eKYC language service's answer: English, with the consent and both declarations. */
    public static final String LANGUAGES = "{\"status\":{\"code\":\"200\"},\"result\":{\"languages\":[\"english\"],"
            + "\"consents\":{\"customer\":{\"english\":\"I consent\"}},\"declarations\":{"
            + "\"customerDeclaration\":{\"english\":\"I declare\"},\"posDeclaration\":{\"english\":\"POS declares\"}}}}";

    /** The journey screen the container shows now, or null. */
    public static Fragment shown(RetailerLandingActivityV2 home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrepaidContainerFragment && fragment.isAdded()) {
                Fragment child = ((PrepaidContainerFragment) fragment).getCurrentFragment();
                if (child != null && child.isResumed()) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (its clock going on with the real one) until the condition holds; 8 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
