/*
 * Declares the callbacks that the discount dialog's view must offer. The Presenter role declares
 * no methods, so all presenter calls go through the concrete class.
 */
package com.android.postpaid_jk.number.wavierAmountDialog;

public interface VanityDiscountButterflyContract {
    interface View {
        void initView();

        void showPaymentDetails(String number, String amountToBePaid);

        void setDiscountText(String amount);

        void showError(String message);

        void showAmountToBePaid(String amount);
    }

    interface Presenter{

    }

}
