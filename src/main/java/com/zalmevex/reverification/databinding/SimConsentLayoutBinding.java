/*
 * Binds the reverification_sim_consent layout, whose root is a LinearLayout, to typed fields for a
 * check box, a container, a text input with its layout, and a text view. inflate builds the tree
 * unattached, adds it to parent when asked, and passes it to bind. bind resolves five required
 * children in a fixed order and throws with the resource name of the first missing one.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SimConsentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, and bind calls it only once all five views have
   * been found.
   */
  private SimConsentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout layoutContainer, @NonNull EditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutContainer = layoutContainer;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static SimConsentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs because it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.reverification_sim_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both R.id.V and R.id.L4 are absent, the block is left at the R.id.V check, so the message
   * names R.id.V.
   */
  @NonNull
  public static SimConsentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.M;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.V;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.h4;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.i4;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.L4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children were found.
      return new SimConsentLayoutBinding((LinearLayout) rootView, checkBox, layoutContainer,
          editText, inputLayout, textView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
