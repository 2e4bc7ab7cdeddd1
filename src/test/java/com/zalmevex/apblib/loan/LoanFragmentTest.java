package com.zalmevex.apblib.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.loan.fragment.LoanFragment;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.web.ReactIOBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A loan tile of the bank home (GR_GET_LOAN, apply for a gold loan) opens its loan page in the bank screen
 * host with the soft keypad resizing the screen and the app's bridge; back goes back in the page's own history,
 * and the page's close call through the bridge closes the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class LoanFragmentTest {

    @Test
    public void aLoanTileOpensItsPageWithItsBridge() {
        FragmentActivity activity = FragmentSweepInTest.fromTile("GR_GET_LOAN");
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(screen), screen instanceof LoanFragment);
        WebView web = screen.requireView().findViewById(R.id.loanWebView);
        assertEquals(APBLibApp.getWebUrlGRApplyForLoan(), shadowOf(web).getLastLoadedUrl());
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);

        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        ((ReactIOBridge) shadowOf(web).getJavascriptInterface(LoanFragment.REACT_IO_JS_INTERFACE_LABEL)).close();
        assertTrue(activity.isFinishing());
    }
}
