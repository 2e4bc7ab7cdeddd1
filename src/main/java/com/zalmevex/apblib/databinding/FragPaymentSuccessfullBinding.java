/*
 * Holds direct references to the views of the frag_payment_successfull layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves seventeen child views by id and hands them, with the root, to the private
 * constructor. Since bind is the only caller of that constructor, an instance exists only when
 * every required view was found; otherwise bind throws, naming the first missing id. All fields
 * are final and set once, so a binding stays tied to the single tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The child views
 * are public fields, while the root stays private behind getRoot.
 */
public final class FragPaymentSuccessfullBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to RelativeLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind constructs the binding only
   * after each lookup has returned a view.
   */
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
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragVerifyTitle;

  @NonNull
  public final TextView txvPaymentAmount;

  @NonNull
  public final TextView txvPolicyDetails;

  @NonNull
  public final TextView txvPolicyIssued;

  @NonNull
  public final TextView txvPolicyIssuedConfirmation;

  @NonNull
  public final TextView txvPolicyNo;

  @NonNull
  public final TextView txvRegistrationNo;

  @NonNull
  public final TextView txvTransactinDate;

  @NonNull
  public final TextView txvTransactionId;

  @NonNull
  public final TextView txvValidity;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given, with
   * no checks, because bind passes only views it has found.
   */
  private FragPaymentSuccessfullBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull CardView cardFailure, @NonNull CardView cardPolicyDetail,
      @NonNull CardView cardSuccess, @NonNull LinearLayout llParentContainer,
      @NonNull LinearLayout llSummaryList, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvFragVerifyTitle, @NonNull TextView txvPaymentAmount,
      @NonNull TextView txvPolicyDetails, @NonNull TextView txvPolicyIssued,
      @NonNull TextView txvPolicyIssuedConfirmation, @NonNull TextView txvPolicyNo,
      @NonNull TextView txvRegistrationNo, @NonNull TextView txvTransactinDate,
      @NonNull TextView txvTransactionId, @NonNull TextView txvValidity) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardPolicyDetail = cardPolicyDetail;
    this.cardSuccess = cardSuccess;
    this.llParentContainer = llParentContainer;
    this.llSummaryList = llSummaryList;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
    this.txvPaymentAmount = txvPaymentAmount;
    this.txvPolicyDetails = txvPolicyDetails;
    this.txvPolicyIssued = txvPolicyIssued;
    this.txvPolicyIssuedConfirmation = txvPolicyIssuedConfirmation;
    this.txvPolicyNo = txvPolicyNo;
    this.txvRegistrationNo = txvRegistrationNo;
    this.txvTransactinDate = txvTransactinDate;
    this.txvTransactionId = txvTransactionId;
    this.txvValidity = txvValidity;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes are then not
   * turned into layout params, so a caller that later adds the root to a container supplies sizing
   * itself.
   */
  @NonNull
  public static FragPaymentSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root.
   * Attaching, when asked, is done afterwards with addView. A true attachToParent needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static FragPaymentSuccessfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_payment_successfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing, bind throws with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing. Each lookup
   * first stores its id, so the code after the labeled block knows which id failed.
   * findChildViewById searches beneath the root through its children, not the root view itself.
   * Example: if btn_home is found but cardFailure is not, the break leaves id equal to
   * R.id.cardFailure, and the message ends with id/cardFailure even if later views are also
   * absent.
   */
  @NonNull
  public static FragPaymentSuccessfullBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // A break is the only way out of this block to the throw below; a full pass returns from
    // inside the block.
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

      id = R.id.txv_payment_amount;
      TextView txvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txvPaymentAmount == null) {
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

      id = R.id.txv_policy_no;
      TextView txvPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (txvPolicyNo == null) {
        break missingId;
      }

      id = R.id.txv_registration_no;
      TextView txvRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (txvRegistrationNo == null) {
        break missingId;
      }

      id = R.id.txv_transactin_date;
      TextView txvTransactinDate = ViewBindings.findChildViewById(rootView, id);
      if (txvTransactinDate == null) {
        break missingId;
      }

      id = R.id.txv_transaction_id;
      TextView txvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txvTransactionId == null) {
        break missingId;
      }

      id = R.id.txv_validity;
      TextView txvValidity = ViewBindings.findChildViewById(rootView, id);
      if (txvValidity == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes. A wrong root type therefore shows up as a
      // ClassCastException, not as the missing-view error.
      return new FragPaymentSuccessfullBinding((RelativeLayout) rootView, btnHome, cardFailure,
          cardPolicyDetail, cardSuccess, llParentContainer, llSummaryList, tvErrorMessage,
          tvFragVerifyTitle, txvPaymentAmount, txvPolicyDetails, txvPolicyIssued,
          txvPolicyIssuedConfirmation, txvPolicyNo, txvRegistrationNo, txvTransactinDate,
          txvTransactionId, txvValidity);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view reaches callers as this NullPointerException
    // carrying the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
