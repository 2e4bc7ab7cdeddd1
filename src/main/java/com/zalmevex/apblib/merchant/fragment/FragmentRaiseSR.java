/*
 * Lets the user raise a Service Request by choosing a type, category and sub-category from three
 * cascading spinners filled with fetched SR data, then entering a transaction ID, email and
 * summary. On view creation the fragment registers on the Otto bus and queues a fetch task, and
 * the SRDataEvent handler stores the data and wires the spinners. The selection listeners record
 * the chosen positions in srType, srCategory and srSubCategory, and doSRSubmitTask turns those
 * indexes back into the strings it sends. Both background tasks run on the single-threaded
 * executor after a loading dialog is shown, and the bus event that answers each one dismisses it.
 * A successful or failed raise replaces this screen with FragmentResult.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.dto.RaiseSRRequestDTO;
import com.zalmevex.apblib.merchant.dto.RaiseSRResponseDTO;
import com.zalmevex.apblib.merchant.dto.SRDataDTO;
import com.zalmevex.apblib.merchant.event.RaiseSREvent;
import com.zalmevex.apblib.merchant.event.SRDataEvent;
import com.zalmevex.apblib.merchant.response.SRDataResponse;
import com.zalmevex.apblib.merchant.response.SRRaiseResponse;
import com.zalmevex.apblib.merchant.task.FetchSRDataTask;
import com.zalmevex.apblib.merchant.task.RaiseSRTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FragmentRaiseSR extends Fragment implements View.OnClickListener{
	private View mView;
	/**
	 * Index into srDataDTO's types list for the chosen type, where -1 means nothing is chosen and
	 * blocks submission.
	 */
	private int srType  = -1;
	/**
	 * Index into the chosen type's categories list, or -1 when none is chosen.
	 */
	private int srCategory = -1;
	/**
	 * Index into the chosen category's sub-category list, or -1 when none is chosen.
	 */
	private int srSubCategory = -1;
	/**
	 * Set only by onSRDataFetched, and null before the fetch answers or after it fails.
	 */
	private SRDataDTO srDataDTO;

	/**
	 * Checks the three selection indexes, then the transaction ID, then the email, in that order,
	 * and stops with a toast at the first one that is missing, so the summary is the only field
	 * that may be empty. It then resolves the indexes through the same nested lists the spinners
	 * were built from, so they must still match the current srDataDTO.
	 */
	private void doSRSubmitTask() {
		if(this.srType == -1){
			Toast.makeText(getContext(),"Select Type of SR",Toast.LENGTH_SHORT).show();
			return;
		}
		if(this.srCategory == -1){
			Toast.makeText(getContext(),
					"Select Category of SR",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if(this.srSubCategory == -1){
			Toast.makeText(getContext(),
					"Select Sub Category of SR",
					Toast.LENGTH_SHORT).show();
			return;
		}

		EditText etTxId = (EditText)mView.findViewById(R.id.et_sr_txID);
		if(etTxId.getText().toString().length() == 0){
			Toast.makeText(getContext(),
					"Enter Transaction ID",
					Toast.LENGTH_SHORT).show();
			return;
		}

		EditText etEmailId = (EditText)mView.findViewById(R.id.et_sr_email);
		if(etEmailId.getText().toString().length() == 0){
			Toast.makeText(getContext(),
					"Enter Email ID",
					Toast.LENGTH_SHORT).show();
			return;
		}


		EditText etSumamry = (EditText)mView.findViewById(R.id.et_sr_summary);
		String summaryStr = etSumamry.getText().toString();

		String txIdStr = etTxId.getText().toString();
		String emailIdStr = etEmailId.getText().toString();

		// Example: with srType 1, srCategory 0 and srSubCategory 2, reference8 is the second
		// type's name, reference9 is that type's first category name and reference10 is that
		// category's third sub-category string.
		String reference8Str = srDataDTO.getTypes().get(this.srType).getType();
		String reference9Str = srDataDTO.getTypes().get(this.srType)
				.getCategories().get(this.srCategory).getName();
		String reference10Str = srDataDTO
				.getTypes().get(this.srType)
				.getCategories().get(this.srCategory).getSubCategories()
				.get(this.srSubCategory);

		RaiseSRRequestDTO requestDTO = new RaiseSRRequestDTO();
		requestDTO.setTransactionId(txIdStr);
		requestDTO.setReference8(reference8Str);
		requestDTO.setReference9(reference9Str);
		requestDTO.setReference10(reference10Str);
		// The email is carried in reference13, not in a dedicated field.
		requestDTO.setReference13(emailIdStr);
		requestDTO.setUserRemarks(summaryStr);



		//For RaiseSR Call
		requestDTO.setCaseChannel("RETAPP");
		requestDTO.setVer(Constants.DEFAULT_VERSION);
		requestDTO.setFeSessionId(Util.sessionId());

		// The entry date is today's local date with the day, abbreviated month and four-digit
		// year, and the month name follows the device's default locale because no locale is
		// passed.
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String dateStr = dateFormat.format(calendar.getTime());
		requestDTO.setEntryDateTime(dateStr);

		// The dialog stays up until onRaiseSRRaise receives the task's RaiseSREvent.
		DialogUtil.showLoadingDialog(this.getActivity());
		ThreadUtils.getSingleThreadedExecutor().submit(new RaiseSRTask(requestDTO));
	}

	/**
	 * Answered by the SRDataEvent handled in onSRDataFetched, which dismisses this dialog.
	 */
	private void fetchSRData() {
		DialogUtil.showLoadingDialog(this.getActivity());
		ThreadUtils.getSingleThreadedExecutor().submit(new FetchSRDataTask());
	}

	/**
	 * The fetch starts before the title and button are set, and the spinners get no adapters or
	 * listeners until the data event arrives.
	 */
	private void init() {
		fetchSRData();

		TextView tvTitle = (TextView) mView.findViewById(R.id.tv_frag_raise_sr_title);
		tvTitle.setText("Raise Service Request");

		View btnSubmit = mView.findViewById(R.id.btn_sr_summit);
		btnSubmit.setOnClickListener(this);
	}


	/**
	 * Swaps in an empty adapter to clear the spinner's items and makes it non-focusable.
	 */
	private void setBlankSpinner(int spinnerID) {
		SpinnerView spinner = (SpinnerView) mView.findViewById(spinnerID);
		ArrayList<String> list = new ArrayList<>();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getContext(),
				R.layout.spinner_item,list);
		spinner.setAdapter(adapter);
		spinner.setFocusable(false);
	}


	/**
	 * Records typeIndex as srType and loads that type's category names into the category spinner
	 * in list order, so a spinner position equals the category's index in getCategories().
	 */
	private void setCategorySpinner(int typeIndex) {
		SRDataDTO.Type type = this.srDataDTO.getTypes().get(typeIndex);

		if(type != null){
			this.srType = typeIndex;
			ArrayList<SRDataDTO.Category> categories = type.getCategories();
			ArrayList<String> categoriesStr = new ArrayList<>();

			for(SRDataDTO.Category category : categories){
				categoriesStr.add(category.getName());
			}

			setSpinnerDatawithClickable(R.id.spinner_category, categoriesStr);

		}else {
			Toast.makeText(getContext(),"Seleted Type is NULL",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Gives the spinner an empty adapter that uses the platform's simple item layout, makes it
	 * non-clickable and returns it.
	 */
	private SpinnerView setDefaultSpinner(int spinnerID, String textStr) {
		SpinnerView spinner = (SpinnerView) mView.findViewById(spinnerID);
		ArrayList<String> data = new ArrayList<>();

		ArrayAdapter<String> ad = new ArrayAdapter<String>(
				getContext(), android.R.layout.simple_spinner_item,data);
		spinner.setAdapter(ad);
		spinner.setClickable(false);

		return spinner;
	}

	/**
	 * Fills the type spinner with type names in list order and attaches the cascade: choosing a
	 * type reloads the categories, and choosing a category reloads the sub-categories.
	 */
	private void setRaiseSRView() {
		SpinnerView spinner = (SpinnerView) mView.findViewById(R.id.spinner_type);

		ArrayList<String> typeList = new ArrayList<>();

		for(SRDataDTO.Type typeDTO : this.srDataDTO.getTypes()){
			typeList.add(typeDTO.getType());
		}

		ArrayAdapter<String> ad = new ArrayAdapter<String>(
				getContext(),R.layout.spinner_item,typeList);
		spinner.setAdapter(ad);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View v,
					int position, long arg3) {
				// A position of -1 resets this level and every level below it and empties the
				// dependent spinners.
				if(position != -1){

					setCategorySpinner(position);
					srType  = position;
				}else{
					srType  = -1;
					srCategory = -1;
					srSubCategory = -1;

					setBlankSpinner(R.id.spinner_category);
					setBlankSpinner(R.id.spinner_sub_category);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		SpinnerView catSpinner = (SpinnerView) mView.findViewById(R.id.spinner_category);
		catSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				if(position != -1){

					// setSubCategorySpinner looks the category up under the current srType, so a
					// type must already be chosen.
					setSubCategorySpinner(position);
					srCategory = position;

				}else{
					srCategory = -1;
					srSubCategory = -1;

					setBlankSpinner(R.id.spinner_sub_category);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		SpinnerView subCatSpinner = (SpinnerView) mView.findViewById(R.id.spinner_sub_category);
		subCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				if(position != -1){
					srSubCategory = position;
				}else{
					srSubCategory = -1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});


	}

	/**
	 * Replaces the spinner's adapter with one over listData that uses the platform's simple item
	 * layout, and makes the spinner focusable again after setBlankSpinner.
	 */
	private void setSpinnerDatawithClickable(int spinnerID,
											 ArrayList<String> listData) {
		SpinnerView spinner = (SpinnerView) mView
				.findViewById(spinnerID);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this.getContext(),
				android.R.layout.simple_spinner_item,listData);
		spinner.setAdapter(adapter);
		spinner.setFocusable(true);
	}

	/**
	 * Looks the category up under the current srType, records categoryIndex, and copies its
	 * sub-category strings into a new list for the sub-category spinner.
	 */
	private void setSubCategorySpinner(int categoryIndex) {
		SRDataDTO.Category category = this.srDataDTO.getTypes().
				get(this.srType).getCategories().get(categoryIndex);

		if(category != null){
			this.srCategory = categoryIndex;

			ArrayList<String> subCategoriesStr = new ArrayList<>();
			subCategoriesStr.addAll(category.getSubCategories());

			setSpinnerDatawithClickable(R.id.spinner_sub_category, subCategoriesStr);

		}else {
			Toast.makeText(getContext(),"Seleted Category is NULL",Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.frag_raise_sr, container,false);

		// The fragment registers before init so that the fetch's SRDataEvent can reach it, and it
		// is unregistered in onDestroyView, so events posted after that are not delivered here.
		BusProvider.getInstance().register(this);

		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void onRaiseSRRaise(RaiseSREvent event){
		DialogUtil.dismissLoadingDialog();

		SRRaiseResponse response = event.getResponse();
		Fragment newFragment = new FragmentResult();
		Bundle args = new Bundle();
		args.putInt("whichFragmentToLoad", 11);

		if( response != null){

			RaiseSRResponseDTO responseDTO = response.getResponseDTO();

			if( responseDTO != null && response.getCode() == 0){
				args.putString("caseNumber",responseDTO.getCaseNumber());
				args.putInt("code",response.getCode());
			}else{
				args.putInt("code",-1);
			}
		}else{
			args.putInt("code",-1);
		}
		newFragment.setArguments(args);
		((APBActivity)getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		((APBActivity)getActivity()).getSupportFragmentManager().beginTransaction()
				.addToBackStack("Result")
				.replace(R.id.frag_container, newFragment).commit();
	}

	@Subscribe
	public void onSRDataFetched(SRDataEvent event) {
		DialogUtil.dismissLoadingDialog();

		SRDataResponse response = event.getResponse();
		if( response != null && response.getCode() == 0 && response.getResponseDTO() != null){
			this.srDataDTO = response.getResponseDTO();
			setRaiseSRView();
		}else{
			Toast.makeText(getContext(),
					"SR Data not Fetched",
					Toast.LENGTH_SHORT).show();
			this.srDataDTO = null;
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if( viewId == R.id.btn_sr_summit){

			doSRSubmitTask();
		}
	}

}
