/*
 * Binds a login view layout made of a button, an input layout with its edit text, a
 * RelativeLayout, a RecyclerView and two TextViews. inflate builds R.layout.x1 and passes its root
 * to bind, which resolves seven child views by ID in field order and stores them, with the root,
 * through the private constructor. bind either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first ID it could not find. The binding holds only
 * references; it sets no text, listeners or adapter.
 */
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

public final class MitraCustomerLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final RelativeLayout lytBal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvViewBal;

  private MitraCustomerLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull TextInputEditText etAccountNumber,
      @NonNull RelativeLayout lytBal, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView titleText,
      @NonNull TextView tvViewBal) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.etAccountNumber = etAccountNumber;
    this.lytBal = lytBal;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.tvViewBal = tvViewBal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MitraCustomerLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind can cast it; attaching
    // happens afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MitraCustomerLoginViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // instance, if R.id.m4 is absent, the first three views are found, id stays R.id.m4, and the
    // input layout and both TextViews are never searched.
    int id;
    missingId: {
      id = R.id.J;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.C0;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.Y2;
      RelativeLayout lytBal = ViewBindings.findChildViewById(rootView, id);
      if (lytBal == null) {
        break missingId;
      }

      id = R.id.m4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.g5;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView tvViewBal = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBal == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new MitraCustomerLoginViewBinding((ConstraintLayout) rootView, loginButton, etAccountNumber,
          lytBal, recyclerView, inputLayout, titleText, tvViewBal);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
