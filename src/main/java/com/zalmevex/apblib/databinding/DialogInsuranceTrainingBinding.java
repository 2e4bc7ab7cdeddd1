/*
 * Gives typed references to the views of the dialog_insurance_training layout. Both inflate
 * methods inflate that layout and pass its root to bind. Callers may also call bind on a root they
 * inflated themselves. bind looks up all seven required children by id and builds the binding only
 * when every one is found; otherwise it throws, naming the first id that was missing. The fields
 * are final, so the binding holds the views found at bind time.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogInsuranceTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClickableText;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvTitle;

  private DialogInsuranceTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnProceed, @NonNull LinearLayout llMobile, @NonNull TextView tvCancel,
      @NonNull TextView tvClickableText, @NonNull TextView tvDetail1, @NonNull TextView tvMobileNo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.llMobile = llMobile;
    this.tvCancel = tvCancel;
    this.tvClickableText = tvClickableText;
    this.tvDetail1 = tvDetail1;
    this.tvMobileNo = tvMobileNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because inflating with attach set would return the parent rather
    // than the layout root that bind needs. Passing parent still lets layout params be built for
    // it. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insurance_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceTrainingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the first id that was not found.
    int id;
    missingId: {
      // Example: if btn_proceed and ll_mobile are found but tv_cancel is not, id stays
      // R.id.tv_cancel and the remaining views are not looked up.
      id = R.id.btn_proceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clickableText;
      TextView tvClickableText = ViewBindings.findChildViewById(rootView, id);
      if (tvClickableText == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new DialogInsuranceTrainingBinding((RelativeLayout) rootView, btnProceed, llMobile,
          tvCancel, tvClickableText, tvDetail1, tvMobileNo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
