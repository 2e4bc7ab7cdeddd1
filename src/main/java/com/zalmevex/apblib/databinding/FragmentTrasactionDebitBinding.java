/*
 * Binds the three required views of the fragment_trasaction_debit layout, a RecyclerView and two
 * TextViews under a LinearLayout root, to final fields so callers reach them without their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * each id up under that root and either returns the filled binding or throws, naming the first id
 * it could not find.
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

public final class FragmentTrasactionDebitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  private FragmentTrasactionDebitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialog,
      @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDialog = tvDialog;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrasactionDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrasactionDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root. Attaching is done by hand below, which means attachToParent true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_trasaction_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrasactionDebitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order recyclerView, tv_dialog, tv_dialog_gst_capture_title. If tv_dialog
    // is absent, id still holds R.id.tv_dialog at the break, so the message names it and the third
    // lookup is never tried.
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

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here with a ClassCastException, after all three lookups succeed.
      return new FragmentTrasactionDebitBinding((LinearLayout) rootView, recyclerView, tvDialog,
          tvDialogGstCaptureTitle);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry name, so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
