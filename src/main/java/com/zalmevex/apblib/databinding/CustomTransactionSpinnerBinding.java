package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * A class allows access to child views of view. That should be used to
 * reference child views from Java code.
 */
public final class CustomTransactionSpinnerBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final CardView rootView;

  /**
   * {@link TextView} displaying the text for each spinner item.
   */
  @NonNull
  public final TextView spinnerItem;

  /**
   * The spinner item is the only child held, so a layout missing it cannot produce a binding.
   */
  private CustomTransactionSpinnerBinding(@NonNull CardView rootView,
      @NonNull TextView spinnerItem) {
    this.rootView = rootView;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTransactionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static CustomTransactionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_transaction_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView containing spinner_item; a different root type fails at the cast
   * on return.
   */
  @NonNull
  public static CustomTransactionSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.spinner_item;
      TextView spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      return new CustomTransactionSpinnerBinding((CardView) rootView, spinnerItem);
    }
    // The id reported is always spinner_item, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
