/*
 * Binds the item_debit_mandate layout, whose root is a CardView, to its two required children: a
 * Button and a SummaryListView. inflate builds the tree, and bind finds both by ID before the
 * private constructor stores them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SummaryListView;

public final class ItemDebitMandateBinding implements ViewBinding {
  /**
   * Typed CardView, unlike the LinearLayout roots of the other item bindings, and returned as such
   * by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSendSMS;

  @NonNull
  public final SummaryListView viewMandateList;

  private ItemDebitMandateBinding(@NonNull CardView rootView, @NonNull Button btnSendSMS,
      @NonNull SummaryListView viewMandateList) {
    this.rootView = rootView;
    this.btnSendSMS = btnSendSMS;
    this.viewMandateList = viewMandateList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebitMandateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // btnSendSMS is checked first, so if both children are absent the message names btnSendSMS.
    missingId: {
      id = R.id.btnSendSMS;
      Button btnSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSMS == null) {
        break missingId;
      }

      id = R.id.viewMandateList;
      SummaryListView viewMandateList = ViewBindings.findChildViewById(rootView, id);
      if (viewMandateList == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of another type throws ClassCastException after both
      // lookups pass.
      return new ItemDebitMandateBinding((CardView) rootView, btnSendSMS, viewMandateList);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
