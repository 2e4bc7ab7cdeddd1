/*
 * Binds dialog_low_battery: an inner details ConstraintLayout, a message text, a header text, a
 * close image button and an OK button. Control runs from inflate to bind, or straight to bind for
 * a tree that already exists. bind resolves five children in turn and returns a binding only when
 * every one exists. The first absent id ends the search and is named in a NullPointerException.
 * The root is never looked up by id; it is only cast.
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

public final class DialogLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, separate from the private root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TondoCorpTextView deviceDetailsMessage;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpButton okButton;

  private DialogLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TondoCorpTextView deviceDetailsMessage, @NonNull TondoCorpTextView dialogHeader,
      @NonNull ImageButton ivCross, @NonNull TondoCorpButton okButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceDetailsMessage = deviceDetailsMessage;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout parameters from it
    // without adding the view. The add happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowBatteryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.deviceDetailsLayout;
      // findChildViewById searches the root's descendants, not the root itself, so this matches
      // the inner container rather than the outer ConstraintLayout.
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceDetailsMessage;
      TondoCorpTextView deviceDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsMessage == null) {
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

      id = R.id.okButton;
      // The found view must really be a TondoCorpButton; any other widget type fails the implicit
      // cast at this assignment.
      TondoCorpButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogLowBatteryBinding((ConstraintLayout) rootView, deviceDetailsLayout,
          deviceDetailsMessage, dialogHeader, ivCross, okButton);
    }
    // For example, if ivCross is absent, id still holds R.id.ivCross from the last assignment, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
