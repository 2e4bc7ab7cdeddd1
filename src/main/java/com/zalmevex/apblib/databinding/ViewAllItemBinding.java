/*
 * Builds a typed holder for the view_all_item layout. The inflate overloads create the tree, and
 * bind finds three required children by id (card_parent, grid_recycler, title) and keeps them with
 * the ConstraintLayout root in final fields. Any absent id makes bind throw with that id's
 * resource name, so a constructed binding never holds a null view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;

public final class ViewAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final BoldTextView title;

  private ViewAllItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardParent,
      @NonNull RecyclerView gridRecycler, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.gridRecycler = gridRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself, so bind always gets the layout root. Adding it
    // to parent is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The three lookups run in order and stop at the first null, so when card_parent and title are
    // both absent only card_parent is named.
    missingId: {
      id = R.id.card_parent;
      CardView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.grid_recycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed.
      return new ViewAllItemBinding((ConstraintLayout) rootView, cardParent, gridRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
