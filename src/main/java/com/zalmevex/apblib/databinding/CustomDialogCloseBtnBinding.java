/*
 * Binds a layout whose root is a RelativeLayout holding a close button and a description text
 * view, and exposes each as a final field. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if any is absent, so a constructed binding always has non-null
 * views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CustomDialogCloseBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatTextView tvDesc;

  private CustomDialogCloseBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RelativeLayout relativeLayout1,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.relativeLayout1 = relativeLayout1;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCloseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCloseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_close_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCloseBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so breaking out puts exactly the missing view's id into
    // the exception.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself, cast, so relativeLayout1 and getRoot
      // return the same object.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new CustomDialogCloseBtnBinding((RelativeLayout) rootView, buttonClose,
          relativeLayout1, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
