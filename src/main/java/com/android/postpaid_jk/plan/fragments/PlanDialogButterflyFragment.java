/*
 * Dialog that gathers parent details and a myopid for a plan flow. The flow type and customer
 * type, read from PlanInit, decide which sections show and which inputs each button checks.
 * onCreateDialog inflates the layout, then binds fields, sets section visibility, prefills from
 * arguments and attaches listeners, in that order. Button taps validate the visible inputs and
 * store parentId or parentMsisdn. They then either reveal the myopid section or pass a bundle to
 * the host through IFragmentInteraction and close the dialog. Editing either parent field hides
 * the myopid section again. The host must be set with setInteraction before a tap reaches it, and
 * onDetach clears it.
 */
package com.android.postpaid_jk.plan.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.IWebServiceListener;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IFragmentInteraction;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreModuleUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

public class PlanDialogButterflyFragment extends DialogFragment implements View.OnClickListener, IWebServiceListener {

    private View dialogView;
    private IFragmentInteraction interaction;
    /**
     * Last input layout given a validation error; onClick clears it before handling the next tap,
     * so at most one stale error is reset per tap.
     */
    private TextInputLayout errorLayout;
    private EditText parentIdField, parentMsisdnField, myopidField;

    /**
     * parentId and parentMsisdn are set by button taps and read by navigateToMyPlan; flowType and
     * customerType are fixed in onCreateDialog and pick every branch below.
     */
    private String parentId, parentMsisdn, flowType, customerType;

    //Log
    private final String TAG = "PlanDialogFrag";
    private boolean isShowLog = true;

    /**
     * Only usable after onCreateDialog has inflated dialogView, since every lookup goes through
     * that field.
     */
    private View findDialogView(int id) {
        return dialogView.findViewById(id);
    }

    private void bindViews() {
        // Each found view is cast to EditText, so the layout must hold an EditText under each of
        // these ids or a ClassCastException follows.
        parentIdField = (EditText) findDialogView(R.id.c3);
        parentMsisdnField = (EditText) findDialogView(R.id.d3);
        myopidField = (EditText) findDialogView(R.id.N2);
    }

    /**
     * In the retail flow, customers that are not family-child get M6 hidden and J6 shown from the
     * start; J6 is the section setMyopidSectionVisible toggles. Family-child customers in either
     * flow get M6 and K8 shown and J8 hidden. A coip customer matching neither check keeps the
     * layout's default visibility.
     */
    private void applySectionVisibility() {
        if (CoreModuleUtils.isRetailPlan(flowType)) {
            if (CoreModuleUtils.isFamilyChild(customerType)) {
                findDialogView(R.id.M6).setVisibility(View.VISIBLE);
                findDialogView(R.id.J8).setVisibility(View.GONE);
                findDialogView(R.id.K8).setVisibility(View.VISIBLE);
                findDialogView(R.id.S).setVisibility(View.VISIBLE);
            } else {
                findDialogView(R.id.M6).setVisibility(View.GONE);
                findDialogView(R.id.J6).setVisibility(View.VISIBLE);
            }
        } else if (CoreModuleUtils.isCoipPlan(flowType)) {
            if (CoreModuleUtils.isMyPlan(customerType)) {
                findDialogView(R.id.M6).setVisibility(View.VISIBLE);
                findDialogView(R.id.J8).setVisibility(View.VISIBLE);
                findDialogView(R.id.K8).setVisibility(View.GONE);
            } else if (CoreModuleUtils.isFamilyChild(customerType)) {
                findDialogView(R.id.M6).setVisibility(View.VISIBLE);
                findDialogView(R.id.J8).setVisibility(View.GONE);
                findDialogView(R.id.K8).setVisibility(View.VISIBLE);
            }
            // In the coip flow S is shown only when the "visibleback" argument is true; a missing
            // key reads as false.
            if (getArguments() != null && getArguments().getBoolean("visibleback")) {
                findDialogView(R.id.S).setVisibility(View.VISIBLE);
            }
        }
    }

    private void prefillFields() {
        // These empty defaults apply only when there are no arguments; a missing key still yields
        // null from getString, and that null is what the isBlank checks below receive.
        String pid = "", pmsisdn = "", myopid = "";
        boolean isMyopidEnable = false;

        if (getArguments() != null) {
            pid = getArguments().getString("parent_id");
            pmsisdn = getArguments().getString("parent_msisdn");
            myopid = getArguments().getString("myopid_id");
            isMyopidEnable = getArguments().getBoolean("is_myopid_enabled");
        }

        if (!CoreAppUtils.isBlank(pid)) parentIdField.setText(pid);
        if (!CoreAppUtils.isBlank(pmsisdn)) parentMsisdnField.setText(pmsisdn);
        // The myopid is prefilled only when is_myopid_enabled is true, the same flag
        // proceedWithParent uses to decide whether the myopid section is shown.
        if (isMyopidEnable && !CoreAppUtils.isBlank(myopid))
            myopidField.setText(myopid);
    }

