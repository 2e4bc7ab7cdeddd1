/*
 * Collects the additional postpaid details for the Aadhaar flow: exempt reason, consolidated
 * billing, PAN, a GST code with a photo of the GST document, and the parent fields for family
 * child plans. When the view is created, it either shows the GST section at once or asks the
 * network for the GST state code of the billing state. That response stores the state code on
 * personalDetails and reveals the section. The next and back buttons copy the fields into
 * personalDetails, the TransactionBean singleton and the "gst_image" entry of TempDetailsBean,
 * then hand bundles to the host through fragmentInteraction. Camera results from both capture
 * paths reach onActivityResult with request code 101.
 */
package com.android.postpaid_jk.customForm;

import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CompanyBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.adapter.SpinnerCommonLovButterflyAdapter;
import com.android.postpaid_jk.customForm.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByNameBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseCompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseGroupSegmentCodeBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.SegmentCodeBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CameraUtil;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.android.postpaid_jk.utils.CommonUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements both IWebServiceListener interfaces, one from this package and one from the network
 * package, so it can be passed as the callback to ButterFlyNetworkController and also receive
 * captured images through IImageCallBack.
 */
public class AadhaarAdditionalDetailsButterflyFragment extends Fragment implements View.OnClickListener, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener, IImageCallBack {

	private final String logTag = "AadhaarAddtnlFrag";
	private final boolean enabled = true;

	/**
	 * Holds the name of the last exempt reason saved by saveFormFields; it stays empty until a
	 * reason other than the placeholder is chosen.
	 */
	String exemptReason = "";

	/**
	 * Inflated in onCreateView; every view lookup in this class goes through it, so it stays null
	 * if inflation threw.
	 */
	private View rootView;
    private File filesDir;
    /**
     * Bound, in pixels, for decoding the GST preview; onViewCreated computes it from a dp resource
     * before populateFields decodes any image.
     */
    private int imageSize;
    private ImageUtil imageUtil;
    /**
     * Chosen in onViewCreated from the request's disableSdkCamera flag; onClick uses it to pick
     * between the SDK capture and the plain camera intent.
     */
    private boolean useSdkCamera;

    /**
     * The last layout given an error; each new action clears it first, so at most one field error
     * shows at a time.
     */
    private TextInputLayout inputLayout;

    private EditText gstInput;
    /**
     * Read from the "billingstate" argument; it is sent with the state code request and quoted in
     * the state mismatch error.
     */
    private String billingState;

    /**
     * URI of the current GST image, set by a capture or restored from TempDetailsBean and nulled
     * by clearGstImage; saveGstImage persists it only when it is non-null.
     */
    private Uri imageUri;
    /**
     * Downscaled preview of the GST image; the old bitmap is recycled before it is replaced.
     */
    private Bitmap gstImageBitmap;

    private SelectedMyPlanBean selectedPlan;
    private TransactionBean transactionBean;
    private PersonalDetailsBean personalDetails;
    private CorporateBean corporateDetails;

	private String planType;
	private String connectionType;
	FetchLocationWrapper locationWrapper;
	private IControllerFragmentInteractionButterfly fragmentInteraction;
	private MySharedPrefs prefs;
	private CompanyByGroupBean companyByGroup;
	/**
	 * groupSearched and segmentLoaded both have to be true before hideProgressIfLoaded removes the
	 * progress dialog shown on company selection.
	 */
	private boolean groupSearched;
	private boolean segmentLoaded;

	public AadhaarAdditionalDetailsButterflyFragment() {}

