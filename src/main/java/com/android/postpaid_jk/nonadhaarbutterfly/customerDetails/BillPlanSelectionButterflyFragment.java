/*
 * Shows a screen where the user enters a parent ID, prefilled from the "parent_id" fragment
 * argument when one is given. Tapping the next button hides the keyboard and checks that the field
 * is not blank. A valid ID is passed to the host in a Bundle under "parent_id" through
 * IFragmentInteraction with the MY_PLAN_BILL_ID_FRAGMENT action; a blank field shows a toast
 * instead. The host must call setFragmentInteraction before the button is tapped, and the
 * reference is dropped on detach.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IFragmentInteraction;
import com.android.postpaid_jk.utils.LogUtils;

public class BillPlanSelectionButterflyFragment extends Fragment implements View.OnClickListener {
    /**
     * The inflated layout, kept so the later lifecycle methods can look up child views inside it.
     */
    private View rootView;

    private IFragmentInteraction fragmentInteraction;
    private final String logTag = "BillPlanFrag";
    private EditText parentIdEditText;
    private boolean isDebug = true;

    private void loadParentId() {
        String parentId = "";
        if(getArguments() != null){
            parentId = getArguments().getString("parent_id");
        }
        // A missing or blank argument leaves the field as it is, so nothing is overwritten with an
        // empty value.
        if(!AppUtils.isBlank(parentId)){
            EditText parentIDET = rootView.findViewById(R.id.et_parent_id);
            parentIDET.setText(parentId);
        }
    }

    /**
     * Returns the message to show for a blank field, or null when the field has text; onClick
     * treats null as valid.
     */
    private String validateParentId(){
        if(AppUtils.isBlank(parentIdEditText.getText().toString())){
           return "Please enter a valid Parent ID";
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bill_plan_selection_butterfly, container, false);

        return rootView;
    }

    private void setListener() {

        View nextBtn = rootView.findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(this);
    }

    public void setFragmentInteraction(IFragmentInteraction fragmentInteraction) {
        this.fragmentInteraction = fragmentInteraction;
    }


    @Override
    public void onClick(View view) {

        // Exceptions raised while handling the tap are logged and swallowed, so the screen stays
        // open.
        try {

            AppUtils.hideKeyboard(getActivity());

            Bundle bundle = new Bundle();
            String error = validateParentId();
            if(error == null){
                // The text is read again here rather than reused from validation, so the Bundle
                // holds exactly what the field shows.
                bundle.putString("parent_id", parentIdEditText.getText().toString());
                fragmentInteraction.onFragmentAction(PlanFragments.MY_PLAN_BILL_ID_FRAGMENT, view, bundle);
            } else {
                AppUtils.showToast(getActivity(),error,3,0);
            }
        } catch (Exception e) {
           LogUtils.logError("eCaf", logTag+" >> onClick >> Exception: "+e, isDebug, e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Cached because validateParentId and onClick both read it; it must be set before the
            // button can be tapped.
            parentIdEditText = rootView.findViewById(R.id.et_parent_id);
            setListener();
            loadParentId();
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag+" >> onCreateView >> Exception: "+e, isDebug, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after it detaches.
        fragmentInteraction = null;
    }
}
