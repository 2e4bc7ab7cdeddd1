/*
 * Wraps the form-summary layout, a ScrollView root holding one RecyclerView. bind checks for that
 * RecyclerView by id and either returns the binding or throws naming the missing id; both inflate
 * overloads route through bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentFormSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listViewForm;

  private FragmentFormSummaryBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listViewForm) {
    this.rootView = rootView;
    this.listViewForm = listViewForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form_summary, parent, false);
    // parent.addView needs parent non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the block either returns the binding or breaks to the throw with id
    // equal to R.id.list_view_form.
    missingId: {
      id = R.id.list_view_form;
      RecyclerView listViewForm = ViewBindings.findChildViewById(rootView, id);
      if (listViewForm == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentFormSummaryBinding((ScrollView) rootView, listViewForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
