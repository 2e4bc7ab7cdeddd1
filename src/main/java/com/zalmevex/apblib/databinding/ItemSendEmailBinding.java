/*
 * Gives typed access to the item_send_email row: an ImageView and a TypefaceTextView inside a
 * LinearLayout root. bind resolves imgDelete, then tvEmailId. It builds the binding only when both
 * exist and otherwise throws with the missing resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TypefaceTextView tvEmailId;

  private ItemSendEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TypefaceTextView tvEmailId) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvEmailId = tvEmailId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens through
    // addView just below when requested.
    View root = inflater.inflate(R.layout.item_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw below with id still set to the id it was searching
    // for, e.g. R.id.tvEmailId when imgDelete was found but tvEmailId was not.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      // The result is assigned to a TypefaceTextView variable, so a view of another class carrying
      // this id throws ClassCastException rather than yielding null.
      TypefaceTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      return new ItemSendEmailBinding((LinearLayout) rootView, imgDelete, tvEmailId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
