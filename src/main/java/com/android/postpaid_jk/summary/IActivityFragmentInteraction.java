/*
 * Lets a fragment ask its activity to show a named screen with a bundle.
 */
package com.android.postpaid_jk.summary;

import android.os.Bundle;

import com.android.postpaid_jk.other.Fragments;

public interface IActivityFragmentInteraction {
    public void showFragment(Fragments fragmentname, Bundle bundle);
}
