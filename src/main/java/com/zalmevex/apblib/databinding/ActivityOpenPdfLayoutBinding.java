/*
 * Binds a layout containing a toolbar, a TouchImageView, previous and next buttons, and a text
 * label, so callers can reach those views through fields instead of searching for them. Both
 * inflate overloads create the root view and pass it to bind. bind looks up each child by ID in a
 * fixed order. It either returns one holder with final references to every view or throws at the
 * first ID it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TouchImageView;

public final class ActivityOpenPdfLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot returns the narrower LinearLayout type
   * rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView pagetxt;

  @NonNull
  public final Button previous;

  @NonNull
  public final Toolbar tbTop;

  private ActivityOpenPdfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView image, @NonNull Button next, @NonNull TextView pagetxt,
      @NonNull Button previous, @NonNull Toolbar tbTop) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.pagetxt = pagetxt;
    this.previous = previous;
    this.tbTop = tbTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container. The root therefore receives no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from attaching. With false, inflate returns the layout's own root, which is what
    // bind needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_open_pdf_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPdfLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Reaching the return therefore means all five views exist.
    missingId: {
      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pagetxt;
      TextView pagetxt = ViewBindings.findChildViewById(rootView, id);
      if (pagetxt == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.tb_top;
      Toolbar tbTop = ViewBindings.findChildViewById(rootView, id);
      if (tbTop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityOpenPdfLayoutBinding((LinearLayout) rootView, image, next, pagetxt,
          previous, tbTop);
    }
    // getResourceName turns the numeric ID into its package:id/name form. For example, if only the
    // toolbar is absent, id is left as R.id.tb_top and the message names the tb_top entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