	public void setFragmentInteraction(IControllerFragmentInteractionButterfly fragmentInteraction) {
		this.fragmentInteraction = fragmentInteraction;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.debug("eCaf", logTag + " >> onActivityResult", enabled);
		// 101 is the request code passed to both camera paths in onClick.
		if (requestCode == 101) {
			// Only a successful result is handled; onImageCaptured passes -1, which equals
			// RESULT_OK, so SDK captures also reach this branch.
			if (resultCode == Activity.RESULT_OK) {
			    Uri uri = null;
				try {
					// The "image" key matches the extra written by onImageCaptured; a null intent
					// throws here and is caught below.
					uri = data.getParcelableExtra("image");
					this.imageUri = uri;
					if (uri != null) {
						// Frees the previous preview before decoding the new one at most imageSize
						// by imageSize.
						AppUtils.recycleBitmap(this.gstImageBitmap);

						gstImageBitmap = AppUtils.decodeBitmap(imageUri, imageSize, imageSize);

						gstImageBitmap = AppUtils.processCapturedBitmap(gstImageBitmap);

						ImageView imageView = (ImageView) rootView.findViewById(R.id.J4);

						imageView.setImageBitmap(gstImageBitmap);
					}
                    // A new capture makes any earlier upload stale, so an unfinished upload task
                    // is cancelled and the entry is marked not synced and not initiated; the URI
                    // itself is written later by saveGstImage.
                    TempDetailsBean tempDetails = TempDetailsBean.getInstance();
                    ImageDetailsBean gst = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
                    if (gst == null) {
                        gst = new ImageDetailsBean();
                    }
                    if (gst.getImageTask() != null && !gst.isSynced()) {
                        LogUtils.debug("eCaf", logTag + " >> onActivityResult >> Cancelled the task: " + "gst_image", enabled);
                        gst.getImageTask().cancel(true);
                    }
                    gst.setSynced(false);
                    gst.setInitiated(false);
					// The entry is put back so a freshly created bean becomes visible to the later
					// save and validation steps.
					tempDetails.getImageDetailsMap().put("gst_image", gst);
				} catch (Exception e) {
					LogUtils.error("eCaf", logTag + " >> onActivityResult >> Exception: "+e, enabled, e);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			// Search button: an empty string fails with the first error only, while "ab" passes
			// that check and fails the three-character minimum; valid input only shows the
			// progress dialog here.
			if (v.getId() == R.id.Y) {
				AppUtils.hideKeyboard(getActivity());
				if (inputLayout != null) {
					inputLayout.setErrorEnabled(false);
					inputLayout.setError(null);
				}
				EditText searchString = rootView.findViewById(R.id.t3);
				String searchStr = searchString.getText().toString();
				boolean validates = true;
				if (AppUtils.isEmpty(searchStr)) {
					inputLayout = (TextInputLayout) rootView.findViewById(R.id.S8);
					inputLayout.setError("Please enter search string");
					validates = false;
				}
				if (!AppUtils.isEmpty(searchStr) && searchStr.length() < 3) {
					inputLayout = (TextInputLayout) rootView.findViewById(R.id.S8);
					inputLayout.setError("Please enter search string minimum of length 3");
					validates = false;
				}
				if (validates) {
					CoreProgressDialogUtils.showProgress(getActivity());
				}
			} else if (v.getId() == R.id.q5) {
				AppUtils.hideKeyboard(getActivity());
				if (inputLayout != null) {
					inputLayout.setErrorEnabled(false);
					inputLayout.setError(null);
				}

				saveFormFields();
				saveGstImage();
				saveGstCode();
				if (validateFields(personalDetails, corporateDetails)) {
					// Only regular connections get the number selection date stamped, using date
					// format 3 of AppUtils.formatDate.
					if (ModuleUtils.isRegularConnection())
						transactionBean.setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));

					Bundle bundle = new Bundle();
					bundle.putSerializable("selectedplan", selectedPlan);
					bundle.putSerializable("personaldetails", personalDetails);
					bundle.putSerializable("corporatedetails", corporateDetails);
					// Forwards the consent flags from this fragment's own arguments;
					// getArguments() must be non-null or the catch below swallows the failure.
					bundle.putBoolean("isemail", getArguments().getBoolean("isemail"));
					bundle.putBoolean("ismobileno", getArguments().getBoolean("ismobileno"));
					bundle.putBoolean("isnone", getArguments().getBoolean("isnone"));
					bundle.putString("consentdonevia", getArguments().getString("consentdonevia"));
					fragmentInteraction.onFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, bundle);
				}
			} else if (v.getId() == R.id.t) {
				AppUtils.hideKeyboard(getActivity());

				saveFormFields();
				saveGstCode();
				saveGstImage();
				Bundle bundle = new Bundle();
				bundle.putSerializable("personaldetails", personalDetails);
				bundle.putSerializable("corporatedetails", corporateDetails);
				fragmentInteraction.onFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, v, bundle);
			} else if (v.getId() == R.id.w) {
				if (useSdkCamera) {
					imageUtil.startImageCapture(101, "gst_image.jpg", "gst_image", "gst_image", "gst_image", this);
				} else {
					CameraUtil.openCamera(this, 101);
				}
			}
		} catch (Exception e) {
			LogUtils.error("eCaf", logTag + " >> onClick >> Exception: "+e, enabled, e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			// If reading the arguments throws, the partly initialised rootView is returned anyway,
			// and later code sees null beans.
			rootView = inflater.inflate(R.layout.postpaid_aadhaar_additional_details, container, false);

			prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);

			transactionBean = TransactionBean.getInstance();
			planType = transactionBean.getPlanType();
			connectionType = transactionBean.getConnectionType();
			LogUtils.debug("eCaf", logTag + " >> onCreateView >>\nConnectionType: "+connectionType+",\nPlanType: "+planType, enabled);

			selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
			personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
			corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
			billingState = getArguments().getString("billingstate");
		} catch (Exception e) {
			LogUtils.error("eCaf", logTag + " >> onCreateView >> Exception: "+e, enabled, e);
			return rootView;
		}

        try{
            // Failures while building the location wrapper are ignored, leaving locationWrapper
            // null.
            locationWrapper = new FetchLocationWrapper(getActivity());
        }catch (Exception e){}

		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that navigateToAdditionalDetails does nothing once the host is gone.
		fragmentInteraction = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// Hides the back button and y0; navigateToAdditionalDetails still passes this hidden
			// back view as its source.
			rootView.findViewById(R.id.t).setVisibility(View.GONE);
			rootView.findViewById(R.id.y0).setVisibility(View.GONE);

			filesDir = view.getContext().getFilesDir();

			imageUtil = new ImageUtil(filesDir, getActivity());

            // && binds tighter than ||, so this is (customer mobile non-empty and equal to "Mitra"
            // ignoring case) or an Aadhaar journey; in either case the GST section is shown at
            // once without a state code.
            if (CommonUtilities.isNotEmpty(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra") ||
                    MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                rootView.findViewById(R.id.G6).setVisibility(View.VISIBLE);
            } else {
                //requesting the GST state code for the billing state
                CoreProgressDialogUtils.showProgress(getActivity());
                // The result arrives in onWebServiceSuccess as GST_STATE_CODE, and
                // handleStateCodeResponse hides the progress dialog shown above.
                ButterFlyNetworkController controller = new ButterFlyNetworkController(getActivity());
                controller.requestStateCode(RequestConfig.GST_STATE_CODE, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(),billingState);
            }

			// Adjusts the layout by plan type: the consolidated billing spinner is fixed at index
			// 0 for MyPlan or family parent and at index 1 for family child. Conventional plans
			// hide it and show H6.
			if (!ModuleUtils.isP2pConnection()) {
				if (ModuleUtils.isMyPlanOrFamilyParent()) {
					(((Spinner) rootView.findViewById(R.id.p7))).setSelection(0);
					rootView.findViewById(R.id.p7).setEnabled(false);
				} else if (ModuleUtils.isFamilyChildPlan()) {
					(((Spinner) rootView.findViewById(R.id.p7))).setSelection(1);
					rootView.findViewById(R.id.p7).setEnabled(false);
					rootView.findViewById(R.id.Z4).setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.a8).setVisibility(View.GONE);
					rootView.findViewById(R.id.J8).setVisibility(View.GONE);
					(((TextInputLayout) rootView.findViewById(R.id.J8))).setHint("parent mobile's account number *");
				} else if (ModuleUtils.isConventionalPlan()) {
					rootView.findViewById(R.id.oa).setVisibility(View.GONE);
					rootView.findViewById(R.id.p7).setVisibility(View.GONE);
					rootView.findViewById(R.id.H6).setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.r8).setVisibility(View.GONE);
				}
			} else if (ModuleUtils.isP2pConnection()) {
				if (ModuleUtils.isFamilyChildPlan()) {
					(((Spinner) rootView.findViewById(R.id.p7))).setSelection(1);
					rootView.findViewById(R.id.p7).setEnabled(false);
					rootView.findViewById(R.id.Z4).setVisibility(View.VISIBLE);
					(((TextInputLayout) rootView.findViewById(R.id.J8))).setHint("parent mobile's account number *");
					rootView.findViewById(R.id.a8).setVisibility(View.GONE);
					rootView.findViewById(R.id.J8).setVisibility(View.GONE);
				}
			}
			// Computed before populateFields, which decodes a stored image using this size.
			imageSize = (int) AppUtils.dpToPx(getResources().getInteger(R.integer.b), getActivity());
			// Listeners go in before populateFields, so restoring a 15-character GST code already
			// triggers GSTWatcher and enables the camera button.
			setListeners();
			populateFields();

			// When no exempt reasons exist, the exempt spinner l7 and ga are hidden.
			if(ListController.getInstance().getExemptReasons().isEmpty()) {
				rootView.findViewById(R.id.l7).setVisibility(View.GONE);
				rootView.findViewById(R.id.ga).setVisibility(View.GONE);
			}

			// An edited generic API plan counts as segments already loaded; otherwise the segment
			// spinner t7 starts disabled.
			if ((selectedPlan!=null) && selectedPlan.isGenericApiEdited()) {
				segmentLoaded = true;
			} else {
				rootView.findViewById(R.id.t7).setEnabled(false);
			}

			// d3 is the field that saveFormFields reads as the parent MSISDN for family child
			// plans, so a profile name fills and locks it.
			if (CommonUtilities.isNotEmpty(MyApplication.getInstance().getProfileName())) {
				((EditText) rootView.findViewById(R.id.d3)).setText(MyApplication.getInstance().getProfileName());
				((EditText) rootView.findViewById(R.id.d3)).setEnabled(false);
			}
            // Runs after populateFields, so the restored billed and parent ids are overwritten
            // with "1" here.
            if (ModuleUtils.isFamilyChildPlan()) {
                //billed id and parent id will be hard coded as "1"
                ((EditText) rootView.findViewById(R.id.i2)).setText("1");
                ((EditText) rootView.findViewById(R.id.c3)).setText("1");
            }
			useSdkCamera = !MyApplication.getInstance().getPosPaidRequest().disableSdkCamera();
            setupExemptSpinner();
		} catch (JSONException e) {
			LogUtils.error("eCaf", logTag + " >> onViewCreated >> Exception: "+e, enabled, e);
		}
	}

	@Override
	public void onWebServiceSuccess(RequestConfig requestConfig, Object responseObject) {
		try {
			// Each request type casts the response to its own bean; a wrong type or a failing
			// handler lands in the catch, which hides the progress dialog.
			switch (requestConfig) {
			    case GST_STATE_CODE: {
                    handleStateCodeResponse(((ResponseStateCodeBean) responseObject));
                    break;
                }
				case SEARCH_GROUP_DETAILS: {
					handleGroupResponse(((ResponseCompanyByGroupBean) responseObject));
                    break;
				}
				case GROUP_SEGMENT_CODE_DETAILS: {
					handleSegmentCodeResponse(((ResponseGroupSegmentCodeBean) responseObject));
                    break;
				}
			}
		} catch (Exception e) {
			CoreProgressDialogUtils.hideProgress(getActivity());
			LogUtils.error("eCaf", logTag + " >> onWebServiceSuccess >> Exception: "+e, enabled, e);
		}
	}

	@Override
	public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorMessage) {}

	@Override
	public void onImageCaptured(Uri uri, int requestCode, String tag) {
		// Wraps the SDK result in an intent under "image" with result code -1 so both capture
		// paths share onActivityResult.
		Intent intent = new Intent();
		intent.putExtra("image", uri);
		onActivityResult(requestCode, -1, intent);
	}

	/**
	 * Enables the camera button only when the GST code has exactly 15 characters. Any other length
	 * disables it, clears the shown error and discards the captured image, so going from 15 to 14
	 * characters means the document must be captured again.
	 */
	private class GSTWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() == 15) {
				rootView.findViewById(R.id.w).setEnabled(true);
				rootView.findViewById(R.id.w).setAlpha(1.0f);
			} else {
				if (inputLayout != null) {
					inputLayout.setErrorEnabled(false);
					inputLayout.setError(null);
				}

				rootView.findViewById(R.id.w).setEnabled(false);
				rootView.findViewById(R.id.w).setAlpha(0.5f);
				clearGstImage();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * Resets the local preview and the shared "gst_image" entry; the entry stays in the map with a
	 * null URI, so validateFields will ask for a new capture.
	 */
	private void clearGstImage() {
		gstImageBitmap = null;
		imageUri = null;
		((ImageView) rootView.findViewById(R.id.J4)).setImageDrawable(null);
		TempDetailsBean tempDetails = TempDetailsBean.getInstance();
		ImageDetailsBean gst = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
		if (gst != null) {
			if (gst.getImageTask() != null && !gst.isSynced()) {
				gst.getImageTask().cancel(true);
			}
			gst.setSynced(false);
			gst.setInitiated(false);
			gst.setImageUri(null);
		}
	}
	/**
	 * Restores the GST and PAN fields and the stored image only when a state code is already
	 * known. A GST code is restored only at exactly 15 characters. On the non-Aadhaar path the
	 * state code usually arrives later, so handleStateCodeResponse repeats this restore.
	 */
	private void populateFields() throws JSONException {
		if (personalDetails != null) {
			if (!AppUtils.isEmpty(personalDetails.getStateCode())) {
				if (!AppUtils.isEmpty(personalDetails.getGstCode()) && personalDetails.getGstCode().length() == 15) {
					((EditText) rootView.findViewById(R.id.E2)).setText(personalDetails.getGstCode());
				}
                if (!AppUtils.isEmpty(personalDetails.getPan())) {
                    ((EditText) rootView.findViewById(R.id.b3)).setText(personalDetails.getPan());
                }
				TempDetailsBean tempDetails = TempDetailsBean.getInstance();
				ImageDetailsBean gst = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
				if (gst != null) {
					if (gst.getImageUri() != null) {
						imageUri = Uri.parse(gst.getImageUri());
						AppUtils.recycleBitmap(gstImageBitmap);

						gstImageBitmap = AppUtils.decodeBitmap(imageUri, imageSize, imageSize);

						((ImageView) rootView.findViewById(R.id.J4)).setImageBitmap(gstImageBitmap);

					}
				}
			}
		}
		// For family child plans, personalDetails is read without a null check; onViewCreated then
		// overwrites both fields with "1".
		if (ModuleUtils.isFamilyChildPlan()) {
			((EditText) rootView.findViewById(R.id.i2)).setText(personalDetails.getBilledId());
			((EditText) rootView.findViewById(R.id.c3)).setText(personalDetails.getParentId());
		}
		if (corporateDetails != null && corporateDetails.getCompMasterBean() != null) {
			CompanyBean companyBean = corporateDetails.getCompMasterBean();
			((EditText) rootView.findViewById(R.id.o2)).setText(companyBean.getCompanyName());
		}
		// Only conventional plans on non-P2P connections prefill q2 from the selected bill plan's
		// customer value.
		if (!ModuleUtils.isP2pConnection()) {
		    if (ModuleUtils.isConventionalPlan()) {
                if (selectedPlan != null && selectedPlan.getBillPlan() != null)
                    ((EditText) rootView.findViewById(R.id.q2)).setText(selectedPlan.getBillPlan().getCustValue());
            }
        }
	}

	/**
	 * Returns at the first failed rule, pointing inputLayout at the failing field. The family
	 * child checks run only when AppUtils.refreshConnectionState() returns true.
	 */
	private boolean validateFields(PersonalDetailsBean personalDetailsBean, CorporateBean corporateBean) {
		if (AppUtils.refreshConnectionState() && ModuleUtils.isFamilyChildPlan()) {
            if (AppUtils.isEmpty(personalDetailsBean.getParentMsisdn())) {
                inputLayout = rootView.findViewById(R.id.K8);
                inputLayout.setError("Please enter parent msisdn");
                return false;
            }
            if (!NumberValidateUtils.isMobileNumber(personalDetailsBean.getParentMsisdn())) {
                inputLayout = rootView.findViewById(R.id.K8);
                inputLayout.setError("Please enter a valid parent msisdn");
                return false;
            }
            if (AppUtils.isEmpty(personalDetailsBean.getBilledId())) {
                inputLayout = rootView.findViewById(R.id.a8);
                inputLayout.setError("Please enter billed id");
                return false;
            }
            if (AppUtils.isEmpty(personalDetailsBean.getParentId())) {
                inputLayout = rootView.findViewById(R.id.J8);
                inputLayout.setError("Please enter parent mobile's account number");
                return false;
            }
        }
        // GST and PAN rules are skipped for the customer mobile value "Mitra" and are applied only
        // once a state code is known.
        if (!(CommonUtilities.isNotEmpty(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra"))) {
            if (!AppUtils.isEmpty(personalDetailsBean.getStateCode())) {
                // An empty GST code is allowed, but a partly typed one shorter than 15 characters
                // is rejected.
                if (!AppUtils.isEmpty(personalDetailsBean.getGstCode()) && personalDetailsBean.getGstCode().length() < 15) {
                    inputLayout = (TextInputLayout) getView().findViewById(R.id.n8);
                    inputLayout.setError("Please enter a valid GST Code");
                    inputLayout.requestFocus();
                    return false;
                }
                EditText edGSTcode = ((EditText) rootView.findViewById(R.id.E2));
                String GstCode = edGSTcode.getText().toString();
                // A 15-character code is split as state, PAN and entity; for "29AAAAA0000A1Z0"
                // that gives "29", "AAAAA0000A" and "1Z0". The state part must equal the saved
                // state code, ignoring case.
                if (!AppUtils.isEmpty(GstCode) && GstCode.length() == 15) {
                    String stateCode = GstCode.substring(0, 2);
                    String pan = GstCode.substring(2, 12);
                    String entity = GstCode.substring(12);
                    if (!personalDetailsBean.getStateCode().equalsIgnoreCase(stateCode)) {
                        inputLayout = (TextInputLayout) getView().findViewById(R.id.n8);
                        inputLayout.setError("GST code not pertains to billing address state: "+ billingState + " in case GST code mismatch.");
                        inputLayout.requestFocus();
                        return false;
                    } else if (!pan.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                        inputLayout = (TextInputLayout) getView().findViewById(R.id.n8);
                        inputLayout.setError("Please enter a valid GST Code");
                        inputLayout.requestFocus();
                        return false;
                    } else if (AppUtils.isEmpty(((EditText) rootView.findViewById(R.id.b3)).getText().toString())) {
                        inputLayout = (TextInputLayout) getView().findViewById(R.id.I8);
                        inputLayout.setError("Please enter your PAN");
                        inputLayout.requestFocus();
                        return false;
                    } else if (!AppUtils.isEmpty(pan) && !pan.equalsIgnoreCase(((EditText) rootView.findViewById(R.id.b3)).getText().toString())) {
                        inputLayout = (TextInputLayout) getView().findViewById(R.id.I8);
                        inputLayout.setError("PAN mismatch");
                        inputLayout.requestFocus();
                        return false;
                    }
                    TempDetailsBean tempDetails = TempDetailsBean.getInstance();
                    ImageDetailsBean gst = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
                    if (gst == null || gst.getImageUri() == null) {
                        AppUtils.showToast(getActivity(), "Please capture GST Document's Image", 2, 0);
                        return false;
                    }
                }
                // A PAN entered without any GST code is still checked against the same pattern.
                if (!AppUtils.isEmpty(personalDetailsBean.getPan())) {
                    if (!personalDetailsBean.getPan().matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                        inputLayout = (TextInputLayout) getView().findViewById(R.id.I8);
                        inputLayout.setError("Please enter valid PAN");
                        inputLayout.requestFocus();
                        return false;
                    }
                }
            }
        }
		return true;
	}

	private void saveFormFields() {
		TransactionBean transactionBean = TransactionBean.getInstance();
        // Position 0 is the "Select Reason" placeholder inserted by setupExemptSpinner, so only a
        // higher position records an exempt reason; otherwise any earlier exemption is cleared.
        if (((Spinner) rootView.findViewById(R.id.l7)).getSelectedItemPosition() > 0) {
            CommonLov exemptReason = (CommonLov) ((Spinner) rootView.findViewById(R.id.l7)).getSelectedItem();
            AVExemptBean avExemptBean = new AVExemptBean();
            avExemptBean.setExemptReason(exemptReason.getName());
            this.exemptReason = exemptReason.getName();
            transactionBean.setAvExemptBean(avExemptBean);
        } else {
            transactionBean.setAvExemptBean(null);
        }
        // Consolidated billing is true only when the selected spinner text equals "Yes", ignoring
        // case.
        personalDetails.setConsolidatedBilling(((Spinner) rootView.findViewById(R.id.p7)).getSelectedItem().toString().equalsIgnoreCase("Yes") ? true : false);

		String panNo = ((EditText) rootView.findViewById(R.id.b3)).getText().toString();
		// An empty PAN is stored as an empty string rather than left at its previous value.
		if (!AppUtils.isEmpty(panNo))
			personalDetails.setPan(panNo);
        else
			personalDetails.setPan("");

        if (ModuleUtils.isFamilyChildPlan()) {
            String parentMsisdn = ((EditText) rootView.findViewById(R.id.d3)).getText().toString();
            personalDetails.setParentMsisdn(parentMsisdn);
            String billedId = ((EditText) rootView.findViewById(R.id.i2)).getText().toString();
            personalDetails.setBilledId(billedId);
            String parentId = ((EditText) rootView.findViewById(R.id.c3)).getText().toString();
            personalDetails.setParentId(parentId);
        }

        // The customer value is copied from q2 for every plan type, even when that field was not
        // prefilled.
        transactionBean.setCustValue(((EditText) rootView.findViewById(R.id.q2)).getText().toString());
	}

	/**
	 * Records the current URI in the shared "gst_image" entry and applies a watermark to a 256 by
	 * 256 decode of it; watermark errors are ignored. With no URI, nothing changes.
	 */
	private TempDetailsBean saveGstImage() {
		TempDetailsBean tempDetails = TempDetailsBean.getInstance();
		if (imageUri != null) {
			ImageDetailsBean gst = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
			if (gst == null)
				gst = new ImageDetailsBean();
			gst.setImageUri(imageUri.toString());
			tempDetails.getImageDetailsMap().put("gst_image", gst);
			try {
				ImageWrapper.applyWatermark(AppUtils.decodeBitmap(imageUri, 256, 256), "gst_image", getActivity());
			} catch (Exception e) {
			}
		}
		return tempDetails;
	}

	/**
	 * Only applies once a state code is known: codes of 1 to 15 characters are stored, and
	 * anything else stores an empty code and discards the image.
	 */
	private void saveGstCode() {
		if (!AppUtils.isEmpty(personalDetails.getStateCode())) {
			String gstCode = ((EditText) rootView.findViewById(R.id.E2)).getText().toString();
			if (gstCode.length() > 0 && gstCode.length() <= 15)
				personalDetails.setGstCode(gstCode);
			else {
				personalDetails.setGstCode("");
				clearGstImage();
			}
		}
	}

	/**
	 * The progress dialog is hidden first whatever the outcome. Status code "200" with a non-empty
	 * state code stores it and reveals the GST section; any other status shows the error and
	 * returns to the previous screen when the dialog is dismissed.
	 */
	private void handleStateCodeResponse(ResponseStateCodeBean responseStateCodeBean) {
		CoreProgressDialogUtils.hideProgress(getActivity());
		if (responseStateCodeBean.getStatus().getCode().equalsIgnoreCase("200")) {
			if (!AppUtils.isEmpty(responseStateCodeBean.getResult().getStateCode())) {
				personalDetails.setStateCode(responseStateCodeBean.getResult().getStateCode());
				rootView.findViewById(R.id.G6).setVisibility(View.VISIBLE);
			}
			// Repeats the populateFields restore, which was skipped during onViewCreated because
			// the state code was still unknown; errors here are ignored.
			try {
				if (personalDetails != null) {
					if (!AppUtils.isEmpty(personalDetails.getStateCode())) {
						if (!AppUtils.isEmpty(personalDetails.getGstCode()) && personalDetails.getGstCode().length() == 15) {
							((EditText) rootView.findViewById(R.id.E2)).setText(personalDetails.getGstCode());
						}
                        if (!AppUtils.isEmpty(personalDetails.getPan())) {
                            ((EditText) rootView.findViewById(R.id.b3)).setText(personalDetails.getPan());
                        }
						TempDetailsBean tempDetails = TempDetailsBean.getInstance();
						ImageDetailsBean gst = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
						if (gst != null) {
							if (gst.getImageUri() != null) {
								imageUri = Uri.parse(gst.getImageUri());
								AppUtils.recycleBitmap(gstImageBitmap);

								gstImageBitmap = AppUtils.decodeBitmap(imageUri, imageSize, imageSize);

								((ImageView) rootView.findViewById(R.id.J4)).setImageBitmap(gstImageBitmap);

							}
						}
					}
				}
			} catch (Exception e) {
			}
		} else {
			CoreDialogUtils.showMessageWithListener(getActivity(), responseStateCodeBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					navigateToAdditionalDetails();
				}
			});
		}
	}

	/**
	 * Each map entry becomes one bean with the key as code and the value as description; the order
	 * follows HashMap iteration, and an empty map gives an empty list.
	 */
	private List<SegmentCodeBean> toSegmentCodeList(HashMap<String, String> resultHashMap) {
		List<SegmentCodeBean> segmentCodeBeans = new ArrayList<>();
		SegmentCodeBean segmentCodeBean;
		for (Map.Entry<String, String> entry : resultHashMap.entrySet()) {
			segmentCodeBean = new SegmentCodeBean();
			segmentCodeBean.setCode(entry.getKey());
			segmentCodeBean.setDesc(entry.getValue());
			segmentCodeBeans.add(segmentCodeBean);
		}
		return segmentCodeBeans;
	}

	/**
	 * Marks the segments as done before checking whether the group search is also done, so the
	 * dialog closes only after the later of the two responses.
	 */
	private void handleSegmentCodeResponse(ResponseGroupSegmentCodeBean responseBean) {
		segmentLoaded = true;
		hideProgressIfLoaded();
		// Success is signalled by the text "Success" in the error code field, compared ignoring
		// case.
		if ("Success".equalsIgnoreCase(responseBean.getError().getErrorCode())) {
			onSegmentsLoaded(toSegmentCodeList(responseBean.getResult()));
		} else {
			CoreDialogUtils.showMessageWithListener(getActivity(), responseBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					navigateToAdditionalDetails();
				}
			});
		}
	}

	/**
	 * On success, the group code and name and the company code and name are copied from the
	 * response into their fields; on failure the error is shown and the user is sent back on
	 * dismissal.
	 */
	private void handleGroupResponse(ResponseCompanyByGroupBean responseBean) {
		groupSearched = true;
		hideProgressIfLoaded();
		if ("Success".equalsIgnoreCase(responseBean.getError().getErrorCode())) {
			companyByGroup = responseBean.getResult();
			((EditText) rootView.findViewById(R.id.B2)).setText(companyByGroup.getId().getGroupId().getGroupCode());
			((EditText) rootView.findViewById(R.id.C2)).setText(companyByGroup.getId().getGroupId().getGroupName());
			((EditText) rootView.findViewById(R.id.n2)).setText(companyByGroup.getCompanyCode());
			((EditText) rootView.findViewById(R.id.o2)).setText(companyByGroup.getCompanyName());
		} else {
			CoreDialogUtils.showMessageWithListener(getActivity(), responseBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					navigateToAdditionalDetails();
				}
			});
		}
	}

	/**
	 * Both flags are reset together on company selection, so this hides the dialog only once both
	 * responses have come back.
	 */
	private void hideProgressIfLoaded() {
		if (groupSearched && segmentLoaded) {
			CoreProgressDialogUtils.hideProgress(getActivity());
		}
	}

	/**
	 * Static entry point that lets code in this package trigger the same navigation used after a
	 * failed response.
	 */
	static void navigateAfterError(AadhaarAdditionalDetailsButterflyFragment fragment) {
		fragment.navigateToAdditionalDetails();
	}

	/**
	 * Sends no bundle; the host receives only the hidden back button view. Once onDetach has run,
	 * this does nothing.
	 */
	private void navigateToAdditionalDetails() {
		if (fragmentInteraction != null) {
			fragmentInteraction.onFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, rootView.findViewById(R.id.t), null);
		}
	}

	private void onSegmentsLoaded(List<SegmentCodeBean> segmentCodeBeans) {
	}

	/**
	 * Inserts a "Select Reason" placeholder at index 0 of the list returned by ListController,
	 * modifying that list directly, then reselects a previously saved reason by name. A null list
	 * leaves the spinner without an adapter.
	 */
	private void setupExemptSpinner() {
        List<CommonLov> exemptReasonList = ListController.getInstance().getExemptReasons();
        if (exemptReasonList == null) {
            return;
        }
        CommonLov reason = new CommonLov();
        reason.setName("Select Reason");
        exemptReasonList.add(0, reason);
        SpinnerCommonLovButterflyAdapter adapter = new SpinnerCommonLovButterflyAdapter(getActivity(), android.R.layout.simple_spinner_item, exemptReasonList);
        ((Spinner) rootView.findViewById(R.id.l7)).setAdapter(adapter);

        if (transactionBean.getAvExemptBean() != null) {
            // The first name match wins, ignoring case; if nothing matches, the placeholder at
            // index 0 stays selected.
            for (int i = 0; i < exemptReasonList.size(); i++) {
                if (exemptReasonList.get(i).getName().equalsIgnoreCase(transactionBean.getAvExemptBean().getExemptReason())) {
                    ((Spinner) rootView.findViewById(R.id.l7)).setSelection(i);
                    return;
                }
            }
        }
    }

	/**
	 * Routes the next, back, search and camera buttons to onClick and attaches the GST watcher and
	 * both spinner listeners.
	 */
	private void setListeners() {
		rootView.findViewById(R.id.q5).setOnClickListener(this);
		rootView.findViewById(R.id.t).setOnClickListener(this);
		rootView.findViewById(R.id.Y).setOnClickListener(this);
        rootView.findViewById(R.id.w).setOnClickListener(this);

        gstInput = ((EditText) rootView.findViewById(R.id.E2));
        gstInput.addTextChangedListener(new GSTWatcher());
		((Spinner) rootView.findViewById(R.id.o7)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					CompanyByNameBean companyByNameBean = (CompanyByNameBean) parent.getAdapter().getItem(position);
					// Position 0 is ignored. Any other company resets both load flags and shows a
					// progress dialog that hideProgressIfLoaded removes once the group and segment
					// responses have both arrived.
					if (companyByNameBean != null && position != 0) {
						LogUtils.debug("eCaf", logTag+" >> onItemSelected >>\n"
                                +"companyId: "+companyByNameBean.getCompanyId()+"," +
                                "\ngroupId: "+companyByNameBean.getGroupId(), enabled);
						groupSearched = false;
						segmentLoaded = false;
						CoreProgressDialogUtils.showProgress(getActivity());
					}
				} catch (Exception e) {
                    LogUtils.error("eCaf", logTag+" >> onItemSelected >> Exception: "+e, enabled, e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		((Spinner) rootView.findViewById(R.id.t7)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Shows the selected segment's description in D2.
				SegmentCodeBean segmentCodeBean = (SegmentCodeBean) parent.getAdapter().getItem(position);
				if (segmentCodeBean != null) {
					((EditText) rootView.findViewById(R.id.D2)).setText(segmentCodeBean.getDesc());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
