/*
 * Binds the warning_bottom_sheet_dialog layout to typed fields: an image, two LinearLayoutCompat
 * containers and four RegulerTextView texts under a ConstraintLayout root. Callers inflate it
 * detached or into a parent, and bind then resolves each of the seven children by id in
 * declaration order. It builds the binding only when all seven are present and otherwise throws
 * with the name of the first missing id. Fields are final, so each inflated tree needs its own
 * binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class WarningBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSegment;

  @NonNull
  public final LinearLayoutCompat llClkRbi;

  @NonNull
  public final LinearLayoutCompat shareLinearLayout;

  @NonNull
  public final RegulerTextView txtNote;

  @NonNull
  public final RegulerTextView txtText;

  @NonNull
  public final RegulerTextView txtWarningHeader;

  @NonNull
  public final RegulerTextView txtWarningSubHeader;

  /**
   * Private, so instances are made only by bind, once every required child has been found.
   */
  private WarningBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSegment, @NonNull LinearLayoutCompat llClkRbi,
      @NonNull LinearLayoutCompat shareLinearLayout, @NonNull RegulerTextView txtNote,
      @NonNull RegulerTextView txtText, @NonNull RegulerTextView txtWarningHeader,
      @NonNull RegulerTextView txtWarningSubHeader) {
    this.rootView = rootView;
    this.imgSegment = imgSegment;
    this.llClkRbi = llClkRbi;
    this.shareLinearLayout = shareLinearLayout;
    this.txtNote = txtNote;
    this.txtText = txtText;
    this.txtWarningHeader = txtWarningHeader;
    this.txtWarningSubHeader = txtWarningSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to place getRoot() in a dialog or other
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; parent, when given, only
    // supplies layout params, and adding is done by hand below.
    View root = inflater.inflate(R.layout.warning_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the new root, so ids elsewhere in the parent are never matched.
    return bind(root);
  }

  @NonNull
  public static WarningBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so with img_segment and txtNote both absent the error names
      // img_segment.
      id = R.id.img_segment;
      AppCompatImageView imgSegment = ViewBindings.findChildViewById(rootView, id);
      if (imgSegment == null) {
        break missingId;
      }

      id = R.id.ll_clk_rbi;
      LinearLayoutCompat llClkRbi = ViewBindings.findChildViewById(rootView, id);
      if (llClkRbi == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayoutCompat shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
        break missingId;
      }

      id = R.id.txtNote;
      // The lookup returns the view as the declared RegulerTextView type; the layout must use that
      // class for these ids.
      RegulerTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtText;
      RegulerTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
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

      // Reached only with all seven children non-null; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new WarningBottomSheetDialogBinding((ConstraintLayout) rootView, imgSegment, llClkRbi,
          shareLinearLayout, txtNote, txtText, txtWarningHeader, txtWarningSubHeader);
    }
    // id holds the value from the failed lookup, and getResourceName turns it into the
    // package:type/name form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