    /**
     * With myopid enabled, the dialog stays open and reveals the myopid section for a Q tap;
     * otherwise it hands off to the host at once with the stored parent details.
     */
    private void proceedWithParent(View view) {
        if (getArguments().getBoolean("is_myopid_enabled", false)) {
            setMyopidSectionVisible(true);
        } else {
            navigateToMyPlan(view, true);
        }
    }

    /**
     * With includeParent false the host gets an empty bundle. With true, parent_id is always put,
     * even when null, while parent_msisdn is added only when not blank. The host is notified
     * before the dialog is dismissed.
     */
    private void navigateToMyPlan(View view, boolean includeParent) {
        Bundle bundle = new Bundle();
        if (includeParent) {
            bundle.putString("parent_id", parentId);
            if (!CoreAppUtils.isBlank(parentMsisdn))
                bundle.putString("parent_msisdn", parentMsisdn);
        }
        interaction.onFragmentAction(PlanFragments.MY_PLAN_DIALOG_FRAGMENT, view, bundle);
        getDialog().dismiss();
    }

    private void setMyopidSectionVisible(boolean isVisible) {
        if (isVisible) findDialogView(R.id.J6).setVisibility(View.VISIBLE);
        else findDialogView(R.id.J6).setVisibility(View.GONE);
    }

