package com.android.postpaid_jk.posKyc;

/**
 * Groups the view and presenter roles for this screen; the view takes the loader, message and result callbacks.
 */
public interface PosKycContract {

    interface View {
        void hideLoader();

        void showMessage(String message, String title, boolean success);

        void onKycSuccess();

        void showError(String errorMessage);
    }

    interface presenter {

    }

}
