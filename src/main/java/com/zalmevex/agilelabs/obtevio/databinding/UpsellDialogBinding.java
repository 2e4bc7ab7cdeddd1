/*
 * Wraps an inflated view tree whose root is a RelativeLayout and exposes thirteen of its child
 * views as final fields. inflate turns the layout resource into views and hands the root to bind,
 * which looks up each required child by ID in a fixed order and builds the instance through the
 * private constructor only once all are found. If any child is missing, bind stops at that one and
 * throws a NullPointerException naming its resource, so an instance never holds a null field.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class UpsellDialogBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the ID retailerTypefaceView, not from an ID matching this field's name.
   */
  @NonNull
  public final RetailerTypefaceView textViewFirst;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  /**
   * Filled from the ID dth_prepaid_selection_dialog_constraintLayout, whose name differs from the
   * field's.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final RetailerTypefaceView textViewSecond;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final RetailerTypefaceView textViewThird;

  @NonNull
  public final RetailerTypefaceView textViewFourth;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final RetailerTypefaceView textViewFifth;

  @NonNull
  public final RetailerTypefaceView textViewSixth;

  /**
   * Private so instances come only from bind, after each argument has been found non-null.
   */
  private UpsellDialogBinding(@NonNull RelativeLayout rootView, @NonNull RetailerTypefaceView textViewFirst,
      @NonNull LinearLayout linearLayoutFirst, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayoutSecond, @NonNull AppCompatImageView imageViewFirst,
      @NonNull RetailerTypefaceView textViewSecond, @NonNull AppCompatImageView imageViewSecond,
      @NonNull RetailerTypefaceView textViewThird, @NonNull RetailerTypefaceView textViewFourth,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull RetailerTypefaceView textViewFifth, @NonNull RetailerTypefaceView textViewSixth) {
    this.rootView = rootView;
    this.textViewFirst = textViewFirst;
    this.linearLayoutFirst = linearLayoutFirst;
    this.constraintLayout = constraintLayout;
    this.linearLayoutSecond = linearLayoutSecond;
    this.imageViewFirst = imageViewFirst;
    this.textViewSecond = textViewSecond;
    this.imageViewSecond = imageViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps it from attaching the root itself while parent still
   * supplies layout params; the root is added only when attachToParent is set, in which case
   * parent must be non-null. Since bind throws on any missing child, this never returns a partly
   * filled binding.
   */
  @NonNull
  public static UpsellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upsell_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; each ID is written to id just before its search, so
   * when the block is left early id still names the view that was not found.
   */
  @NonNull
  public static UpsellDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every break jumps past the return to the error path, and the binding is built only when all
    // thirteen lookups succeed. For example, if imageViewSecond is absent, id holds
    // R.id.imageViewSecond at the break, the message names that resource, and textViewThird onward
    // are never searched.
    missingId: {
      id = R.id.retailerTypefaceView;
      // findChildViewById looks beneath rootView and yields null when nothing carries this ID,
      // which is what triggers the break.
      RetailerTypefaceView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.linearLayoutFirst;
      LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.dth_prepaid_selection_dialog_constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutSecond;
      LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.imageViewFirst;
      AppCompatImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.textViewSecond;
      RetailerTypefaceView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.imageViewSecond;
      AppCompatImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.textViewThird;
      RetailerTypefaceView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.textViewFourth;
      RetailerTypefaceView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.buttonFirst;
      AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.textViewFifth;
      RetailerTypefaceView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.textViewSixth;
      RetailerTypefaceView textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all children are found.
      return new UpsellDialogBinding((RelativeLayout) rootView, textViewFirst, linearLayoutFirst,
          constraintLayout, linearLayoutSecond, imageViewFirst, textViewSecond, imageViewSecond,
          textViewThird, textViewFourth, buttonFirst, buttonSecond, textViewFifth, textViewSixth);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
