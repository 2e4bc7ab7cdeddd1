/*
 * Maps the exit_bottom_sheet_dialog layout onto a LinearLayoutCompat root and seven required
 * children: two AppCompatButton views, an image, a LinearLayoutCompat and three RegulerTextView
 * views. inflate creates the view tree and hands it to bind. bind resolves the children in
 * declaration order and either constructs the binding or throws at the first absent id. Callers
 * reach the children through public final fields that do not change after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ExitBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final LinearLayoutCompat shareLinearLayout;

  @NonNull
  public final RegulerTextView txtNote;

  @NonNull
  public final RegulerTextView txtWarningHeader;

  @NonNull
  public final RegulerTextView txtWarningSubHeader;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ExitBottomSheetDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull AppCompatImageView imgHeader, @NonNull LinearLayoutCompat shareLinearLayout,
      @NonNull RegulerTextView txtNote, @NonNull RegulerTextView txtWarningHeader,
      @NonNull RegulerTextView txtWarningSubHeader) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgHeader = imgHeader;
    this.shareLinearLayout = shareLinearLayout;
    this.txtNote = txtNote;
    this.txtWarningHeader = txtWarningHeader;
    this.txtWarningSubHeader = txtWarningSubHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.exit_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; with a null one this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the break leaves the failing id behind; for example, if
    // btnNo is found and btnYes is absent, the block exits with id equal to R.id.btnYes.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayoutCompat shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.txtNote;
      RegulerTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtWarningHeader;
      RegulerTextView txtWarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningHeader == null) {
        break missingId;
      }

      id = R.id.txtWarningSubHeader;
      RegulerTextView txtWarningSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningSubHeader == null) {
        break missingId;
      }

      // The cast is checked only at runtime, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ExitBottomSheetDialogBinding((LinearLayoutCompat) rootView, btnNo, btnYes,
          imgHeader, shareLinearLayout, txtNote, txtWarningHeader, txtWarningSubHeader);
    }
    // Resolves the failing id to its resource name for the message; for example, a missing txtNote
    // gives a name ending in id/txtNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
