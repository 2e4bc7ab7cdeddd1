/*
 * Wraps the view tree of the fragment_tds layout and exposes its nine required child views as
 * typed final fields. A caller either lets inflate build the tree from the layout resource, or
 * passes an existing tree to bind. Both routes end in bind, which looks up every child by id and
 * only then builds the holder. If any child is absent, construction fails with an exception naming
 * that id, so a returned instance has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentTdsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final View fromDivider;

  @NonNull
  public final TextView fromSubText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final View toDivider;

  @NonNull
  public final TextView toSubText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentTdsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardTransaction,
      @NonNull Button downloadBtn, @NonNull View fromDivider, @NonNull TextView fromSubText,
      @NonNull TextView fromText, @NonNull View toDivider, @NonNull TextView toSubText,
      @NonNull TextView toText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.downloadBtn = downloadBtn;
    this.fromDivider = fromDivider;
    this.fromSubText = fromSubText;
    this.fromText = fromText;
    this.toDivider = toDivider;
    this.toSubText = toSubText;
    this.toText = toText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false: the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attachment is
    // left false here and done below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tds, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out to one shared error path. id is
    // reassigned before every lookup, so after a break it holds the id of the first view not
    // found, in the order below.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.from_divider;
      View fromDivider = ViewBindings.findChildViewById(rootView, id);
      if (fromDivider == null) {
        break missingId;
      }

      id = R.id.from_sub_text;
      TextView fromSubText = ViewBindings.findChildViewById(rootView, id);
      if (fromSubText == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.to_divider;
      View toDivider = ViewBindings.findChildViewById(rootView, id);
      if (toDivider == null) {
        break missingId;
      }

      id = R.id.to_sub_text;
      TextView toSubText = ViewBindings.findChildViewById(rootView, id);
      if (toSubText == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentTdsBinding((ConstraintLayout) rootView, cardTransaction, downloadBtn,
          fromDivider, fromSubText, fromText, toDivider, toSubText, toText, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing button
    // yields a message ending in id/download_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
