/*
 * Binds the fragment_set_pin layout's six id'd child views to final typed fields. inflate creates
 * the tree and calls bind, which resolves each id under the root in a fixed order and then builds
 * the binding through the private constructor. The first id that resolves to nothing stops bind
 * with a NullPointerException naming it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentSetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both insertCardLayout and setpinLayout are nested ConstraintLayouts found under the root,
   * separate from the root itself that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout insertCardLayout;

  @NonNull
  public final ConstraintLayout setpinLayout;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvConnectedSetpin;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final TextView tvSwipeSetpin;

  private FragmentSetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout insertCardLayout, @NonNull ConstraintLayout setpinLayout,
      @NonNull TextView tvConnected, @NonNull TextView tvConnectedSetpin, @NonNull TextView tvSwipe,
      @NonNull TextView tvSwipeSetpin) {
    this.rootView = rootView;
    this.insertCardLayout = insertCardLayout;
    this.setpinLayout = setpinLayout;
    this.tvConnected = tvConnected;
    this.tvConnectedSetpin = tvConnectedSetpin;
    this.tvSwipe = tvSwipe;
    this.tvSwipeSetpin = tvSwipeSetpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent for its layout params but not attached, so inflate returns
    // the root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, since the constructor receives it cast to that
   * type; another root type throws ClassCastException.
   */
  @NonNull
  public static FragmentSetPinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each lookup's result is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException rather than at the null check.
      id = R.id.insert_Card_layout;
      ConstraintLayout insertCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertCardLayout == null) {
        break missingId;
      }

      id = R.id.setpin_layout;
      ConstraintLayout setpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (setpinLayout == null) {
        break missingId;
      }

      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_connected_setpin;
      TextView tvConnectedSetpin = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSetpin == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = R.id.tv_swipe_setpin;
      TextView tvSwipeSetpin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeSetpin == null) {
        break missingId;
      }

      return new FragmentSetPinBinding((ConstraintLayout) rootView, insertCardLayout, setpinLayout,
          tvConnected, tvConnectedSetpin, tvSwipe, tvSwipeSetpin);
    }
    // For example, with every other view present but tv_swipe absent, id is R.id.tv_swipe and the
    // message ends with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
