/*
 * Holds typed references to the twelve required children of the vehicle payment result layout,
 * under a RelativeLayout root: a button, three cards, two linear containers, a progress bar and
 * five text views. bind resolves the children one by one in field order. It builds the holder only
 * if every lookup succeeds, and otherwise it throws an exception that names the first absent ID.
 * The inflate overloads inflate the layout and route its root through bind, so the checks run
 * whichever entry point a caller uses.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragVehiclePaymentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardFailure;

  @NonNull
  public final CardView cardPolicyDetail;

  @NonNull
  public final CardView cardSuccess;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final LinearLayout llSummaryList;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragVerifyTitle;

  @NonNull
  public final TextView txvPolicyDetails;

  @NonNull
  public final TextView txvPolicyIssued;

  @NonNull
  public final TextView txvPolicyIssuedConfirmation;

  /**
   * The constructor is private and does no checks of its own; it relies on bind having already
   * confirmed that every argument is non-null.
   */
  private FragVehiclePaymentResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull CardView cardFailure, @NonNull CardView cardPolicyDetail,
      @NonNull CardView cardSuccess, @NonNull LinearLayout llParentContainer,
      @NonNull LinearLayout llSummaryList, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvFragVerifyTitle,
      @NonNull TextView txvPolicyDetails, @NonNull TextView txvPolicyIssued,
      @NonNull TextView txvPolicyIssuedConfirmation) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardPolicyDetail = cardPolicyDetail;
    this.cardSuccess = cardSuccess;
    this.llParentContainer = llParentContainer;
    this.llSummaryList = llSummaryList;
    this.progressDialog = progressDialog;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
    this.txvPolicyDetails = txvPolicyDetails;
    this.txvPolicyIssued = txvPolicyIssued;
    this.txvPolicyIssuedConfirmation = txvPolicyIssuedConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVehiclePaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehiclePaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent keeps the adding-to-parent
    // step separate and optional; the inflater uses parent only for layout params.
    View root = inflater.inflate(R.layout.frag_vehicle_payment_result, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVehiclePaymentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in the same order as the fields. For example, if only tvErrorMessage
    // is absent, the first seven lookups succeed, id becomes R.id.tvErrorMessage, the block is
    // left, and the last four views are never searched for.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cardFailure;
      CardView cardFailure = ViewBindings.findChildViewById(rootView, id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.cardPolicyDetail;
      CardView cardPolicyDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardPolicyDetail == null) {
        break missingId;
      }

      id = R.id.cardSuccess;
      CardView cardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.llParentContainer;
      LinearLayout llParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryList;
      LinearLayout llSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryList == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      // The same ID name is used for the progress bar in FragVehicleInsWebviewBinding; each
      // binding searches only inside its own root, so the two do not clash.
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_title;
      TextView tvFragVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyTitle == null) {
        break missingId;
      }

      id = R.id.txv_policy_details;
      TextView txvPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (txvPolicyDetails == null) {
        break missingId;
      }

      id = R.id.txv_policy_issued;
      TextView txvPolicyIssued = ViewBindings.findChildViewById(rootView, id);
      if (txvPolicyIssued == null) {
        break missingId;
      }

      id = R.id.txv_policy_issued_confirmation;
      TextView txvPolicyIssuedConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txvPolicyIssuedConfirmation == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeds, so a root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-ID exception.
      return new FragVehiclePaymentResultBinding((RelativeLayout) rootView, btnHome, cardFailure,
          cardPolicyDetail, cardSuccess, llParentContainer, llSummaryList, progressDialog,
          tvErrorMessage, tvFragVerifyTitle, txvPolicyDetails, txvPolicyIssued,
          txvPolicyIssuedConfirmation);
    }
    // Only reached through a break. id then holds the last ID tried, and getResourceName expands
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
