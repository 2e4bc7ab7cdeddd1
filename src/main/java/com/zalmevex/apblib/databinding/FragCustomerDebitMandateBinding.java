/*
 * Binds the frag_customer_debit_mandate layout to typed fields: a form title text and two
 * DebitMandateItemView children, held as newMandate and viewMandate, under a LinearLayout root.
 * inflate builds the tree and passes the root to bind, which resolves each child by id and throws
 * a NullPointerException naming the first id it cannot find.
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
import com.zalmevex.apblib.view.DebitMandateItemView;

public final class FragCustomerDebitMandateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView debitMandateTvFormTitle;

  @NonNull
  public final DebitMandateItemView newMandate;

  @NonNull
  public final DebitMandateItemView viewMandate;

  private FragCustomerDebitMandateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView debitMandateTvFormTitle, @NonNull DebitMandateItemView newMandate,
      @NonNull DebitMandateItemView viewMandate) {
    this.rootView = rootView;
    this.debitMandateTvFormTitle = debitMandateTvFormTitle;
    this.newMandate = newMandate;
    this.viewMandate = viewMandate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; adding to
    // the parent happens on the next lines when requested.
    View root = inflater.inflate(R.layout.frag_customer_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerDebitMandateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id left at the id that
    // failed.
    missingId: {
      id = R.id.debit_mandate_tv_form_title;
      TextView debitMandateTvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitMandateTvFormTitle == null) {
        break missingId;
      }

      // Both item views share one type and differ only by id, so swapping these ids in the layout
      // would swap the two fields without any error.
      id = R.id.newMandate;
      DebitMandateItemView newMandate = ViewBindings.findChildViewById(rootView, id);
      if (newMandate == null) {
        break missingId;
      }

      id = R.id.viewMandate;
      DebitMandateItemView viewMandate = ViewBindings.findChildViewById(rootView, id);
      if (viewMandate == null) {
        break missingId;
      }

      return new FragCustomerDebitMandateBinding((LinearLayout) rootView, debitMandateTvFormTitle,
          newMandate, viewMandate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
