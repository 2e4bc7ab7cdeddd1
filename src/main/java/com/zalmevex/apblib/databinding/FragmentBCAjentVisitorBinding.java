/*
 * Gives typed access to the fragment_b_c_ajent_visitor layout: a RecyclerView, an add button, a
 * small progress bar and a no-data text, all under a ConstraintLayout root. inflate creates the
 * tree and passes its root to bind, which finds the four children by id and builds the instance
 * only if all of them exist.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class FragmentBCAjentVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bczAjentRv;

  @NonNull
  public final AppCompatButton btnBcAdd;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final RegulerTextView tvNoData;

  /**
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private FragmentBCAjentVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bczAjentRv, @NonNull AppCompatButton btnBcAdd,
      @NonNull ProgressBar smallProgress, @NonNull RegulerTextView tvNoData) {
    this.rootView = rootView;
    this.bczAjentRv = bczAjentRv;
    this.btnBcAdd = btnBcAdd;
    this.smallProgress = smallProgress;
    this.tvNoData = tvNoData;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBCAjentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBCAjentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters. The addView
    // below performs the attach when attachToParent is requested.
    View root = inflater.inflate(R.layout.fragment_b_c_ajent_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBCAjentVisitorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id, and the code
    // after the block reports it.
    missingId: {
      id = R.id.bcz_ajent_rv;
      RecyclerView bczAjentRv = ViewBindings.findChildViewById(rootView, id);
      if (bczAjentRv == null) {
        break missingId;
      }

      id = R.id.btn_bc_add;
      AppCompatButton btnBcAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBcAdd == null) {
        break missingId;
      }

      id = R.id.smallProgress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      RegulerTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Runs only after all four children were found. The root is cast to ConstraintLayout, so a
      // root of another type throws here.
      return new FragmentBCAjentVisitorBinding((ConstraintLayout) rootView, bczAjentRv, btnBcAdd,
          smallProgress, tvNoData);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
