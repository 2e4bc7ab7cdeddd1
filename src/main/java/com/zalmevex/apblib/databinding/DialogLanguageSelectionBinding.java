/*
 * Binds the dialog_language_selection layout, rooted at a ConstraintLayout, to typed fields for a
 * button, a RecyclerView, a TextView and a plain View. Both inflate paths end in bind. bind
 * fetches the four children by id and returns a binding only if all exist; otherwise it throws
 * naming the first id not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the layout may use any view class under vwHandle without a cast
   * failure in bind.
   */
  @NonNull
  public final View vwHandle;

  private DialogLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull RecyclerView languageRecyclerView,
      @NonNull TextView title, @NonNull View vwHandle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.languageRecyclerView = languageRecyclerView;
    this.title = title;
    this.vwHandle = vwHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root instead of the parent. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the first id that was not found.
    int id;
    missingId: {
      // Example: a layout without vwHandle passes the first three lookups, then breaks with id at
      // R.id.vwHandle.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vwHandle;
      View vwHandle = ViewBindings.findChildViewById(rootView, id);
      if (vwHandle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogLanguageSelectionBinding((ConstraintLayout) rootView, btnDone,
          languageRecyclerView, title, vwHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
