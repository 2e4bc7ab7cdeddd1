/*
 * Binds the small dialog_ok layout, a ConstraintLayout root with an AppCompatButton and an
 * AppCompatTextView, to final fields. inflate creates the tree and bind checks the two ids,
 * returning the binding or throwing with the missing id's name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final AppCompatTextView tvTitleOk;

  private DialogOkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnOkay,
      @NonNull AppCompatTextView tvTitleOk) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvTitleOk = tvTitleOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Of the two lookups, btn_okay is checked first, so a layout missing both reports btn_okay.
    missingId: {
      id = R.id.btn_okay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tv_title_ok;
      AppCompatTextView tvTitleOk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogOkBinding((ConstraintLayout) rootView, btnOkay, tvTitleOk);
    }
    // The exception text is the fixed prefix joined with the resource name; for example, a missing
    // tv_title_ok gives that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
