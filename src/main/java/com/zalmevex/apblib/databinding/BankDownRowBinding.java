/*
 * Holds the three text views of a bank_down_row item inside its LinearLayout root. Either inflate
 * overload creates the row and calls bind, which finds bank_name, bank_status and bank_timeout by
 * id in that order. It throws a NullPointerException naming the first missing one, and when all
 * three exist it returns an immutable holder.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BankDownRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankStatus;

  @NonNull
  public final TextView bankTimeout;

  private BankDownRowBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName,
      @NonNull TextView bankStatus, @NonNull TextView bankTimeout) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankStatus = bankStatus;
    this.bankTimeout = bankTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDownRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; the explicit addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_down_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDownRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A null lookup breaks out to the shared error path with id still set to that lookup; if
    // bank_status and bank_timeout are both absent, only bank_status is reported.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_status;
      TextView bankStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankStatus == null) {
        break missingId;
      }

      id = R.id.bank_timeout;
      TextView bankTimeout = ViewBindings.findChildViewById(rootView, id);
      if (bankTimeout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BankDownRowBinding((LinearLayout) rootView, bankName, bankStatus, bankTimeout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
