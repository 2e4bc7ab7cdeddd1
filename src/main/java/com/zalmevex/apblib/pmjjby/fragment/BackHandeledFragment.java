/*
 * Abstract fragment base that requires its hosting activity to implement BackHandlerInterface.
 * Each time the fragment starts, it tells that activity it is the selected fragment, so the
 * activity can route back presses to the subclass's onBackPressed.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.os.Bundle;

import com.zalmevex.apblib.FragmentAPBBase;

public abstract class BackHandeledFragment extends FragmentAPBBase {

    protected BackHandlerInterface backHandlerInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BackHandlerInterface) {
            backHandlerInterface = (BackHandlerInterface) getActivity();
        } else {
            // Creation fails unless the host implements the interface, so backHandlerInterface is
            // non-null by onStart.
            throw new ClassCastException("Hosting activity must implement BackHandlerInterface");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandlerInterface.setSelectedFragment(this);
    }

    /**
     * Following is method is defined for Back pressed from its parents activity.
     */

    public abstract boolean onBackPressed();

    public interface BackHandlerInterface {
        void setSelectedFragment(BackHandeledFragment backHandledFragment);
    }
}
