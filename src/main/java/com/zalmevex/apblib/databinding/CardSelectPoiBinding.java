/*
 * Gives typed access to the card_select_poi layout: a CardView root with a title text view, a
 * RadioGroup and two radio buttons. inflate builds the root, optionally adds it to the parent with
 * addView, and bind resolves each child by id or throws, so every field of a returned instance is
 * non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardSelectPoiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton radioOnboardPoiCardAadhaar;

  @NonNull
  public final RadioButton radioOnboardPoiCardOther;

  @NonNull
  public final RadioGroup rgOnboardPoiCardPoitype;

  @NonNull
  public final TextView tvOnboardPoiCardTitle;

  private CardSelectPoiBinding(@NonNull CardView rootView,
      @NonNull RadioButton radioOnboardPoiCardAadhaar,
      @NonNull RadioButton radioOnboardPoiCardOther,
      @NonNull RadioGroup rgOnboardPoiCardPoitype, @NonNull TextView tvOnboardPoiCardTitle) {
    this.rootView = rootView;
    this.radioOnboardPoiCardAadhaar = radioOnboardPoiCardAadhaar;
    this.radioOnboardPoiCardOther = radioOnboardPoiCardOther;
    this.rgOnboardPoiCardPoitype = rgOnboardPoiCardPoitype;
    this.tvOnboardPoiCardTitle = tvOnboardPoiCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done afterward with
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_select_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: both radio buttons, the group, then the title; the first null breaks
    // out with id holding that view's id, and later ones are skipped.
    missingId: {
      id = R.id.radio_onboard_poi_card_aadhaar;
      RadioButton radioOnboardPoiCardAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (radioOnboardPoiCardAadhaar == null) {
        break missingId;
      }

      id = R.id.radio_onboard_poi_card_other;
      RadioButton radioOnboardPoiCardOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOnboardPoiCardOther == null) {
        break missingId;
      }

      id = R.id.rg_onboard_poi_card_poitype;
      RadioGroup rgOnboardPoiCardPoitype = ViewBindings.findChildViewById(rootView, id);
      if (rgOnboardPoiCardPoitype == null) {
        break missingId;
      }

      id = R.id.tv_onboard_poi_card_title;
      TextView tvOnboardPoiCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardPoiCardTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException after all lookups
      // succeeded.
      return new CardSelectPoiBinding((CardView) rootView, radioOnboardPoiCardAadhaar,
          radioOnboardPoiCardOther, rgOnboardPoiCardPoitype, tvOnboardPoiCardTitle);
    }
    // Reached only after a break; the resource name of the first missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
