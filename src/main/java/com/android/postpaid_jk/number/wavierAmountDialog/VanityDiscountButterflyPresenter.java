/*
 * Computes a vanity discount and the remaining amount from a Bundle holding VANITY_NUMBER,
 * VANITY_AMOUNT and VANITY_CODE, and pushes formatted text back through the view interface.
 * initArguments must run first, because it stores the Bundle and the Activity that every
 * string-resource lookup uses. It then calls the view's initView. Each discount change recomputes
 * from the original amount and caches the result in amountToPay, which getTotalAmount later
 * reports.
 */
package com.android.postpaid_jk.number.wavierAmountDialog;

import android.app.Activity;
import android.os.Bundle;

import com.android.postaid_jnk.R;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

public class VanityDiscountButterflyPresenter implements VanityDiscountButterflyContract.Presenter {

    VanityDiscountButterflyContract.View view;
    private Bundle arguments;
    private Activity activity;
    private String amountToPay;

    public VanityDiscountButterflyPresenter(VanityDiscountButterflyContract.View view) {
        this.view = view;
    }

    /**
     * Returns outOf minus toSubtract as a double string. Input that does not parse as a double
     * throws.
     */
    private String subtractAmounts(String toSubtract, String outOf) {
        double amountToPay = Double.valueOf(outOf) - Double.valueOf(toSubtract);
        return String.valueOf(amountToPay);
    }

    /**
     * discountPer is a percentage. For example, 10 off 500 gives 500 * 10 / 100 = 50.0.
     */
    private String computeDiscount(final String discountPer, final String totalAmount) {
        double discount = Double.valueOf(totalAmount) * Double.valueOf(discountPer) / 100;
        return String.valueOf(discount);
    }

    /**
     * Puts the R.string.A text and one space before the amount. It needs the activity stored by
     * initArguments.
     */
    private String formatAmount(String amount) {
        return String.format("%s %s", activity.getResources().getString(R.string.A), amount);
    }

    /**
     * The checks run in order and the first failure wins: missing Bundle, then a number that is
     * blank or shorter than 10 characters, then a blank amount. An empty result means all checks
     * passed.
     */
    private String getValidationMessage() {
        if(arguments==null)
            return activity.getResources().getString(R.string.h);
        else if (!(CommonUtilities.isNotBlank(arguments.getString("VANITY_NUMBER")) &&
                arguments.getString("VANITY_NUMBER").length() >= 10))
            return activity.getResources().getString(R.string.f);
        else if (!(CommonUtilities.isNotBlank(arguments.getString("VANITY_AMOUNT"))))
            return activity.getResources().getString(R.string.g);
        return "";
    }

    public void onDiscountChanged(final String amount) {
        // Nothing is computed while the arguments or the amount are missing.
        if (arguments == null || !CommonUtilities.isNotBlank(arguments.getString("VANITY_AMOUNT")))
            return;
        String originalAmount = arguments.getString("VANITY_AMOUNT");
        String computedDiscount = computeDiscount(amount, originalAmount);
        view.setDiscountText(formatAmount(computedDiscount));
        // For example, a discount of 10 on 500 shows 50.0 as the discount and caches 450.0 as the
        // amount to pay.
        amountToPay = subtractAmounts(computedDiscount, originalAmount);
        view.showAmountToBePaid(String.format("%s %s", "Amount to be paid ", formatAmount(amountToPay)));
    }


    public void showConfirmation() {
        String validation = getValidationMessage();
        if (CommonUtilities.isNotBlank(validation)) {
            view.showError(validation);
            return;
        }
        // Validation has passed, so both keys hold non-blank values. The local amountToPay hides
        // the field and carries the undiscounted amount.
        final String number = arguments.getString("VANITY_NUMBER");
        final String amountToPay = arguments.getString("VANITY_AMOUNT");
        view.showPaymentDetails(String.format("%s %s", activity.getResources().getString(R.string.j), number),
                String.format("%s %s", activity.getResources().getString(R.string.e), formatAmount(amountToPay)));
    }


    public double getTotalAmount() {
        // The full vanity amount until a discount has been typed.
        if (amountToPay == null) {
            String originalAmount = arguments == null ? null : arguments.getString("VANITY_AMOUNT");
            return CommonUtilities.isNotBlank(originalAmount) ? Double.valueOf(originalAmount) : 0;
        }
        return Double.valueOf(amountToPay);
    }

    public String getVanityCode() {
        if (arguments == null)
            return "";
        // Bundle.getString returns null for a missing key, which differs from the empty string
        // returned when there is no Bundle.
        return arguments.getString("VANITY_CODE");
    }

    /**
     * Call this before any method that reads resources. initView runs last so that the view wires
     * its widgets only after the presenter holds its data.
     */
    public void initArguments(Bundle data,Activity activity) {
        arguments = data;
        this.activity = activity;
        view.initView();
    }
}
