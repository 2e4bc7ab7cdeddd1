/*
 * Binds the item_header_denomination layout, a RelativeLayout root with grandTotal and tvTitleDeno
 * text views, to typed fields. inflate creates the views and passes the root to bind, which needs
 * both text views by id. Unlike the other RelativeLayout holders here, the root is kept only as
 * rootView, with no parent field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemHeaderDenominationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView grandTotal;

  @NonNull
  public final TextView tvTitleDeno;

  private ItemHeaderDenominationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView grandTotal, @NonNull TextView tvTitleDeno) {
    this.rootView = rootView;
    this.grandTotal = grandTotal;
    this.tvTitleDeno = tvTitleDeno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, as root is
    // only attached by hand.
    View root = inflater.inflate(R.layout.item_header_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDenominationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.grand_total;
      TextView grandTotal = ViewBindings.findChildViewById(rootView, id);
      if (grandTotal == null) {
        break missingId;
      }

      id = R.id.tv_title_deno;
      TextView tvTitleDeno = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeno == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemHeaderDenominationBinding((RelativeLayout) rootView, grandTotal, tvTitleDeno);
    }
    // grand_total is checked first, so it is the id named whenever it is absent, whatever the
    // state of tv_title_deno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
