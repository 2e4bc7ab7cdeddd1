package com.android.postpaid_jk.utils.other.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postaid_jnk.R;

/**
 * This class a utility class which is used to call the fragments easily by setting all the required attributes.
 */

public class CoreFragUtils {


    /**
     * This method is used to call the fragment.
     * @param manager The fragment manager object required to call the fragment.
     * @param container The container passed to display the new fragment.
     * @param fragment The new fragment to be set on the host activity.
     * @param bData The bundle data you need to receive in the fragments.
     */
    public static void replaceFragment(FragmentManager manager, int container,
                                       Fragment fragment, Bundle bData) {
        // Replaces the container content, adds the transaction to the back stack and animates it.
        commitFragment(manager, container, fragment, true, true, true, bData);
    }

    /**
     * This method is used to call the fragment.
     * @param manager The fragment manager object required to call the fragment.
     * @param container The container passed to display the new fragment.
     * @param fragment The new fragment to be set on the host activity.
     * @param bData The bundle data you need to receive in the fragments.
     */
    public static void addFragment(FragmentManager manager, int container,
                                   Fragment fragment, Bundle bData) {
        // Adds on top of the current content, with back stack and animation.
        commitFragment(manager, container, fragment, false, true, true, bData);
    }

    /**
     * This method is used to commit the transaction manager if the fragment to be called using the parameters of the fragment.
     * @param manager The fragment manager object required to call the fragment.
     * @param container The container passed to display the new fragment.
     * @param fragment The new fragment to be set on the host activity.
     * @param shouldReplace This property selects which of the two transaction operations is used.
     * @param addBackStack This property decides if the fragment transaction backstack is required.
     * @param animation If the fragment transaction is animated or not.
     * @param bData The bundle data you need to receive in the fragments.
     */
    public static void commitFragment(FragmentManager manager, int container,
                                      Fragment fragment, boolean shouldReplace, boolean addBackStack,
                                      boolean animation, Bundle bData) {
        FragmentTransaction fragTra = manager.beginTransaction();

        if (bData != null) {
            // Bundle arguments must be set before the fragment is attached; a null bundle keeps
            // any existing arguments.
            fragment.setArguments(bData);
        }

        if (animation) {
            fragTra.setCustomAnimations(R.anim.d, R.anim.b, R.anim.c,
                    R.anim.b);
        }

        if (shouldReplace) {
            // Tags the fragment with its class simple name, so two instances of one class share a
            // tag.
            fragTra.replace(container, fragment, fragment.getClass()
                    .getSimpleName());
        } else {
            fragTra.add(container, fragment, fragment.getClass()
                    .getSimpleName());
        }

        if (addBackStack) {
            // The back stack entry uses the same simple-name tag.
            fragTra.addToBackStack(fragment.getClass().getSimpleName());

        }

        fragTra.commit();
    }

}
