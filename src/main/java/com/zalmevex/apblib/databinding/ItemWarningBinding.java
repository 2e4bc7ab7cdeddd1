/*
 * Gives typed access to the views of the item_warning layout. inflate creates the tree and bind
 * looks up five child views by id, casts the root to ConstraintLayout and returns a binding only
 * if every lookup succeeds, throwing on the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ItemWarningBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  /**
   * Found among the root's descendants, so it is a different view from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout llcWarning;

  @NonNull
  public final AppCompatImageView rbiImg;

  @NonNull
  public final RegulerTextView txtHeader;

  @NonNull
  public final RegulerTextView txtSubHeader;

  /**
   * Private; bind is its only caller, and imgRightArrow and rbiImg share a type, as do txtHeader
   * and txtSubHeader, so the call must keep them in this order.
   */
  private ItemWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRightArrow, @NonNull ConstraintLayout llcWarning,
      @NonNull AppCompatImageView rbiImg, @NonNull RegulerTextView txtHeader,
      @NonNull RegulerTextView txtSubHeader) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.llcWarning = llcWarning;
    this.rbiImg = rbiImg;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller that needs it in a hierarchy must add it or use the
    // three-argument overload with a non-null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching under this method's control; parent may still
    // be null when attachToParent is false.
    View root = inflater.inflate(R.layout.item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the report: with several ids missing, img_right_arrow is named
      // before the others.
      id = R.id.img_right_arrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.llcWarning;
      ConstraintLayout llcWarning = ViewBindings.findChildViewById(rootView, id);
      if (llcWarning == null) {
        break missingId;
      }

      id = R.id.rbi_img;
      AppCompatImageView rbiImg = ViewBindings.findChildViewById(rootView, id);
      if (rbiImg == null) {
        break missingId;
      }

      id = R.id.txt_header;
      RegulerTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_subHeader;
      RegulerTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      return new ItemWarningBinding((ConstraintLayout) rootView, imgRightArrow, llcWarning, rbiImg,
          txtHeader, txtSubHeader);
    }
    // Reached only after a break, so id is the one that failed; the exception carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
