/*
 * Binds one row of a transaction-status list. The constructor looks up every child view once, and
 * the adapter fills them through the getters. User input goes back to the adapter's ISubmitButton
 * callback along with the row's adapter position. Taps on the submit button, the details text and
 * both containers reach onClick, a long press on the constraint container reaches onSubmitItem,
 * and focus changes recolor the mobile-number field. A text watcher keeps the submit button off
 * until the field holds a valid ten-digit number that differs from the number the row already
 * shows.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The holder implements all three listener interfaces itself, so a single instance serves every
 * view it registers on, and the callbacks can tell those views apart only by the View argument
 * they pass on.
 */
public class TransactionStatusRecylerviewHolder extends RecyclerView.ViewHolder
        implements
        View.OnClickListener,
        View.OnFocusChangeListener,
        View.OnLongClickListener {

    /**
     * Public, unlike the other views, so outside code can reach the card without a getter.
     */
    public CardView cardView;
    private TextView btnSubmit, tvTitle, tvDetails, tvMobileLabel, tvStatus, tvBalance,
            tvMobileNumber, tvTime, tvAmount;

    private EditText etMobileNumber;

    private RelativeLayout rlContainer, rlInput;
    private ConstraintLayout clContainer;
    /**
     * Receives every click and long press; it is set once in the constructor and always called
     * with the holder's current adapter position.
     */
    private RetailerTransactionStatusAdapter.ISubmitButton submitButton;

    /**
     * Used only to resolve color resources in onFocusChange.
     */
    private Context context;

    public TransactionStatusRecylerviewHolder(@NonNull View itemView,
                                              RetailerTransactionStatusAdapter.ISubmitButton adapter,
                                              Context context) {
        super(itemView);
        submitButton = adapter;
        this.context = context;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvMobileNumber = itemView.findViewById(R.id.tv_mobile_number);
        tvTime = itemView.findViewById(R.id.tv_time);
        rlContainer = itemView.findViewById(R.id.rl_container);
        tvDetails = itemView.findViewById(R.id.tv_details);
        tvMobileLabel = itemView.findViewById(R.id.tv_mobile_label);
        tvBalance = itemView.findViewById(R.id.tv_balance);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        clContainer = itemView.findViewById(R.id.cl_container);
        cardView = itemView.findViewById(R.id.card_view);
        etMobileNumber = itemView.findViewById(R.id.et_mobile_number);
        rlInput = itemView.findViewById(R.id.rl_input);
        btnSubmit = itemView.findViewById(R.id.btn_submit);
        tvStatus = itemView.findViewById(R.id.tv_status);

        // Four views share this holder as click listener, so the adapter's onClick must inspect
        // the passed View to know which one was tapped.
        btnSubmit.setOnClickListener(this);
        clContainer.setOnClickListener(this);
        clContainer.setOnLongClickListener(this);
        etMobileNumber.setOnFocusChangeListener(this);
        tvDetails.setOnClickListener(this);
        rlContainer.setOnClickListener(this);

        etMobileNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Disabling first on every edit means any text that fails the checks below leaves
                // the button off; only the last branch turns it back on.
                getBtnSubmit().setEnabled(false);
                getBtnSubmit().setBackgroundResource(com.zalmevex.agilelabs.obtevio.R.drawable.btn_disable_bg);
                // Incomplete or invalid input stops here with the button disabled, for example
                // after only nine digits have been typed.
                if (!isValidMobileNumber(editable.toString()))
                    return;
                // The prefix lets the typed digits be compared with tvMobileNumber, whose text is
                // matched in the same 'Mobile #: ' form.
                final String mobileNumber = "Mobile #: " + editable.toString();
                // Re-entering the number already shown keeps the button off: with the row showing
                // 'Mobile #: 9876543210', typing 9876543210 leaves it disabled, while 9876543211
                // enables it.
                if (!mobileNumber.equalsIgnoreCase(getTvMobileNumber().getText().toString())) {
                    getBtnSubmit().setEnabled(true);
                    getBtnSubmit().setBackgroundResource(com.zalmevex.agilelabs.obtevio.R.drawable.btn_enable_bg);
                    getBtnSubmit().setClickable(true);
                }
            }
        });
    }

    /**
     * Accepts exactly ten digits whose first digit is 6 to 9. '98765' fails the length test at
     * once, and '5123456789' passes the length test but fails the pattern. A null argument throws
     * NullPointerException at length().
     */
    public static boolean isValidMobileNumber(String phone) {
        if (phone.length() != 10) {
            return false;
        } else {
            String expression = "^[6-9]\\d{9}$";
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(phone);
            return matcher.matches();
        }
    }

    public TextView getBtnSubmit() {
        return btnSubmit;
    }

    public ConstraintLayout getClContainer() {
        return clContainer;
    }

    public RelativeLayout getRlInput() {
        return rlInput;
    }

    public EditText getEtMobileNumber() {
        return etMobileNumber;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvAmount() {
        return tvAmount;
    }

    public TextView getTvMobileNumber() {
        return tvMobileNumber;
    }

    public RelativeLayout getRlContainer() {
        return rlContainer;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDetails() {
        return tvDetails;
    }

    public TextView getTvMobileLabel() {
        return tvMobileLabel;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public TextView getTvBalance() {
        return tvBalance;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has no bound
        // position, and that value is passed on unchanged.
        submitButton.onClick(v, getAdapterPosition());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The text is orange while the field has focus and blue after focus leaves; the color is
        // resolved through RetailerUtils on each change.
        if (hasFocus)
            etMobileNumber.setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.text_color_orange));
        else etMobileNumber.setTextColor(RetailerUtils.getInstance().getColorCompat(context, R.color.text_color_blue));
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the click listener on the same container does
        // not fire as well.
        submitButton.onSubmitItem(v, getAdapterPosition());
        return true;
    }
}
