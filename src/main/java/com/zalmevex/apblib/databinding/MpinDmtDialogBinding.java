/*
 * Binds the mpin_dmt_dialog layout, whose root is a LinearLayout, to a PinView and a header text
 * view. inflate creates the root and passes it to bind. bind finds pin_view and then
 * tv_dialog_trns_header, and it builds the binding only when both exist; otherwise it throws with
 * the id that was not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.chaos.view.PinView;

public final class MpinDmtDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView tvDialogTrnsHeader;

  /**
   * Reached only from bind, so both view fields are non-null.
   */
  private MpinDmtDialogBinding(@NonNull LinearLayout rootView, @NonNull PinView pinView,
      @NonNull AppCompatTextView tvDialogTrnsHeader) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpinDmtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpinDmtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching is a separate step below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.mpin_dmt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpinDmtDialogBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first one that is missing.
    int id;
    // Because pin_view is checked first, a layout lacking both views reports only pin_view.
    missingId: {
      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      AppCompatTextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout raises ClassCastException only
      // after both views were found.
      return new MpinDmtDialogBinding((LinearLayout) rootView, pinView, tvDialogTrnsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
