/*
 * Binds a single-option row whose ConstraintLayout root holds one RadioButton. inflate inflates
 * the layout, attaches it to parent only when asked, and passes the root to bind. bind either
 * returns a binding holding both views or throws with the id of the radio button.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemReportDownloadOptionRetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioDownloadOption;

  /**
   * bind views.
   */
  private ItemReportDownloadOptionRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioDownloadOption) {
    this.rootView = rootView;
    this.radioDownloadOption = radioDownloadOption;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemReportDownloadOptionRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemReportDownloadOptionRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_download_option_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind root view.
   */
  @NonNull
  public static ItemReportDownloadOptionRetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // With only one lookup, id can hold nothing but this id when the block is left early.
      id = R.id.radio_download_option;
      RadioButton radioDownloadOption = ViewBindings.findChildViewById(rootView, id);
      if (radioDownloadOption == null) {
        break missingId;
      }

      // Reached only when the radio button was found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException instead of the missing-view error.
      return new ItemReportDownloadOptionRetBinding((ConstraintLayout) rootView, radioDownloadOption);
    }
    // Runs only after the break. The id is turned into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
