/*
 * Binds the views of the frag_apb_apy_payment layout to typed final fields: a button, a checkbox,
 * a FrameLayout, a LinearLayout, a nested RelativeLayout and sixteen TextViews. Both inflate
 * overloads end in bind. bind looks up all twenty-one views by id in a fixed order. It returns a
 * binding once every one is found, and otherwise throws a NullPointerException naming the first id
 * it could not find. The binding only keeps references; it reads and writes no view state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragApbApyPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to RelativeLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbTermCondConsent;

  @NonNull
  public final FrameLayout fragAuthContainer;

  @NonNull
  public final LinearLayout llGuardianContainer;

  /**
   * Found by id among the root's descendants, so it is a separate view object from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlParentLayout;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvApplicantName;

  @NonNull
  public final TextView tvContributionAmount;

  @NonNull
  public final TextView tvContributionFreq;

  @NonNull
  public final TextView tvCustomerAge;

  @NonNull
  public final TextView tvCustomerMaritalStatus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGuardianDob;

  @NonNull
  public final TextView tvGuardianName;

  @NonNull
  public final TextView tvNomineeDob;

  @NonNull
  public final TextView tvNomineeName;

  @NonNull
  public final TextView tvNomineeRelation;

  @NonNull
  public final TextView tvPensionAmount;

  @NonNull
  public final TextView tvSpouseLabel;

  @NonNull
  public final TextView tvSpouseName;

  @NonNull
  public final TextView tvTermCondConsent;

  /**
   * Called only from bind, and only after every lookup has returned non-null, so every instance
   * holds twenty-one non-null view references.
   */
  private FragApbApyPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbTermCondConsent, @NonNull FrameLayout fragAuthContainer,
      @NonNull LinearLayout llGuardianContainer, @NonNull RelativeLayout rlParentLayout,
      @NonNull TextView tvAccountNo, @NonNull TextView tvApplicantName,
      @NonNull TextView tvContributionAmount, @NonNull TextView tvContributionFreq,
      @NonNull TextView tvCustomerAge, @NonNull TextView tvCustomerMaritalStatus,
      @NonNull TextView tvError, @NonNull TextView tvGuardianDob, @NonNull TextView tvGuardianName,
      @NonNull TextView tvNomineeDob, @NonNull TextView tvNomineeName,
      @NonNull TextView tvNomineeRelation, @NonNull TextView tvPensionAmount,
      @NonNull TextView tvSpouseLabel, @NonNull TextView tvSpouseName,
      @NonNull TextView tvTermCondConsent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbTermCondConsent = cbTermCondConsent;
    this.fragAuthContainer = fragAuthContainer;
    this.llGuardianContainer = llGuardianContainer;
    this.rlParentLayout = rlParentLayout;
    this.tvAccountNo = tvAccountNo;
    this.tvApplicantName = tvApplicantName;
    this.tvContributionAmount = tvContributionAmount;
    this.tvContributionFreq = tvContributionFreq;
    this.tvCustomerAge = tvCustomerAge;
    this.tvCustomerMaritalStatus = tvCustomerMaritalStatus;
    this.tvError = tvError;
    this.tvGuardianDob = tvGuardianDob;
    this.tvGuardianName = tvGuardianName;
    this.tvNomineeDob = tvNomineeDob;
    this.tvNomineeName = tvNomineeName;
    this.tvNomineeRelation = tvNomineeRelation;
    this.tvPensionAmount = tvPensionAmount;
    this.tvSpouseLabel = tvSpouseLabel;
    this.tvSpouseName = tvSpouseName;
    this.tvTermCondConsent = tvTermCondConsent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApbApyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is not attached; callers
    // add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApbApyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets LayoutInflater derive layout params from
    // it. The addView below then attaches the view, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_apb_apy_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApbApyPaymentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the labeled block it still
    // holds the id of the view that failed.
    int id;
    missingId: {
      // Lookups run in field order starting here. If several views are missing, only the first is
      // reported. For example, with tv_guardian_dob and tv_spouse_name both absent, the message
      // names tv_guardian_dob, because the break at that check skips every later lookup.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_term_cond_consent;
      CheckBox cbTermCondConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbTermCondConsent == null) {
        break missingId;
      }

      id = R.id.frag_auth_container;
      FrameLayout fragAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragAuthContainer == null) {
        break missingId;
      }

      id = R.id.ll_guardian_container;
      LinearLayout llGuardianContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianContainer == null) {
        break missingId;
      }

      // This lookup is separate from the root cast at the end: the layout needs both a
      // RelativeLayout root and a distinct descendant with this id.
      id = R.id.rl_parent_layout;
      RelativeLayout rlParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_applicant_name;
      TextView tvApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantName == null) {
        break missingId;
      }

      id = R.id.tv_contribution_amount;
      TextView tvContributionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionAmount == null) {
        break missingId;
      }

      id = R.id.tv_contribution_freq;
      TextView tvContributionFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionFreq == null) {
        break missingId;
      }

      id = R.id.tv_customer_age;
      TextView tvCustomerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAge == null) {
        break missingId;
      }

      id = R.id.tv_customer_marital_status;
      TextView tvCustomerMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMaritalStatus == null) {
        break missingId;
      }

      // The same id constant appears in the container binding, but each bind searches only below
      // its own rootView, so the two lookups do not interfere.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_guardian_dob;
      TextView tvGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianDob == null) {
        break missingId;
      }

      id = R.id.tv_guardian_name;
      TextView tvGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_nominee_dob;
      TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeDob == null) {
        break missingId;
      }

      id = R.id.tv_nominee_name;
      TextView tvNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_nominee_relation;
      TextView tvNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_pension_amount;
      TextView tvPensionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPensionAmount == null) {
        break missingId;
      }

      id = R.id.tv_spouse_label;
      TextView tvSpouseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseLabel == null) {
        break missingId;
      }

      id = R.id.tv_spouse_name;
      TextView tvSpouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseName == null) {
        break missingId;
      }

      id = R.id.tv_term_cond_consent;
      TextView tvTermCondConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondConsent == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, even though every child view was
      // found.
      return new FragApbApyPaymentBinding((RelativeLayout) rootView, btnSubmit, cbTermCondConsent,
          fragAuthContainer, llGuardianContainer, rlParentLayout, tvAccountNo, tvApplicantName,
          tvContributionAmount, tvContributionFreq, tvCustomerAge, tvCustomerMaritalStatus,
          tvError, tvGuardianDob, tvGuardianName, tvNomineeDob, tvNomineeName, tvNomineeRelation,
          tvPensionAmount, tvSpouseLabel, tvSpouseName, tvTermCondConsent);
    }
    // The resulting message reads "Missing required view with ID: " followed by the
    // package:id/entry name. For example, it ends in id/btnSubmit when the very first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
