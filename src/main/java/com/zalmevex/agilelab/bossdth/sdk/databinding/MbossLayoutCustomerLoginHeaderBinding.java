/*
 * Wraps a CardView-rooted header layout. bind finds four child views (an image, a button and two
 * text views) by resource ID and hands them to the private constructor, while getRoot returns the
 * card itself. Any missing child makes bind throw a NullPointerException naming its ID, and
 * inflation is left to the caller.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossLayoutCustomerLoginHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView rtnText;

  @NonNull
  public final TextView nameText;

  /**
   * Parameter order must match the call in bind. The two TextViews share a type, so swapping
   * nameText and rtnText would compile and bind them the wrong way round.
   */
  private MbossLayoutCustomerLoginHeaderBinding(@NonNull CardView rootView,
      @NonNull ImageView logoImage, @NonNull AppCompatButton clearButton,
      @NonNull TextView nameText, @NonNull TextView rtnText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.clearButton = clearButton;
    this.nameText = nameText;
    this.rtnText = rtnText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView; otherwise the cast on the return throws ClassCastException, but
   * only after all four lookups succeed.
   */
  @NonNull
  public static MbossLayoutCustomerLoginHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.d;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.B;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.q7;
      TextView rtnText = ViewBindings.findChildViewById(rootView, id);
      if (rtnText == null) {
        break missingId;
      }

      return new MbossLayoutCustomerLoginHeaderBinding((CardView) rootView, logoImage, clearButton,
          nameText, rtnText);
    }
    // Only reached by a break; id is the first of the four IDs, in lookup order, that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
