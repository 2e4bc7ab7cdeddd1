/*
 * Binds the new_home_section_item layout, a LinearLayoutCompat root holding one RecyclerView under
 * the grid_recycler id. inflate builds the tree and hands it to bind, which can also be called
 * directly on an existing view. Either way, a binding exists only once the recycler has been
 * found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class NewHomeSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView gridRecycler;

  private NewHomeSectionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView gridRecycler) {
    this.rootView = rootView;
    this.gridRecycler = gridRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so it gets layout params from
    // that parent. addView follows only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_home_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_recycler;
      // The search covers the descendants of rootView, not rootView itself. It returns null when
      // no view carries the id, which sends control to the error path below.
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      return new NewHomeSectionItemBinding((LinearLayoutCompat) rootView, gridRecycler);
    }
    // The message uses the resource name of the id that failed, so the exception names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
