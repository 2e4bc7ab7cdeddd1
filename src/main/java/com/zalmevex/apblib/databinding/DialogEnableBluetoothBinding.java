/*
 * Wraps the Bluetooth prompt layout, exposing its message text, Bluetooth image and turn-on button
 * as typed fields. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and finish in bind. bind resolves each child by id in a fixed order and throws on the
 * first that is absent, so callers never see a half-built binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogEnableBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpTextView dialogMessage;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final TondoCorpButton turnOnButton;

  /**
   * Private, so bind is the only way to create an instance, and each field is checked non-null
   * before it gets here.
   */
  private DialogEnableBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView dialogMessage, @NonNull ImageView ivBluetooth,
      @NonNull TondoCorpButton turnOnButton) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.ivBluetooth = ivBluetooth;
    this.turnOnButton = turnOnButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enable_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dialogMessage;
      // The result is cast to the custom text view type on assignment; a view with this id of
      // another class throws ClassCastException.
      TondoCorpTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.turnOnButton;
      TondoCorpButton turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        break missingId;
      }

      return new DialogEnableBluetoothBinding((ConstraintLayout) rootView, dialogMessage,
          ivBluetooth, turnOnButton);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
