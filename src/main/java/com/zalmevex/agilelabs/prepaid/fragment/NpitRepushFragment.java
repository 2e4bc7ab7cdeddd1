/*
 * Resubmits a CAF after an NPIT failure, reusing the repush screen. The request is rebuilt from
 * the JSON passed in the arguments, not from form fields, and the Aadhaar step is skipped. Most of
 * the form's sections are hidden, and the form counts as valid once a connection is selected.
 * Submit uploads images first; the base updateDobAndSubmit is reached later through the
 * resetCapture override.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.ArrayList;

public class NpitRepushFragment extends RepushCafFragment {
  private View secondOptionalView;
  private View firstOptionalView;
  private View thirdOptionalView;
  private View fourthOptionalView;

  /**
   * The first interaction id is stored under "interactionId" and the NPIT one under
   * "posOnboardingInteractionId".
   */
  public static BaseFragment newInstance(String posRequestInteractionId, String npitInteractionId,
                                         String cafNumber, String failureReason, String resultJson, ArrayList frcPriceList) {
    NpitRepushFragment fragment = new NpitRepushFragment();
    Bundle args = new Bundle();
    args.putString("interactionId", posRequestInteractionId);
    args.putString("posOnboardingInteractionId", npitInteractionId);
    args.putString("CAF_NUMBER", cafNumber);
    args.putString("failureReason", failureReason);
    // This JSON must deserialize into AadhaarCreateCafRequestVO; buildCafRequest parses it.
    args.putString("result", resultJson);
    args.putParcelableArrayList("FRC_PRICE_LIST", frcPriceList);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public boolean isFormValid() {
    // Only the connection choice is checked, because the other input sections are hidden on this
    // screen.
    return isConnectionSelected();
  }

  @Override
  public void updateDobAndSubmit() {
    // An invalid form returns quietly, with no error shown here.
    if (!isFormValid()) {
      return;
    }

    // Submission starts with the image upload; the base updateDobAndSubmit runs later, through
    // resetCapture.
    uploadImages();
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // hideOptionalViews uses all four of these views, so each id must exist in the inflated
    // layout.
    firstOptionalView = view.findViewById(R.id.z0);
    secondOptionalView = view.findViewById(R.id.s0);
    thirdOptionalView = view.findViewById(R.id.r0);
    fourthOptionalView = view.findViewById(R.id.k);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    hideOptionalViews();
    // Submit is enabled at once, since validation here depends only on the connection selection.
    submitButton.setEnabled(true);
    // The UPC photo section is shown only when PrepaidModule reports the document as verified.
    connectionTypeView.setUPCPhotoLayoutVisibility(PrepaidModule.getInstance().isDocVerified() ? View.VISIBLE : View.GONE);
  }

  private void hideOptionalViews() {
    posDeclarationView.setVisibility(View.GONE);
    customerDeclarationView.setVisibility(View.GONE);
    firstOptionalView.setVisibility(View.GONE);
    secondOptionalView.setVisibility(View.GONE);
    addressContainerView.setVisibility(View.GONE);
    loadingView.setVisibility(View.GONE);
    thirdOptionalView.setVisibility(View.GONE);
    fourthOptionalView.setVisibility(View.GONE);
  }

  @Override
  public boolean isSkipAadhaar() {
    return true;
  }

  @Override
  public AadhaarCreateCafRequestVO buildCafRequest() {
    // Each call parses the argument again and replaces cafRequest, then attaches MNP details taken
    // from the current form.
    cafRequest = Utils.getGson().fromJson(getArguments().getString("result"), AadhaarCreateCafRequestVO.class);
    cafRequest.setMnpDetailsBean(getMnpDetails());

    return cafRequest;
  }

  @Override
  public void resetCapture() {
    // Calls the base updateDobAndSubmit directly; calling this class's override instead would
    // start the image upload again.
    super.updateDobAndSubmit();
  }
}
