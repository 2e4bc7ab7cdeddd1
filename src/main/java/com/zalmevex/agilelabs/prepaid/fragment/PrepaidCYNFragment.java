/*
 * Lets the user pick one number, either from a pre-booked list fetched shortly after the view is
 * created or from search results for an HLR value, and then confirm it. Each grid's item click
 * stores the choice in selectedNumber and clears the other grid's highlight, so only one number is
 * chosen across both grids. On confirm, a number with no due date is reserved on the server when
 * face verification is done; otherwise, or once the reservation succeeds, a label is sent through
 * activityInteraction and the parent container is asked to log its child fragments. Network
 * failures and non-success codes set selectedNumber back to null.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.adapter.CYNItemDecoration;
import com.zalmevex.agilelabs.prepaid.adapter.CYNNumberAdapter;
import com.zalmevex.agilelabs.prepaid.model.CYNNumberBean;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNNumbers;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNReserveNumber;
import com.zalmevex.agilelabs.prepaid.model.ResponseSearchCYNNumberVO;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.IActivityFragmentInteraction;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class PrepaidCYNFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Its text is sent as the number filter in the search; it may be empty, because only the HLR
     * field is checked.
     */
    private EditText searchInput;
    private Button actionButton;

    private View backButton;
    /**
     * optionGrid holds the pre-booked list from fetchNumbers, and numberGrid holds the search
     * results from searchCallback.
     */
    private RecyclerView optionGrid, numberGrid;
    private View listContainer, searchButton;
    private View emptyStateView;

    private IActivityFragmentInteraction activityInteraction;
    /**
     * Holds the last item clicked in either grid. While it is null, the action button only shows a
     * toast.
     */
    private CYNNumberBean selectedNumber;
    private List availableNumbers;
    private List searchResults;

    /**
     * Despite its name, its text is read as the HLR value for the search and checked by
     * validateHlr.
     */
    private EditText mobileInput;
    private TextInputLayout hlrLayout;

    /**
     * Used as the button action of the close dialogs, so tapping it only dismisses the dialog.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialogUtil.dismissDialog();
        }
    };
    /**
     * Search replies report their status in the error object even on success. The code "SUCCESS"
     * (any case) with a non-empty result stores and shows the list. An empty result shows the
     * server message. A null reply or null error shows a generic message.
     */
    private WebResponseWrapper searchCallback = new WebResponseWrapper<ResponseSearchCYNNumberVO>(this) {
        @Override
        public void onSuccess(ResponseSearchCYNNumberVO responseObj) {
            hideLoader();

            if (responseObj == null || responseObj.getError() == null) {
                showUtilDialog("", getResources().getString(R.string.D0));
            } else if ((responseObj.getError().getErrorCode()).equalsIgnoreCase("SUCCESS")) {
                if (responseObj.getResult() == null || responseObj.getResult().size() == 0) {
                    dialogUtil.showDialog(getActivity(), responseObj.getError().getErrorMessage(), "close", "", false, R.color.k, R.color.j, dismissListener);
                } else {
                    searchResults = responseObj.getResult();
                    renderSearchResults();
                }
            } else {
                dialogUtil.showDialog(getActivity(), responseObj.getError().getErrorMessage(), "close", "", false, R.color.k, R.color.j, dismissListener);
                // Any other code also drops the selection, hides the list and clears its items, so
                // no earlier result stays visible or selectable.
                selectedNumber = null;
                listContainer.setVisibility(View.GONE);
                if (numberGrid.getAdapter() != null) {
                    ((CYNNumberAdapter) numberGrid.getAdapter()).clearItems();
                }
            }
        }

        // No dialog is shown on failure; only the list state and the selection are reset.
        @Override
        public void onFailure(String errorMessage) {
            hideLoader();
            selectedNumber = null;
            listContainer.setVisibility(View.GONE);
            if (numberGrid.getAdapter() != null) {
                ((CYNNumberAdapter) numberGrid.getAdapter()).clearItems();
            }
        }
    };

    /**
     * After a successful reservation, builds the label sent to the host: resource id "A1" with HLR
     * location "H2" gives "A1 - H2", and a null HLR location gives just "A1".
     */
    private WebResponseWrapper reserveCallback = new WebResponseWrapper<ResponseCYNReserveNumber>(this) {
        @Override
        public void onSuccess(ResponseCYNReserveNumber response) {
            hideLoader();
            if (response == null || response.getError() == null) {
                showUtilDialog("", getResources().getString(R.string.D0));
            } else if ("SUCCESS".equalsIgnoreCase(response.getError().getErrorCode())) {
                String resourceId = selectedNumber.getHlrLocation() == null ? selectedNumber.getResourceId() : selectedNumber.getResourceId()+" - "+selectedNumber.getHlrLocation();
                activityInteraction.notifyActivity(resourceId);
                returnToParentContainer();
            } else {
                // If the server gives no message, a generic string resource is shown instead.
                showMessageDialog(response.getError().getErrorMessage() != null ? response.getError().getErrorMessage() : getString(R.string.I0));
            }
        }

        @Override
        public void onFailure(String error) {
            hideLoader();
            showMessageDialog(error);
        }
    };

    public static PrepaidCYNFragment newInstance() {
        return new PrepaidCYNFragment();
    }


    /**
     * Does nothing unless the parent is a PrepaidContainerFragment. It is used by the back button
     * and after a confirmed or reserved number.
     */
    private void returnToParentContainer() {
        if (getParentFragment() != null && getParentFragment() instanceof PrepaidContainerFragment)
            ((PrepaidContainerFragment) getParentFragment()).logChildFragments();
    }

    /**
     * Handles status the same way as searchCallback, but a non-success code only clears the
     * selection and leaves optionGrid as it is.
     */
    private void fetchNumbers() {
        showLoader();
        PrepaidNetworkController.createInstance().fetchCynPrebookedNumbers(new WebResponseWrapper<ResponseCYNNumbers>(this) {
            @Override
            public void onSuccess(ResponseCYNNumbers responseObj) {
                hideLoader();
                if (responseObj == null || responseObj.getError() == null) {
                    showUtilDialog("", getResources().getString(R.string.D0));
                } else if ((responseObj.getError().getErrorCode()).equalsIgnoreCase("SUCCESS")) {
                    if (responseObj.getResult() == null || responseObj.getResult().size() == 0) {
                        dialogUtil.showDialog(getActivity(), responseObj.getError().getErrorMessage(), "close", "", false, R.color.k, R.color.j, dismissListener);
                    } else {
                        availableNumbers = responseObj.getResult();
                        renderAvailableNumbers();
                    }
                } else {
                    dialogUtil.showDialog(getActivity(), responseObj.getError().getErrorMessage(), "close", "", false, R.color.k, R.color.j, dismissListener);
                    selectedNumber = null;
                }
            }
        });
    }

    private void bindViews(View view) {
        searchInput = view.findViewById(R.id.x1);
        optionGrid = view.findViewById(R.id.w4);
        numberGrid = view.findViewById(R.id.v4);
        actionButton = view.findViewById(R.id.H);
        backButton = view.findViewById(R.id.z);
        listContainer = view.findViewById(R.id.W5);
        searchButton = view.findViewById(R.id.I);
        emptyStateView = view.findViewById(R.id.H5);
        mobileInput = view.findViewById(R.id.v1);
        hlrLayout = view.findViewById(R.id.f5);
    }

    /**
     * Starting label. Clicks later switch it between "Reserve" and "Next", but onClick never reads
     * the label; the confirm path depends only on the due date.
     */
    private void initActionButton() {
        actionButton.setText("Next");
    }

    /**
     * When an adapter already exists, only its items are replaced and the method returns early, so
     * the spacing decoration and the click listener are added once; calling addItemDecoration
     * again would stack the spacing.
     */
    private void renderSearchResults() {
        if (numberGrid.getAdapter() != null) {
            ((CYNNumberAdapter) numberGrid.getAdapter()).setItems(searchResults);
            listContainer.setVisibility(View.VISIBLE);
            return;
        }
        listContainer.setVisibility(View.VISIBLE);
        int spaceWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.a);
        // The span of 2 matches the two-column GridLayoutManager below.
        numberGrid.addItemDecoration(new CYNItemDecoration(spaceWidth, 2));

        CYNNumberAdapter adapter = new CYNNumberAdapter(getActivity(), searchResults);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        numberGrid.setLayoutManager(layoutManager);
        numberGrid.setAdapter(adapter);

        adapter.setOnItemClickListener(new CYNNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CYNNumberBean number) {
                selectedNumber = number;
                actionButton.setText("Reserve");
                // Choosing a search result clears the highlight in the pre-booked grid.
                if (optionGrid.getAdapter() != null) {
                    ((CYNNumberAdapter) optionGrid.getAdapter()).clearSelection();
                }
            }
        });
    }

    /**
     * Builds a new adapter and decoration on every call, unlike renderSearchResults. It runs once
     * per successful fetchNumbers, and that fetch starts only from onViewCreated.
     */
    private void renderAvailableNumbers() {
        emptyStateView.setVisibility(View.GONE);
        optionGrid.setVisibility(View.VISIBLE);
        // The column count comes from an integer resource and is used for both the spacing and the
        // grid span, so the two stay in step.
        int spaceSize = getActivity().getResources().getInteger(R.integer.a);
        int spaceWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.a);
        optionGrid.addItemDecoration(new CYNItemDecoration(spaceWidth, spaceSize));

        CYNNumberAdapter adapter = new CYNNumberAdapter(getActivity(), availableNumbers);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spaceSize);
        optionGrid.setLayoutManager(layoutManager);
        optionGrid.setAdapter(adapter);

        adapter.setOnItemClickListener(new CYNNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CYNNumberBean number) {
                selectedNumber = number;
                actionButton.setText("Next");
                if (numberGrid.getAdapter() != null) {
                    ((CYNNumberAdapter) numberGrid.getAdapter()).clearSelection();
                }
            }
        });
    }

    /**
     * An empty or null HLR shows an error on hlrLayout, moves focus there and blocks the search.
     */
    private boolean validateHlr(String hlr) {
        if (Utils.isNullOrEmpty(hlr)) {
            hlrLayout.setError("Please enter hlr");
            hlrLayout.requestFocus();
            return false;
        }
        return true;
    }

    private void setListeners() {
        searchButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Any exception thrown here is caught and dropped, so a failed step leaves the screen as it
     * was.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.I) {
                hideKeyboard();
                // Clears the last error before checking again, so an HLR the user has fixed no
                // longer shows the old message.
                if (hlrLayout != null) {
                    hlrLayout.setErrorEnabled(false);
                    hlrLayout.setError(null);
                }
                String number = searchInput.getText().toString();
                String hlr = mobileInput.getText().toString();
                if (validateHlr(hlr)) {
                    showLoader();
                    PrepaidNetworkController.createInstance().searchCynNumbers(searchCallback, hlr, number);
                }
            } else if (id == R.id.H) {
                hideKeyboard();
                if (selectedNumber == null) {
                    Utils.showToast("Please select a number");
                    return;
                }
                // A number with no due date goes through the reserve prompt. One that has a due
                // date is passed to the host without a server reservation.
                if (Utils.isNullOrEmpty(selectedNumber.getDueDate())) {
                    showConfirmDialog("", "Are you sure you want to reserve " + selectedNumber.getResourceId(), "Yes, I want", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Without face verification, no server call is made; the label is
                            // handed straight to the host.
                            if (PrepaidModule.getInstance().isFaceVerified()) {
                                showLoader();
                                PrepaidNetworkController.createInstance().fetchCynReserveNumber(selectedNumber.getResourceId(), reserveCallback);
                            } else {
                                // Like the reserve path, this passes just the resource id when
                                // the HLR location is null.
                                String resourceId = selectedNumber.getHlrLocation() == null ? selectedNumber.getResourceId() : selectedNumber.getResourceId()+" - "+selectedNumber.getHlrLocation();
                                activityInteraction.notifyActivity(resourceId); // hlr and mobile
                                returnToParentContainer();
                            }
                        }
                    }, "No, Thanks", null);
                } else {
                    showConfirmDialog("", "Are you sure you want to select " + selectedNumber.getResourceId(), "Yes, I want", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String resourceId = selectedNumber.getHlrLocation() == null ? selectedNumber.getResourceId() : selectedNumber.getResourceId()+" - "+selectedNumber.getHlrLocation();
                            activityInteraction.notifyActivity(resourceId); // hlr and mobile
                            returnToParentContainer();
                        }
                    }, "No, Thanks", null);
                }
            } else if (id == R.id.z) {
                returnToParentContainer();
            }

        } catch (Exception exception) {

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.prepaid_fragment_prepaid_cyn, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            bindViews(view);
            initActionButton();
            setListeners();
            // fetchNumbers runs 200 ms later on the Handler's looper, not during onViewCreated.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchNumbers();
                }
            }, 200);

        } catch (Exception exception) {

        }
    }


    /**
     * Returns this so it can be chained after newInstance(). It must be called before a number is
     * confirmed, because activityInteraction is used without a null check.
     */
    public PrepaidCYNFragment setInteraction(IActivityFragmentInteraction interaction) {
        this.activityInteraction = interaction;
        return this;
    }

}
