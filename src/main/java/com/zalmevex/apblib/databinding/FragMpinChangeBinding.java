/*
 * Binds the frag_mpin_change layout to typed final fields: three SecureInputView fields, each with
 * a TextInputLayout, plus a button and two text views. Callers either inflate the layout, which
 * hands the new root to bind, or call bind on a view that is already inflated. bind looks up each
 * child by id and builds the binding only when every lookup succeeds, so no field is ever null.
 * getRoot returns the view bind cast to LinearLayout, so the layout root must be a LinearLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragMpinChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetMpinSubmit;

  @NonNull
  public final SecureInputView etResetMpinConfirm;

  @NonNull
  public final SecureInputView etResetMpinCurrent;

  @NonNull
  public final SecureInputView etResetMpinNew;

  @NonNull
  public final TextInputLayout inputLayoutResetMpinConfirm;

  @NonNull
  public final TextInputLayout inputLayoutResetMpinCurrent;

  @NonNull
  public final TextInputLayout inputLayoutResetMpinNew;

  @NonNull
  public final TextView tvFragResetMpinTitle;

  @NonNull
  public final TextView tvResetMpinForgetMpin;

  /**
   * Private, so the only way to get an instance is through bind, after all nine views have been
   * found.
   */
  private FragMpinChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnResetMpinSubmit,
      @NonNull SecureInputView etResetMpinConfirm, @NonNull SecureInputView etResetMpinCurrent,
      @NonNull SecureInputView etResetMpinNew,
      @NonNull TextInputLayout inputLayoutResetMpinConfirm,
      @NonNull TextInputLayout inputLayoutResetMpinCurrent,
      @NonNull TextInputLayout inputLayoutResetMpinNew, @NonNull TextView tvFragResetMpinTitle,
      @NonNull TextView tvResetMpinForgetMpin) {
    this.rootView = rootView;
    this.btnResetMpinSubmit = btnResetMpinSubmit;
    this.etResetMpinConfirm = etResetMpinConfirm;
    this.etResetMpinCurrent = etResetMpinCurrent;
    this.etResetMpinNew = etResetMpinNew;
    this.inputLayoutResetMpinConfirm = inputLayoutResetMpinConfirm;
    this.inputLayoutResetMpinCurrent = inputLayoutResetMpinCurrent;
    this.inputLayoutResetMpinNew = inputLayoutResetMpinNew;
    this.tvFragResetMpinTitle = tvFragResetMpinTitle;
    this.tvResetMpinForgetMpin = tvResetMpinForgetMpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMpinChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is built detached, and the root's own XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMpinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent in place of the new root, so
    // bind always gets the layout root; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.frag_mpin_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMpinChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break it holds the view just searched. For
    // example, if et_resetMpin_current is absent, the button and the confirm field are found, and
    // the block exits with id equal to R.id.et_resetMpin_current.
    missingId: {
      id = R.id.btn_resetMpin_submit;
      Button btnResetMpinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnResetMpinSubmit == null) {
        break missingId;
      }

      id = R.id.et_resetMpin_confirm;
      SecureInputView etResetMpinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etResetMpinConfirm == null) {
        break missingId;
      }

      id = R.id.et_resetMpin_current;
      SecureInputView etResetMpinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etResetMpinCurrent == null) {
        break missingId;
      }

      id = R.id.et_resetMpin_new;
      SecureInputView etResetMpinNew = ViewBindings.findChildViewById(rootView, id);
      if (etResetMpinNew == null) {
        break missingId;
      }

      id = R.id.input_layout_resetMpin_confirm;
      TextInputLayout inputLayoutResetMpinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutResetMpinConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_resetMpin_current;
      TextInputLayout inputLayoutResetMpinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutResetMpinCurrent == null) {
        break missingId;
      }

      id = R.id.input_layout_resetMpin_new;
      TextInputLayout inputLayoutResetMpinNew = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutResetMpinNew == null) {
        break missingId;
      }

      id = R.id.tv_frag_reset_mpin_title;
      TextView tvFragResetMpinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragResetMpinTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_mpin_forget_mpin;
      TextView tvResetMpinForgetMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvResetMpinForgetMpin == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new FragMpinChangeBinding((LinearLayout) rootView, btnResetMpinSubmit,
          etResetMpinConfirm, etResetMpinCurrent, etResetMpinNew, inputLayoutResetMpinConfirm,
          inputLayoutResetMpinCurrent, inputLayoutResetMpinNew, tvFragResetMpinTitle,
          tvResetMpinForgetMpin);
    }
    // Turns the numeric id into its full resource name, in package:type/name form, so the message
    // names the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result of bind and inflate holds for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
