/*
 * Checks AppRouter with plain host activities and reads what each one started from its Robolectric
 * shadow. One test shows that a second start under the same routed feature within about a second
 * is dropped, while a start under another feature still goes through. The other test compares
 * ADD_TO_TOP with REPLACE_CURRENT, looking at whether the caller is finishing and at the Bundle
 * passed as the "bundle" extra.
 */
package com.zalmevex.agilelab.bossdth.sdk.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction;
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AppRouter's rules: a repeat of one feature within a second is dropped, and how each start treats the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRouterTest {

    @Test
    public void repeatOfTheSameFeatureWithinASecondIsDropped() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppRouter router = new AppRouter(activity);

        // Both calls pass AppFeature.SINGLE and differ only in the inner feature. The second call
        // is still dropped, so a different inner feature does not let a repeat through.
        router.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.MY_SCORECARD);
        router.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.LEAFLET);
        assertEquals(AppFeature.MY_SCORECARD, shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra(SingleActivity.Companion.getFragmentFeatureKey()));
        // Only the first start was recorded; the LEAFLET start left nothing in the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // another feature is not held back by the first one
        router.navigate(AppFeature.LOGIN, null, NavigationStackAction.ADD_TO_TOP);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 1100 ms is past the one-second window, so the same routed feature is accepted again.
        Thread.sleep(1100);
        router.navigateToSingleWithFeature(AppFeature.SINGLE, AppFeature.LEAFLET);
        assertEquals(AppFeature.LEAFLET, shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra(SingleActivity.Companion.getFragmentFeatureKey()));
    }

    @Test
    public void replacingStartsCloseTheCallerAndTheBundleTravelsWhole() {
        AppCompatActivity kept = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ADD_TO_TOP starts OrderActivity for ACQ_CART and leaves the caller running.
        new AppRouter(kept).navigate(AppFeature.ACQ_CART, null, NavigationStackAction.ADD_TO_TOP);
        assertEquals(OrderActivity.class.getName(), shadowOf(kept).getNextStartedActivity().getComponent().getClassName());
        assertFalse(kept.isFinishing());

        AppCompatActivity replaced = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("customerId", "C-1");
        // REPLACE_CURRENT starts the same screen but finishes the caller. The given Bundle arrives
        // inside the Intent under the extra "bundle", with its keys intact.
        new AppRouter(replaced).navigate(AppFeature.ACQ_CART, bundle, NavigationStackAction.REPLACE_CURRENT);
        Intent order = shadowOf(replaced).getNextStartedActivity();
        assertEquals("C-1", order.getBundleExtra("bundle").getString("customerId"));
        assertTrue(replaced.isFinishing());
    }
}
