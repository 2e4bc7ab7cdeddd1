package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the customer login view layout: input field, mode list, labels and login button.
 */
public final class MitraCustomerLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputEditText loginInputValue;

  @NonNull
  public final RelativeLayout mitraCustomerLoginModeView;

  @NonNull
  public final RecyclerView modeRecyclerView;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView messageText;

  private MitraCustomerLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton login, @NonNull TextInputEditText loginInputValue,
      @NonNull RelativeLayout mitraCustomerLoginModeView, @NonNull RecyclerView modeRecyclerView,
      @NonNull TextInputLayout loginInputLayout, @NonNull TextView labelText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.login = login;
    this.loginInputValue = loginInputValue;
    this.mitraCustomerLoginModeView = mitraCustomerLoginModeView;
    this.modeRecyclerView = modeRecyclerView;
    this.loginInputLayout = loginInputLayout;
    this.labelText = labelText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MitraCustomerLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MitraCustomerLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, whose ID is then reported.
    missingId: {
      id = R.id.J;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.C0;
      TextInputEditText loginInputValue = ViewBindings.findChildViewById(rootView, id);
      if (loginInputValue == null) {
        break missingId;
      }

      // This lookup is typed as RelativeLayout, so the view with this ID must be one in the
      // layout.
      id = R.id.Y2;
      RelativeLayout mitraCustomerLoginModeView = ViewBindings.findChildViewById(rootView, id);
      if (mitraCustomerLoginModeView == null) {
        break missingId;
      }

      id = R.id.m4;
      RecyclerView modeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerView == null) {
        break missingId;
      }

      // The input layout uses a different ID from the one in the account login binding, although
      // the button and input value share IDs with it.
      id = R.id.g5;
      TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MitraCustomerLoginViewBinding((ConstraintLayout) rootView, login, loginInputValue,
          mitraCustomerLoginModeView, modeRecyclerView, loginInputLayout, labelText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
