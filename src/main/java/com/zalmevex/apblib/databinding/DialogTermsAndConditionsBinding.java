/*
 * Wraps the inflated terms-and-conditions dialog layout, exposing its accept and decline buttons,
 * close button, header, body text and two inner constraint layouts as fields. The inflate methods
 * load the layout and pass the root to bind. bind looks up all seven children by ID in a fixed
 * order and builds the binding only if every one exists; otherwise it throws with the name of the
 * first missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  /**
   * Root view as given to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton acceptButton;

  @NonNull
  public final TondoCorpButton declineButton;

  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final ConstraintLayout deviceMakeLayout;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpTextView termsAndConditionsText;

  /**
   * Only bind calls this, after null-checking each view.
   */
  private DialogTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton acceptButton, @NonNull TondoCorpButton declineButton,
      @NonNull ConstraintLayout deviceDetailsLayout, @NonNull ConstraintLayout deviceMakeLayout,
      @NonNull TondoCorpTextView dialogHeader, @NonNull ImageButton ivCross,
      @NonNull TondoCorpTextView termsAndConditionsText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceMakeLayout = deviceMakeLayout;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is what bind needs; parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found.
    // For example, with acceptButton present but declineButton absent, the message names
    // declineButton.
    missingId: {
      id = R.id.acceptButton;
      TondoCorpButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      TondoCorpButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceMakeLayout;
      ConstraintLayout deviceMakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMakeLayout == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TondoCorpTextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new DialogTermsAndConditionsBinding((ConstraintLayout) rootView, acceptButton,
          declineButton, deviceDetailsLayout, deviceMakeLayout, dialogHeader, ivCross,
          termsAndConditionsText);
    }
    // getResourceName yields the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
