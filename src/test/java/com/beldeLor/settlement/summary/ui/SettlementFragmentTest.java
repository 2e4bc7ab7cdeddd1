/*
 * Checks that the settlements screen shows the settlement time taken from Firebase Remote Config
 * in its notes text. The test sets a Remote Config default and answers every HTTP call with an
 * empty success body. It opens CommonFragmentHandlerRetActivity on the settlements key, waits for
 * the today tab's view to exist, and then waits for the notes text to contain the configured time.
 */
package com.beldeLor.settlement.summary.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beldeLor.CommonFragmentHandlerRetActivity;
import com.beldeLor.network.NetworkManager;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The settlements screen (CommonFragmentHandlerRetActivity with bundleKey "settlements"), today's tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class SettlementFragmentTest {

    /**
     * Searches two levels: each fragment in the activity, then each of that fragment's child
     * fragments. It returns the first SettlementFragment whose view has been created, and null
     * otherwise, so a waiting caller keeps idling until the tab has been inflated.
     */
    private static SettlementFragment todayTab(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : host.getChildFragmentManager().getFragments()) {
                if (tab instanceof SettlementFragment && tab.getView() != null) return (SettlementFragment) tab;
            }
        }
        return null;
    }

    @Test
    public void theConfiguredSettlementTimeIsShownInTheNotes() throws Exception {
        // setDefaultsAsync finishes later, which is why the note's text is waited on instead of
        // read at once.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(Collections.singletonMap("settlement_time", "6:00 PM"));
        NetworkManager.Companion.initialize();
        // Every request gets status 0 with empty data, so the screen loads without a network.
        NetworkManager.Companion.setClient(new OkHttpClient.Builder().addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create("{\"meta\":{\"status\":0},\"data\":{}}", MediaType.get("application/json")))
                        .build()).build());

        CommonFragmentHandlerRetActivity activity = Robolectric.buildActivity(CommonFragmentHandlerRetActivity.class,
                new Intent().putExtra("bundleKey", "settlements")).setup().visible().get();
        ApbServer.idleUntil(() -> todayTab(activity) != null);
        // Read only after the wait above has returned a tab with a view; requireView throws if
        // that view is missing.
        TextView note = todayTab(activity).requireView().findViewById(R.id.notes_second);
        ApbServer.idleUntil(() -> note.getText().toString().contains("6:00 PM"));

        // Passes the note's actual text as the message so a failure shows what was displayed.
        assertTrue(note.getText().toString(), note.getText().toString().contains("6:00 PM"));
    }
}