    /**
     * On blank input the error goes on layout z8, which is kept in errorLayout so the next tap
     * clears it, and focus moves there.
     */
    private boolean validateMyopid() {
        if (CoreAppUtils.isBlank(myopidField.getText().toString())) {
            errorLayout = (TextInputLayout) findDialogView(R.id.z8);
            errorLayout.setError("Please enter myopid");
            errorLayout.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validateParentId() {
        if (CoreAppUtils.isBlank(parentIdField.getText().toString())) {
            errorLayout = (TextInputLayout) findDialogView(R.id.J8);
            errorLayout.setError("Please enter a valid Parent ID");
            errorLayout.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Blank text and text shorter than 10 characters get different messages. Ten or more
     * characters pass with no upper limit and no digit check, so "98765" fails while "abcdefghij"
     * passes.
     */
    private boolean validateParentMsisdn() {
        if (CoreAppUtils.isBlank(parentMsisdnField.getText().toString())) {
            errorLayout = (TextInputLayout) findDialogView(R.id.K8);
            errorLayout.setError("Please enter Parent MSISDN");
            errorLayout.requestFocus();
            return false;
        } else if (parentMsisdnField.getText().toString().length() > 0 && parentMsisdnField.getText().toString().length() < 10) {
            errorLayout = (TextInputLayout) findDialogView(R.id.K8);
            errorLayout.setError("Please enter a valid Parent MSISDN");
            errorLayout.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Each parent field gets its own ParentTextWatcher, so each keeps its own before-edit text; S,
     * T, P and Q all route to onClick.
     */
    private void setListeners() {
        ((EditText) findDialogView(R.id.c3)).addTextChangedListener(new ParentTextWatcher());
        ((EditText) findDialogView(R.id.d3)).addTextChangedListener(new ParentTextWatcher());

        findDialogView(R.id.S).setOnClickListener(this);
        findDialogView(R.id.T).setOnClickListener(this);
        findDialogView(R.id.P).setOnClickListener(this);
        findDialogView(R.id.Q).setOnClickListener(this);
    }

    public void setInteraction(IFragmentInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onClick(final View view) {
        // Any exception from the branches below is caught and logged, so a failed tap leaves the
        // dialog open instead of crashing.
        try {
            // The keyboard is hidden and the last error cleared first, so a field the user has
            // corrected does not keep showing its old error.
            CoreAppUtils.hideDialogKeyboard(getDialog(), getActivity());
            if (errorLayout != null) {
                errorLayout.setErrorEnabled(false);
                errorLayout.setError(null);
            }

            int viewId = view.getId();
            // T validates only the field the flow and customer type call for, stores it, then goes
            // through proceedWithParent; a coip customer matching neither type gets no action.
            if (R.id.T == viewId) {
                if (CoreModuleUtils.isCoipPlan(flowType)) {
                    if (CoreModuleUtils.isMyPlan(customerType)) {
                        if (!validateParentId()) return;
                        parentId = parentIdField.getText().toString();
                        proceedWithParent(view);
                    } else if (CoreModuleUtils.isFamilyChild(customerType)) {
                        if (!validateParentMsisdn()) return;
                        // A non-null plan category from MyApplication replaces the typed MSISDN,
                        // though the typed field must still pass validation first.
                        if (MyApplication.getInstance().getPlanCategory() != null)
                            parentMsisdn = MyApplication.getInstance().getPlanCategory();
                        else
                            parentMsisdn = parentMsisdnField.getText().toString();
                        proceedWithParent(view);
                    }
                } else if (CoreModuleUtils.isRetailPlan(flowType)) {
                    if (!validateParentMsisdn()) return;
                    parentMsisdn = parentMsisdnField.getText().toString();
                    // The retail branch passes a null view, which reaches onFragmentAction when
                    // myopid is disabled.
                    proceedWithParent(null);
                }

            } else if (R.id.S == viewId) {
                // S hands control to the host with no bundle and does not dismiss the dialog here.
                interaction.onFragmentAction(PlanFragments.MY_PLAN_DIALOG_FRAGMENT, view, null);

            } else if (R.id.P == viewId) {
                // P skips the myopid step. In the coip flow it checks the current field text, but
                // it sends parentId or parentMsisdn as stored by an earlier tap, which may still
                // be null.
                if (CoreModuleUtils.isRetailPlan(flowType)) {
                    navigateToMyPlan(view, false);
                } else if (CoreModuleUtils.isCoipPlan(flowType)) {
                    if (CoreModuleUtils.isMyPlan(customerType)) {
                        if (!validateParentId()) return;
                        navigateToMyPlan(view, true);
                    } else if (CoreModuleUtils.isFamilyChild(customerType)) {
                        if (!validateParentMsisdn()) return;
                        navigateToMyPlan(view, true);
                    }
                }

            } else if (R.id.Q == viewId) {
                // Retail needs only the myopid. In coip the parent field is checked before the
                // myopid, so when both are blank only the parent field shows an error.
                if (CoreModuleUtils.isRetailPlan(flowType) && !validateMyopid()) return;
                if (CoreModuleUtils.isCoipPlan(flowType)) {
                    if (CoreModuleUtils.isMyPlan(customerType))
                        parentId = parentIdField.getText().toString();
                    if (CoreModuleUtils.isMyPlan(customerType) && (!validateParentId() || !validateMyopid()))
                        return;
                    if (CoreModuleUtils.isFamilyChild(customerType) && (!validateParentMsisdn() || !validateMyopid()))
                        return;
                }

                HashMap params = new HashMap<>();
                params.put("myopId", ((EditText) dialogView.findViewById(R.id.N2)).getText().toString().toUpperCase());

                if (CoreModuleUtils.isRetailPlan(flowType)) {
                    params.put("flowType", "retail");
                } else if (CoreModuleUtils.isCoipPlan(flowType)) {
                    params.put("flowType", "coip");
                    params.put("acctNum", parentId);
                }
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onClick >> Exception: " + e, isShowLog, e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.postpaid_plan_dialog, null);
        // Read before applySectionVisibility, whose branches depend on both values.
        flowType = PlanInit.getInstance().getRetailType();
        customerType = PlanInit.getInstance().getPlanType();

        // bindViews must come first because prefillFields uses its fields. prefillFields runs
        // before setListeners so the prefilled text does not reach ParentTextWatcher and hide the
        // myopid section.
        bindViews();
        applySectionVisibility();
        prefillFields();
        setListeners();

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), android.R.style.Theme));
        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host set by setInteraction once the fragment is detached.
        interaction = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The back key cannot cancel the dialog; the only dismissal in this class is in
        // navigateToMyPlan.
        if (dialog != null) dialog.setCancelable(false);
    }

    /*
     * Class: ParentTextWatcher
     * Description: Hides the myopid section when the text of a parent field changes.
     * Implemented method: afterTextChanged
     * */
    private class ParentTextWatcher implements TextWatcher {

        /**
         * Trimmed text captured in beforeTextChanged, compared with the text after the edit.
         */
        private String strText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            strText = s.toString().trim();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String modifiedText = s.toString().trim();
            // Comparing trimmed text means adding or removing outer spaces, such as "123" to "123
            // ", leaves the section as it is, while "123" to "1234" hides it.
            if (!strText.equals(modifiedText)) {
                setMyopidSectionVisible(false);
            }
        }
    }
}
