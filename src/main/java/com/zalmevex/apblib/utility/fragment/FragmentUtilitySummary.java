/*
 * Builds a payment summary from the bill in the "utilityblock" argument, then runs the payment in
 * up to three steps: amount checks in onPayClicked, a convenience-fee request for BBPS billers
 * answered on the event bus in onCCFFetched, and the MPIN dialog whose entry sends the payment
 * request answered in onBillPaid. The fragment registers on the bus when its view is created and
 * unregisters when the view is destroyed, so both replies reach it only while the view exists.
 * utilityBlock is the shared state: the chosen period, typed amount, fee, session id and payment
 * outcome are written into it, and it is handed on to the result screen. ccfAmount ties the shown
 * fee to one amount, and any edit clears it so the next pay tap fetches the fee again.
 */
package com.zalmevex.apblib.utility.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragUtilitySummaryBinding;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.FetchBillAmountDetail;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.zalmevex.apblib.utility.event.FetchCCFEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEvent;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.response.RetPayBillResponse;
import com.zalmevex.apblib.utility.task.FetchCCFTask;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

/**
 * Shows a fetched bill ("utilityblock" argument from the utility tabs), lets the retailer pick the
 * amount (a part payment, or one of the periods of a three-month biller), fetches the convenience
 * fee of a BBPS biller and pays after the MPIN; the outcome goes to FragmentUtilityResult.
 */
public class FragmentUtilitySummary extends Fragment implements View.OnClickListener {

