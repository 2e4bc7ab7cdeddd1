/*
 * Gives typed access to the nine text views of the R.layout.bene_addition_charges layout, which
 * sit under a ConstraintLayout root. A caller gets an instance through inflate or bind, and both
 * end in bind. bind resolves the views one by one and builds the object only when all nine are
 * present. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from; a new tree needs a new bind call.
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

public final class BeneAdditionChargesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountHeading;

  @NonNull
  public final TextView chargesHeading;

  /**
   * A field named equals sits beside the inherited equals(Object) method without clashing, because
   * Java keeps field names and method names in separate namespaces.
   */
  @NonNull
  public final TextView equals;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView serviceChargeAmount;

  @NonNull
  public final TextView serviceChargeHeading;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountHeading;

  @NonNull
  public final TextView transferAmount;

  /**
   * All nine parameters are TextView, so the compiler would not catch two arguments swapped here
   * or in the call from bind. Each argument must line up with the field it fills; bind passes them
   * in the same order it finds them.
   */
  private BeneAdditionChargesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountHeading, @NonNull TextView chargesHeading, @NonNull TextView equals,
      @NonNull TextView plus, @NonNull TextView serviceChargeAmount,
      @NonNull TextView serviceChargeHeading, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountHeading, @NonNull TextView transferAmount) {
    this.rootView = rootView;
    this.amountHeading = amountHeading;
    this.chargesHeading = chargesHeading;
    this.equals = equals;
    this.plus = plus;
    this.serviceChargeAmount = serviceChargeAmount;
    this.serviceChargeHeading = serviceChargeHeading;
    this.totalAmount = totalAmount;
    this.totalAmountHeading = totalAmountHeading;
    this.transferAmount = transferAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so a call made here never takes the attach
   * branch of the other overload.
   */
  @NonNull
  public static BeneAdditionChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneAdditionChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the root take layout params from it, while the
    // returned view is still the inflated root and not the parent.
    View root = inflater.inflate(R.layout.bene_addition_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneAdditionChargesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Suppose service_charge_amount alone is missing. The first four lookups succeed, the fifth
    // breaks out with id equal to R.id.service_charge_amount, and the last four are never tried.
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

      id = R.id.equals;
      TextView equals = ViewBindings.findChildViewById(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.service_charge_amount;
      TextView serviceChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (serviceChargeAmount == null) {
        break missingId;
      }

      id = R.id.service_charge_heading;
      TextView serviceChargeHeading = ViewBindings.findChildViewById(rootView, id);
      if (serviceChargeHeading == null) {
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

      id = R.id.transfer_amount;
      TextView transferAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount == null) {
        break missingId;
      }

      // Only here does rootView become the binding's root, after a cast to ConstraintLayout that
      // throws ClassCastException for any other root type.
      return new BeneAdditionChargesBinding((ConstraintLayout) rootView, amountHeading,
          chargesHeading, equals, plus, serviceChargeAmount, serviceChargeHeading, totalAmount,
          totalAmountHeading, transferAmount);
    }
    // The id that triggered the break is turned into its resource name so the message points at a
    // specific view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
