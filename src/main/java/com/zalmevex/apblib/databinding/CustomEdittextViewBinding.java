package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A class allows access to child views of view. That should be used to
 * reference child views from Java code.
 */
public final class CustomEdittextViewBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final TextInputLayout rootView;

  /**
   * {@link RegularEditText} that contains the input text field.
   */
  @NonNull
  public final RegularEditText etDynamic;

  /**
   * The root {@link TextInputLayout} wrapping {@link RegularEditText}.
   */
  @NonNull
  public final TextInputLayout inputDyncamic;

  /**
   * The root and inputDyncamic are the same TextInputLayout instance, passed twice.
   */
  private CustomEdittextViewBinding(@NonNull TextInputLayout rootView,
      @NonNull RegularEditText etDynamic, @NonNull TextInputLayout inputDyncamic) {
    this.rootView = rootView;
    this.etDynamic = etDynamic;
    this.inputDyncamic = inputDyncamic;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the TextInputLayout and not the parent.
    View root = inflater.inflate(R.layout.custom_edittext_view, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only et_dynamic is looked up by id; rootView must itself be a TextInputLayout, or the casts
   * throw ClassCastException.
   */
  @NonNull
  public static CustomEdittextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.et_dynamic;
      RegularEditText etDynamic = ViewBindings.findChildViewById(rootView, id);
      if (etDynamic == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be missing and never reaches
      // the missing-id path.
      TextInputLayout inputDyncamic = (TextInputLayout) rootView;

      return new CustomEdittextViewBinding((TextInputLayout) rootView, etDynamic, inputDyncamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
