/*
 * Gives typed references to the twelve required child views of the dialog_selected_device_details
 * layout and to its ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * finds each child by id and passes all of them to the private constructor, so an instance exists
 * only when every child was found, and every public field is then non-null. If a child is missing,
 * bind throws instead of returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogSelectedDeviceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TondoCorpTextView deviceDetailsMessage;

  @NonNull
  public final TondoCorpTextView deviceIdLabel;

  @NonNull
  public final ConstraintLayout deviceIdLayout;

  @NonNull
  public final TondoCorpTextView deviceIdValue;

  @NonNull
  public final TondoCorpTextView deviceMakeLabel;

  @NonNull
  public final ConstraintLayout deviceMakeLayout;

  @NonNull
  public final TondoCorpTextView deviceMakeValue;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpButton noButton;

  @NonNull
  public final TondoCorpButton yesButton;

  /**
   * Called only from bind after all lookups succeed; it stores each argument as given, without
   * checks.
   */
  private DialogSelectedDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TondoCorpTextView deviceDetailsMessage, @NonNull TondoCorpTextView deviceIdLabel,
      @NonNull ConstraintLayout deviceIdLayout, @NonNull TondoCorpTextView deviceIdValue,
      @NonNull TondoCorpTextView deviceMakeLabel, @NonNull ConstraintLayout deviceMakeLayout,
      @NonNull TondoCorpTextView deviceMakeValue, @NonNull TondoCorpTextView dialogHeader,
      @NonNull ImageButton ivCross, @NonNull TondoCorpButton noButton,
      @NonNull TondoCorpButton yesButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceDetailsMessage = deviceDetailsMessage;
    this.deviceIdLabel = deviceIdLabel;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdValue = deviceIdValue;
    this.deviceMakeLabel = deviceMakeLabel;
    this.deviceMakeLayout = deviceMakeLayout;
    this.deviceMakeValue = deviceMakeValue;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // below so that it happens before bind runs.
    View root = inflater.inflate(R.layout.dialog_selected_device_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; if
    // bind then throws, the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedDeviceDetailsBinding bind(@NonNull View rootView) {
    // Looks up each child in order; on the first missing one, breaks out with its id.
    int id;
    // The block's last statement returns, so the code after the block runs only after a break from
    // a failed lookup.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the failing id; for example,
      // if deviceIdLabel is absent, id is R.id.deviceIdLabel and the nine later lookups never run.
      id = R.id.deviceDetailsLayout;
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // view has the id; a view of another type fails the cast at this assignment with
      // ClassCastException instead of causing a break.
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceDetailsMessage;
      TondoCorpTextView deviceDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsMessage == null) {
        break missingId;
      }

      id = R.id.deviceIdLabel;
      TondoCorpTextView deviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLabel == null) {
        break missingId;
      }

      id = R.id.deviceIdLayout;
      ConstraintLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.deviceIdValue;
      TondoCorpTextView deviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdValue == null) {
        break missingId;
      }

      id = R.id.deviceMakeLabel;
      TondoCorpTextView deviceMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceMakeLabel == null) {
        break missingId;
      }

      id = R.id.deviceMakeLayout;
      ConstraintLayout deviceMakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceMakeLayout == null) {
        break missingId;
      }

      id = R.id.deviceMakeValue;
      TondoCorpTextView deviceMakeValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceMakeValue == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.noButton;
      TondoCorpButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      TondoCorpButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all children were found.
      return new DialogSelectedDeviceDetailsBinding((ConstraintLayout) rootView,
          deviceDetailsLayout, deviceDetailsMessage, deviceIdLabel, deviceIdLayout, deviceIdValue,
          deviceMakeLabel, deviceMakeLayout, deviceMakeValue, dialogHeader, ivCross, noButton,
          yesButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result; a caller that wants to recover has to catch the
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
