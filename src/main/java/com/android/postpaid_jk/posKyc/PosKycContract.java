package com.android.postpaid_jk.posKyc;

/**
 * Groups the view and presenter roles for this screen; neither declares methods yet.
 */
public interface PosKycContract {

    interface View {

    }

    interface presenter {

    }

}
