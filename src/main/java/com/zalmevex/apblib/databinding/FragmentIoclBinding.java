/*
 * Binds the fragment_iocl layout, a LinearLayout with a title text and two custom item views, to
 * typed fields. inflate builds the tree and calls bind, which resolves the three children by ID in
 * order and throws on the first one missing.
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
import com.zalmevex.apblib.view.GooglePlayItemView;

public final class FragmentIoclBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ioclTitle;

  /**
   * Typed as the library's own item view class, so the element under this ID must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final GooglePlayItemView newPurchase;

  @NonNull
  public final GooglePlayItemView viewHistory;

  private FragmentIoclBinding(@NonNull LinearLayout rootView, @NonNull TextView ioclTitle,
      @NonNull GooglePlayItemView newPurchase, @NonNull GooglePlayItemView viewHistory) {
    this.rootView = rootView;
    this.ioclTitle = ioclTitle;
    this.newPurchase = newPurchase;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIoclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIoclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_iocl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIoclBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout lacking viewHistory resolves iocl_title and newPurchase, then breaks
    // with id still holding R.id.viewHistory, which the message below names.
    missingId: {
      id = R.id.iocl_title;
      TextView ioclTitle = ViewBindings.findChildViewById(rootView, id);
      if (ioclTitle == null) {
        break missingId;
      }

      id = R.id.newPurchase;
      GooglePlayItemView newPurchase = ViewBindings.findChildViewById(rootView, id);
      if (newPurchase == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      GooglePlayItemView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      return new FragmentIoclBinding((LinearLayout) rootView, ioclTitle, newPurchase, viewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
