/*
 * Holds six text views of the new_dmt_registration_charges layout under a ConstraintLayout root.
 * inflate builds the view tree and passes the root to bind. bind resolves amount_heading,
 * charges_heading, description, equals, total_amount and total_amount_heading in that order. The
 * first id it cannot find stops the lookups and is reported in a NullPointerException; otherwise
 * the private constructor stores all six views along with the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class NewDmtRegistrationChargesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountHeading;

  @NonNull
  public final TextView chargesHeading;

  @NonNull
  public final TextView description;

  /**
   * A field named equals does not clash with Object.equals(Object), because Java keeps field and
   * method names apart: binding.equals reads this view, while binding.equals(x) still calls the
   * inherited method.
   */
  @NonNull
  public final TextView equals;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountHeading;

  /**
   * Private, so any instance comes from bind with every field set.
   */
  private NewDmtRegistrationChargesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountHeading, @NonNull TextView chargesHeading,
      @NonNull TextView description, @NonNull TextView equals, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountHeading) {
    this.rootView = rootView;
    this.amountHeading = amountHeading;
    this.chargesHeading = chargesHeading;
    this.description = description;
    this.equals = equals;
    this.totalAmount = totalAmount;
    this.totalAmountHeading = totalAmountHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDmtRegistrationChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDmtRegistrationChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attach is false here, so the view is added at most
    // once, by the check below.
    View root = inflater.inflate(R.layout.new_dmt_registration_charges, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDmtRegistrationChargesBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first one that is missing.
    int id;
    // If description and equals are both absent, the break happens at description, so only that id
    // is reported.
    missingId: {
      id = R.id.amount_heading;
      TextView amountHeading = ViewBindings.findChildViewById(rootView, id);
      if (amountHeading == null) {
        break missingId;
      }

      id = R.id.charges_heading;
      TextView chargesHeading = ViewBindings.findChildViewById(rootView, id);
      if (chargesHeading == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.equals;
      TextView equals = ViewBindings.findChildViewById(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_heading;
      TextView totalAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountHeading == null) {
        break missingId;
      }

      // The root is cast after all six lookups, so a root of another type throws
      // ClassCastException only when every child was found.
      return new NewDmtRegistrationChargesBinding((ConstraintLayout) rootView, amountHeading,
          chargesHeading, description, equals, totalAmount, totalAmountHeading);
    }
    // Resolves the numeric id back to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
