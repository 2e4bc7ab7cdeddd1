/*
 * Binds the view_summary layout, whose root is itself a RecyclerView with no child ids to look up.
 * Instead of searching, bind casts the given view directly, so rootView and rvSummary hold the
 * same object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ViewSummaryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSummary;

  private ViewSummaryBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSummary) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached list; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named message before the cast; a non-null view that is not a
    // RecyclerView fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search here because the summary list is the root, so both fields end up
    // referring to one view.
    RecyclerView rvSummary = (RecyclerView) rootView;

    return new ViewSummaryBinding((RecyclerView) rootView, rvSummary);
  }
}
