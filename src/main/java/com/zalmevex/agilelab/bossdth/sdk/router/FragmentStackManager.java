/*
 * Runs the fragment transactions behind the router: the factory builds a fragment for a feature,
 * and one of four stack actions places it in the current container. Back-stack entries are named
 * with feature ids, which lets replaceTarget pop back to a named screen and lets the title be
 * restored from the top entry. The container id is static, so it is shared by every instance and
 * is set only by showFragmentInContainer. Most failures are caught and either logged or ignored,
 * so navigation never throws to the caller.
 */
package com.zalmevex.agilelab.bossdth.sdk.router;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction;

import timber.log.Timber;

class FragmentStackManager {

    AppCompatActivity activity;
    FragmentFactory fragmentFactory;
    /**
     * Holds 0 until showFragmentInContainer runs, and every instance sees the last value written
     * by any instance.
     */
    private static int containerId;

    FragmentStackManager(AppCompatActivity activity, FragmentFactory fragmentFactory) {
        this.activity = activity;
        this.fragmentFactory = fragmentFactory;
    }

    /**
     * Clears the entire back stack, including the first entry, and then puts the fragment in the
     * container as the only entry, named after the feature.
     */
    private void replaceAndResetStack(AppFeature appFeature, int container, Fragment fragment) {
        activity.getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // The four animations apply, in order, to enter, exit, pop-enter and pop-exit.
        transaction.setCustomAnimations(R.anim.d, R.anim.d, R.anim.c, R.anim.c);
        transaction.addToBackStack(appFeature.getFeatureId());
        transaction.replace(container, fragment);
        transaction.commit();
    }

    private void addFragment(AppFeature appFeature, int container, Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.d, R.anim.d, R.anim.c, R.anim.c);
        transaction.add(container, fragment);
        // HOME opened while the app name is "MBOSS_MITRA" is added without a back-stack entry, so
        // popping the stack does not remove it.
        if(!(AppFeature.HOME.getFeatureId().equalsIgnoreCase(appFeature.getFeatureId()) && MBossSDK.appName.equals("MBOSS_MITRA")))
            transaction.addToBackStack(appFeature.getFeatureId());
        transaction.commit();
    }

    /**
     * Both the pop and the add are queued on the fragment manager, and they run in that order, so
     * the top entry is removed before the new fragment is added above what remains.
     */
    private void replaceCurrent(AppFeature appFeature, int container, Fragment fragment) {
        popBackStack();
        addFragment(appFeature, container, fragment);
    }

    /**
     * With no current feature nothing happens. Otherwise, flag 0 pops down to the entry named
     * after currentFeature but keeps that entry, and the new fragment replaces the container
     * contents as a new entry on top.
     */
    private void replaceTarget(AppFeature appFeature, AppFeature currentFeature, int container, Fragment fragment) {
        if (currentFeature == null)
            return;

        activity.getSupportFragmentManager().popBackStack(currentFeature.getFeatureId(), 0);

        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.d, R.anim.d, R.anim.c, R.anim.c);
        transaction.replace(container, fragment);
        transaction.addToBackStack(appFeature.getFeatureId());
        transaction.commit();
    }

    /**
     * Errors are ignored, including a layout without the title view, where findViewById gives
     * null.
     */
    private void setToolbarTitle(String title) {
        try {
            TextView tvTitle = activity.getWindow().getDecorView().findViewById(R.id.Z7);
            tvTitle.setText(title);
        } catch (Exception exception) {
        }
    }

    /**
     * The dialog is always MPIN_VERIFY; the appFeature argument only supplies the fragment tag.
     */
    DialogFragment showMPinDialog(AppFeature appFeature, Bundle bundle) {
        DialogFragment dialogFragment = fragmentFactory.createDialogFragment(AppFeature.MPIN_VERIFY, bundle);
        dialogFragment.show(activity.getSupportFragmentManager(), appFeature.getFeatureId());

        return dialogFragment;
    }

    /**
     * Stores the container before navigating so that later navigate calls without a container
     * reuse it.
     */
    Fragment showFragmentInContainer(AppFeature appFeature, int container, Bundle bundle, NavigationStackAction navigationStackAction) {
        containerId = container;
        return navigate(appFeature, null, bundle, navigationStackAction);
    }

    /**
     * POP only pops and returns null, before any fragment is built. A null fragment from the
     * factory returns null and leaves the title unchanged. Transaction errors, including a null
     * action in the switch, are logged, and the fragment is still returned and the title still
     * set. Any action outside the four cases runs no transaction.
     */
    Fragment navigate(AppFeature appFeature, AppFeature currentFeature, Bundle bundle, NavigationStackAction navigationStackAction) {
        try {
            if (navigationStackAction == NavigationStackAction.POP) {
                popBackStack();
                return null;
            }
        } catch (Exception exception) {
            Timber.i(exception);
        }

        Fragment fragment = null;

        fragment = fragmentFactory.createFragment(appFeature, bundle);

        if (fragment == null)
            return null;


        try {
            switch (navigationStackAction) {
                case ADD_TO_ORIGIN:
                    replaceAndResetStack(appFeature, containerId, fragment);
                    break;

                case ADD_TO_TOP:
                    addFragment(appFeature, containerId, fragment);
                    break;

                case REPLACE_CURRENT:
                    replaceCurrent(appFeature, containerId, fragment);
                    break;

                case REPLACE_TARGET:
                    replaceTarget(appFeature, currentFeature, containerId, fragment);
                    break;
            }
        } catch (Exception exception) {
            Timber.e(exception, "Navigation error for feature %s", appFeature.getFeatureName());
        }

        setToolbarTitle(appFeature.getFeatureName());
        return fragment;
    }

    void popBackStack() {
        try {
            activity.getSupportFragmentManager().popBackStack();
        } catch (Exception exception) {
        }
    }

    void updateTitleFromBackStack() {
        try {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Reads the name of the top entry, which is a feature id; an empty stack gives index
            // -1, which throws, and the catch below ignores it, so the title stays as it was.
            String name = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            AppFeature appFeature = AppFeature.getFeatureFromId(name);
            String featureName = appFeature.getFeatureName();
            TextView tvTitle = activity.getWindow().getDecorView().findViewById(R.id.Z7);
            tvTitle.setText(featureName);
        } catch (Exception exception) {
        }
    }

}
