/*
 * Binds the change-number view. bind looks up three typed child views by id and wraps them,
 * together with the root, in an immutable holder. The constructor is private, so bind is the only
 * way to get an instance. The first missing child stops the lookup and is reported by its resource
 * name in a NullPointerException.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsChangeNumberViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DSRetailerTypefaceView titleTextView;

  @NonNull
  public final RelativeLayout changeNumberLayout;

  @NonNull
  public final DSRetailerTypefaceView firstTextView;

  @NonNull
  public final DSRetailerTypefaceView secondTextView;

  private DsChangeNumberViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DSRetailerTypefaceView titleTextView, @NonNull RelativeLayout changeNumberLayout,
      @NonNull DSRetailerTypefaceView firstTextView, @NonNull DSRetailerTypefaceView secondTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.changeNumberLayout = changeNumberLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static DsChangeNumberViewBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.m;
    DSRetailerTypefaceView titleTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
    if (titleTextView != null) {
      // The root itself must be a RelativeLayout, or this cast throws ClassCastException; the same
      // object serves as both rootView and changeNumberLayout.
      RelativeLayout changeNumberLayout = (RelativeLayout) rootView;
      id = R.id.Z;
      DSRetailerTypefaceView firstTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView != null) {
        id = R.id.i0;
        DSRetailerTypefaceView secondTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
        if (secondTextView != null) {
          return new DsChangeNumberViewBinding(changeNumberLayout, titleTextView, changeNumberLayout,
              firstTextView, secondTextView);
        }
      }
    }
    // id still holds the last id tried, which is the missing one: if only firstTextView is absent,
    // id is R.id.Z and its resource name goes into the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
