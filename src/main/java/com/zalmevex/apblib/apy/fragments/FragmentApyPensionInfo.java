/*
 * Lets the user pick a guaranteed pension amount and a contribution frequency from rows passed in
 * the arguments, shows the matching contribution amount, and submits a profile update. newInstance
 * stores the rows and a request DTO in the arguments, and onCreate reads them back. onViewCreated
 * runs init, which binds the views, registers on the bus and fills both spinners. Each spinner
 * selection looks up the matching row; Submit fills the DTO and starts the task. onProfileUpdate
 * receives the response from the bus and either hands the data to the host's ProfileUpdateCallback
 * or shows an error.
 */
package com.zalmevex.apblib.apy.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.apy.response.ApyProfileUpdateResponse;
import com.zalmevex.apblib.apy.task.ApyProfileUpdateTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FragmentApyPensionInfo extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
  private static final String KEY_PENSION_LIST = "KEY_PENSION_LIST";
  private static final String KEY_PROFILE_UPDATE_REQUEST_DTO = "KEY_PROFILE_UPDATE_REQUEST_DTO";
  private SpinnerView pensionAmountSpinnerView;
  private SpinnerView contributionFreqSpinnerView;
  private TextView contributionAmtView, contriChartButton;
  /**
   * Rows from the arguments, each pairing a pension amount and frequency with a contribution
   * amount and id; null when no arguments were set.
   */
  private List<ApyCustomerValidateResponseDto.MinGauranteedPension> minGauranteedPensionDataList;
  private List<Integer> pensionAmountList;
  private List<String> contributionFreqList;
  private ArrayAdapter<Integer> pensionAmountAdater;
  private ArrayAdapter<String> contributionFreqAdapter;
  /**
   * Current spinner choices; null here and 0 below mean nothing is chosen yet, which
   * isDataValidate checks.
   */
  private String selectedContributionFreq;
  private int selectedPensionAmount;
  private Button proceedButton;
  private ApyProfileUpdateRequestDto profileUpdateRequestDto;
  /**
   * Filled by setContributionAmount from the matching row; stays null and -1 while no row matches.
   */
  private Integer contributionAmount;
  private int contributionId = -1;
  private View mView;
  private ProfileUpdateCallback mProfileUpdateCallback;

  /**
   * initView must run before setData because setData attaches adapters to the spinner views it
   * binds; registering here pairs with the unregister in onDestroyView.
   */
  private void init() {
    initView();
    BusProvider.getInstance().register(this);
    setData();
  }

  private void initView() {
    pensionAmountSpinnerView = mView.findViewById(R.id.sp_pension_amount);
    contributionFreqSpinnerView = mView.findViewById(R.id.sp_contribution_freq);
    contributionAmtView = mView.findViewById(R.id.tv_contribution_amount);
    contriChartButton = mView.findViewById(R.id.et_contri_chart);
    contriChartButton.setOnClickListener(this);
    proceedButton = mView.findViewById(R.id.btnSubmit);
    proceedButton.setOnClickListener(this);
  }

  /**
   * The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList of Parcelable
   * rows; any other List type throws ClassCastException here.
   */
  public static FragmentApyPensionInfo newInstance(List<ApyCustomerValidateResponseDto.MinGauranteedPension> minGauranteedPensionDataList,
                                                   ApyProfileUpdateRequestDto profileUpdateRequestDto) {

    FragmentApyPensionInfo fragment = new FragmentApyPensionInfo();
    Bundle args = new Bundle();
    args.putParcelableArrayList(KEY_PENSION_LIST, (ArrayList<? extends Parcelable>) minGauranteedPensionDataList);
    args.putParcelable(KEY_PROFILE_UPDATE_REQUEST_DTO, profileUpdateRequestDto);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Writes the selections into profileUpdateRequestDto just before sending, so a second Submit
   * after changing the spinners sends the new values; pension 1000 is sent as "1000".
   */
  private void sendProfileUpdateRequestToServer() {
    profileUpdateRequestDto.setPension(String.valueOf(selectedPensionAmount));
    profileUpdateRequestDto.setPlan(selectedContributionFreq);
    // If no row matches the selected pair, contributionAmount is null and this sends the string
    // "null". The contribution id is -1.
    profileUpdateRequestDto.setAmount(String.valueOf(contributionAmount));
    profileUpdateRequestDto.setContributionId(contributionId);
    profileUpdateRequestDto.setFeSessionId(Util.sessionId());
    DialogUtil.showLoadingDialog(getContext());
    ApyProfileUpdateTask apyProfileUpdateTask = new ApyProfileUpdateTask(profileUpdateRequestDto);
    apyProfileUpdateTask.request();
  }

  /**
   * Does nothing until both a frequency and a positive amount are chosen, so picking an amount
   * first leaves the old result shown. Otherwise it clears the result and scans every row without
   * breaking, so the last matching row wins. Example: rows (1000, Monthly, 42, id 7) and (1000,
   * Quarterly, 126, id 8) with 1000 and "monthly" chosen match the first row case-insensitively,
   * giving amount 42 and id 7.
   */
  private void setContributionAmount(int pensionAmount, String contributionFreqSelected) {
    if (!Util.isEmpty(contributionFreqSelected) && pensionAmount > 0) {
      contributionAmount = null;
      contributionId = -1;
      contributionAmtView.setText("");
      for (ApyCustomerValidateResponseDto.MinGauranteedPension minGauranteedPension : minGauranteedPensionDataList) {
        if (pensionAmount == minGauranteedPension.getMinGauranteedPension() &&
            contributionFreqSelected.equalsIgnoreCase(minGauranteedPension.getFrequency())) {
          contributionAmount = minGauranteedPension.getAmount();
          contributionId = minGauranteedPension.getContributionId();
          contributionAmtView.setText(Resource.toString(R.string.apb_rupee_value, String.valueOf(contributionAmount)));
        }
      }
    }
  }

  /**
   * Collects distinct pension amounts and frequencies in first-seen order: rows (1000, Monthly),
   * (2000, Monthly), (1000, Quarterly) give [1000, 2000] and [Monthly, Quarterly]. A null or empty
   * list leaves both spinners empty.
   */
  private void setData() {
    pensionAmountList = new ArrayList<>();
    contributionFreqList = new ArrayList<>();
    if (!Util.isEmpty(minGauranteedPensionDataList)) {
      for (ApyCustomerValidateResponseDto.MinGauranteedPension minGauranteedPensionData : minGauranteedPensionDataList) {
        if (!pensionAmountList.contains(minGauranteedPensionData.getMinGauranteedPension())) {
          pensionAmountList.add(minGauranteedPensionData.getMinGauranteedPension());
        }
        if (!contributionFreqList.contains(minGauranteedPensionData.getFrequency())) {
          contributionFreqList.add(minGauranteedPensionData.getFrequency());
        }
      }
    }

    pensionAmountAdater = new ArrayAdapter<Integer>(getActivity(),
        R.layout.spinner_item, pensionAmountList);
    pensionAmountSpinnerView.setAdapter(pensionAmountAdater);
    pensionAmountSpinnerView.setOnItemSelectedListener(this);

    contributionFreqAdapter = new ArrayAdapter<String>(getActivity(),
        R.layout.spinner_item, contributionFreqList);
    contributionFreqSpinnerView.setAdapter(contributionFreqAdapter);
    contributionFreqSpinnerView.setOnItemSelectedListener(this);
  }

  private void showContriChart() {
    // The OK listener does nothing; the dialog closes itself when its positive button is pressed.
    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    AlertDialog dialog = builder.create();
    dialog.setView(LayoutInflater.from(getContext())
        .inflate(R.layout.apb_apy_chart_dialog, null));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Scale the chart image to the dialog width, keeping its aspect ratio
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        // Runs after the dialog is shown, so the image view already has its laid-out width.
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_contri_chart);
        Bitmap imageBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.apy_chart);
        float imageWidth = imageView.getWidth();
        // Height is width times bitmap height over bitmap width: a 600 px wide view and a 1200x900
        // bitmap give 600x450.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(imageWidth),
            Math.round(imageWidth * imageBitmap.getHeight() / imageBitmap.getWidth()));
        imageView.setLayoutParams(layoutParams);
      }
    });
    dialog.show();
  }

  /**
   * Both checks run even if the first fails, so both spinners can show an error at the same time.
   */
  public boolean isDataValidate() {
    boolean isDataValidated = true;
    if (selectedPensionAmount == 0) {
      pensionAmountSpinnerView.setError("Please select Pension Amount");
      isDataValidated = false;
    }
    if (Util.isEmpty(selectedContributionFreq)) {
      contributionFreqSpinnerView.setError("Please select Contribution frequency");
      isDataValidated = false;
    }
    return isDataValidated;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A parent fragment takes precedence over the activity: if one exists but does not implement
    // the callback, this throws even when the activity does.
    Fragment parentFragment = getParentFragment();
    if (parentFragment != null) {
      if (parentFragment instanceof ProfileUpdateCallback)
        mProfileUpdateCallback = (ProfileUpdateCallback) parentFragment;
      else
        throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
    } else {
      if (getActivity() instanceof ProfileUpdateCallback)
        mProfileUpdateCallback = (ProfileUpdateCallback) getActivity();
      else
        throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
    }
  }

  @Override
  public void onClick(View view) {
    // The analytics event is logged only when validation passes and the request has been started.
    if (view.getId() == R.id.btnSubmit) {
      if (isDataValidate()) {
        sendProfileUpdateRequestToServer();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Pensioninfo_Btn_Click);
      }
    } else if (view.getId() == R.id.et_contri_chart) {
      showContriChart();
      FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_ShowChart_Click);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Applied to the host activity as soon as the fragment is created.
    ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    // Without arguments both fields stay null, leaving the spinners empty.
    if (getArguments() != null) {
      minGauranteedPensionDataList = getArguments().getParcelableArrayList(KEY_PENSION_LIST);
      profileUpdateRequestDto = getArguments().getParcelable(KEY_PROFILE_UPDATE_REQUEST_DTO);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_apy_pension_info, container, false);
    return mView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Matches the registration in init, so responses posted after the view is gone no longer reach
    // this fragment.
    BusProvider.getInstance().unregister(this);
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // Skips negative positions, which carry no item to read.
    if (position < 0)
      return;
    if (adapterView.getId() == R.id.sp_pension_amount) {
      // Unboxes the Integer the adapter holds; the lookup then pairs it with the frequency chosen
      // so far.
      selectedPensionAmount = (int) pensionAmountSpinnerView.getItemAtPosition(position);
      setContributionAmount(selectedPensionAmount, selectedContributionFreq);
    } else if (adapterView.getId() == R.id.sp_contribution_freq) {
      selectedContributionFreq = (String) contributionFreqSpinnerView.getItemAtPosition(position);
      setContributionAmount(selectedPensionAmount, selectedContributionFreq);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

  @Subscribe
  public void onProfileUpdate(BusEvent<ApyProfileUpdateResponse> event) {
    APBCommonResponse<ApyProfileUpdateResponseDto.Data> response = event.getResponse();
    // The loading dialog shown by sendProfileUpdateRequestToServer is dismissed first on every
    // outcome.
    DialogUtil.dismissLoadingDialog();
    if (response.isSuccessful()) {
      ApyProfileUpdateResponseDto.Data data = response.getData();
      mProfileUpdateCallback.onProfileUpdated(data);
      FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_SUBC_API_PASS);
    } else if (response.getStatus() == 1) {
      // Each check puts the constant first, so a null code with status 1 falls through to the
      // generic message.
      if ("INS_CUS_BAL_003".equalsIgnoreCase(response.getCode())) {
        // Low balance: the dialog offers the load-cash button.
        showErrorDialog(response.getErrorMessage(), true);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_CUST_LOW_BAL);
      } else if ("INS_CUS_DUP_004".equalsIgnoreCase(response.getCode())) {
        showErrorDialog(response.getErrorMessage(), false);
      } else if ("APY_JUNK_VAL_001".equalsIgnoreCase(response.getCode())) {
        Util.showSnackBar(getView(), response.getErrorMessage());
        // Shows the message on this fragment's view, then leaves the screen by popping the back
        // stack.
        getFragmentManager().popBackStack();
      } else {
        // Uses the server message when it is non-empty, otherwise the server_error string.
        Util.showToastS(getContext(),
            response.getErrorMessage() != null && response.getErrorMessage().length()
                > 0 ? response.getErrorMessage() : getResources()
                .getString(R.string.server_error));
      }
    } else {
      Util.showToastS(getContext(),
          response.getErrorMessage() != null && response.getErrorMessage().length()
              > 0 ? response.getErrorMessage() : getResources()
              .getString(R.string.server_error));
      FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_SUBC_API_FAIL);

    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_PENSION_INFO);
  }

  /**
   * The dialog cannot be cancelled by back or outside taps, so the user must press a button. With
   * balLow true the load-cash button is visible and hands control to the host; otherwise it is
   * hidden and Home gets the primary colour. Home dismisses and finishes the whole activity.
   */
  public void showErrorDialog(String message, boolean balLow) {
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.dialog_bal_error);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    TextView txtMessage = (TextView) dialog.findViewById(R.id.tvMessage);
    Button btnCash = (Button) dialog.findViewById(R.id.btnLoadCash);
    Button btnHome = (Button) dialog.findViewById(R.id.btnHome);
    if (Util.isValidString(message)) {
      // The message is parsed as HTML, so markup in it is rendered rather than shown as text.
      txtMessage.setText(Html.fromHtml(message));
    }
    if (balLow) {
      btnCash.setVisibility(View.VISIBLE);
      btnHome.setBackgroundColor(getResources().getColor(R.color.tv_color_grey3));
      btnCash.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();

          mProfileUpdateCallback.onLoadCashClicked();
        }
      });
    } else {
      btnCash.setVisibility(View.GONE);
      btnHome.setBackgroundColor(getResources().getColor(R.color.primary_color));
    }

    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        getActivity().finish();
      }
    });
    dialog.show();

  }

  /**
   * The host, either a parent fragment or the activity, must implement this; onAttach enforces it.
   */
  interface ProfileUpdateCallback {
    void onProfileUpdated(ApyProfileUpdateResponseDto.Data data);

    void onLoadCashClicked();
  }
}
