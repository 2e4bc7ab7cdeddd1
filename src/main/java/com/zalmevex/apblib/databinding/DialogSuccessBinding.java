/*
 * Gives typed references to the four required children of the dialog_success layout (an
 * AppCompatButton, an ImageView and two RegulerTextViews) under a LinearLayoutCompat root. inflate
 * builds the tree and hands it to bind, which either returns an instance with every field set or
 * throws, naming the first id it could not find.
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

public final class DialogSuccessBinding implements ViewBinding {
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

  /**
   * Private, so an instance comes only from bind after all four views were found.
   */
  private DialogSuccessBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned root as the layout's own
    // root, which bind needs; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child in order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // For example, if btn_bc_ok and imgStatus exist but tv_submit does not, id is R.id.tv_submit
      // at the break and tv_success is never looked up.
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
      RegulerTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      RegulerTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayoutCompat.
      return new DialogSuccessBinding((LinearLayoutCompat) rootView, btnBcOk, imgStatus, tvSubmit,
          tvSuccess);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
