/*
 * Central navigation for one activity: screens open either as new activities or as fragments
 * through the fragment stack, and bottom sheets are shown from the same feature-driven factory.
 * Most entry points first pass through a shared per-feature debounce map, so a feature requested
 * again within one second is ignored. Container navigation records the container used by later
 * fragment navigation, so one navigateToContainer call must come before plain fragment navigation
 * in that stack. Intents carry the bundle either nested under "bundle" or flattened into the
 * extras, depending on the method used.
 */
package com.zalmevex.agilelab.bossdth.sdk.router;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragmentV2;
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import java.util.HashMap;

public class AppRouter {

    public AppCompatActivity activity;
    FragmentFactory fragmentFactory;
    FragmentStackManager stackManager;

    /**
     * Maps a feature id to the time in milliseconds when that feature was last allowed through; it
     * is shared by every debounced method, so different methods opening the same feature block
     * each other.
     */
    private HashMap featureTimestamps = new HashMap();

    public AppRouter(AppCompatActivity activity) {
        this.activity = activity;
        this.fragmentFactory = new FragmentFactory();
        stackManager = new FragmentStackManager(this.activity, fragmentFactory);

    }

    /**
     * A request is blocked when the same feature id was last accepted less than 1000 ms ago, and a
     * blocked request does not refresh the stored time. Example: accepted at 0, request at 600 is
     * blocked, request at 1000 passes (1000 - 0 is not below 1000) and stores 1000.
     */
    private boolean isDebounced(AppFeature appFeature) {
        boolean isDebounced = featureTimestamps.containsKey(appFeature.getFeatureId()) &&
                (System.currentTimeMillis() - ((Long) featureTimestamps.get(appFeature.getFeatureId())) < 1000);

        if (!isDebounced)
            featureTimestamps.put(appFeature.getFeatureId(), System.currentTimeMillis());

        return isDebounced;
    }

    /**
     * The bundle is nested as a single extra named "bundle", so the target activity must read it
     * from that key.
     */
    private void startIntent(Intent intent, Bundle bundle, NavigationStackAction navigationStackAction) {
        if (bundle != null)
            intent.putExtra("bundle", bundle);

        activity.startActivity(intent);
        // REPLACE_CURRENT, ADD_TO_ORIGIN and REPLACE_TARGET close the current activity after
        // starting the new one; ADD_TO_TOP, POP and any other value leave it on the activity back
        // stack.
        if (navigationStackAction == NavigationStackAction.REPLACE_CURRENT || navigationStackAction == NavigationStackAction.ADD_TO_ORIGIN
                || navigationStackAction == NavigationStackAction.REPLACE_TARGET)
            activity.finish();
    }

    /**
     * Not debounced; the stack manager always builds the MPIN_VERIFY dialog and uses this feature
     * only as the dialog tag.
     */
    public DialogFragment openDialogFragment(AppFeature appFeature, Bundle bundle) {
        return stackManager.showMPinDialog(appFeature, bundle);
    }



    /**
     * LOGIN and ACQ_CART start their activities; any other feature opens its screen in the current
     * activity's container through the fragment stack.
     */
    public void navigate(AppFeature appFeature, Bundle bundle, NavigationStackAction navigationStackAction) {
        if (isDebounced(appFeature))
            return;

        Intent intent = null;

        switch (appFeature) {
            case LOGIN:
                intent = new Intent(activity, LoginActivity.class);
                break;
            case ACQ_CART:
                intent = new Intent(activity, OrderActivity.class);
                break;
            default:
                // Passes no current feature, so a REPLACE_TARGET request through this path runs no
                // fragment transaction.
                stackManager.navigate(appFeature, null, bundle, navigationStackAction);
                return;
        }
        startIntent(intent, bundle, navigationStackAction);
    }

    public void navigateToSingleWithBundle(AppFeature pageToOpen, Bundle bundle, AppFeature featureToOpen) {

        // The debounce key is the page, so every SINGLE request shares one timer whatever
        // featureToOpen is.
        if (isDebounced(pageToOpen))
            return;

        Intent intent = null;

        switch (pageToOpen) {

            case SINGLE:
                // Writes into the caller's bundle, which must be non-null for SINGLE, and then
                // copies its entries flat into the intent extras. Any page other than SINGLE
                // starts nothing but still records the debounce time.
                bundle.putSerializable(SingleActivity.Companion.getFragmentFeatureKey(), featureToOpen);
                intent = new Intent(activity, SingleActivity.class);
                intent.putExtras(bundle);

                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
        }

    }

    /**
     * Same as the bundle variant, but only the feature to open is put into the extras.
     */
    public void navigateToSingleWithFeature(AppFeature appFeature, AppFeature featureToOpen) {
        if (isDebounced(appFeature))
            return;

        Intent intent = null;

        switch (appFeature) {

            case SINGLE:
                intent = new Intent(activity, SingleActivity.class);
                intent.putExtra(SingleActivity.Companion.getFragmentFeatureKey(), featureToOpen);
                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
        }

    }

    public BaseBottomSheetDialogFragment showBottomSheet(AppFeature appFeature, Bundle bundle) {

        if (isDebounced(appFeature))
            return null;

        // The factory must return a BaseBottomSheetDialogFragment for this feature, or the cast
        // throws; a null result returns null without showing anything.
        BaseBottomSheetDialogFragment bottomSheetFragment = (BaseBottomSheetDialogFragment) fragmentFactory.createFragment(appFeature, bundle);
        if (bottomSheetFragment == null)
            return null;

        // Shown with the feature id as its fragment tag.
        bottomSheetFragment.show(activity.getSupportFragmentManager(), appFeature.getFeatureId());
        return bottomSheetFragment;
    }

    public BaseBottomSheetDialogFragmentV2 showBottomSheetV2(AppFeature appFeature, Bundle bundle) {

        if (isDebounced(appFeature))
            return null;

        // Same as showBottomSheet, but the factory's result must be the V2 base type.
        BaseBottomSheetDialogFragmentV2 bottomSheetFragment = (BaseBottomSheetDialogFragmentV2) fragmentFactory.createFragment(appFeature, bundle);
        if (bottomSheetFragment == null)
            return null;

        bottomSheetFragment.show(activity.getSupportFragmentManager(), appFeature.getFeatureId());
        return bottomSheetFragment;
    }

    /*** Container Navigation ***/

    public Fragment navigateToContainer(AppFeature appFeature, int container, Bundle bundle, NavigationStackAction navigationStackAction) {
        // Also stores the container for every later fragment navigation.
        if (isDebounced(appFeature))
            return null;

        return stackManager.showFragmentInContainer(appFeature, container, bundle, navigationStackAction);
    }

    /*** Fragment Navigation ***/

    public Fragment navigateFragment(AppFeature appFeature, Bundle bundle, NavigationStackAction navigationStackAction) {
        // Without a target feature, REPLACE_TARGET runs no transaction.
        return navigateFragmentWithTarget(appFeature, null, bundle, navigationStackAction);
    }

    public Fragment navigateFragmentWithTarget(AppFeature appFeature, AppFeature currentFeature, Bundle bundle, NavigationStackAction navigationStackAction) {
        if (isDebounced(appFeature))
            return null;

        return stackManager.navigate(appFeature, currentFeature, bundle, navigationStackAction);
    }

    /**
     * Not debounced; pops the top back-stack entry of the activity's fragment manager.
     */
    public void popFragment() {
        stackManager.popBackStack();
    }

    /**
     * Sets the toolbar title from the feature named by the top back-stack entry.
     */
    public void updateTitle() {
        stackManager.updateTitleFromBackStack();
    }
}
