/*
 * Binds the header_acquisition layout: a LinearLayout root and five TypefaceTextView fields for
 * date, failure, pending, request and success. inflate builds the tree and passes its root to
 * bind. bind reuses the root as llMain, then finds the five text views by id in that order and
 * throws on the first one missing. getRoot and llMain give the same view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class HeaderAcquisitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvFailure;

  @NonNull
  public final TypefaceTextView tvPending;

  @NonNull
  public final TypefaceTextView tvRequest;

  @NonNull
  public final TypefaceTextView tvSuccess;

  private HeaderAcquisitionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvFailure,
      @NonNull TypefaceTextView tvPending, @NonNull TypefaceTextView tvRequest,
      @NonNull TypefaceTextView tvSuccess) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvFailure = tvFailure;
    this.tvPending = tvPending;
    this.tvRequest = tvRequest;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with parent only for layout params, then attaching by hand, means a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_acquisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAcquisitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llMain is not looked up by id but taken as the root itself, so it can never be the missing
      // view. A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llMain = (LinearLayout) rootView;

      // The lookup order is tvDate, tvFailure, tvPending, tvRequest, tvSuccess. If tvPending and
      // tvSuccess are both absent, the break happens at tvPending, so only that name appears in
      // the error.
      id = R.id.tvDate;
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      TypefaceTextView tvFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TypefaceTextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TypefaceTextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TypefaceTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. That cast already succeeded for
      // llMain, so both fields refer to the same LinearLayout.
      return new HeaderAcquisitionBinding((LinearLayout) rootView, llMain, tvDate, tvFailure,
          tvPending, tvRequest, tvSuccess);
    }
    // The id resolves to its resource name only for the message. The exception thrown is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
