/*
 * Lets the user enter a 10-digit mobile number, fetches APEF activation records for it through
 * GatewayNetworkController, and lists them in a vertical RecyclerView using
 * ApefActiviationListAdapter. initViews wires the submit and edit buttons. Submit stores the
 * number in mobileNumber, starts the fetch and locks the field, and edit unlocks the field for
 * another search. onDataReceived shows the list, the server's own message or a generic error text,
 * and in the failure paths resetSearchViews returns the search controls to their editable state.
 * Item clicks from the adapter come back through onClick and are handed to the adapter's select.
 */
package com.zalmevex.agilelabs.obtevio.myActivation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myActivation.adapter.ApefActiviationListAdapter;
import com.zalmevex.agilelabs.obtevio.myActivation.bean.RetailerActivationAPEFVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

public class RetailerAPEFFDetailfragment extends BaseFragment implements
		ApefActiviationListAdapter.ISubmitButton {

	private RecyclerView recyclerView;
	private Button editButton, submitButton;
	/**
	 * Number captured at the last valid submit. fetchApefActivations sends this value, not the
	 * field's current text, so anything typed after submitting is ignored until submit is pressed
	 * again.
	 */
	private String mobileNumber;

	private EditText numberField;

	@Override
	protected int getStatusContentId() {

		// The status container uses the same id that initViews looks up as the
		// RecyclerView, so status changes and the list share one view.
		return R.id.apefDetailRecyclerView;
	}

	@Override
	protected int getLayoutResId() {

		return R.layout.fragment_activations_sale_details;
	}

	@Override
	protected void onErrorMessage(String errorMessage) {

		// Any network failure switches to the network-error status; the errorMessage text itself
		// is not shown.
		setStatus(STATUS.STATUS_NETWORK_ERROR, 0);

	}

	@Override
	protected void onDataReceived(Object data) {

		// Without a view, the response arrived after the view was gone, and every branch below
		// looks views up through getView.
		if (getView() == null) {
			return;
		}

		RetailerActivationAPEFVO apefActivationsVo;
		// A failed cast, or a null response object inside a 200 reply, throws and ends in the
		// catch block, which shows the same generic error as the final else.
		try {
			apefActivationsVo = (RetailerActivationAPEFVO) data;

			// The HTTP status is compared as text, ignoring case. "200" lists the records, "500"
			// with a status object shows the server's message, and anything else, including null
			// data or a null status, shows the generic error.
			if (apefActivationsVo != null
					&& apefActivationsVo.getHttpStatus() != null
					&& apefActivationsVo.getHttpStatus().equalsIgnoreCase("200")) {
				recyclerView.setVisibility(View.VISIBLE);

				// The adapter receives the customer type and the number still shown in the field,
				// which is disabled after submit.
				ApefActiviationListAdapter paActiviationListAdapter = new ApefActiviationListAdapter(
						apefActivationsVo.getResponseObject().getApefResponses(),
						getActivity(), this,apefActivationsVo.getResponseObject().getCustomerType(),numberField.getText().toString());
				recyclerView.setAdapter(paActiviationListAdapter);
				// Status is set to success in every branch, even on failure, so errors are
				// reported through txt_validation_message rather than through the status views.
				setStatus(STATUS.STATUS_SUCCESS, 0);
				
				getView().findViewById(R.id.txt_validation_message).setVisibility(View.GONE);
			}

			else if (apefActivationsVo != null
					&& apefActivationsVo.getHttpStatus() != null
					&& apefActivationsVo.getHttpStatus().equalsIgnoreCase(
					"500") && apefActivationsVo.getStatus() != null) {

				// Old rows are cleared and the list hidden so a previous result does not stay
				// visible under the error message.
				recyclerView.removeAllViews();
				recyclerView.setVisibility(View.GONE);

				// Unlocks the number field and brings back submit so the user can retry.
				resetSearchViews();

				setStatus(STATUS.STATUS_SUCCESS, 0);

				getView().findViewById(R.id.txt_validation_message).setVisibility(View.VISIBLE);
				((TextView) getView().findViewById(R.id.txt_validation_message))
						.setText(apefActivationsVo.getStatus().getMessage());

			} else {

				recyclerView.removeAllViews();
				recyclerView.setVisibility(View.GONE);
                           getView().findViewById(R.id.txt_validation_message).setVisibility(View.VISIBLE);
				resetSearchViews();
				((TextView) getView().findViewById(R.id.txt_validation_message))
						.setText(getActivity().getResources().getString(
								R.string.something_went_wrong_message));
				setStatus(STATUS.STATUS_SUCCESS, 0);
			}
		} catch (Exception e) {

			recyclerView.removeAllViews();
			recyclerView.setVisibility(View.GONE);
			getView().findViewById(R.id.txt_validation_message).setVisibility(View.VISIBLE);
			resetSearchViews();
			((TextView) getView().findViewById(R.id.txt_validation_message))
					.setText(getActivity().getResources().getString(
							R.string.something_went_wrong_message));
			setStatus(STATUS.STATUS_SUCCESS, 0);
		}
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {

		// Delegates to the no-argument initViews, which needs getView() to be non-null at this
		// point.
		initViews();

	}

	@Override
	protected int getActionButtonId() {

		// Each call re-sends the request for the stored mobileNumber and then returns 0. Before
		// any submit, mobileNumber is still null.
		fetchApefActivations();

		return 0;
	}

	public void fetchApefActivations() {

		// This fragment is passed as the receiver of the response, together with the stored
		// number.
		new GatewayNetworkController().apefUpdated(this, mobileNumber);

	}

	public void initViews() {

		// Same id as getStatusContentId.
		recyclerView = (RecyclerView) getView().findViewById(
				R.id.apefDetailRecyclerView);

		LinearLayoutManager activationSaleLayoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.VERTICAL, false);

		recyclerView.setLayoutManager(activationSaleLayoutManager);
		recyclerView.setHasFixedSize(true);

		numberField = (EditText) getView().findViewById(R.id.et_search_mobile);
		editButton = (Button) getView().findViewById(R.id.btn_edit);
		submitButton = (Button) getView().findViewById(R.id.btn_search);
		// The layout's search button is relabelled and restyled here to act as the submit button.
		submitButton.setText(getResources().getString(R.string.btn_submit));
		submitButton.setOnClickListener(submitClickListener);
		submitButton.setBackgroundResource(R.drawable.red_button_drawable);
		editButton.setOnClickListener(editClickListener);
		// Initial state is an editable field with submit shown and edit hidden.
		// submitClickListener and editClickListener toggle between this state and the locked
		// state.
		editButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.VISIBLE);
		numberField.setVisibility(View.VISIBLE);
		setStatus(STATUS.STATUS_SUCCESS, 0);

	}

	/**
	 * Returns to the editable search state and hides the list. Unlike editClickListener, it
	 * neither requests focus nor shows the keyboard.
	 */
	public void resetSearchViews() {
		recyclerView.setVisibility(View.GONE);
		submitButton.setVisibility(View.VISIBLE);
		numberField.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.GONE);
		numberField.setEnabled(true);

	}

	View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Exactly 10 characters are required, so 9 or 11 digits only show a toast and nothing
			// is fetched. Only the length is checked, not which characters were typed.
			if (numberField.getText().length() == 10) {

				if (getActivity().getCurrentFocus() != null)
					CommonUtilities.hideKeyboard(getActivity());
				setStatus(STATUS.STATUS_LOADING, 0);
				// Stored before the fetch because fetchApefActivations and getActionButtonId read this
				// field.
				mobileNumber = numberField.getText().toString();
				fetchApefActivations();
				// Once the fetch starts, the field is locked and edit replaces submit, so a new
				// request needs edit and then submit.
				submitButton.setVisibility(View.GONE);
				numberField.setVisibility(View.VISIBLE);
				numberField.setEnabled(false);
				editButton.setVisibility(View.VISIBLE);
			} else
				Toast.makeText(BaseApp.getInstance().getApplicationContext(),
						" Enter a Number", Toast.LENGTH_SHORT).show();
		}
	};

	View.OnClickListener editClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			submitButton.setVisibility(View.VISIBLE);
			numberField.setVisibility(View.VISIBLE);
			// Re-enables the field and shows the keyboard on it. The list and any message stay as
			// they are until the next response.
			numberField.setEnabled(true);
			numberField.setClickable(true);
			numberField.requestFocus();
			numberField.setFocusableInTouchMode(true);
			numberField.setFocusable(true);
			editButton.setVisibility(View.GONE);
			CommonUtilities.showKeyboard(getActivity(), numberField);

		}
	};

	/**
	 * Callback from ApefActiviationListAdapter.ISubmitButton. It casts the RecyclerView's adapter,
	 * so it relies on the adapter installed by a 200 response.
	 */
	@Override
	public void onClick(View view, int position) {

		((ApefActiviationListAdapter) recyclerView.getAdapter()).select(view,
				position);
	}
}
