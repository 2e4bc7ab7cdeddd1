/*
 * Shared base for the onboarding screens: it reports no analytics journey or screen name, and it
 * answers every back press by showing a DialogOnBoardBack dialog.
 */
package com.zalmevex.apblib.onboarding.fragment;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardBack;

public class FragmentOnBoardBase extends FragmentAPBBase implements BackPressHandler {

    /**
     * Both analytics getters return null, and neither subclass in this package overrides them.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public boolean onBackPress() {

        // A new dialog is built on each press and shown under the tag "OnBoardBack"; returning
        // true reports the press as handled.
        DialogOnBoardBack dialogBack = new DialogOnBoardBack();
        dialogBack.show(getActivity().getSupportFragmentManager(),"OnBoardBack");
        return true;
    }
}
