package com.zalmevex.apblib.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.loan.fragment.LoanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A32: a loan tile of the bank home (screen 1500, apply for a gold-loan) opens its loan page in the
 * bank screen host with the soft keypad resizing the screen; back goes back in the page's own
 * history first and closes the host when the page has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class LoanFragmentTest {

    @Test
    public void aLoanTileOpensItsPage() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1500);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(screen instanceof LoanFragment);
        WebView web = screen.requireView().findViewById(R.id.loanWebView);
        assertEquals(APBLibApp.getWebUrlGRApplyForLoan(), shadowOf(web).getLastLoadedUrl());
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);

        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
