/*
 * Dialog that takes a vanity discount percentage, shows the discount and the remaining amount, and
 * passes the result on when confirmed. onCreateDialog inflates the layout, creates the presenter
 * and hands it the fragment arguments; the presenter calls initView back to wire the fields.
 * showConfirmation then fills in the number and full amount, or shows an error. Each change to the
 * percentage field goes to the presenter, which writes back through setDiscountText and
 * showAmountToBePaid. On confirm, OtherParameters built from presenter state are stored on the
 * application object, and the button is tagged with the bean from setConfirmData before the click
 * is forwarded.
 */
package com.android.postpaid_jk.number.wavierAmountDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.number.beans.NumberBean;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;

public class VanityDiscountDialogButterflyFragment extends DialogFragment implements TextWatcher,
        VanityDiscountButterflyContract.View, View.OnClickListener {

    private View.OnClickListener confirmListener;
    private View dialogView;
    private VanityDiscountButterflyPresenter presenter;
    private NumberBean bean;
    private EditText discountInput;
    private EditText discountAmountInput;
    private TextView amountToPayView;



    /**
     * The error dialog's button triggers no extra action; this listener only fills the parameter
     * of the error call.
     */
    DialogInterface.OnClickListener errorListener =
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            };

    /**
     * The vanity flag is fixed to Y. The discount is the raw percentage text, which may be empty.
     * The total is the presenter's cached amount, or the full amount if no discount was typed.
     */
    private OtherParameters buildParameters() {
        final OtherParameters parameters = new OtherParameters();
        parameters.setVanityFlag("Y");
        parameters.setVanityCode(presenter.getVanityCode());
        parameters.setVanityDiscount(discountInput.getText().toString());
        parameters.setTotalAmount(presenter.getTotalAmount());
        return parameters;
    }

    /**
     * Runs when the field is emptied. Passing 0 resets the presenter's cached amount to the full
     * amount, and then the discount field and the label are overwritten.
     */
    private void clearAmounts() {
        presenter.onDiscountChanged("0");
        discountAmountInput.setText("");
        amountToPayView.setText("Amount to be paid");
    }

    /**
     * Must be called before the confirm button is tapped: onClick calls confirmListener directly
     * and passes the bean through the button's tag.
     */
    public void setConfirmData(final View.OnClickListener confirmListener, final NumberBean bean) {
        this.confirmListener = confirmListener;
        this.bean = bean;
    }

    @Override
    public void showPaymentDetails(String number, String amountToBePaid) {
        ((TextView) dialogView.findViewById(R.id.z9)).setText(number);
        ((TextView) dialogView.findViewById(R.id.Q9)).setText(amountToBePaid);
    }

    @Override
    public void setDiscountText(String amount) {
        discountAmountInput.setText(amount);
    }

    /**
     * Runs from the presenter's initArguments, so dialogView must already be inflated. The filter
     * limits the percentage to 0–100 before any text change reaches the presenter.
     */
    @Override
    public void initView() {
        discountInput = dialogView.findViewById(R.id.B3);
        discountAmountInput = dialogView.findViewById(R.id.A3);
        amountToPayView = dialogView.findViewById(R.id.P9);
        dialogView.findViewById(R.id.S).setOnClickListener(this);
        dialogView.findViewById(R.id.T).setOnClickListener(this);
        discountInput.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        discountInput.addTextChangedListener(this);
    }

    /**
     * For the confirm button, the parameters are stored on the application object before
     * confirmListener runs, so they are in place when the listener is called. dismiss comes last.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.S) {
            dismiss();
        } else if (v.getId() == R.id.T) {
            MyApplication.getInstance().setOtherParameters(buildParameters());
            v.setTag(bean);
            confirmListener.onClick(v);
            dismiss();
        }
    }

    /**
     * The layout is inflated without a parent because the AlertDialog hosts it. The presenter is
     * created only after dialogView exists, because initView looks up widgets in that view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialogView = inflater.inflate(R.layout.postpaid_vanity_discount_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        presenter = new VanityDiscountButterflyPresenter(this);
        presenter.initArguments(getArguments(), getActivity());
        presenter.showConfirmation();

        return builder.create();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * A non-cancelable dialog is not closed by the back key or by a tap outside it. Only the
     * dismiss calls in onClick close it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
    }

    /**
     * Empty text clears the amounts, and any other text, already limited by MinMaxFilter, is
     * recomputed by the presenter. setDiscountText writes to a different EditText, so this
     * callback does not trigger itself again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {

            presenter.onDiscountChanged(s.toString());
        } else {

            clearAmounts();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Shows the presenter's validation message in a dialog that uses the no-op errorListener.
     */
    @Override
    public void showError(String errorMessage) {
        CoreDialogUtils.showMessageWithListener(getActivity(),
                errorMessage, errorListener);
    }


    @Override
    public void showAmountToBePaid(String amount) {
        amountToPayView.setText(amount);
    }
}
