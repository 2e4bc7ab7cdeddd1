/*
 * Binds the dialog_mobile_validation_failed layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, a header and an error text view, and home and retry buttons, the last four of
 * custom view types. Callers use inflate, which defers to bind; bind resolves the five ids in
 * order, returns a binding only when all are found, and otherwise throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogMobileValidationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container inside the root, found by id like the leaf views rather than being the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final TondoCorpTextView errorMessage;

  @NonNull
  public final TondoCorpButton homeButton;

  @NonNull
  public final TondoCorpButton retryButton;

  private DialogMobileValidationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout, @NonNull TondoCorpTextView dialogHeader,
      @NonNull TondoCorpTextView errorMessage, @NonNull TondoCorpButton homeButton,
      @NonNull TondoCorpButton retryButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.dialogHeader = dialogHeader;
    this.errorMessage = errorMessage;
    this.homeButton = homeButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileValidationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileValidationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mobile_validation_failed, parent, false);
    // Only this branch touches parent, so a null parent is fine as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileValidationFailedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the constructor; falling through to the
    // code below always means failure.
    missingId: {
      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TondoCorpTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.homeButton;
      TondoCorpButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TondoCorpButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // All five references are known non-null here, matching the @NonNull fields; the root cast
      // assumes the layout's top element is a ConstraintLayout.
      return new DialogMobileValidationFailedBinding((ConstraintLayout) rootView,
          deviceDetailsLayout, dialogHeader, errorMessage, homeButton, retryButton);
    }
    // Builds the message from the id of the failed step; for example, a layout lacking retryButton
    // yields its resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
