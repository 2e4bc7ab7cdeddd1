/*
 * Gives typed references to the thirteen named views of the dialog_ivt_card_cost layout, whose
 * root is a ConstraintLayout. The two inflate methods inflate that layout and hand the root to
 * bind, which can also be called directly on a root inflated elsewhere. bind fetches each child by
 * id in a fixed order and stops at the first one that is absent, throwing with its resource name.
 * A binding therefore exists only when every view was found. The button field has a custom button
 * type, so the layout must declare that class or a subclass under btn_proceed.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;

public final class DialogIvtCardCostBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, which returns the ConstraintLayout type rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton btnProceed;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Typed as ConstraintLayout, so the view under this id must be a ConstraintLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvCardQty;

  @NonNull
  public final TextView tvCardTotal;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  private DialogIvtCardCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton btnProceed, @NonNull LinearLayout header2,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull ConstraintLayout linearLayout6, @NonNull TextView textView22,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView textView38,
      @NonNull TextView tvCardPrice, @NonNull TextView tvCardQty, @NonNull TextView tvCardTotal,
      @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.header2 = header2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView22 = textView22;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.tvCardPrice = tvCardPrice;
    this.tvCardQty = tvCardQty;
    this.tvCardTotal = tvCardTotal;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIvtCardCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIvtCardCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, since with it set the inflater returns the parent
    // instead of this layout's root; the root is added to parent by hand below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ivt_card_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIvtCardCostBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the first id that was not found.
    int id;
    missingId: {
      // With thirteen lookups, a layout lacking only tv_CardTotal makes the first eleven succeed,
      // leaves id at R.id.tv_CardTotal, and never looks up tv_dialog_gst_capture_title.
      id = R.id.btn_proceed;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view of another class under btn_proceed throws ClassCastException rather
      // than breaking out.
      TondoCorpButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.header2;
      LinearLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tv_CardPrice;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_CardQty;
      TextView tvCardQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCardQty == null) {
        break missingId;
      }

      id = R.id.tv_CardTotal;
      TextView tvCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTotal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast assumes the layout root
      // is a ConstraintLayout.
      return new DialogIvtCardCostBinding((ConstraintLayout) rootView, btnProceed, header2,
          linearLayout4, linearLayout5, linearLayout6, textView22, textView34, textView36,
          textView38, tvCardPrice, tvCardQty, tvCardTotal, tvDialogGstCaptureTitle);
    }
    // getResourceName turns the int id back into its package:id/name form, for example ending in
    // id/tv_CardTotal, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
