/*
 * Binds the fragment_account_status layout, exposing a done button, a card container, a status
 * image and thirteen AppCompatTextViews under a ConstraintLayout root. The text views form six lbl
 * and txt pairs plus txtStatus. Inflation goes through bind, which checks sixteen child ids in
 * field order. It returns a fully populated holder or throws a NullPointerException naming the
 * first absent id, so a partly bound instance never exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Every field is final and public, so callers read views directly but cannot swap them after
 * construction.
 */
public final class FragmentAccountStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final CardView containerReviewAccount;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final AppCompatTextView lblAccHolderName;

  @NonNull
  public final AppCompatTextView lblAccHolderRelation;

  @NonNull
  public final AppCompatTextView lblAccNumber;

  @NonNull
  public final AppCompatTextView lblBank;

  @NonNull
  public final AppCompatTextView lblBankIfsc;

  @NonNull
  public final AppCompatTextView lblLimits;

  @NonNull
  public final AppCompatTextView txtAccHolderName;

  @NonNull
  public final AppCompatTextView txtAccHolderRelation;

  @NonNull
  public final AppCompatTextView txtAccNumber;

  @NonNull
  public final AppCompatTextView txtBank;

  @NonNull
  public final AppCompatTextView txtBankIfsc;

  @NonNull
  public final AppCompatTextView txtLimits;

  @NonNull
  public final AppCompatTextView txtStatus;

  /**
   * Arguments follow the same order as the lookups in bind. Keep both in step when adding a view,
   * because many share the AppCompatTextView type and a swapped pair would still compile.
   */
  private FragmentAccountStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull CardView containerReviewAccount,
      @NonNull AppCompatImageView imgStatus, @NonNull AppCompatTextView lblAccHolderName,
      @NonNull AppCompatTextView lblAccHolderRelation, @NonNull AppCompatTextView lblAccNumber,
      @NonNull AppCompatTextView lblBank, @NonNull AppCompatTextView lblBankIfsc,
      @NonNull AppCompatTextView lblLimits, @NonNull AppCompatTextView txtAccHolderName,
      @NonNull AppCompatTextView txtAccHolderRelation, @NonNull AppCompatTextView txtAccNumber,
      @NonNull AppCompatTextView txtBank, @NonNull AppCompatTextView txtBankIfsc,
      @NonNull AppCompatTextView txtLimits, @NonNull AppCompatTextView txtStatus) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.containerReviewAccount = containerReviewAccount;
    this.imgStatus = imgStatus;
    this.lblAccHolderName = lblAccHolderName;
    this.lblAccHolderRelation = lblAccHolderRelation;
    this.lblAccNumber = lblAccNumber;
    this.lblBank = lblBank;
    this.lblBankIfsc = lblBankIfsc;
    this.lblLimits = lblLimits;
    this.txtAccHolderName = txtAccHolderName;
    this.txtAccHolderRelation = txtAccHolderRelation;
    this.txtAccNumber = txtAccNumber;
    this.txtBank = txtBank;
    this.txtBankIfsc = txtBankIfsc;
    this.txtLimits = txtLimits;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout. bind's cast guarantees this type, so if the layout root
    // changes to another class, the failure happens at bind time.
    return rootView;
  }

  @NonNull
  public static FragmentAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout root. If it attached,
    // it would return parent instead, and bind would receive the wrong tree.
    View root = inflater.inflate(R.layout.fragment_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if both btnDone and txtStatus are absent, the
      // message names btnDone.
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Views placed inside this CardView are still found from rootView, because each lookup
      // searches all descendants.
      id = R.id.containerReviewAccount;
      CardView containerReviewAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerReviewAccount == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The lbl and txt views are separate ids. A pair missing only its txt half still fails, just
      // later in the sequence.
      id = R.id.lblAccHolderName;
      AppCompatTextView lblAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (lblAccHolderName == null) {
        break missingId;
      }

      id = R.id.lblAccHolderRelation;
      AppCompatTextView lblAccHolderRelation = ViewBindings.findChildViewById(rootView, id);
      if (lblAccHolderRelation == null) {
        break missingId;
      }

      id = R.id.lblAccNumber;
      AppCompatTextView lblAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAccNumber == null) {
        break missingId;
      }

      id = R.id.lblBank;
      AppCompatTextView lblBank = ViewBindings.findChildViewById(rootView, id);
      if (lblBank == null) {
        break missingId;
      }

      id = R.id.lblBankIfsc;
      AppCompatTextView lblBankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (lblBankIfsc == null) {
        break missingId;
      }

      id = R.id.lblLimits;
      AppCompatTextView lblLimits = ViewBindings.findChildViewById(rootView, id);
      if (lblLimits == null) {
        break missingId;
      }

      id = R.id.txtAccHolderName;
      AppCompatTextView txtAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccHolderName == null) {
        break missingId;
      }

      id = R.id.txtAccHolderRelation;
      AppCompatTextView txtAccHolderRelation = ViewBindings.findChildViewById(rootView, id);
      if (txtAccHolderRelation == null) {
        break missingId;
      }

      id = R.id.txtAccNumber;
      AppCompatTextView txtAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNumber == null) {
        break missingId;
      }

      id = R.id.txtBank;
      AppCompatTextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtBankIfsc;
      AppCompatTextView txtBankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtBankIfsc == null) {
        break missingId;
      }

      id = R.id.txtLimits;
      AppCompatTextView txtLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtLimits == null) {
        break missingId;
      }

      // This is the last of sixteen checks; passing it means every local holding a view is
      // non-null.
      id = R.id.txtStatus;
      AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new FragmentAccountStatusBinding((ConstraintLayout) rootView, btnDone,
          containerReviewAccount, imgStatus, lblAccHolderName, lblAccHolderRelation, lblAccNumber,
          lblBank, lblBankIfsc, lblLimits, txtAccHolderName, txtAccHolderRelation, txtAccNumber,
          txtBank, txtBankIfsc, txtLimits, txtStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
