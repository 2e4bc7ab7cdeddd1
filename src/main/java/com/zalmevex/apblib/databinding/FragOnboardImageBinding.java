/*
 * Gives typed access to the views of the frag_onboard_image layout, whose top view is a
 * LinearLayout. inflate builds the tree and passes it to bind; bind finds each required child and
 * constructs the object, or throws naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragOnboardImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnboardFragImageProceed;

  @NonNull
  public final ImageButton btnOnboardImageFront;

  @NonNull
  public final RelativeLayout rrImageFront;

  @NonNull
  public final TextView tvFragOnboardImageHeadline;

  @NonNull
  public final TextView tvFragOnboardImageTitle;

  /**
   * Private and reached only from bind, so every argument has already been found and checked for
   * null.
   */
  private FragOnboardImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOnboardFragImageProceed, @NonNull ImageButton btnOnboardImageFront,
      @NonNull RelativeLayout rrImageFront, @NonNull TextView tvFragOnboardImageHeadline,
      @NonNull TextView tvFragOnboardImageTitle) {
    this.rootView = rootView;
    this.btnOnboardFragImageProceed = btnOnboardFragImageProceed;
    this.btnOnboardImageFront = btnOnboardImageFront;
    this.rrImageFront = rrImageFront;
    this.tvFragOnboardImageHeadline = tvFragOnboardImageHeadline;
    this.tvFragOnboardImageTitle = tvFragOnboardImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false: the root is built with no parent layout params and left unattached for
   * the caller to add.
   */
  @NonNull
  public static FragOnboardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only if asked. A true attachToParent therefore
    // requires a non-null parent, and a failing bind still leaves the root added to it.
    View root = inflater.inflate(R.layout.frag_onboard_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names. If several views are absent, only
      // the first one in this order is reported. A view of the wrong class at an id throws
      // ClassCastException on assignment instead.
      id = R.id.btn_onboard_frag_image_proceed;
      Button btnOnboardFragImageProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardFragImageProceed == null) {
        break missingId;
      }

      id = R.id.btn_onboard_image_front;
      ImageButton btnOnboardImageFront = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardImageFront == null) {
        break missingId;
      }

      id = R.id.rr_image_front;
      RelativeLayout rrImageFront = ViewBindings.findChildViewById(rootView, id);
      if (rrImageFront == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_image_headline;
      TextView tvFragOnboardImageHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardImageHeadline == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_image_title;
      TextView tvFragOnboardImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardImageTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root view to be a
      // LinearLayout.
      return new FragOnboardImageBinding((LinearLayout) rootView, btnOnboardFragImageProceed,
          btnOnboardImageFront, rrImageFront, tvFragOnboardImageHeadline, tvFragOnboardImageTitle);
    }
    // id still holds the failing lookup's id, which is resolved to its package:id/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
