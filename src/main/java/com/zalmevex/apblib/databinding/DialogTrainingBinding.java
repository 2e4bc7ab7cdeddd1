/*
 * Wraps the inflated training dialog layout and exposes its proceed button, skip text, close icon,
 * time-left row and four text views as fields. Either inflate method loads the layout and passes
 * its root to bind. bind resolves all eight children by ID and only then calls the private
 * constructor, so every field of a returned binding is non-null. A layout lacking any of those IDs
 * makes bind throw, naming the first ID that could not be found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogTrainingProceed;

  /**
   * Held as a TextView, unlike the proceed action, which is a Button. The view found under
   * btn_dialog_training_skip must be a TextView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnDialogTrainingSkip;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout llDialogTrainingTimeLeft;

  @NonNull
  public final TextView tvDialogTrainingDaysLeft;

  @NonNull
  public final TextView tvDialogTrainingMsg;

  @NonNull
  public final TextView tvDialogTrainingProductName;

  @NonNull
  public final TextView tvDialogTrainingRetailer;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private DialogTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogTrainingProceed, @NonNull TextView btnDialogTrainingSkip,
      @NonNull ImageView closeBtn, @NonNull LinearLayout llDialogTrainingTimeLeft,
      @NonNull TextView tvDialogTrainingDaysLeft, @NonNull TextView tvDialogTrainingMsg,
      @NonNull TextView tvDialogTrainingProductName, @NonNull TextView tvDialogTrainingRetailer) {
    this.rootView = rootView;
    this.btnDialogTrainingProceed = btnDialogTrainingProceed;
    this.btnDialogTrainingSkip = btnDialogTrainingSkip;
    this.closeBtn = closeBtn;
    this.llDialogTrainingTimeLeft = llDialogTrainingTimeLeft;
    this.tvDialogTrainingDaysLeft = tvDialogTrainingDaysLeft;
    this.tvDialogTrainingMsg = tvDialogTrainingMsg;
    this.tvDialogTrainingProductName = tvDialogTrainingProductName;
    this.tvDialogTrainingRetailer = tvDialogTrainingRetailer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_training, parent, false);
    // Requires a non-null parent in this case; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below. Because id is set just before
    // each lookup, it names the failing view: for example, if only close_btn is absent, the first
    // two lookups pass and the message names close_btn.
    missingId: {
      id = R.id.btn_dialog_training_proceed;
      Button btnDialogTrainingProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTrainingProceed == null) {
        break missingId;
      }

      id = R.id.btn_dialog_training_skip;
      TextView btnDialogTrainingSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTrainingSkip == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ll_dialog_training_timeLeft;
      LinearLayout llDialogTrainingTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (llDialogTrainingTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_days_left;
      TextView tvDialogTrainingDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrainingDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_msg;
      TextView tvDialogTrainingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrainingMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_product_name;
      TextView tvDialogTrainingProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrainingProductName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_training_retailer;
      TextView tvDialogTrainingRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrainingRetailer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new DialogTrainingBinding((RelativeLayout) rootView, btnDialogTrainingProceed,
          btnDialogTrainingSkip, closeBtn, llDialogTrainingTimeLeft, tvDialogTrainingDaysLeft,
          tvDialogTrainingMsg, tvDialogTrainingProductName, tvDialogTrainingRetailer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
