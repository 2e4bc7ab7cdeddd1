package com.zalmevex.agilelabs.obtevio.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;

import java.time.Duration;

/**
 * The retailer's prepaid home as the retailer login opens it, its tiles (service ids) given by the gateway's
 * home-landing answer (see ShellServer.login); press() taps a tile of the home's list as the user does.
 */
public final class HomeTiles {

    public static final String RETAILER = ShellServer.RETAILER;

    private HomeTiles() {
    }

    public static RetailerLandingActivityV2 open(int... ids) {
        return open(null, ids);
    }

    /** As open(ids), each tile carrying this web-page config (JSON object) when not null. */
    public static RetailerLandingActivityV2 open(String webViewConfig, int... ids) {
        try {
            return ShellServer.gateway().login("{}", webViewConfig, ids);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The home after the login with this one tile and these app flags (JSON object), the tile tapped. */
    public static RetailerLandingActivityV2 tap(String appFlags, int id) {
        RetailerLandingActivityV2 home;
        try {
            home = ShellServer.gateway().login(appFlags, null, id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        press(home, id);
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
