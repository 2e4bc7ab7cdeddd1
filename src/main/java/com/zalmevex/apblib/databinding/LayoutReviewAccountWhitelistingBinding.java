/*
 * Binds the views of the review-account card layout into one object of typed fields, so callers
 * can read the account labels and values without looking each one up. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind casts the root to a card and finds each required child by
 * its ID in a fixed order. It stops at the first one that is absent and turns that ID into a
 * resource name for the thrown error. Every field is final and is set once by the private
 * constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutReviewAccountWhitelistingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind reuses the root, cast to a card, instead of looking up a child,
   * so changes made through either field act on one view.
   */
  @NonNull
  public final CardView containerReviewAccount;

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
  public final AppCompatTextView lblHeader;

  @NonNull
  public final AppCompatTextView lblLimits;

  @NonNull
  public final AppCompatTextView lblNote;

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

  private LayoutReviewAccountWhitelistingBinding(@NonNull CardView rootView,
      @NonNull CardView containerReviewAccount, @NonNull AppCompatTextView lblAccHolderName,
      @NonNull AppCompatTextView lblAccHolderRelation, @NonNull AppCompatTextView lblAccNumber,
      @NonNull AppCompatTextView lblBank, @NonNull AppCompatTextView lblBankIfsc,
      @NonNull AppCompatTextView lblHeader, @NonNull AppCompatTextView lblLimits,
      @NonNull AppCompatTextView lblNote, @NonNull AppCompatTextView txtAccHolderName,
      @NonNull AppCompatTextView txtAccHolderRelation, @NonNull AppCompatTextView txtAccNumber,
      @NonNull AppCompatTextView txtBank, @NonNull AppCompatTextView txtBankIfsc,
      @NonNull AppCompatTextView txtLimits) {
    this.rootView = rootView;
    this.containerReviewAccount = containerReviewAccount;
    this.lblAccHolderName = lblAccHolderName;
    this.lblAccHolderRelation = lblAccHolderRelation;
    this.lblAccNumber = lblAccNumber;
    this.lblBank = lblBank;
    this.lblBankIfsc = lblBankIfsc;
    this.lblHeader = lblHeader;
    this.lblLimits = lblLimits;
    this.lblNote = lblNote;
    this.txtAccHolderName = txtAccHolderName;
    this.txtAccHolderRelation = txtAccHolderRelation;
    this.txtAccNumber = txtAccNumber;
    this.txtBank = txtBank;
    this.txtBankIfsc = txtBankIfsc;
    this.txtLimits = txtLimits;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewAccountWhitelistingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes from the XML get no container
    // to apply to, and the view is not attached anywhere; the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewAccountWhitelistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it, while false keeps it
    // from attaching; attaching is done separately below so that bind always receives the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.layout_review_account_whitelisting, parent, false);
    // With attachToParent true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewAccountWhitelistingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first required view
    // that was absent.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup runs if bind is given a view that is
      // not a CardView.
      CardView containerReviewAccount = (CardView) rootView;

      id = R.id.lblAccHolderName;
      // The lookups run in this fixed order, so when two views are absent only the first is
      // reported, for example lblAccHolderName ahead of lblNote.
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

      id = R.id.lblHeader;
      AppCompatTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.lblLimits;
      AppCompatTextView lblLimits = ViewBindings.findChildViewById(rootView, id);
      if (lblLimits == null) {
        break missingId;
      }

      id = R.id.lblNote;
      AppCompatTextView lblNote = ViewBindings.findChildViewById(rootView, id);
      if (lblNote == null) {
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

      // Reached only when all fourteen lookups found a view; the root appears both as rootView and
      // as containerReviewAccount.
      return new LayoutReviewAccountWhitelistingBinding((CardView) rootView, containerReviewAccount,
          lblAccHolderName, lblAccHolderRelation, lblAccNumber, lblBank, lblBankIfsc, lblHeader,
          lblLimits, lblNote, txtAccHolderName, txtAccHolderRelation, txtAccNumber, txtBank,
          txtBankIfsc, txtLimits);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing txtLimits
    // gives a message ending in id/txtLimits rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
