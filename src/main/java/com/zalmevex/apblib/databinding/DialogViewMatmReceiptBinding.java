/*
 * Maps the dialog_view_matm_receipt layout onto typed fields: a ConstraintLayout root containing a
 * second ConstraintLayout, actionLayout, two custom-class buttons for cancel and print, and an
 * ImageView for the receipt. Inflation and binding follow one path: the inflate overloads build
 * the tree, then bind finds each child by ID. bind constructs the binding only if all four are
 * present, and otherwise throws with the missing ID's name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;

public final class DialogViewMatmReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout from the root, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TondoCorpButton cancelButton;

  @NonNull
  public final TondoCorpButton printButton;

  @NonNull
  public final ImageView receiptImage;

  private DialogViewMatmReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull TondoCorpButton cancelButton,
      @NonNull TondoCorpButton printButton, @NonNull ImageView receiptImage) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancelButton = cancelButton;
    this.printButton = printButton;
    this.receiptImage = receiptImage;
  }

  /**
   * Typed as ConstraintLayout to match the cast applied in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewMatmReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewMatmReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView does it below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_matm_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewMatmReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order actionLayout, cancelButton, printButton, receiptImage. The first
    // null one ends the block with id still set to its ID.
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TondoCorpButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.printButton;
      TondoCorpButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.receiptImage;
      ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogViewMatmReceiptBinding((ConstraintLayout) rootView, actionLayout,
          cancelButton, printButton, receiptImage);
    }
    // Converts the leftover numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
