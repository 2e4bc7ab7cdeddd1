/*
 * Binds twelve views of the fragment_set_pin_completed layout, among them two cards, two
 * ConstraintLayout groups and a custom text view type, to final typed fields. inflate creates the
 * tree and calls bind, which finds each view by id under the root in the order listed. bind then
 * passes the views with the root to the private constructor. No lookup is optional: the first id
 * that finds nothing makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class FragmentSetPinCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CardView failureCard;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation is applied
   * to every view it references, so the views tied to it change together.
   */
  @NonNull
  public final Group pinFailedGroup;

  /**
   * Comes from a different package than this binding; bind resolves it like any other view, so the
   * layout must declare this id with that class or a subclass.
   */
  @NonNull
  public final TondoCorpTextView pinFailureDesc;

  @NonNull
  public final ImageView pinSetStatusFailIcon;

  @NonNull
  public final ImageView pinSetStatusIcon;

  @NonNull
  public final Group pinSuccessGroup;

  @NonNull
  public final CardView successCard;

  @NonNull
  public final TondoCorpTextView tvPinSetFailStatus;

  @NonNull
  public final TondoCorpTextView tvPinSetStatus;

  @NonNull
  public final TondoCorpTextView txnSuccessFailureDesc;

  /**
   * Reached only from bind once all twelve lookups are non-null. The arguments must follow this
   * exact order because several share a type, such as the two Buttons, two CardViews and two
   * Groups, and a swap would still compile.
   */
  private FragmentSetPinCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHome, @NonNull Button btnRetry, @NonNull CardView failureCard,
      @NonNull Group pinFailedGroup, @NonNull TondoCorpTextView pinFailureDesc,
      @NonNull ImageView pinSetStatusFailIcon, @NonNull ImageView pinSetStatusIcon,
      @NonNull Group pinSuccessGroup, @NonNull CardView successCard,
      @NonNull TondoCorpTextView tvPinSetFailStatus, @NonNull TondoCorpTextView tvPinSetStatus,
      @NonNull TondoCorpTextView txnSuccessFailureDesc) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnRetry = btnRetry;
    this.failureCard = failureCard;
    this.pinFailedGroup = pinFailedGroup;
    this.pinFailureDesc = pinFailureDesc;
    this.pinSetStatusFailIcon = pinSetStatusFailIcon;
    this.pinSetStatusIcon = pinSetStatusIcon;
    this.pinSuccessGroup = pinSuccessGroup;
    this.successCard = successCard;
    this.tvPinSetFailStatus = tvPinSetFailStatus;
    this.tvPinSetStatus = tvPinSetStatus;
    this.txnSuccessFailureDesc = txnSuccessFailureDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params.
   */
  @NonNull
  public static FragmentSetPinCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps inflate's return value the new root instead of the parent; the root
    // is added afterwards only on request, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_pin_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the final constructor call means rootView must be a ConstraintLayout, even when
   * every lookup succeeds; otherwise ClassCastException.
   */
  @NonNull
  public static FragmentSetPinCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving the labeled block by break skips the return, so the code after the block runs only
    // on a missing view, with id still set to that view's id.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.failure_card;
      CardView failureCard = ViewBindings.findChildViewById(rootView, id);
      if (failureCard == null) {
        break missingId;
      }

      id = R.id.pin_failed_group;
      Group pinFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinFailedGroup == null) {
        break missingId;
      }

      id = R.id.pin_failure_desc;
      TondoCorpTextView pinFailureDesc = ViewBindings.findChildViewById(rootView, id);
      if (pinFailureDesc == null) {
        break missingId;
      }

      id = R.id.pinSetStatusFailIcon;
      ImageView pinSetStatusFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinSetStatusFailIcon == null) {
        break missingId;
      }

      id = R.id.pinSetStatusIcon;
      ImageView pinSetStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinSetStatusIcon == null) {
        break missingId;
      }

      id = R.id.pin_success_group;
      Group pinSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinSuccessGroup == null) {
        break missingId;
      }

      id = R.id.success_card;
      CardView successCard = ViewBindings.findChildViewById(rootView, id);
      if (successCard == null) {
        break missingId;
      }

      id = R.id.tv_pin_set_fail_status;
      TondoCorpTextView tvPinSetFailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPinSetFailStatus == null) {
        break missingId;
      }

      id = R.id.tv_pin_set_status;
      TondoCorpTextView tvPinSetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPinSetStatus == null) {
        break missingId;
      }

      id = R.id.txn_success_failure_desc;
      TondoCorpTextView txnSuccessFailureDesc = ViewBindings.findChildViewById(rootView, id);
      if (txnSuccessFailureDesc == null) {
        break missingId;
      }

      return new FragmentSetPinCompletedBinding((ConstraintLayout) rootView, btnHome, btnRetry,
          failureCard, pinFailedGroup, pinFailureDesc, pinSetStatusFailIcon, pinSetStatusIcon,
          pinSuccessGroup, successCard, tvPinSetFailStatus, tvPinSetStatus, txnSuccessFailureDesc);
    }
    // Example: if btn_home resolves but btn_retry does not, id is R.id.btn_retry and
    // getResourceName yields its package:type/entry name; lookups later in the list are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
