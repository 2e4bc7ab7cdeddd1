/*
 * Binds a bank_row item: a LinearLayout root whose single required child is the bank_name text
 * view. Inflation passes the row to bind, which looks up that one id and either wraps both views
 * or throws a NullPointerException naming the id.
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

public final class BankRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  private BankRowBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName) {
    this.rootView = rootView;
    this.bankName = bankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static BankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankRowBinding bind(@NonNull View rootView) {
    // With a single lookup, the check and the error report sit inline instead of in a labelled
    // block.
    int id = R.id.bank_name;
    TextView bankName = ViewBindings.findChildViewById(rootView, id);
    if (bankName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BankRowBinding((LinearLayout) rootView, bankName);
  }
}
