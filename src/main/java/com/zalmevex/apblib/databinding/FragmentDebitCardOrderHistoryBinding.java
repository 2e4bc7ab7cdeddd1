/*
 * Binds the fragment_debit_card_order_history layout, whose root is a plain LinearLayout rather
 * than LinearLayoutCompat, to four child views: a RecyclerView and three TextViews. As in the
 * other bindings, inflate hands the root to bind, which returns an instance only when every id is
 * found and otherwise throws a NullPointerException naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentDebitCardOrderHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type, and bind's cast accepts any LinearLayout
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvOrderHistoryHeader;

  /**
   * Private; bind calls it only after all four lookups succeed, so no field is ever null.
   */
  private FragmentDebitCardOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialog,
      @NonNull TextView tvDialogGstCaptureTitle, @NonNull TextView tvOrderHistoryHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDialog = tvDialog;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvOrderHistoryHeader = tvOrderHistoryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitCardOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout parameters resolve against it; the inflater itself never
   * attaches the root.
   */
  @NonNull
  public static FragmentDebitCardOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debit_card_order_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // On a failed lookup the break carries the current id to the error path below; for example, a
    // missing tv_dialog stops the lookups before tv_dialog_gst_capture_title is checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog;
      TextView tvDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_history_header;
      TextView tvOrderHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentDebitCardOrderHistoryBinding((LinearLayout) rootView, recyclerView,
          tvDialog, tvDialogGstCaptureTitle, tvOrderHistoryHeader);
    }
    // Runs only after a break, turning the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
