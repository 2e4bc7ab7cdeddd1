/*
 * Looks up the views of the activity_video_capture layout once and keeps them as final fields, so
 * the screen reaches each child without its own findViewById calls. Either inflate overload builds
 * the layout and hands the root to bind. bind fetches every child by id in a fixed order and fails
 * on the first one absent. An instance comes only from bind, so every field is non-null once a
 * binding exists.
 */
package com.library.applicationcontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.applicationcontroller.R;

/**
 * View binding for the video capture screen (VideoCaptureActivity), with a FrameLayout root.
 */
public final class ActivityVideoCaptureBinding implements ViewBinding {
  /**
   * The inflated layout itself, returned by getRoot; bind casts the root to FrameLayout, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child whose resource id has the field's name. bind assigns it with
   * the declared type, so a layout element of another class fails there with a ClassCastException.
   */
  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final PreviewView g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final TextView l;

  /**
   * Private: only bind calls it, after every lookup has found its view.
   */
  private ActivityVideoCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView d,
      @NonNull ImageView e, @NonNull TextView f, @NonNull PreviewView g, @NonNull View h,
      @NonNull View i, @NonNull LinearLayout j, @NonNull ImageView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent can still supply the
    // root's layout params, then adds the root by hand below. A true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_video_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in id before its lookup, so a miss leaves the block with id still naming the
   * view that was not found.
   */
  @NonNull
  public static ActivityVideoCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Any break missingId skips the return and lands on the error code, so only a full run of
    // lookups reaches the constructor.
    missingId: {
      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      PreviewView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // The cast assumes bind is given the layout's own root; any other View type throws
      // ClassCastException here.
      return new ActivityVideoCaptureBinding((FrameLayout) rootView, d, e, f, g, h, i, j, k, l);
    }
    // Turns the numeric id into its resource name, such as package:id/g, for the message, so the
    // caller gets an exception rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
