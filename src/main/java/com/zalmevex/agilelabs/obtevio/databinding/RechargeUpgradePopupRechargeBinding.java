/*
 * Binds a ScrollView-rooted popup layout holding four RetailerTypefaceView texts, an ImageView and
 * two AppCompatButtons, looking each child up by id once so callers use final fields instead of
 * repeated searches. inflate builds the view tree and passes it to bind; bind looks up the seven
 * children in a fixed order and either constructs the binding or throws with the name of the first
 * id it could not find.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class RechargeUpgradePopupRechargeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RetailerTypefaceView primaryText;

  @NonNull
  public final RetailerTypefaceView secondaryText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final RetailerTypefaceView title;

  @NonNull
  public final RetailerTypefaceView message;

  private RechargeUpgradePopupRechargeBinding(@NonNull ScrollView rootView,
      @NonNull RetailerTypefaceView primaryText, @NonNull RetailerTypefaceView secondaryText,
      @NonNull ImageView image, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatButton negativeButton, @NonNull RetailerTypefaceView title,
      @NonNull RetailerTypefaceView message) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.image = image;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeUpgradePopupRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses the parent only for layout params; addView then
    // attaches the root, and it throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.recharge_upgrade_popup_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, because the cast before construction throws ClassCastException
   * otherwise; every child is searched for below rootView with findChildViewById.
   */
  @NonNull
  public static RechargeUpgradePopupRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first absent
    // child; for example, if primary_text is found but secondary_text is not, the error names
    // secondary_text and the five later lookups never run.
    missingId: {
      id = R.id.primary_text;
      RetailerTypefaceView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      RetailerTypefaceView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.title;
      RetailerTypefaceView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      RetailerTypefaceView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new RechargeUpgradePopupRechargeBinding((ScrollView) rootView, primaryText,
          secondaryText, image, positiveButton, negativeButton, title, message);
    }
    // getResourceName turns the numeric id into its readable package:type/name form so the
    // exception message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
