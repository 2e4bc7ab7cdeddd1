/*
 * Binds the aft_upgrade_alert_layout layout: a LinearLayout root holding a text, two buttons and
 * an image, exposed as final fields once bind has found all four. inflate builds the tree and
 * defers to bind, which checks the children in a fixed order and throws NullPointerException
 * naming the first one absent. A returned binding therefore never has a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class AftUpgradeAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final Button cancelBttn;

  @NonNull
  public final Button saveBttn;

  @NonNull
  public final ImageView successImage;

  private AftUpgradeAlertLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alertText,
      @NonNull Button cancelBttn, @NonNull Button saveBttn, @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.cancelBttn = cancelBttn;
    this.saveBttn = saveBttn;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AftUpgradeAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftUpgradeAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the method attach by hand below; with attachToParent true, a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.aft_upgrade_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftUpgradeAlertLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves it on the failing ID. For example,
    // with alert_text and cancel_bttn present but save_bttn absent, the message names save_bttn
    // and success_image is never searched.
    missingId: {
      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.cancel_bttn;
      Button cancelBttn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBttn == null) {
        break missingId;
      }

      id = R.id.save_bttn;
      Button saveBttn = ViewBindings.findChildViewById(rootView, id);
      if (saveBttn == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
      return new AftUpgradeAlertLayoutBinding((LinearLayout) rootView, alertText, cancelBttn,
          saveBttn, successImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
