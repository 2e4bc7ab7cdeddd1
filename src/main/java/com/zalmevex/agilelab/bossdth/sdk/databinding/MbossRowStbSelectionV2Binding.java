/*
 * Binds a CardView row from layout i1 to a title, an icon and two more text views. inflate
 * inflates and delegates to bind, which checks Z, g2, T7 and U7 in that order, casting the root
 * between the first two lookups. A binding is only returned when all four children exist;
 * otherwise bind throws with the name of the first missing id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossRowStbSelectionV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Same CardView as the private root field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  private MbossRowStbSelectionV2Binding(@NonNull CardView rootView, @NonNull TextView titleView,
      @NonNull CardView cardView, @NonNull ImageView iconView, @NonNull TextView subtitleView,
      @NonNull TextView detailView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossRowStbSelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The row is added with addView after
    // inflation so the method can still return the row's binding.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossRowStbSelectionV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.Z;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Placed after the Z lookup, so a missing Z is reported before a root of the wrong type is
      // detected.
      CardView cardView = (CardView) rootView;

      id = R.id.g2;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.T7;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.U7;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      return new MbossRowStbSelectionV2Binding((CardView) rootView, titleView, cardView, iconView,
          subtitleView, detailView);
    }
    // id is the last value assigned, for example R.id.T7 when Z and g2 were found but T7 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
