/*
 * Binds dialog_material_mpin, whose LinearLayoutCompat root holds a submit button and an edit
 * text. inflate builds the tree and passes it to bind. bind checks both children in order and
 * returns an instance only when both are present; otherwise it throws with the missing id's name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;

public final class DialogMaterialMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The view under et_mpin must be a RegularEditText; any other type fails the implicit cast in
   * bind.
   */
  @NonNull
  public final RegularEditText etMpin;

  private DialogMaterialMpinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull RegularEditText etMpin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMpin = etMpin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_material_mpin, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialMpinBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The id is et_mpin, which yields the field name etMpin.
      id = R.id.et_mpin;
      RegularEditText etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's top element must be of that class.
      return new DialogMaterialMpinBinding((LinearLayoutCompat) rootView, btnSubmit, etMpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
