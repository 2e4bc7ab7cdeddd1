/*
 * CAF creation screen for an order arriving as a KonnectBean. The bean travels in the fragment
 * arguments, is read in initData, and prefills the address, name, email, alternate number and
 * connection type once the base view setup has run. The bean's journey and order ids are stamped
 * onto the transaction reference, and the transaction bean is marked with the "konnect" flow type.
 * After submit, control passes to PrepaidModule.startCafSubmission with values read from the form
 * at that moment.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;

import java.util.ArrayList;

public class KonnectCAFFragment extends CreateCAFFragment {

  private KonnectBean konnectBean;

  /**
   * The argument keys here must match the ones initData and the base class read back; frcPriceList
   * is stored as a parcelable list.
   */
  public static KonnectCAFFragment newInstance(String posRequestInteractionId, String cafNumber, KonnectBean bean, ArrayList frcPriceList) {
    KonnectCAFFragment fragment = new KonnectCAFFragment();
    Bundle args = new Bundle();
    args.putString("posOnboardingInteractionId", posRequestInteractionId);
    args.putString("CAF_NUMBER", cafNumber);
    args.putParcelable("KONNECT_DATA", bean);
    args.putParcelableArrayList("FRC_PRICE_LIST", frcPriceList);
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * Needs konnectBean already loaded and the views bound. The alternate number is filled from the
   * order and then locked so it cannot be edited.
   */
  private void populateKonnectData() {
    addressView.setKonnetAddress(konnectBean);
    customerNameLayout.getEditText().setText(konnectBean.getCustomerName());
    emailOtpView.setEmail(konnectBean.getEmailAddress());
    alternateNumberLayout.getEditText().setText(konnectBean.getAlternateMobileNumber());
    alternateNumberLayout.setEnabled(false);
    connectionTypeView.applyKonnectBean(konnectBean);
  }

  @Override
  public void initData() {
    super.initData();

    // A missing bean throws here instead of failing later during prefill or when the transaction
    // reference is built.
    konnectBean = getArguments().getParcelable("KONNECT_DATA");
    if (konnectBean == null) {
      throw new NullPointerException("konnectBean not found");
    }
  }

  @Override
  public void navigateAfterSubmit(AadhaarCreateCafResponseVO.Result result) {
    // The mobile number, connection type, plan and donor details are all read from
    // connectionTypeView when submission happens, not when the screen was filled.
    PrepaidModule.getInstance().startCafSubmission(getActivity(), result, connectionTypeView.getMobileNumber(), alternateNumberLayout.getEditText().getText().toString(), connectionTypeView.getSelectedConnectionType(), getMsisdn(), resolveCafNumber(), connectionTypeView.getPlan(), false, true, connectionTypeView.getDonorOperator(), connectionTypeView.getDonorCircle(), getCircleList(), leadAcquisition, getAdditionalInfo(), null, getLocation());
  }

  @Override
  public TransactionMasterRef createTransactionRef() {
    // Starts from the base reference and adds the journey, order id and sub-order id from the
    // bean.
    TransactionMasterRef transactionMasterRef = super.createTransactionRef();
    transactionMasterRef.setJourney(konnectBean.getJourney());
    transactionMasterRef.setOrderId(konnectBean.getOrderId());
    transactionMasterRef.setSubOrderId(konnectBean.getSubOrderId());
    return transactionMasterRef;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Prefill runs after the base setup so the views and konnectBean are in place first.
    super.onViewCreated(view, savedInstanceState);
    populateKonnectData();
  }

  @Override
  public TransactionBean createTransactionBean() {
    TransactionBean transactionBean = super.createTransactionBean();
    transactionBean.setFlowType("konnect");
    return transactionBean;
  }
}
