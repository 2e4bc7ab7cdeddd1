/*
 * Holds direct references to the views of the frag_shop_payment_result layout so callers can reach
 * them without their own lookups. An instance comes only from bind, which both inflate overloads
 * reach after inflating the layout. bind resolves twenty-one child views by id in a fixed order
 * and passes them, with the root cast to RelativeLayout, to the private constructor. Every field
 * is final and set once there, so a binding stays tied to the one view tree it was built from. A
 * layout that lacks any of these ids makes bind throw rather than return a partial binding.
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

@SuppressWarnings("lint")
public final class FragShopPaymentResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields below are public and final, and each is non-null once construction succeeds,
   * because bind breaks out before reaching the constructor whenever a lookup returns null.
   */
  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardFailure;

  @NonNull
  public final CardView cardSuccess;

  @NonNull
  public final TextView labelEndDate;

  @NonNull
  public final TextView labelPolicyNumber;

  @NonNull
  public final TextView labelPolicyStatus;

  @NonNull
  public final TextView labelStartDate;

  @NonNull
  public final TextView labelTotalAmount;

  @NonNull
  public final TextView labelTransactionId;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final LinearLayout llSummaryList;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragVerifyTitle;

  @NonNull
  public final TextView tvPolicyNumber;

  @NonNull
  public final TextView tvPolicyStatus;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalPremium;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView txvPolicyIssued;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked every
   * argument for null; the constructor itself only stores them.
   */
  private FragShopPaymentResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull CardView cardFailure, @NonNull CardView cardSuccess, @NonNull TextView labelEndDate,
      @NonNull TextView labelPolicyNumber, @NonNull TextView labelPolicyStatus,
      @NonNull TextView labelStartDate, @NonNull TextView labelTotalAmount,
      @NonNull TextView labelTransactionId, @NonNull LinearLayout llParentContainer,
      @NonNull LinearLayout llSummaryList, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvEndDate, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvFragVerifyTitle, @NonNull TextView tvPolicyNumber,
      @NonNull TextView tvPolicyStatus, @NonNull TextView tvStartDate,
      @NonNull TextView tvTotalPremium, @NonNull TextView tvTransactionId,
      @NonNull TextView txvPolicyIssued) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardSuccess = cardSuccess;
    this.labelEndDate = labelEndDate;
    this.labelPolicyNumber = labelPolicyNumber;
    this.labelPolicyStatus = labelPolicyStatus;
    this.labelStartDate = labelStartDate;
    this.labelTotalAmount = labelTotalAmount;
    this.labelTransactionId = labelTransactionId;
    this.llParentContainer = llParentContainer;
    this.llSummaryList = llSummaryList;
    this.progressDialog = progressDialog;
    this.tvEndDate = tvEndDate;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvPolicyStatus = tvPolicyStatus;
    this.tvStartDate = tvStartDate;
    this.tvTotalPremium = tvTotalPremium;
    this.tvTransactionId = tvTransactionId;
    this.txvPolicyIssued = txvPolicyIssued;
  }

  /**
   * Returns the same root object that bind received, not a copy, so changes made through it show
   * in the live view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. The root is inflated standalone, so layout
   * parameters declared on the root element are not resolved against a parent, and the caller must
   * add the returned root to a container itself.
   */
  @NonNull
  public static FragShopPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShopPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater returns the layout root itself
    // rather than the parent. Attachment is done by hand below, so bind receives the layout root
    // in both cases, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.frag_shop_payment_result, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order and casts each found view to its field type, so a view with
   * the right id but another class makes the cast throw ClassCastException. The root is cast to
   * RelativeLayout only at the end, so a different root class fails after every child has been
   * found.
   */
  @NonNull
  public static FragShopPaymentResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still names the view that
      // failed. For example, with btn_home and cardFailure both absent, the message reports only
      // btn_home.
      id = R.id.btn_home;
      Button btnHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cardFailure;
      CardView cardFailure = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.cardSuccess;
      CardView cardSuccess = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.label_end_date;
      TextView labelEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEndDate == null) {
        break missingId;
      }

      id = R.id.label_policy_number;
      TextView labelPolicyNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPolicyNumber == null) {
        break missingId;
      }

      id = R.id.label_policy_status;
      TextView labelPolicyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPolicyStatus == null) {
        break missingId;
      }

      id = R.id.label_start_date;
      TextView labelStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelStartDate == null) {
        break missingId;
      }

      id = R.id.label_total_amount;
      TextView labelTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTotalAmount == null) {
        break missingId;
      }

      id = R.id.label_transaction_id;
      TextView labelTransactionId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionId == null) {
        break missingId;
      }

      id = R.id.llParentContainer;
      LinearLayout llParentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryList;
      LinearLayout llSummaryList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSummaryList == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_title;
      TextView tvFragVerifyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_policyNumber;
      TextView tvPolicyNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNumber == null) {
        break missingId;
      }

      id = R.id.tv_policyStatus;
      TextView tvPolicyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_totalPremium;
      TextView tvTotalPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPremium == null) {
        break missingId;
      }

      id = R.id.tv_transactionId;
      TextView tvTransactionId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.txv_policy_issued;
      TextView txvPolicyIssued = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txvPolicyIssued == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The constructor's parameters
      // are positional, so the argument order here must match its parameter list.
      return new FragShopPaymentResultBinding((RelativeLayout) rootView, btnHome, cardFailure,
          cardSuccess, labelEndDate, labelPolicyNumber, labelPolicyStatus, labelStartDate,
          labelTotalAmount, labelTransactionId, llParentContainer, llSummaryList, progressDialog,
          tvEndDate, tvErrorMessage, tvFragVerifyTitle, tvPolicyNumber, tvPolicyStatus,
          tvStartDate, tvTotalPremium, tvTransactionId, txvPolicyIssued);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    // The method then throws NullPointerException, so callers get neither a binding nor null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
