/*
 * Answers a dialog click, whatever the button, by asking the fragment's activity interaction to
 * show the summary screen with an empty bundle.
 */
package com.android.postpaid_jk.summary;

import android.content.DialogInterface;
import android.os.Bundle;

import com.android.postpaid_jk.other.Fragments;

class SummaryNonAadhhaarButterflyFragmentClosure9 implements DialogInterface.OnClickListener {
  SummaryNonAadhhaarButterflyFragment fragment;
  
  SummaryNonAadhhaarButterflyFragmentClosure9(SummaryNonAadhhaarButterflyFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // The button index paramInt is ignored, so positive and negative buttons behave alike.
    Bundle bundle = new Bundle();
    SummaryNonAadhhaarButterflyFragment.getActivityInteraction(fragment).showFragment(Fragments.SUMMARY_FRAGMENT, bundle);
  }
}
