/*
 * Screen for choosing a number. On creation it loads prebooked numbers into one grid, and a search
 * by hlr code plus the typed number fills a second grid with results. The fragment itself is the
 * callback for the prebooked load, while responseListener handles searches. Both paths share
 * selectedNumber, and picking an item in one grid clears the highlight in the other. Submitting
 * asks for confirmation, passes "resourceId - hlrLocation" to the IActivityFragmentInteraction,
 * and goes back. The application's isOrionEnabled() decides which endpoint each request uses.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.cyn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.CYNNumberAdapter;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CYNNumberBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.ResponseCYNNumbers;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.ResponseSearchCYNNumberVO;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class CYNFragment extends Fragment implements View.OnClickListener, OnwebServiceListener
{

    private EditText numberEditText;
    private Button submitButton;
    private View rootView;
    private RecyclerView numbersView, searchResultsView;
    /**
     * Raw lists taken from the two kinds of reply. The adapters are built from them, and
     * searchResults is replaced on each successful search.
     */
    private List numbers, searchResults;
    private DialogUtil dialogUtil;
    /**
     * The single number picked from either grid. Null means nothing is picked, and submit then
     * shows a toast instead of a dialog.
     */
    private CYNNumberBean selectedNumber;
    private IActivityFragmentInteraction interaction;
    /**
     * Assigned only when hlr validation fails, which is why the search click checks it for null
     * before clearing the error.
     */
    private TextInputLayout errorLayout;
    /**
     * Handles search replies. It first dismisses the progress shown by the search click.
     */
    OnwebServiceListener responseListener = new OnwebServiceListener()
    {
        @Override
        public void onSuccess(Object obj)
        {
            RetailerDialogUtils.dismissProgress();
            if (obj instanceof ResponseSearchCYNNumberVO)
            {
                ResponseSearchCYNNumberVO responseSearchCYNNumberVO = (ResponseSearchCYNNumberVO) obj;
                // A reply without an error block counts as invalid. Success is decided by the
                // error code, not by the result list.
                if (null == responseSearchCYNNumberVO ||
                        null == responseSearchCYNNumberVO.getError())
                {
                    showDialog("",getResources().getString(R.string.invalid_result));
                }
                else
                {
                    // The code is compared with "SUCCESS" ignoring case. A success reply with a
                    // null or empty result list still only shows the server message.
                    if (responseSearchCYNNumberVO.getError().getErrorCode().equalsIgnoreCase("SUCCESS"))
                    {
                        if (null == responseSearchCYNNumberVO.getResult() || responseSearchCYNNumberVO.getResult().size() == 0)
                        {
                            dialogUtil.showAlertDialog(getActivity(), responseSearchCYNNumberVO.getError().getErrorMessage(), "close", "", false, R.color.White, R.color.Transparent, clickListener);
                        }
                        else
                        {
                            searchResults = responseSearchCYNNumberVO.getResult();
                            displaySearchResults();
                        }
                    }
                    else
                    {
                        dialogUtil.showAlertDialog(getActivity(), responseSearchCYNNumberVO.getError().getErrorMessage(), "close", "", false, R.color.White, R.color.Transparent, clickListener);
                        // A non-success code wipes the search state: the selection is cleared
                        // (even one taken from the prebooked grid), the results layout is hidden
                        // and the adapter items are removed.
                        selectedNumber = null;
                        rootView.findViewById(R.id.display_cyn_searched_numbers_layout).setVisibility(View.GONE);
                        if (searchResultsView.getAdapter() != null)
                        {
                            ((CYNNumberAdapter) searchResultsView.getAdapter()).clearItems();
                        }

                    }
                }
            }
        }

        @Override
        public void onFailure(String msg)
        {
            // A transport failure shows no dialog here. It only resets the search state, the same
            // way a non-success code does.
            RetailerDialogUtils.dismissProgress();
            selectedNumber = null;
            rootView.findViewById(R.id.display_cyn_searched_numbers_layout).setVisibility(View.GONE);
            if (searchResultsView.getAdapter() != null)
            {
                ((CYNNumberAdapter) searchResultsView.getAdapter()).clearItems();
            }
        }
    };

    /**
     * Must be called before the user confirms a number, because both confirmation dialogs call
     * interaction.onResult.
     */
    public void setInteraction(IActivityFragmentInteraction interaction)
    {
        this.interaction = interaction;
    }

    @Override
    public void onClick(View v)
    {
        // Any exception thrown in either branch is caught and dropped, so a click can end without
        // any visible effect.
        try
        {
            int id = v.getId();
            // Whatever its id suggests, this view starts the hlr search and does not navigate.
            if (id == R.id.screen_top_right_side_back_btn)
            {
                RetailerUtils.getInstance().hideKeyboard(getActivity());
                if (errorLayout != null)
                {
                    errorLayout.setErrorEnabled(false);
                    errorLayout.setError(null);
                }
                // The typed number is sent as it is, even when empty. Only the hlr code is
                // required.
                String enterNumberStr = numberEditText.getText().toString();
                String hlrCode = ((EditText) rootView.findViewById(R.id.hlr_code)).getText().toString();
                if (!validateHlr(hlrCode))
                {
                    return;
                }

                RetailerDialogUtils.showProgress(getActivity());
                AadhaarNetworkController controller = new AadhaarNetworkController();
                controller.setApp((BaseApp) getActivity().getApplicationContext());
                // isOrionEnabled() picks one of two search endpoints. Both receive the same
                // listener, hlr code and number.
                if (((BaseApp) getActivity().getApplicationContext()).isOrionEnabled())
                {
                    controller.searchCynByHlr(responseListener, hlrCode, enterNumberStr,
                            "https://ecaf.service.example:9443/orion-prepaid/cyn/searchNumber");
                }
                else
                {
                    controller.searchCynByHlr(responseListener, hlrCode, enterNumberStr,
                            "https://ecaf.service.example:9443/eActivate/retailer/cyn/searchNumber/v1");
                }
            }
            else if (id == R.id.action_submit)
            {
                RetailerUtils.getInstance().hideKeyboard(getActivity());
                if (selectedNumber != null)
                {
                    // An empty due date leads to a "reserve" prompt, and a present one to a
                    // "select" prompt. Both confirmations return the same string: a resource id R1
                    // with location L gives "R1 - L".
                    if (RetailerUtils.getInstance().isNullOrEmpty(selectedNumber.getDueDate()))
                    {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Are you sure you want to reserve " + selectedNumber.getResourceId())
                                .setCancelable(false)
                                .setPositiveButton("Yes, I want", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        dialog.dismiss();
                                        // selectedNumber is read when the user confirms, not when
                                        // the dialog opened. onBackPressed() then leaves the
                                        // screen.
                                        interaction.onResult(selectedNumber.getResourceId() + " - " + selectedNumber.getHlrLocation());
                                        getActivity().onBackPressed();
                                    }
                                })
                                .setNegativeButton("No, Thanks", null)
                                .show();
                    }
                    else
                    {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Are you sure you want to select " + selectedNumber.getResourceId())
                                .setCancelable(false)
                                .setPositiveButton("Yes, I want", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        dialog.dismiss();
                                        interaction.onResult(selectedNumber.getResourceId() + " - " + selectedNumber.getHlrLocation());
                                        getActivity().onBackPressed();
                                    }
                                })
                                .setNegativeButton("No, Thanks", null)
                                .show();
                    }
                }
                else
                {
                    Toast.makeText(BaseApp.getInstance(), "Please select a number", Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        try
        {
            // The views are inflated and bound before the listeners are set and the prebooked
            // fetch starts, because both use the bound fields.
            rootView = inflater.inflate(R.layout.pre_booking_cyn, container, false);
            initViews();
            setSubmitButtonText();
            setListeners();
            fetchPrebookedNumbers();
        }
        catch (Exception ex)
        {
        }
        return rootView;
    }

    /**
     * Progress is shown before the request. This fragment's onSuccess or onFailure dismisses it.
     */
    private void fetchPrebookedNumbers()
    {
        try
        {
            AadhaarNetworkController controller = new AadhaarNetworkController();
            controller.setApp((BaseApp) getActivity().getApplicationContext());
            RetailerDialogUtils.showProgress(getActivity());
            if (((BaseApp) getActivity().getApplicationContext()).isOrionEnabled())
            {
                controller.fetchCynNumbers(this, "https://ecaf.service.example:9443/orion-prepaid/cyn/searchPrebookedNumber");
            }
            else
            {
                controller.fetchCynNumbers(this, "https://ecaf.service.example:9443/eActivate/retailer/cyn/searchPrebookedNumber/v1");
            }
        }
        catch (Exception ex)
        {
        }
    }

    private void setSubmitButtonText()
    {
        // Initial label. Picking a search result changes it to "Reserve", and picking a prebooked
        // number sets it back to "Next".
        submitButton.setText("Next");
    }

    /**
     * Callback for the prebooked load only. Replies of any other type are ignored once the
     * progress is dismissed.
     */
    @Override
    public void onSuccess(Object obj)
    {
        RetailerDialogUtils.dismissProgress();
        if (obj instanceof ResponseCYNNumbers)
        {
            ResponseCYNNumbers responseCYNNumbers = (ResponseCYNNumbers) obj;
            if (null == responseCYNNumbers ||
                    null == responseCYNNumbers.getError())
            {
                showDialog("",getResources().getString(R.string.invalid_result));
            }
            else
            {
                if (responseCYNNumbers.getError().getErrorCode().equalsIgnoreCase("SUCCESS"))
                {
                    if (null == responseCYNNumbers.getResult() || responseCYNNumbers.getResult().size() == 0)
                    {
                        dialogUtil.showAlertDialog(getActivity(), responseCYNNumbers.getError().getErrorMessage(), "close", "", false, R.color.White, R.color.Transparent, clickListener);
                    }
                    else
                    {
                        // Stores the list and builds the grid. A non-success code below clears the
                        // selection but leaves any grid already shown.
                        numbers = responseCYNNumbers.getResult();
                        displayNumbers();
                    }
                }
                else
                {
                    dialogUtil.showAlertDialog(getActivity(), responseCYNNumbers.getError().getErrorMessage(), "close", "", false, R.color.White, R.color.Transparent, clickListener);
                    selectedNumber = null;
                }
            }
        }
    }

    /**
     * Shared by every alert shown in this fragment. Its only action is to dismiss the current
     * dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            dialogUtil.dismissDialog();
        }
    };

    private void displaySearchResults()
    {
        // The adapter, item decoration and two-column grid are created for the first result only.
        // Later searches just swap the items, so this list keeps a single decoration.
        if (searchResultsView.getAdapter() == null)
        {
            rootView.findViewById(R.id.display_cyn_searched_numbers_layout).setVisibility(View.VISIBLE);
            int spanCount = 2;
            int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.cyn_numbers_spacing);
            searchResultsView.addItemDecoration(new CYNItemDecoration(spacing, spanCount));
            CYNNumberAdapter adapter = new CYNNumberAdapter(getActivity(), searchResults);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            searchResultsView.setLayoutManager(mLayoutManager);
            searchResultsView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CYNNumberAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(CYNNumberBean CYNNumberBean)
                {
                    // Picking a search result switches the submit label to "Reserve" and clears
                    // the highlight in the prebooked grid, so only one number appears selected.
                    selectedNumber = CYNNumberBean;
                    submitButton.setText("Reserve");
                    if (numbersView.getAdapter() != null)
                    {
                        ((CYNNumberAdapter) numbersView.getAdapter()).clearSelection();
                    }
                }
            });
        }
        else
        {
            ((CYNNumberAdapter) searchResultsView.getAdapter()).setItems(searchResults);
            rootView.findViewById(R.id.display_cyn_searched_numbers_layout).setVisibility(View.VISIBLE);
        }
    }

    private void showDialog(String title, String msg)
    {
        // With an empty title the message starts with a space: "" and "Invalid" give " Invalid".
        String message = String.format("%s %s",title, msg);
        // Creates dialogUtil lazily as well, although initViews normally creates it first.
        if (dialogUtil == null)
            dialogUtil = new DialogUtil();
        dialogUtil.showAlertDialog(getActivity(), message, getResources().getString(R.string.ok), "", false, R.color.White, R.color.Transparent, clickListener);
    }

    @Override
    public void onFailure(String msg)
    {
        RetailerDialogUtils.dismissProgress();
        // Appends the something_went_wrong_message string to the failure text, separated by a
        // space.
        dialogUtil.showAlertDialog(getActivity(), msg + " " + getResources().getString(R.string.something_went_wrong_message), "close", "", false, R.color.White, R.color.Transparent, clickListener);
    }

    private void displayNumbers()
    {
        // Hides the display_cyn_numbers view and shows the grid. The column count comes from the
        // cyn_col_count integer resource.
        rootView.findViewById(R.id.display_cyn_numbers).setVisibility(View.GONE);
        numbersView.setVisibility(View.VISIBLE);
        int spanCount = getActivity().getResources().getInteger(R.integer.cyn_col_count);
        int spacing = getActivity().getResources().getDimensionPixelSize(R.dimen.cyn_numbers_spacing);
        numbersView.addItemDecoration(new CYNItemDecoration(spacing, spanCount));
        CYNNumberAdapter adapter = new CYNNumberAdapter(getActivity(), numbers);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        numbersView.setLayoutManager(mLayoutManager);
        numbersView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CYNNumberAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(CYNNumberBean CYNNumberBean)
            {
                // Picking a prebooked number restores the "Next" label and clears any highlight in
                // the search results.
                selectedNumber = CYNNumberBean;
                submitButton.setText("Next");
                if (searchResultsView.getAdapter() != null)
                {
                    ((CYNNumberAdapter) searchResultsView.getAdapter()).clearSelection();
                }
            }
        });
    }

    /**
     * Checks only that the code is not empty. On failure it shows the error on hlr_code_layout,
     * moves focus there, and keeps the layout in errorLayout so the next search click can clear
     * it.
     */
    private boolean validateHlr(String hlrCode)
    {
        if (RetailerUtils.getInstance().isNullOrEmpty(hlrCode))
        {
            errorLayout = (TextInputLayout) rootView.findViewById(R.id.hlr_code_layout);
            errorLayout.setError("Please enter hlr");
            errorLayout.requestFocus();
            return false;
        }
        return true;
    }

    private void setListeners()
    {
        rootView.findViewById(R.id.screen_top_right_side_back_btn).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * dialogUtil is created here, before any reply can arrive, because the reply handlers use it
     * without a null check.
     */
    private void initViews()
    {
        numberEditText = (EditText) rootView.findViewById(R.id.number_edittext);
        numbersView = rootView.findViewById(R.id.cyn_numbers_recycler_view);
        searchResultsView = rootView.findViewById(R.id.searched_numbers_recycler_view);
        submitButton = (Button) rootView.findViewById(R.id.action_submit);
        dialogUtil = new DialogUtil();
    }
}
