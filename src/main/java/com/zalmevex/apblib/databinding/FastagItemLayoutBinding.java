/*
 * Binds the fastag_item_layout layout, rooted at a ConstraintLayout, to six required children: a
 * CardView, two ImageView views, two TypefaceTextView views and one plain View. The inflate
 * overloads inflate the layout and then call bind. bind locates each child by id and constructs
 * the binding, or throws if any child is missing. All references are final and fixed at
 * construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FastagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFastagItem;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView imgFastagArrow;

  @NonNull
  public final TypefaceTextView tvFastagSubtitle;

  @NonNull
  public final TypefaceTextView tvFastagTitle;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Reached only through bind, after all six children were found.
   */
  private FastagItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFastagItem, @NonNull ImageView homeIcon,
      @NonNull ImageView imgFastagArrow, @NonNull TypefaceTextView tvFastagSubtitle,
      @NonNull TypefaceTextView tvFastagTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cvFastagItem = cvFastagItem;
    this.homeIcon = homeIcon;
    this.imgFastagArrow = imgFastagArrow;
    this.tvFastagSubtitle = tvFastagSubtitle;
    this.tvFastagTitle = tvFastagTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ConstraintLayout root itself because attachToRoot is false; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fastag_item_layout, parent, false);
    // Calling addView requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastagItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order and stop at the first miss; id is kept current so the break path
    // knows which view was absent.
    missingId: {
      id = R.id.cv_fastag_item;
      CardView cvFastagItem = ViewBindings.findChildViewById(rootView, id);
      if (cvFastagItem == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.img_fastag_arrow;
      ImageView imgFastagArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFastagArrow == null) {
        break missingId;
      }

      id = R.id.tv_fastag_subtitle;
      TypefaceTextView tvFastagSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastagSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fastag_title;
      TypefaceTextView tvFastagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastagTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FastagItemLayoutBinding((ConstraintLayout) rootView, cvFastagItem, homeIcon,
          imgFastagArrow, tvFastagSubtitle, tvFastagTitle, view);
    }
    // Reached only after a break; for example, a missing R.id.view gives a message ending in
    // id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
