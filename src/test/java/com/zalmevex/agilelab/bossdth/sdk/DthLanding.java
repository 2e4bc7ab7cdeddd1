package com.zalmevex.agilelab.bossdth.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLandingPageData;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.MenuItemFromServerVO;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.MitraNewFlowBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The DTH landing screen for tests, as the shell's DTH tab starts it: the retailer's DTH login and the landing
 * page data (its tiles) handed to the SDK, then MBossSDK.getMitraDTHHomeFragment() added into the tab's container
 * (DTHHomeFragment.onDthModuleReady). A tile is tapped as the user taps it, and each activity the app starts from
 * there is started as Android starts it (its intent, its manifest theme).
 */
public final class DthLanding {
    public final AppCompatActivity host;
    public final Fragment landing;

    private DthLanding(HashMap<String, String> metaData, boolean stbUpgradeJourney, AppFeature... tiles) throws Exception {
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        List<MenuItemFromServerVO> features = new ArrayList<>();
        for (AppFeature tile : tiles) {
            features.add(new MenuItemFromServerVO(tile.getFeatureName(), tile.getFeatureId(), "ic_dth", metaData));
        }
        MutableLiveData<Object> ready = MBossSDK.Companion.updateDthLandingPageData(new MitraDTHLandingPageData("100", null, null,
                false, false, 1, stbUpgradeJourney, features, false, true, null, null, null, null, 4, 5, null, false, false));
        DthNetwork.await(() -> ready.getValue() != null);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        landing = MBossSDK.Companion.getMitraDTHHomeFragment$main();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), landing).commitNow();
        DthNetwork.await(() -> tiles().getChildCount() == tiles.length);
    }

    /** The server's answer to the customer search: one account (ACC1, mobile 9123456780) with one active HD connection. */
    public static String customer(okhttp3.Request request) {
        return request.url().encodedPath().endsWith("customerActions/v1.0/accounts")
                ? "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                + "{\"si\":\"SI-11\",\"status\":\"ACTIVE\",\"stbType\":\"HD\"}]}}}}" : null;
    }

    /** The landing screen with these tiles. */
    public static DthLanding open(AppFeature... tiles) throws Exception {
        return new DthLanding(null, false, tiles);
    }

    /** The landing screen with these tiles, the box-upgrade journey (enableStbUpgradeJourney) on in the landing-page data. */
    public static DthLanding openWithStbUpgradeJourney(AppFeature... tiles) throws Exception {
        return new DthLanding(null, true, tiles);
    }

    /** The landing screen with these tiles, each with this metadata from the server. */
    public static DthLanding open(HashMap<String, String> metaData, AppFeature... tiles) throws Exception {
        return new DthLanding(metaData, false, tiles);
    }

    public RecyclerView tiles() {
        return landing.requireView().findViewById(R.id.s4);
    }

    /** Taps the tile of this feature. */
    public void tap(AppFeature tile) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what was started before the tap
        }
        RecyclerView list = tiles();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (tile.getFeatureName().equals(((TextView) row.findViewById(R.id.S6)).getText().toString())) {
                row.findViewById(R.id.e).performClick();
                DthNetwork.await(() -> false);
                return;
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** Taps the tile of a feature that needs a customer, searches the customer by mobile number, and starts what the search opens. */
    public <T extends Activity> T tapAndSearch(AppFeature tile, String rtn, Class<T> opens) throws Exception {
        tap(tile);
        MitraNewFlowBaseActivity search = next(MitraNewFlowBaseActivity.class);
        ((EditText) search.findViewById(R.id.C0)).setText(rtn);
        search.findViewById(R.id.J).performClick();
        DthNetwork.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(opens);
    }

    /** Starts the activity the app started last, which must be of this type. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(R.style.b);
        T activity = controller.setup().get();
        DthNetwork.await(() -> false);
        return activity;
    }
}
