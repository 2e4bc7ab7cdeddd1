/*
 * Binds the views of the image_uploaded_container layout, whose root is a RelativeLayout, to three
 * typed fields: a name label and two image views. inflate creates the tree and calls bind, which
 * looks up each child by id and throws naming the first one missing. Otherwise bind builds the
 * holder, whose fields are all non-null.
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

public final class ImageUploadedContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView removeAttachment;

  private ImageUploadedContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView icon,
      @NonNull ImageView removeAttachment) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.icon = icon;
    this.removeAttachment = removeAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here, and adding happens below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_uploaded_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadedContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw with id still set to that view. If icon is missing, the
    // message names icon, and remove_attachment is never looked up.
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove_attachment;
      ImageView removeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachment == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new ImageUploadedContainerBinding((RelativeLayout) rootView, attachmentName, icon,
          removeAttachment);
    }
    // The id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
