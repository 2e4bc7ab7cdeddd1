/*
 * Single-method callback that takes a Fragments value, a view and a bundle.
 */
package com.android.postpaid_jk.other;

import android.os.Bundle;
import android.view.View;

public interface IControllerFragmentInteractionButterfly {
    void onFragmentInteraction(Fragments fragments, View view, Bundle bundle);

}
