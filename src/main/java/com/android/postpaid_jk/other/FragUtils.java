package com.android.postpaid_jk.other;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postaid_jnk.R;

/**
 * This class holds all the methods that is related it, with opening, closing and maintaining fragments.
 */

public class FragUtils {

    //For Addition without removing existing fragment.
    public static void addFragment(FragmentManager fragmentManager, int containerResId, Fragment fragment, Bundle bundle) {
        // Adds on top of the current fragment with animation and a back-stack entry.
        showFragment(fragmentManager, containerResId, fragment, true, true, true,bundle);
    }

    //This is the core fragment utility that uses all fragment operation variables according tp necessity.
    public static void showFragment(final FragmentManager fragmentManager, final int containerResId, final Fragment fragment, final boolean isAdd, final boolean isAddBackStack, final boolean isAnim, Bundle bundle) {
        // A null bundle leaves the fragment's existing arguments untouched.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        if (isAnim) {
            ft.setCustomAnimations(R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_exit);
        }
        if (isAdd) {
            // The tag is the simple class name, so two instances of one fragment class share a
            // tag.
            ft.add(containerResId, fragment, fragment.getClass().getSimpleName());
        } else {
            ft.replace(containerResId, fragment, fragment.getClass().getSimpleName());
        }

        // The back-stack entry is also named by the simple class name, shared by every instance of
        // that class.
        if (isAddBackStack) {
            ft.addToBackStack(fragment.getClass().getSimpleName());
        }
        ft.commit();
    }

    public static void replaceFragmentClearingBackStack(final FragmentManager fragmentManager, final int containerResId, Fragment fragment, Bundle bundle){
        // The bundle parameter is never applied here, unlike in showFragment.
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(containerResId, fragment);
        fragmentManager.popBackStack()
        ;
        // This back-stack entry has a null name, so it cannot be found by name later.
        ft.addToBackStack(null).commit();
    }

    //Replaces the fragment and adds the transaction to the backStack.
    public static void replaceFragment(final FragmentManager fragmentManager, final int containerResId, Fragment fragment, Bundle bundle) {
        // Replaces rather than adds, with animation and a back-stack entry.
        showFragment(fragmentManager, containerResId, fragment, false, true, true, bundle);
    }


}
