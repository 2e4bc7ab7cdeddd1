/*
 * Keeps typed references to the views of the custom_activity_log_layout layout, whose root is a
 * CardView, so callers reach each row without their own findViewById calls. Callers get an
 * instance only through inflate or bind. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout, optionally attaches it, and hands the root to bind. bind
 * resolves all twenty-one required children in a fixed order. It builds the binding only when
 * every one exists; otherwise it throws, naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;

/**
 * A class allows access to child views of view. That should be used to
 * reference child views from Java code.
 */
public final class CustomActivityLogLayoutBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final CardView rootView;

  /**
   * {@link TextView} that displays the transaction amount label.
   */
  @NonNull
  public final TextView amountLabelText;

  /**
   * {@link ConstraintLayout} containing the transaction amount row.
   */
  @NonNull
  public final ConstraintLayout amountLayout;

  /**
   * {@link TextView} displaying the transaction amount value.
   */
  @NonNull
  public final TextView amountValueText;

  /**
   * {@link TextView} that displays the card number label.
   */
  @NonNull
  public final TextView cardNumberLabelText;

  /**
   * {@link ConstraintLayout} containing the card number row.
   */
  @NonNull
  public final ConstraintLayout cardNumberLayout;

  /**
   * {@link TextView} displaying the card number.
   */
  @NonNull
  public final TextView cardNumberValueText;

  /**
   * {@link TextView} that displays the transaction date.
   */
  @NonNull
  public final TextView dateText;

  /**
   * {@link TextView} that displays the description label.
   */
  @NonNull
  public final TextView descriptionLabelText;

  /**
   * {@link ConstraintLayout} containing the description row.
   */
  @NonNull
  public final ConstraintLayout descriptionLayout;

  /**
   * {@link TextView} displaying the transaction description.
   */
  @NonNull
  public final TextView descriptionValueText;

  /**
   * {@link TextView} that displays the mobile number label.
   */
  @NonNull
  public final TextView mobileNumberLabelText;

  /**
   * {@link ConstraintLayout} containing the mobile number row.
   */
  @NonNull
  public final ConstraintLayout mobileNumberLayout;

  /**
   * {@link TextView} displaying the mobile number.
   */
  @NonNull
  public final TextView mobileNumberValueText;

  /**
   * {@link TextView} that displays the RRN label.
   */
  @NonNull
  public final TextView rrnLabelText;

  /**
   * {@link ConstraintLayout} containing the RRN row.
   */
  @NonNull
  public final ConstraintLayout rrnLayout;

  /**
   * {@link TextView} displaying the Retrieval Reference Number (RRN) value.
   */
  @NonNull
  public final TextView rrnValueText;

  /**
   * {@link TextView} that displays the transaction status.
   */
  @NonNull
  public final TextView statusText;

  /**
   * {@link TextView} that displays the transaction type label.
   */
  @NonNull
  public final TextView typeLabelText;

  /**
   * {@link ConstraintLayout} containing the transaction type row.
   */
  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * {@link TextView} displaying the transaction type.
   */
  @NonNull
  public final TextView typeValueText;

  /**
   * {@link TondoCorpButton} to view the transaction receipt.
   */
  @NonNull
  public final TondoCorpButton viewReceiptButton;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores the references and does no lookup of its own. The argument
   * order must match the call in bind, because most parameters share a type and a swap would still
   * compile but wire the wrong view to a field.
   */
  private CustomActivityLogLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView amountLabelText, @NonNull ConstraintLayout amountLayout,
      @NonNull TextView amountValueText, @NonNull TextView cardNumberLabelText,
      @NonNull ConstraintLayout cardNumberLayout, @NonNull TextView cardNumberValueText,
      @NonNull TextView dateText, @NonNull TextView descriptionLabelText,
      @NonNull ConstraintLayout descriptionLayout, @NonNull TextView descriptionValueText,
      @NonNull TextView mobileNumberLabelText, @NonNull ConstraintLayout mobileNumberLayout,
      @NonNull TextView mobileNumberValueText, @NonNull TextView rrnLabelText,
      @NonNull ConstraintLayout rrnLayout, @NonNull TextView rrnValueText,
      @NonNull TextView statusText, @NonNull TextView typeLabelText,
      @NonNull ConstraintLayout typeLayout, @NonNull TextView typeValueText,
      @NonNull TondoCorpButton viewReceiptButton) {
    // All fields are final, so a binding keeps pointing at the views it was built with; a freshly
    // inflated copy of the layout needs a new binding.
    this.rootView = rootView;
    this.amountLabelText = amountLabelText;
    this.amountLayout = amountLayout;
    this.amountValueText = amountValueText;
    this.cardNumberLabelText = cardNumberLabelText;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberValueText = cardNumberValueText;
    this.dateText = dateText;
    this.descriptionLabelText = descriptionLabelText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionValueText = descriptionValueText;
    this.mobileNumberLabelText = mobileNumberLabelText;
    this.mobileNumberLayout = mobileNumberLayout;
    this.mobileNumberValueText = mobileNumberValueText;
    this.rrnLabelText = rrnLabelText;
    this.rrnLayout = rrnLayout;
    this.rrnValueText = rrnValueText;
    this.statusText = statusText;
    this.typeLabelText = typeLabelText;
    this.typeLayout = typeLayout;
    this.typeValueText = typeValueText;
    this.viewReceiptButton = viewReceiptButton;
  }

  /**
   * Returns the CardView given to bind, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes from the XML are not applied, and the caller must attach the root itself.
   */
  @NonNull
  public static CustomActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With true it
    // would return the parent instead of the layout's root, and bind needs the CardView root. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.custom_activity_log_layout, parent, false);
    // Attaching is done by hand instead; passing true with a null parent reaches addView on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // May still throw if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches this layout, such as one inflated elsewhere; rootView
   * must be a CardView or the cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static CustomActivityLogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the error path, with
    // id still holding the id that failed. For example, if amountLabelText and amountLayout are
    // found but amountValueText is not, id equals R.id.amountValueText at the break, and that is
    // the name reported.
    missingId: {
      id = R.id.amountLabelText;
      // findChildViewById returns the view typed to the receiving variable, so a view under this
      // id of an unrelated class fails with ClassCastException rather than yielding null.
      TextView amountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelText == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountValueText;
      TextView amountValueText = ViewBindings.findChildViewById(rootView, id);
      if (amountValueText == null) {
        break missingId;
      }

      id = R.id.cardNumberLabelText;
      TextView cardNumberLabelText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabelText == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      ConstraintLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberValueText;
      TextView cardNumberValueText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValueText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionLabelText;
      TextView descriptionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelText == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionValueText;
      TextView descriptionValueText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueText == null) {
        break missingId;
      }

      id = R.id.mobileNumberLabelText;
      TextView mobileNumberLabelText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabelText == null) {
        break missingId;
      }

      id = R.id.mobileNumberLayout;
      ConstraintLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumberValueText;
      TextView mobileNumberValueText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberValueText == null) {
        break missingId;
      }

      id = R.id.rrnLabelText;
      TextView rrnLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rrnLabelText == null) {
        break missingId;
      }

      id = R.id.rrnLayout;
      ConstraintLayout rrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rrnLayout == null) {
        break missingId;
      }

      id = R.id.rrnValueText;
      TextView rrnValueText = ViewBindings.findChildViewById(rootView, id);
      if (rrnValueText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.typeLabelText;
      TextView typeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (typeLabelText == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeValueText;
      TextView typeValueText = ViewBindings.findChildViewById(rootView, id);
      if (typeValueText == null) {
        break missingId;
      }

      id = R.id.viewReceiptButton;
      // Looked up like the text views; the view under this id must be a TondoCorpButton.
      TondoCorpButton viewReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiptButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which is what lets every field
      // be declared NonNull.
      return new CustomActivityLogLayoutBinding((CardView) rootView, amountLabelText, amountLayout,
          amountValueText, cardNumberLabelText, cardNumberLayout, cardNumberValueText, dateText,
          descriptionLabelText, descriptionLayout, descriptionValueText, mobileNumberLabelText,
          mobileNumberLayout, mobileNumberValueText, rrnLabelText, rrnLayout, rrnValueText,
          statusText, typeLabelText, typeLayout, typeValueText, viewReceiptButton);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // so the message names the view instead of a number. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch layout mismatches must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
