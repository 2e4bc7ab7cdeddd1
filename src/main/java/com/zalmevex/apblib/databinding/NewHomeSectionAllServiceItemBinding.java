/*
 * Wraps the new_home_section_all_service_item layout: inflate turns the XML into views, and bind
 * finds the grid recycler, the warning container and the two bold text views by id. It keeps them
 * in final fields next to the root ConstraintLayout. Both inflate overloads end in bind, and bind
 * can also be called on a tree that already exists. Either way, a layout missing any of the four
 * ids fails at once instead of leaving a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;

public final class NewHomeSectionAllServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final ConstraintLayout llcWarning;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView tvViewMore;

  private NewHomeSectionAllServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridRecycler, @NonNull ConstraintLayout llcWarning,
      @NonNull BoldTextView title, @NonNull BoldTextView tvViewMore) {
    this.rootView = rootView;
    this.gridRecycler = gridRecycler;
    this.llcWarning = llcWarning;
    this.title = title;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeSectionAllServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have nothing to resolve against, so the
    // container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeSectionAllServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent while
    // still returning the root itself. The manual addView then attaches it only on request, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_home_section_all_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeSectionAllServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break reports exactly the view that was absent.
    // Lookups run in field order, so when several are missing only the first, grid_recycler, is
    // named.
    missingId: {
      id = R.id.grid_recycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.llcWarning;
      ConstraintLayout llcWarning = ViewBindings.findChildViewById(rootView, id);
      if (llcWarning == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      BoldTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all four lookups have succeeded.
      return new NewHomeSectionAllServiceItemBinding((ConstraintLayout) rootView, gridRecycler,
          llcWarning, title, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