    /**
     * View binding set in onCreateView and used by the bus callbacks, which can only run while the
     * fragment is registered.
     */
    private FragUtilitySummaryBinding binding;
    /**
     * The bill read from the arguments; this fragment changes its amount, due date, fee, session
     * id and outcome fields and puts it in the bundle for FragmentUtilityResult.
     */
    private UtilityBlock utilityBlock;
    /** The amount the fee was fetched for; a changed amount needs a new fee. */
    private String ccfAmount = null;
    /**
     * Result bundle held back when the payment reply arrives after the state was saved; onResume
     * navigates with it and clears it.
     */
    private Bundle billPaidDone = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity in onCreate, before any bill details are shown.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragUtilitySummaryBinding.inflate(inflater, container, false);
        // Paired with unregister in onDestroyView, so fee and payment events are only delivered
        // while the binding is live.
        BusProvider.getInstance().register(this);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A payment reply that arrived while the state was saved is replayed here; clearing it
        // stops a later resume from opening the result screen a second time.
        if (billPaidDone != null) {
            navigateToResult(billPaidDone);
            billPaidDone = null;
        }
    }

    private void init() {
        binding.tvFragUtilitySummaryTitle.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        binding.tvFragUtilitySummaryTitle.setText("Payment Summary");
        // Expects the caller to put a UtilityBlock under this key; without one getParcelable
        // returns null and the field reads below fail.
        utilityBlock = requireArguments().getParcelable("utilityblock");

        binding.tvBillerName.setText(utilityBlock.billerName);
        binding.tvBillerNumber.setText(utilityBlock.billerNumber);
        setRow(binding.tvCutomerNameTitle, binding.tvCustomerName, utilityBlock.customerName);
        setRow(binding.tvBillerDuedateTitle, binding.tvBillerDuedate, utilityBlock.billDueDate);
        setRow(binding.tvBillDateTitle, binding.tvBillDate, utilityBlock.billDate);
        setRow(binding.tvBillCycleTitle, binding.tvBillCycle, utilityBlock.billCycle);
        // Shows the due amount as given; selectPeriod rewrites this text when a period is picked.
        binding.tvBillerAmount.setText(getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
        // Reference rows show only when their label passes Util.isValidString; a value without a
        // label stays hidden.
        setRef(binding.tvBillerSummaryRef1Title, binding.tvBillerSummaryRef1, utilityBlock.ref1Label, utilityBlock.ref1Value);
        setRef(binding.tvBillerSummaryRef2Title, binding.tvBillerSummaryRef2, utilityBlock.ref2Label, utilityBlock.ref2Value);
        setRef(binding.tvBillerSummaryRef3Title, binding.tvBillerSummaryRef3, utilityBlock.ref3Label, utilityBlock.ref3Value);
        setRef(binding.tvBillerSummaryRef4Title, binding.tvBillerSummaryRef4, utilityBlock.ref4Label, utilityBlock.ref4Value);
        setRef(binding.tvBillerSummaryRef5Title, binding.tvBillerSummaryRef5, utilityBlock.ref5Label, utilityBlock.ref5Value);
        binding.imgUtilityBbpsSummary.setVisibility(utilityBlock.isBBPS ? View.VISIBLE : View.GONE);
        // Fee, total and the low-balance error stay hidden until onCCFFetched has a fee for the
        // current amount.
        binding.tvBillerSummaryError.setVisibility(View.GONE);
        binding.llUtilitiesSummaryCcf.setVisibility(View.GONE);
        binding.viewCcf.setVisibility(View.GONE);
        binding.llUtilitiesTotalAmount.setVisibility(View.GONE);

        // A part payment is typed in, starting from the due amount.
        binding.rrUtilitySummaryAmount.setVisibility(utilityBlock.isPartialPay ? View.VISIBLE : View.GONE);
        binding.etUtilityFieldsAmount.setText(utilityBlock.dueAmount);
        // Added after the initial setText, so only later text changes reach amountChanged and
        // clear the fetched fee.
        binding.etUtilityFieldsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                amountChanged();
            }
        });

        // The period list is used only when threeMonthsBiller equals 1 and the list has at least
        // one entry; otherwise the single due amount shows in the direct-pay layout.
        boolean periods = utilityBlock.threeMonthsBiller == 1 && utilityBlock.billAmountDetailList != null
                && !utilityBlock.billAmountDetailList.isEmpty();
        binding.llUtilitiesSummaryRadioPay.setVisibility(periods ? View.VISIBLE : View.GONE);
        binding.llUtilitiesSummaryRadioTitle.setVisibility(periods ? View.VISIBLE : View.GONE);
        binding.llUtilitiesSummaryDirectPay.setVisibility(periods ? View.GONE : View.VISIBLE);
        binding.tvUtilitiesSummaryAmount.setText(utilityBlock.dueAmount);
        binding.tvUtilitiesSummaryDueDate.setText(utilityBlock.billDueDate);
        binding.tvUtilitiesSummaryDuration.setText(utilityBlock.billCycle);
        LinearLayout[] rows = {binding.llUtilitiesSummaryRadio1, binding.llUtilitiesSummaryRadio2, binding.llUtilitiesSummaryRadio3};
        TextView[] amounts = {binding.tvUtilitiesSummaryAmount1, binding.tvUtilitiesSummaryAmount2, binding.tvUtilitiesSummaryAmount3};
        TextView[] dueDates = {binding.tvUtilitiesSummaryDueDate1, binding.tvUtilitiesSummaryDueDate2, binding.tvUtilitiesSummaryDueDate3};
        TextView[] durations = {binding.tvUtilitiesSummaryDuration1, binding.tvUtilitiesSummaryDuration2, binding.tvUtilitiesSummaryDuration3};
        CheckBox[] boxes = {binding.checkboxSummary1, binding.checkboxSummary2, binding.checkboxSummary3};
        // Three fixed rows: list entries past the third are ignored and rows past the list's size
        // are hidden, e.g. a two-period list shows rows 1 and 2 and hides row 3.
        for (int i = 0; i < rows.length; i++) {
            FetchBillAmountDetail detail = periods && i < utilityBlock.billAmountDetailList.size()
                    ? utilityBlock.billAmountDetailList.get(i) : null;
            rows[i].setVisibility(detail != null ? View.VISIBLE : View.GONE);
            if (detail == null) {
                continue;
            }
            amounts[i].setText(detail.getBillAmount());
            dueDates[i].setText(detail.getDueDate());
            durations[i].setText(detail.getDuration());
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int index = i;
            boxes[i].setOnClickListener(v -> selectPeriod(boxes, index));
        }
        // The first period is checked at start, so dueAmount is that period's amount until another
        // box is tapped.
        if (periods) {
            selectPeriod(boxes, 0);
        }

        binding.btnUtilitySummaryPay.setOnClickListener(this);
        binding.btnUtilitiesSummaryEdit.setOnClickListener(this);
    }

    /** The periods are alternatives: the checked one sets the amount to pay. */
    private void selectPeriod(CheckBox[] boxes, int index) {
        // Sets every box from the index, so a tap on the already checked box leaves it checked and
        // exactly one box stays checked.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setChecked(i == index);
        }
        FetchBillAmountDetail detail = utilityBlock.billAmountDetailList.get(index);
        utilityBlock.dueAmount = detail.getBillAmount();
        // A period with no valid due date keeps the bill's earlier due date.
        utilityBlock.billDueDate = Util.isValidString(detail.getDueDate()) ? detail.getDueDate() : utilityBlock.billDueDate;
        binding.tvBillerAmount.setText(getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
        amountChanged();
    }

    /** A changed amount needs a new fee and balance check, so the pay button is offered again. */
    private void amountChanged() {
        // null never equals a dueAmount string, so the next pay tap for a BBPS biller takes the
        // fee branch in onPayClicked.
        ccfAmount = null;
        binding.tvBillerSummaryError.setVisibility(View.GONE);
        // Undoes a low-balance hide from onCCFFetched; the balance is checked again once the new
        // fee arrives.
        binding.btnUtilitySummaryPay.setVisibility(View.VISIBLE);
    }

    private void setRow(TextView title, TextView value, String text) {
        // When Util.isValidString rejects the text, both the title and the value are hidden, so
        // absent bill fields leave no blank row.
        int visibility = Util.isValidString(text) ? View.VISIBLE : View.GONE;
        title.setVisibility(visibility);
        value.setVisibility(visibility);
        value.setText(text);
    }

    private void setRef(TextView title, TextView value, String label, String text) {
        // The label is still set as the title text when the row is hidden.
        setRow(title, value, Util.isValidString(label) ? text : "");
        title.setText(label);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_utilities_summary_edit) {
            // Edit pops this entry from the back stack to return to the previous screen.
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (v.getId() == R.id.btn_utility_summary_pay) {
            onPayClicked();
        }
    }

    private void onPayClicked() {
        // Clears the last error before checking again.
        binding.inputLayoutUtilitySummaryAmount.setError(null);
        // Amount checks apply only to part payments; a fixed or period amount is paid as it is.
        if (utilityBlock.isPartialPay) {
            String typed = binding.etUtilityFieldsAmount.getText().toString().trim();
            float amount = Util.getParseFloat(typed);
            // Zero and negative amounts are both rejected.
            if (amount <= 0) {
                Util.setInputLayoutError(binding.inputLayoutUtilitySummaryAmount, "amount cannot be 0");
                return;
            }
            // A float that differs from its int cast has a fraction: 150.5 versus 150 is rejected,
            // while 150.0 passes.
            if (!utilityBlock.isDecimalPaymentAllowed && amount != (int) amount) {
                Util.setInputLayoutError(binding.inputLayoutUtilitySummaryAmount, "Decimal amount is not allowed");
                return;
            }
            // The upper limit applies only when the bill carries a maximum advance amount, e.g.
            // with 5000 set, 5000 passes and 5000.5 fails.
            if (Util.isValidString(utilityBlock.maxAdvanceAmount)
                    && amount > Util.getParseFloat(utilityBlock.maxAdvanceAmount)) {
                Util.setInputLayoutError(binding.inputLayoutUtilitySummaryAmount,
                        "Amount cannot be more than " + utilityBlock.maxAdvanceAmount);
                return;
            }
            // The trimmed typed text becomes the amount both the fee request and the payment
            // request send.
            utilityBlock.dueAmount = typed;
        }
        // A BBPS biller pays the convenience fee of this amount, so the fee is fetched first.
        if (utilityBlock.isBBPS && !utilityBlock.dueAmount.equals(ccfAmount)) {
            fetchCCFAmount();
        } else {
            // Non-BBPS billers, and BBPS billers whose fetched fee matches this amount, go
            // straight to the MPIN dialog with no error text.
            paybill("");
        }
    }

    private void fetchCCFAmount() {
        FetchCCFRequestDto requestDto = new FetchCCFRequestDto();
        requestDto.setBiller(utilityBlock.billerCode);
        requestDto.setPaymentAmt(utilityBlock.dueAmount);
        requestDto.setChannel("RAPP");
        // getFeSessionId gives the fee and payment requests the same session id for this bill.
        requestDto.setFeSessionId(getFeSessionId());
        requestDto.setLangId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        // Dismissed in onCCFFetched when the task's FetchCCFEvent arrives.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(requestDto, FetchCCFTask.EVENT_SUMMARY));
    }

    @Subscribe
    public void onCCFFetched(FetchCCFEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchCCFResponse fetchCCFResponse = event.getResponse();
        FetchCCFResponseDto dto = fetchCCFResponse.getResponseDTO();
        // A non-zero code, a missing body or a missing fee ends here with a toast; ccfAmount stays
        // null, so the next pay tap asks for the fee again.
        if (fetchCCFResponse.getCode() != 0 || dto == null || dto.getTotalConvFee() == null) {
            Toast.makeText(getContext(), Util.isValidString(fetchCCFResponse.getMessageText())
                    ? fetchCCFResponse.getMessageText() : "Convenience Fees not fetched", Toast.LENGTH_SHORT).show();
            return;
        }
        float fee = Util.getParseFloat(dto.getTotalConvFee());
        float amount = Util.getParseFloat(utilityBlock.dueAmount);
        // The fee is stored back as a float string, e.g. a fee of "10" becomes "10.0".
        utilityBlock.ccf = fee + "";
        // Records which amount this fee belongs to; a later pay tap with the same amount skips the
        // fetch.
        ccfAmount = utilityBlock.dueAmount;
        binding.llUtilitiesSummaryCcf.setVisibility(View.VISIBLE);
        binding.viewCcf.setVisibility(View.VISIBLE);
        binding.llUtilitiesTotalAmount.setVisibility(View.VISIBLE);
        binding.tvBillerCcfValue.setText(getString(R.string.convenience_charge, utilityBlock.ccf));
        // The total is shown with two decimals, e.g. 499.5 plus 10.0 shows 509.50.
        binding.tvBillerTotalAmount.setText(getString(R.string.rupee_symbol) + " " + String.format("%.2f", amount + fee));
        // The fee is part of what the balance must cover.
        float balance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        // Amount 500 with fee 10 needs a balance of at least 510; 509.99 shows the error and hides
        // the pay button, and a missing stored balance reads as 0.
        boolean enough = amount + fee <= balance;
        binding.tvBillerSummaryError.setVisibility(enough ? View.GONE : View.VISIBLE);
        // A successful fetch does not open the MPIN dialog; the next pay tap, with ccfAmount now
        // matching, does.
        binding.btnUtilitySummaryPay.setVisibility(enough ? View.VISIBLE : View.GONE);
    }

    /** Shows the MPIN dialog, with messagetext as its error when not empty. */
    private void paybill(String messagetext) {
        DialogMpin dialogMpin = new DialogMpin();
        Bundle arg = new Bundle();
        // onBillPaid passes the server message here after a rejected MPIN, so the dialog opens
        // again with that error.
        arg.putString("utilityMpinError", messagetext);
        dialogMpin.setArguments(arg);
        dialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
            @Override
            public void onProceedClick(String mPin) {
                makePaymentRequest(mPin);
            }

            @Override
            public void onForgetMPinClick() {
            }
        });
        dialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");
    }

    private void makePaymentRequest(String mpin) {
        RetBillRequestDto requestDto = new RetBillRequestDto();
        requestDto.setChannel("RAPP");
        // Same session id as the fee request, created on first use.
        requestDto.setFeSessionId(getFeSessionId());
        requestDto.setLanguageId("001");
        requestDto.setCustomerAuthType("MPIN");
        requestDto.setCustomerAuthValue(mpin);
        requestDto.setCustomerId(utilityBlock.customerId);
        requestDto.setCategory("UTILITY");
        requestDto.setSubCategory(utilityBlock.subCategory);
        requestDto.setBiller(utilityBlock.billerCode);
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setBbps(utilityBlock.isBBPS);
        requestDto.setBbpsStatus(utilityBlock.bbpsStatus);
        // The amount without the fee, taken from the typed value or the chosen period.
        requestDto.setPaymentAmt(utilityBlock.dueAmount);
        requestDto.setReference1(utilityBlock.ref1Value);
        requestDto.setReference2(utilityBlock.ref2Value);
        requestDto.setReference3(utilityBlock.ref3Value);
        requestDto.setReference4(utilityBlock.ref4Value);
        requestDto.setReference5(utilityBlock.ref5Value);
        requestDto.setTerminalId(Util.getTerminalId(utilityBlock.isNPCIBillerEnable));
        // Geo code is "lat,long" from the stored shop location; when both parts are empty only the
        // comma is left, and the next check sends an empty code instead.
        requestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        if (requestDto.getGeoCode().trim().equals(","))
            requestDto.setGeoCode("");
        // The shop pin code is preferred, with the stored pinCode as the fallback.
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", "")))
            requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
        else
            requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        DialogUtil.showLoadingDialog(getContext());
        // The reply arrives as a RetPayBillEvent handled by onBillPaid, which dismisses this
        // loading dialog.
        ThreadUtils.getSingleThreadedExecutor().submit(new RetPayBillTask(requestDto, RetPayBillTask.PAY_BILL));
    }

    @Subscribe
    public void onBillPaid(RetPayBillEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetPayBillResponse retPayBillResponse = event.getResponse();
        // Success needs both code 0 and a response body; missing reference, id or time fields
        // become empty strings.
        if (retPayBillResponse.getCode() == 0 && retPayBillResponse.getResponseDTO() != null) {
            RetPayBillResponseDto dto = retPayBillResponse.getResponseDTO();
            utilityBlock.bbpsRefNumber = Util.isValidString(dto.getBbpsRefNo()) ? dto.getBbpsRefNo() : "";
            utilityBlock.txnId = Util.isValidString(dto.getVoltTxnId()) ? dto.getVoltTxnId() : "";
            utilityBlock.txnDateTime = Util.isValidString(dto.getTxnDateTime()) ? dto.getTxnDateTime() : "";
            utilityBlock.isSucess = true;
        } else {
            // A wrong MPIN (99105) asks for it again instead of showing a failed payment.
            if ("99105".equalsIgnoreCase(retPayBillResponse.getErrorCode())) {
                paybill(retPayBillResponse.getMessageText());
                return;
            }
            RetPayBillResponseDto dto = retPayBillResponse.getResponseDTO();
            // A failure without a body or without the ids reports "NA" for the transaction id and
            // time.
            utilityBlock.txnId = dto != null && dto.getVoltTxnId() != null ? dto.getVoltTxnId() : "NA";
            utilityBlock.txnDateTime = dto != null && dto.getTxnDateTime() != null ? dto.getTxnDateTime() : "NA";
            // A timed-out request is flagged and gets the fixed timeout message instead of the
            // server text.
            if (retPayBillResponse.isVoltRequestTimeOut()) {
                utilityBlock.isTimeOut = true;
                utilityBlock.errMsg = getString(R.string.payment_timeout_msg);
            } else {
                utilityBlock.errMsg = retPayBillResponse.getMessageText();
            }
            utilityBlock.isSucess = false;
        }
        Bundle bundle = new Bundle();
        // The result screen gets the bill under the same key this screen read it from.
        bundle.putParcelable("utilityblock", utilityBlock);
        // Committing a transaction after the state is saved throws, so the bundle waits for
        // onResume.
        if (!isStateSaved()) {
            navigateToResult(bundle);
        } else {
            billPaidDone = bundle;
        }
    }

    private void navigateToResult(Bundle bundle) {
        FragmentUtilityResult fragmentUtilityResult = new FragmentUtilityResult();
        fragmentUtilityResult.setArguments(bundle);
        // Pops the whole back stack, this summary included, so back from the result screen does
        // not return to the paid bill.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Payment Confirmation")
                .replace(R.id.frag_container, fragmentUtilityResult)
                .commit();
    }

    private String getFeSessionId() {
        // Created once and kept in utilityBlock, so every request from this screen for the bill
        // carries the same id.
        if (!Util.isValidString(utilityBlock.feSessionId)) {
            utilityBlock.feSessionId = Util.sessionId();
        }
        return utilityBlock.feSessionId;
    }
}
