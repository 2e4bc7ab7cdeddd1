/*
 * Binds the view_field_dropdown layout, whose views are inflated straight into a parent the caller
 * supplies, to typed fields for its spinner, title and divider. inflate adds those views to the
 * parent and then binds against the parent, so getRoot returns that parent rather than a view
 * created by the layout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ViewFieldDropdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner spinField;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwDivider;

  private ViewFieldDropdownBinding(@NonNull View rootView, @NonNull Spinner spinField,
      @NonNull TextView tvTitle, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.spinField = spinField;
    this.tvTitle = tvTitle;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This binding has no detached form: the layout's views need a container to land in, so a null
    // parent is rejected here with its own message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the search
    // below is run on parent.
    inflater.inflate(R.layout.view_field_dropdown, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFieldDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.spinField;
      Spinner spinField = ViewBindings.findChildViewById(rootView, id);
      if (spinField == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // rootView is kept as the plain View passed in, with no cast, since here the root is
      // whatever container the caller chose.
      return new ViewFieldDropdownBinding(rootView, spinField, tvTitle, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
