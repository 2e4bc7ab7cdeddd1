/*
 * Holds typed references to the seven required child views of the error_bottom_sheet_dialog
 * layout, whose root is a LinearLayoutCompat. The inflate overloads build that root from the
 * layout and end in bind. bind looks up each child by id and either returns a populated instance
 * or throws, naming the first id it could not find. Callers get the root through getRoot and reach
 * the image, text and layout children through the public fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ErrorBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgHeader;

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
   * Called only from bind once all seven lookups have succeeded; it just stores the references.
   */
  private ErrorBottomSheetDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgHeader, @NonNull LinearLayoutCompat llClkRbi,
      @NonNull LinearLayoutCompat shareLinearLayout, @NonNull RegulerTextView txtNote,
      @NonNull RegulerTextView txtText, @NonNull RegulerTextView txtWarningHeader,
      @NonNull RegulerTextView txtWarningSubHeader) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llClkRbi = llClkRbi;
    this.shareLinearLayout = shareLinearLayout;
    this.txtNote = txtNote;
    this.txtText = txtText;
    this.txtWarningHeader = txtWarningHeader;
    this.txtWarningSubHeader = txtWarningSubHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // the addView step below does the attaching.
    View root = inflater.inflate(R.layout.error_bottom_sheet_dialog, parent, false);
    // Passing true with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id set to the id just
    // tried; later views are then not looked up.
    missingId: {
      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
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

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new ErrorBottomSheetDialogBinding((LinearLayoutCompat) rootView, imgHeader, llClkRbi,
          shareLinearLayout, txtNote, txtText, txtWarningHeader, txtWarningSubHeader);
    }
    // getResourceName returns the package:type/entry form, so a missing txtNote is reported with a
    // name ending in id/txtNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
