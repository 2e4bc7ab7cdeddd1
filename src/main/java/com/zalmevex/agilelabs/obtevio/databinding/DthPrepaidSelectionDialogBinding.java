/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root holding a
 * button, a nested ConstraintLayout, three image views, three LinearLayouts and three custom text
 * views. Callers either use inflate, which builds the layout and hands its root to bind, or call
 * bind on a view tree they already hold. bind resolves all eleven children by id before the
 * private constructor runs, so a returned instance never holds a missing view, and getRoot returns
 * the root that was passed in.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class DthPrepaidSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final RetailerTypefaceView firstLabel;

  /**
   * Bound to the view with id ivBackButton, so search the layout by that id, not by this field's
   * name.
   */
  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final RetailerTypefaceView secondLabel;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  /**
   * Bound to the same id constant the customer number binding uses for its secondText, since R.id
   * values are shared by name across layouts; this layout must keep a view with that id.
   */
  @NonNull
  public final RetailerTypefaceView thirdLabel;

  /**
   * Arguments are positional and their order differs from the field order; firstImage and
   * secondImage are both ImageView, so swapping them at the call in bind would compile and
   * silently wire the wrong views.
   */
  private DthPrepaidSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView primaryImage, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstOptionLayout,
      @NonNull LinearLayout secondOptionLayout, @NonNull LinearLayout thirdOptionLayout,
      @NonNull RetailerTypefaceView firstLabel, @NonNull RetailerTypefaceView secondLabel,
      @NonNull RetailerTypefaceView thirdLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.firstOptionLayout = firstOptionLayout;
    this.firstLabel = firstLabel;
    this.primaryImage = primaryImage;
    this.secondImage = secondImage;
    this.secondOptionLayout = secondOptionLayout;
    this.secondLabel = secondLabel;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthPrepaidSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it; attaching
    // stays false here and addView below does it when asked, so bind always sees the inflated root
    // itself.
    View root = inflater.inflate(R.layout.dth_prepaid_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthPrepaidSelectionDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the error code after it, so reaching the return
    // means every lookup succeeded; id must be assigned before each lookup for the message to name
    // the right view.
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches below rootView and returns null when no view has the id; a
      // match of the wrong class throws ClassCastException at this assignment instead of taking
      // the missing-view path.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.dth_prepaid_selection_dialog_constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_option_layout;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.secondOptionLayout;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.third_option_layout;
      LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      RetailerTypefaceView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      RetailerTypefaceView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.frag_airtel_all_ads_enter_customer_number_secondText;
      RetailerTypefaceView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new DthPrepaidSelectionDialogBinding((ConstraintLayout) rootView, actionButton,
          contentLayout, primaryImage, firstImage, secondImage, firstOptionLayout,
          secondOptionLayout, thirdOptionLayout, firstLabel, secondLabel, thirdLabel);
    }
    // Example: if firstImage is absent, id still holds R.id.firstImage and getResourceName expands
    // it to its full package:id/firstImage name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
