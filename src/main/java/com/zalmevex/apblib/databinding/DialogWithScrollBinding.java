/*
 * Binds the dialog_with_scroll layout: a LinearLayout root with a home Button and two
 * TypefaceTextView children for the message and title. Both inflate overloads funnel into bind.
 * bind resolves the three children by ID and throws, naming the first one missing, rather than
 * returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

/**
 * Holds the root and three child views, all final and non-null after construction.
 */
public final class DialogWithScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final TypefaceTextView tvDialogMessage;

  @NonNull
  public final TypefaceTextView tvDialogTitle;

  private DialogWithScrollBinding(@NonNull LinearLayout rootView, @NonNull Button btnHome,
      @NonNull TypefaceTextView tvDialogMessage, @NonNull TypefaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container layout params are applied and the root is returned
   * detached.
   */
  @NonNull
  public static DialogWithScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching. Attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order is btn_home, then tv_dialog_message, then tv_dialog_title. If none exist, the
    // exception names btn_home.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TypefaceTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TypefaceTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new DialogWithScrollBinding((LinearLayout) rootView, btnHome, tvDialogMessage,
          tvDialogTitle);
    }
    // Reports the full resource name of whichever ID was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
