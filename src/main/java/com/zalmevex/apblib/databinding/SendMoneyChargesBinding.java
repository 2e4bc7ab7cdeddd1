/*
 * Binds the send_money_charges layout, a ConstraintLayout of nine TextViews for amount, service
 * charge and total plus their headings and the plus and equals signs, to typed fields. The inflate
 * overloads create the view tree and pass it to bind; bind can also take a root inflated
 * elsewhere. bind looks up the nine ids one after another, stopping at the first absent one and
 * throwing with its resource name; only when all nine are found does it build the holder, so every
 * public field is non-null.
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

public final class SendMoneyChargesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountHeading;

  @NonNull
  public final TextView chargesHeading;

  /**
   * A field, not a method, so it sits beside the inherited Object.equals without overriding it.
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

  private SendMoneyChargesBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static SendMoneyChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; with true it would return
    // parent and the cast in bind would no longer see this layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.send_money_charges, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneyChargesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_heading;
      TextView amountHeading = ViewBindings.findChildViewById(rootView, id);
      if (amountHeading == null) {
        // Each break leaves id set to the lookup that just failed; with the first six views
        // present and total_amount absent, the message names total_amount and the last two lookups
        // never run.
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

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new SendMoneyChargesBinding((ConstraintLayout) rootView, amountHeading, chargesHeading,
          equals, plus, serviceChargeAmount, serviceChargeHeading, totalAmount, totalAmountHeading,
          transferAmount);
    }
    // Reached only through a break; getResourceName converts id into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
