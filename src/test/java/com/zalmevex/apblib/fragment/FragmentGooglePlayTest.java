package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.webview.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A33: the app-store gift-card screen from the bank home (screen 700): new purchase and history each open their
 * web page in the bank screen host, and back returns to the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentGooglePlayTest {

    @Test
    public void purchaseAndHistoryOpenTheirPages() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 700);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(screen instanceof FragmentGooglePlay);

        screen.requireView().findViewById(R.id.newPurchase).performClick();
        idle();
        assertEquals(APBLibApp.getGPRCWebUrl(), loadedUrl(activity));

        activity.onBackPressed();
        idle();
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(screen instanceof FragmentGooglePlay);
        screen.requireView().findViewById(R.id.viewHistory).performClick();
        idle();
        assertEquals(APBLibApp.getGPRCTxnHistoryWebUrl(), loadedUrl(activity));
    }

    private static String loadedUrl(FragmentActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(page), page instanceof CommonWebViewFragment);
        return shadowOf((WebView) page.requireView().findViewById(R.id.react_webView)).getLastLoadedUrl();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
