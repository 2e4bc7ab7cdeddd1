package com.zalmevex.agilelabs.obtevio.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * The logged-in retailer's prepaid home with the given tiles (service ids) saved as its home data, as HomePageRepo
 * saves them; press() taps a tile of the home's list as the user does.
 */
public final class HomeTiles {

    public static final String RETAILER = "9876543210";

    private HomeTiles() {
    }

    public static RetailerLandingActivityV2 open(int... ids) {
        return open(null, ids);
    }

    /** As open(ids), each tile carrying this web-page config (JSON object) when not null. */
    public static RetailerLandingActivityV2 open(String webViewConfig, int... ids) {
        BaseApp app = BaseApp.getInstance();
        app.setUserIdentifier(RETAILER);
        RetailerApplicationVo vo = app.getRetailerVo(RETAILER);
        // the module switches (all off) that the login saves with the profile
        vo.setModulesDisplayable(new com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable());
        StringBuilder tiles = new StringBuilder("[");
        for (int id : ids) {
            String service = "{\"id\":" + id + ",\"name\":\"Tile " + id + "\"}";
            tiles.append(tiles.length() > 1 ? "," : "").append("{\"services\":").append(service)
                    .append(",\"appServices\":").append(service).append(",\"status\":\"1\"")
                    .append(webViewConfig == null ? "" : ",\"webViewConfig\":" + webViewConfig).append('}');
        }
        tiles.append(']');
        app.getPreferences().edit().putString(RETAILER, new Gson().toJson(vo))
                .putString(RETAILER + "_home", tiles.toString())
                .putString(RETAILER + "_home_data", "{\"homeScreen\":{\"appServices\":" + tiles
                        + "},\"userDetails\":{\"navratnaDetails\":{\"navratnaEnabled\":false}}}")
                .commit();
        Intent intent = new Intent(app, RetailerLandingActivityV2.class).putExtra("landing_screen", "prepaid");
        RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class, intent).setup().get();
        home.onLoading();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the tile with this service id and lets the home's 200 ms delay pass. */
    public static void press(RetailerLandingActivityV2 home, int id) {
        RecyclerView list = lapu(home).requireView().findViewById(R.id.rv_recycler_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row's click goes to the home's item listener (the adapter holds rapid clicks back).
        lapu(home).onItemClick(list.findViewHolderForAdapterPosition(position(id)).itemView, position(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int position(int id) {
        BaseApp app = BaseApp.getInstance();
        int i = 0;
        for (Object s : app.getObteVioServices().getAppServices()) {
            if (((com.zalmevex.agilelabs.obtevio.home.bean.AppServices) s).getServices().getId() == id) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static RetailerLapuFragmentV2 lapu(RetailerLandingActivityV2 home) {
        return (RetailerLapuFragmentV2) find(home, RetailerLapuFragmentV2.class);
    }

    /** The resumed fragment of this type in the home, or null. */
    public static Fragment find(RetailerLandingActivityV2 home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }
}
