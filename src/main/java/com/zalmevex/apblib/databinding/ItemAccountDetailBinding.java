/*
 * Wraps the item_account_detail layout so callers reach its icon and five text views as typed
 * fields instead of repeated id lookups. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * resolves every child by id and builds the instance. Every field is set once in the private
 * constructor and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemAccountDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgAccIcon;

  @NonNull
  public final AppCompatTextView txtAccLimit;

  @NonNull
  public final AppCompatTextView txtAccNumber;

  @NonNull
  public final AppCompatTextView txtAccStatus;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtRejectedDetail;

  private ItemAccountDetailBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgAccIcon, @NonNull AppCompatTextView txtAccLimit,
      @NonNull AppCompatTextView txtAccNumber, @NonNull AppCompatTextView txtAccStatus,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtRejectedDetail) {
    this.rootView = rootView;
    this.imgAccIcon = imgAccIcon;
    this.txtAccLimit = txtAccLimit;
    this.txtAccNumber = txtAccNumber;
    this.txtAccStatus = txtAccStatus;
    this.txtName = txtName;
    this.txtRejectedDetail = txtRejectedDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is always false here, so
    // inflate returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_account_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup the code below the
    // labeled block knows which view was absent.
    int id;
    // Any lookup that returns null leaves the block early, and reaching the return means all six
    // children were found. For example, if imgAccIcon is found but txtAccLimit is not, id is still
    // R.id.txtAccLimit and the exception names that resource.
    missingId: {
      id = R.id.imgAccIcon;
      AppCompatImageView imgAccIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAccIcon == null) {
        break missingId;
      }

      id = R.id.txtAccLimit;
      AppCompatTextView txtAccLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAccLimit == null) {
        break missingId;
      }

      id = R.id.txtAccNumber;
      AppCompatTextView txtAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNumber == null) {
        break missingId;
      }

      id = R.id.txtAccStatus;
      AppCompatTextView txtAccStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccStatus == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRejectedDetail;
      AppCompatTextView txtRejectedDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectedDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemAccountDetailBinding((CardView) rootView, imgAccIcon, txtAccLimit,
          txtAccNumber, txtAccStatus, txtName, txtRejectedDetail);
    }
    // Turns the numeric id back into its full resource name, so the message names a readable view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
