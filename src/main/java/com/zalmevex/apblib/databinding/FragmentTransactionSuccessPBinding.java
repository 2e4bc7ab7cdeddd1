/*
 * Gives typed access to the four required views of the fragment_transaction_success_p layout, all
 * under a LinearLayoutCompat root: an AppCompatButton, an ImageView and two RegulerTextView
 * instances. Both inflate overloads end in bind. bind resolves the views in declaration order and
 * throws a NullPointerException naming the first id that is missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class FragmentTransactionSuccessPBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBcOk;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RegulerTextView tvSubmit;

  @NonNull
  public final RegulerTextView tvSuccess;

  private FragmentTransactionSuccessPBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBcOk, @NonNull ImageView imgStatus,
      @NonNull RegulerTextView tvSubmit, @NonNull RegulerTextView tvSuccess) {
    this.rootView = rootView;
    this.btnBcOk = btnBcOk;
    this.imgStatus = imgStatus;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionSuccessPBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSuccessPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. If attachment is asked
    // for, addView does it next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_success_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSuccessPBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_bc_ok;
      AppCompatButton btnBcOk = ViewBindings.findChildViewById(rootView, id);
      if (btnBcOk == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // The lookup's result type is inferred from this variable, so a view with this id that is
      // not a RegulerTextView fails with ClassCastException on assignment rather than returning
      // null.
      RegulerTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      RegulerTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; this cast is reached only once all four views are
      // found.
      return new FragmentTransactionSuccessPBinding((LinearLayoutCompat) rootView, btnBcOk,
          imgStatus, tvSubmit, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
