/*
 * Adapts EkycAuthView auth events to an EkycCAFFragment. Scan errors become message dialogs, a
 * biometric failure restarts the prepaid flow, and a language choice updates and stores the
 * customer declaration. A scan result reaches accessApplyEkycResult either directly or, when eSIM
 * is supported, after a permanent-address pincode lookup under a loader that decides the
 * outstation flag. Consent is never reported as given: hasResidentConsent returns false and
 * onConsentGiven does nothing.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.EkycAuthView;

class EkycCAFFragmentClosure implements EkycAuthView.AuthCallback {
  final EkycCAFFragment fragment;

  EkycCAFFragmentClosure(EkycCAFFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScanError(String error) {
    this.fragment.showMessageDialog(error);
  }

  @Override
  public void onBiometricFailed() {
    this.fragment.startPrepaidFlow();
  }

  /**
   * The given string is shown as an error dialog on the parent fragment, which must be a
   * PrepaidContainerFragment or the cast throws.
   */
  @Override
  public void onAadharChanged(String aadhar) {
    ((PrepaidContainerFragment)this.fragment.getParentFragment()).showErrorDialog(aadhar, null);
  }

  @Override
  public void onLanguageSelected(String code) {
    // The declaration text for the code is shown first and then stored on the fragment, both from
    // the same language code.
    this.fragment.customerDeclarationView.setDeclaration(EkycCAFFragment.getDeclarationFor(this.fragment, code));
    EkycCAFFragment.setCustomerDeclaration(this.fragment, code);
  }

  @Override
  public void onConsentGiven() {
  }

  @Override
  public boolean hasResidentConsent() {
    return false;
  }

  @Override
  public void onScanResult(boolean outstation, final String aadharNumber, final String mobile, final EkycResponseData.Result result) {
    // With eSIM support the scan's own outstation flag is ignored and decided by the pincode
    // lookup instead.
    if (PrepaidModule.getInstance().isEsimSupported()) {
      String pin = Utils.getPinCodeAttribute(result.getAttributes());
      // The loader is shown before the request, and both the success and failure callbacks hide
      // it.
      this.fragment.showLoader();
      // Outstation status comes from the permanent-address pincode lookup.
      PrepaidNetworkController.createInstance().checkOutstationPincode(pin, "perm", new WebResponseWrapper<PincodeWrapper>(this.fragment) {
        @Override
        public void onFailure(String error) {
          EkycCAFFragmentClosure.this.fragment.hideLoader();
          EkycCAFFragmentClosure.this.onScanError(error);
        }

        @Override
        public void onSuccess(PincodeWrapper pincodeWrapper) {
          EkycCAFFragmentClosure.this.fragment.hideLoader();
          // A null wrapper leaves the result's outstation value unchanged.
          if (pincodeWrapper != null) {
            result.setEkycOutstation(pincodeWrapper.getResult().isIsOutstation());
          }

          EkycCAFFragment access = EkycCAFFragmentClosure.this.fragment;
          EkycResponseData.Result data = result;
          // Boolean.TRUE.equals turns a null outstation value into false, so a result with no flag
          // is applied as not outstation.
          EkycCAFFragment.accessApplyEkycResult(access, data, aadharNumber, mobile, Boolean.TRUE.equals(data.getEkycOutstation()));
        }
      }, this.fragment.getFlowType());
    } else {
      // Without eSIM support, the outstation flag from the scan is applied as it is.
      EkycCAFFragment.accessApplyEkycResult(this.fragment, result, aadharNumber, mobile, outstation);
    }

  }
}
