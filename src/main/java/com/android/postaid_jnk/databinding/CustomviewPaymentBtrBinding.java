/*
 * Builds the payment card layout, or takes an existing copy of it, and finds its spinner and three
 * text inputs once, holding them in final fields. bind looks up each child by id, in a fixed
 * order, inside a labelled block. The first view it cannot find breaks out of the block with that
 * view's id still in id, and the id becomes the exception message. inflate never lets the inflater
 * attach the view; it adds the root to the parent itself when asked and then goes through bind. As
 * a result, both entry points produce the same binding over a LinearLayout root.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the children of the payment card (customview_payment_btr), found once in bind.
 */
public final class CustomviewPaymentBtrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputEditText textInput1;

  @NonNull
  public final TextInputEditText textInput2;

  @NonNull
  public final TextInputEditText textInput3;

  private CustomviewPaymentBtrBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner, @NonNull TextInputEditText textInput1, @NonNull TextInputEditText textInput2, @NonNull TextInputEditText textInput3) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
    this.textInput3 = textInput3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPaymentBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card's own root rather than the parent, and
    // bind needs that root; attaching by hand afterwards keeps the result the same either way.
    View root = inflater.inflate(R.layout.customview_payment_btr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPaymentBtrBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textInput1;
      TextInputEditText textInput1 = ViewBindings.findChildViewById(rootView, id);
      if (textInput1 == null) {
        break missingId;
      }

      id = R.id.textInput2;
      TextInputEditText textInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textInput2 == null) {
        break missingId;
      }

      id = R.id.textInput3;
      TextInputEditText textInput3 = ViewBindings.findChildViewById(rootView, id);
      if (textInput3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomviewPaymentBtrBinding((LinearLayout) rootView, spinner, textInput1, textInput2, textInput3);
    }
    // getResourceName gives the package:type/entry form, so a missing textInput2 yields a message
    // ending in id/textInput2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
