/*
 * Shows a customer's KYC details (full name, pincode, date of birth and photo) from the fragment
 * arguments. On the OK button it checks location before asking FetchBeneViewModel for the
 * customer's beneficiaries. onCreate creates the view model and subscribes to its two LiveData
 * streams before any view exists, and onCreateView inflates the layout and fills it through init.
 * A click passes through the location permission, location services and two LocationUtil checks,
 * and only then shows the loading dialog and calls fetchBeneList. The observers close that dialog,
 * then either clear the back stack and open the favourites list or the add-beneficiary form, or
 * show the error as a toast.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.util.ArrayList;

public class FragmentAadharDetails extends FragmentAPBBase implements View.OnClickListener {

	private View mView;
	private TextView title_Kyc, tv_aadhar_headline, tv_Full_Name_Detail, tv_PinCode_Title,
			tv_PinCode_Title_Details, tv_Dob_Title, tv_Dob_Details;
	private ImageView iv_image;
	private Button btn_image_Ok;
	private String customerID;

	private FetchBeneViewModel mFetchBeneViewModel;

	/**
	 * Every argument lookup defaults to an empty string, so a missing name part still leaves the
	 * separating space. For example, first name "A" with no last name displays as "A ".
	 */
	private void init() {

		Typeface type = Util.getTondoBoldTypeFace(getContext());
		Typeface base_light = Util.getTondoRegularTypeFace(getContext());

		Bundle bundle = getArguments();
		// Reads the same key that onCreate already stored, so the value is the same either way.
		customerID = bundle.getString("sendMoneyCustomerID", "");

		String customerFullName = bundle.getString("firstName", "") + " " +
				bundle.getString("lastName", "");

		String customerDOB = bundle.getString("CustomerDateOfBirth", "");
		String customerPinCode = bundle.getString("CustomerPincode", "");
		String customerImage = bundle.getString("photo", "");

		((TextView) mView.findViewById(R.id.tv_frag_title_kyc)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_frag_title_kyc)).setText("KYC");
		((TextView) mView.findViewById(R.id.tv_frag__aadhar_headline_kyc)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_FullName_Aadhar_Title)).setTypeface(base_light);
		((TextView) mView.findViewById(R.id.tv_Full_name_Detail)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_Full_name_Detail)).setText(customerFullName);
		((TextView) mView.findViewById(R.id.tv_PinCode_Kyc_Title)).setTypeface(base_light);
		((TextView) mView.findViewById(R.id.tv_PinCode_Title_Kyc_Details)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_PinCode_Title_Kyc_Details)).setText(customerPinCode);
		((TextView) mView.findViewById(R.id.tv_Dob_Kyc_Title)).setTypeface(base_light);
		((TextView) mView.findViewById(R.id.tv_Dob_kyc_Details)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_Dob_kyc_Details)).setText(customerDOB);
		((Button) mView.findViewById(R.id.btn_kyc_frag_image_Ok)).setTypeface(base_light);
		mView.findViewById(R.id.btn_kyc_frag_image_Ok).setOnClickListener(this);

		// The photo arrives as Base64 text. A missing photo decodes to an empty byte array, and
		// BitmapFactory returns null for that or for any bytes that are not an image. In that case
		// the image view keeps whatever the layout gives it.
		byte[] decodedString = Base64.decode(customerImage, Base64.DEFAULT);
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);
		if (decodedByte != null) {
			((ImageView) mView.findViewById(R.id.iv_aadharImage_Kyc)).setImageBitmap(decodedByte);
		}

	}

	/**
	 * Static forwarders that let the anonymous observers reach the private navigation methods of
	 * the given fragment instance.
	 */
	static void navigateToBeneFavourites(FragmentAadharDetails fragmentAadharDetails,
	                                     ArrayList<FetchBeneResponseDTO.BeneData> beneList) {
		fragmentAadharDetails.openBeneFavFragment(beneList);
	}

	static void navigateToBeneficiary(FragmentAadharDetails fragmentAadharDetails) {
		fragmentAadharDetails.openBeneficiaryFragment();
	}

	/**
	 * Hands the fetched list and the customer ID to FragmentFavourites. Popping with a null name
	 * and POP_BACK_STACK_INCLUSIVE removes every back-stack entry first, so the new screen is the
	 * only entry and Back does not return here. The pop is queued ahead of the replace, so they
	 * run in that order.
	 */
	private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> beneList) {
		Bundle fragmentBundle = new Bundle();
		fragmentBundle.putParcelableArrayList("sendMoneyFavList", beneList);
		fragmentBundle.putString("sendMoneyCustomerID", customerID);
		Fragment fragment = new FragmentFavourites();
		fragment.setArguments(fragmentBundle);
		String title = "Cash Remittance - Select Beneficiary";
		getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

		getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(title)
				.replace(R.id.frag_container, fragment).commit();
	}

	/**
	 * Uses the same back-stack reset as openBeneFavFragment but opens the add-beneficiary form
	 * with only the customer ID. This is the path taken when the fetched list is empty.
	 */
	private void openBeneficiaryFragment() {
		Bundle fragmentBundle = new Bundle();
		fragmentBundle.putString("sendMoneyCustomerID", customerID);
		Fragment fragment = new FragmentAddBeneficiary();
		fragment.setArguments(fragmentBundle);
		String title = "Cash Remittance - Add Beneficiary";

		getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(title).replace(R.id.frag_container, fragment).commit();
	}

	/**
	 * Both observers are bound to this fragment's lifecycle, so they get updates only while it is
	 * started and are removed when it is destroyed. It is called once, from onCreate.
	 */
	public void observeFetchBeneList() {
		mFetchBeneViewModel.getBeneLivedata()
				.observe(this, new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
					@Override
					public void onChanged(@Nullable ArrayList<FetchBeneResponseDTO.BeneData> beneList) {
						DialogUtil.dismissLoadingDialog();

						// A null list only closes the dialog and stays on this screen. An empty
						// list leads to adding a first beneficiary, and any non-empty list leads
						// to the favourites picker.
						if (beneList != null) {
							if (beneList.size() > 0) {
								navigateToBeneFavourites(FragmentAadharDetails.this, beneList);
							} else {
								navigateToBeneficiary(FragmentAadharDetails.this);
							}
						}
					}
				});

		mFetchBeneViewModel.getBeneFetchException()
				.observe(this, new Observer<String>() {
					@Override
					public void onChanged(@Nullable String s) {
						// A fetch failure ends the loading state and shows the view model's
						// message as a short toast.
						DialogUtil.dismissLoadingDialog();
						Util.showToastS(s);
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Missing fine-location permission or disabled location services only calls
		// initiateLocation(true). The fetch runs only when both LocationUtil checks return true;
		// otherwise an error alert is shown and no request is made.
		if (v.getId() == R.id.btn_kyc_frag_image_Ok) {
			if (!PermissionUtil.checkPermission(getActivity(),
					Manifest.permission.ACCESS_FINE_LOCATION)
					|| !Util.isLocationEnabled(getActivity())) {
				initiateLocation(true);

			} else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
				DialogUtil.showLoadingDialog(getActivity());
				mFetchBeneViewModel.fetchBeneList(customerID);
			} else {
				Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
			}
		}
	}

	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return null;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
		// Clears any loading dialog still showing when this screen is created.
		DialogUtil.dismissLoadingDialog();

		Bundle bundle = getArguments();
		customerID = bundle.getString("sendMoneyCustomerID", "");
		// The view model is scoped to this fragment. The observers are attached in onCreate, not
		// onCreateView, so they are added once per fragment instance rather than once per view.
		mFetchBeneViewModel = new ViewModelProvider(this).get(FetchBeneViewModel.class);

		observeFetchBeneList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = (View) inflater.inflate(R.layout.fragment_aadhar_details, container, false);
		// Paired with the unregister in onDestroyView, so bus events reach this fragment only
		// while its view exists.
		BusProvider.getInstance().register(this);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}
}
