/*
 * Binds a dialog layout whose ConstraintLayout root holds thirteen required children: one
 * LinearLayout, two Buttons, nine TextViews and one ImageView. inflate and bind share one path.
 * inflate builds R.layout.bene_verification_failure_dialog, optionally adds it to a parent, and
 * calls bind. bind resolves all thirteen ids in a fixed order before calling the private
 * constructor. The result holds final references into that one view tree, and getRoot returns the
 * root that bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BeneVerificationFailureDialogBinding implements ViewBinding {
  /**
   * Set once from the view handed to bind; it is cast to ConstraintLayout there, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout beneLayout;

  @NonNull
  public final Button cancelBttn;

  @NonNull
  public final TextView expandedAccountNumber;

  @NonNull
  public final TextView expandedAccountText;

  @NonNull
  public final TextView expandedBankName;

  @NonNull
  public final TextView expandedBankText;

  @NonNull
  public final TextView expandedBeneName;

  @NonNull
  public final TextView expandedIfscCode;

  @NonNull
  public final TextView expandedIfscText;

  @NonNull
  public final TextView expandedNameText;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final Button saveLaterBttn;

  @NonNull
  public final ImageView successImage;

  /**
   * Thirteen views plus the root. Nine of them share the TextView type, so a misplaced argument
   * among those nine still compiles and silently changes which view a field points to.
   */
  private BeneVerificationFailureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout beneLayout, @NonNull Button cancelBttn,
      @NonNull TextView expandedAccountNumber, @NonNull TextView expandedAccountText,
      @NonNull TextView expandedBankName, @NonNull TextView expandedBankText,
      @NonNull TextView expandedBeneName, @NonNull TextView expandedIfscCode,
      @NonNull TextView expandedIfscText, @NonNull TextView expandedNameText,
      @NonNull TextView reasonTv, @NonNull Button saveLaterBttn, @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.beneLayout = beneLayout;
    this.cancelBttn = cancelBttn;
    this.expandedAccountNumber = expandedAccountNumber;
    this.expandedAccountText = expandedAccountText;
    this.expandedBankName = expandedBankName;
    this.expandedBankText = expandedBankText;
    this.expandedBeneName = expandedBeneName;
    this.expandedIfscCode = expandedIfscCode;
    this.expandedIfscText = expandedIfscText;
    this.expandedNameText = expandedNameText;
    this.reasonTv = reasonTv;
    this.saveLaterBttn = saveLaterBttn;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the dialog root is returned
   * unattached.
   */
  @NonNull
  public static BeneVerificationFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneVerificationFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the check below so that
    // inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.bene_verification_failure_dialog, parent, false);
    // The root joins the parent before bind runs, so it is already attached if bind then throws
    // for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneVerificationFailureDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Thirteen lookups run from bene_layout to success_image. If cancel_bttn and reason_tv are
    // both missing, the block stops at the second lookup with id holding R.id.cancel_bttn, and
    // reason_tv is never looked up. Supplying one missing view can therefore reveal the next one
    // on a later run.
    missingId: {
      id = R.id.bene_layout;
      LinearLayout beneLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneLayout == null) {
        break missingId;
      }

      id = R.id.cancel_bttn;
      Button cancelBttn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBttn == null) {
        break missingId;
      }

      id = R.id.expanded_account_number;
      TextView expandedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (expandedAccountNumber == null) {
        break missingId;
      }

      id = R.id.expanded_account_text;
      TextView expandedAccountText = ViewBindings.findChildViewById(rootView, id);
      if (expandedAccountText == null) {
        break missingId;
      }

      id = R.id.expanded_bank_name;
      TextView expandedBankName = ViewBindings.findChildViewById(rootView, id);
      if (expandedBankName == null) {
        break missingId;
      }

      id = R.id.expanded_bank_text;
      TextView expandedBankText = ViewBindings.findChildViewById(rootView, id);
      if (expandedBankText == null) {
        break missingId;
      }

      id = R.id.expanded_bene_name;
      TextView expandedBeneName = ViewBindings.findChildViewById(rootView, id);
      if (expandedBeneName == null) {
        break missingId;
      }

      id = R.id.expanded_ifsc_code;
      TextView expandedIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (expandedIfscCode == null) {
        break missingId;
      }

      id = R.id.expanded_ifsc_text;
      TextView expandedIfscText = ViewBindings.findChildViewById(rootView, id);
      if (expandedIfscText == null) {
        break missingId;
      }

      id = R.id.expanded_name_text;
      TextView expandedNameText = ViewBindings.findChildViewById(rootView, id);
      if (expandedNameText == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.save_later_bttn;
      Button saveLaterBttn = ViewBindings.findChildViewById(rootView, id);
      if (saveLaterBttn == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // Control gets here only when all thirteen references are non-null; the cast is the last
      // step that can still fail.
      return new BeneVerificationFailureDialogBinding((ConstraintLayout) rootView, beneLayout,
          cancelBttn, expandedAccountNumber, expandedAccountText, expandedBankName,
          expandedBankText, expandedBeneName, expandedIfscCode, expandedIfscText, expandedNameText,
          reasonTv, saveLaterBttn, successImage);
    }
    // getResourceName gives the id's full package:type/entry name, and it throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
