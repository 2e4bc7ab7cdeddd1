/*
 * Binds a device row whose root is a RelativeLayout. inflate produces the tree and bind collects
 * an icon, a device name text and a TypefaceTextView marker. The root is also exposed a second
 * time as the detail-layout field. bind checks the views in declaration order and throws on the
 * first one it cannot find, so any instance it returns has every field filled.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemPosDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlDeviceDetail;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TypefaceTextView tvPaired;

  private ItemPosDeviceDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlDeviceDetail, @NonNull TextView tvDeviceName,
      @NonNull TypefaceTextView tvPaired) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlDeviceDetail = rlDeviceDetail;
    this.tvDeviceName = tvDeviceName;
    this.tvPaired = tvPaired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent serves only for layout parameters unless
    // attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.item_pos_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosDeviceDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // The icon is checked first; if it and a later view are both missing, the icon's id is the
      // one reported.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, never the root itself, so the
      // detail-layout field is taken by casting the root. This step needs no lookup and cannot
      // break out of the block.
      RelativeLayout rlDeviceDetail = (RelativeLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_paired;
      // The generic lookup returns whatever view has this id as a TypefaceTextView; a view of
      // another class there fails with ClassCastException.
      TypefaceTextView tvPaired = ViewBindings.findChildViewById(rootView, id);
      if (tvPaired == null) {
        break missingId;
      }

      // The root is cast twice to the same RelativeLayout, so getRoot() and rlDeviceDetail return
      // the same object.
      return new ItemPosDeviceDetailsBinding((RelativeLayout) rootView, ivIcon, rlDeviceDetail,
          tvDeviceName, tvPaired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
