/*
 * Holds typed references to the views of the mpin_bottom_sheet_dialog layout: a button, two
 * LinearLayoutCompat containers, four edit texts pin1 to pin4, and two RegulerTextView labels
 * under a ConstraintLayout root. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up each child by id and only then calls the private constructor, so every
 * public view field of an instance is non-null. A layout lacking any of those ids makes bind throw
 * a NullPointerException that names the id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class MpinBottomSheetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayoutCompat llClose;

  @NonNull
  public final AppCompatEditText pin1;

  @NonNull
  public final AppCompatEditText pin2;

  @NonNull
  public final AppCompatEditText pin3;

  @NonNull
  public final AppCompatEditText pin4;

  @NonNull
  public final LinearLayoutCompat shareLinearLayout;

  @NonNull
  public final RegulerTextView txtWarningHeader;

  @NonNull
  public final RegulerTextView txtWarningSubHeader;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MpinBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayoutCompat llClose,
      @NonNull AppCompatEditText pin1, @NonNull AppCompatEditText pin2,
      @NonNull AppCompatEditText pin3, @NonNull AppCompatEditText pin4,
      @NonNull LinearLayoutCompat shareLinearLayout, @NonNull RegulerTextView txtWarningHeader,
      @NonNull RegulerTextView txtWarningSubHeader) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llClose = llClose;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.shareLinearLayout = shareLinearLayout;
    this.txtWarningHeader = txtWarningHeader;
    this.txtWarningSubHeader = txtWarningSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpinBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpinBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view; with a null parent the root gets no parent-derived layout
    // parameters.
    View root = inflater.inflate(R.layout.mpin_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpinBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first one that is missing.
    int id;
    // Lookups run in the listed order and id is overwritten before each one: if btnNext and
    // llClose are found but pin1 is not, id still holds the pin1 id when the break leaves the
    // block, so the message below names pin1.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.pin1;
      AppCompatEditText pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin2;
      AppCompatEditText pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin3;
      AppCompatEditText pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin4;
      AppCompatEditText pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.shareLinearLayout;
      LinearLayoutCompat shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLinearLayout == null) {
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

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new MpinBottomSheetDialogBinding((ConstraintLayout) rootView, btnNext, llClose, pin1,
          pin2, pin3, pin4, shareLinearLayout, txtWarningHeader, txtWarningSubHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
