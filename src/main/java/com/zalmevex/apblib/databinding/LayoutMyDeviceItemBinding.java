/*
 * Binds the layout_my_device_item layout, rooted at a CardView, to a holder for eight views under
 * it: the clMyDevice ConstraintLayout, a Guideline, and six AppCompatTextViews (tvDateOfAddition,
 * tvDelete, tvLastLogin, tvMyDeviceName, tvValDateOfAddition, tvValLastLogin). inflate turns the
 * layout resource into a view tree and passes its root to bind. bind checks each of the eight ids
 * in turn and builds the holder only when all of them are present. Every field is final, so a
 * built holder keeps the same view references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutMyDeviceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMyDevice;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvDateOfAddition;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvLastLogin;

  @NonNull
  public final AppCompatTextView tvMyDeviceName;

  @NonNull
  public final AppCompatTextView tvValDateOfAddition;

  @NonNull
  public final AppCompatTextView tvValLastLogin;

  private LayoutMyDeviceItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clMyDevice, @NonNull Guideline guideline,
      @NonNull AppCompatTextView tvDateOfAddition, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvLastLogin, @NonNull AppCompatTextView tvMyDeviceName,
      @NonNull AppCompatTextView tvValDateOfAddition, @NonNull AppCompatTextView tvValLastLogin) {
    this.rootView = rootView;
    this.clMyDevice = clMyDevice;
    this.guideline = guideline;
    this.tvDateOfAddition = tvDateOfAddition;
    this.tvDelete = tvDelete;
    this.tvLastLogin = tvLastLogin;
    this.tvMyDeviceName = tvMyDeviceName;
    this.tvValDateOfAddition = tvValDateOfAddition;
    this.tvValLastLogin = tvValLastLogin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; addView below attaches instead, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDeviceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // All eight views are required, the guideline included, so if any of them is absent from the
      // inflated tree, bind throws.
      id = R.id.cl_my_device;
      ConstraintLayout clMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (clMyDevice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_date_of_addition;
      AppCompatTextView tvDateOfAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfAddition == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      AppCompatTextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tv_my_device_name;
      AppCompatTextView tvMyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceName == null) {
        break missingId;
      }

      // Example: if tv_val_date_of_addition is missing, the first six lookups pass, id is left at
      // R.id.tv_val_date_of_addition, and tv_val_last_login is never checked.
      id = R.id.tv_val_date_of_addition;
      AppCompatTextView tvValDateOfAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvValDateOfAddition == null) {
        break missingId;
      }

      id = R.id.tv_val_last_login;
      AppCompatTextView tvValLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvValLastLogin == null) {
        break missingId;
      }

      // rootView must be a CardView, otherwise this cast throws ClassCastException rather than the
      // missing-view error.
      return new LayoutMyDeviceItemBinding((CardView) rootView, clMyDevice, guideline,
          tvDateOfAddition, tvDelete, tvLastLogin, tvMyDeviceName, tvValDateOfAddition,
          tvValLastLogin);
    }
    // The resource name is looked up only on failure, from the id that the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
