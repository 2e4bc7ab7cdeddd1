/*
 * Gives typed access to the dilaog_nationality_err layout: a CardView root holding an OK button,
 * an ImageView and a TextView for the error text. The inflate overloads inflate the layout and
 * hand its root to bind. bind requires all three children to be present and returns a binding
 * holding them. A missing child makes it throw with that child's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * The root is stored as a CardView, and getRoot returns it with that type.
 */
public final class DilaogNationalityErrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogErrOk;

  @NonNull
  public final ImageView imgvDialogErr;

  @NonNull
  public final TextView tvDialogErrText;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private DilaogNationalityErrBinding(@NonNull CardView rootView, @NonNull Button btnDialogErrOk,
      @NonNull ImageView imgvDialogErr, @NonNull TextView tvDialogErrText) {
    this.rootView = rootView;
    this.btnDialogErrOk = btnDialogErrOk;
    this.imgvDialogErr = imgvDialogErr;
    this.tvDialogErrText = tvDialogErrText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and leaves attaching the root to the caller.
   */
  @NonNull
  public static DilaogNationalityErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogNationalityErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. addView does when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.dilaog_nationality_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogNationalityErrBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The resource ID contains a double underscore, while the field is named btnDialogErrOk.
      id = R.id.btn__dialog_err_ok;
      Button btnDialogErrOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogErrOk == null) {
        break missingId;
      }

      id = R.id.imgv_dialog_err;
      ImageView imgvDialogErr = ViewBindings.findChildViewById(rootView, id);
      if (imgvDialogErr == null) {
        break missingId;
      }

      id = R.id.tv_dialog_err_text;
      TextView tvDialogErrText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogErrText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new DilaogNationalityErrBinding((CardView) rootView, btnDialogErrOk, imgvDialogErr,
          tvDialogErrText);
    }
    // Converts the failed ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
