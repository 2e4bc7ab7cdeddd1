/*
 * Binds the item_acquisition layout, a LinearLayout root holding five TypefaceTextView children
 * found by id. llMain is not looked up; it is the root view itself, so only the five text lookups
 * can fail. Callers get an instance from inflate, which creates the tree and calls bind, or from
 * bind on a view they already have. bind throws a NullPointerException naming the first absent
 * child.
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

public final class ItemAcquisitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvAcqRequest;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvFailure;

  @NonNull
  public final TypefaceTextView tvPending;

  @NonNull
  public final TypefaceTextView tvSuccess;

  private ItemAcquisitionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TypefaceTextView tvAcqRequest, @NonNull TypefaceTextView tvDate,
      @NonNull TypefaceTextView tvFailure, @NonNull TypefaceTextView tvPending,
      @NonNull TypefaceTextView tvSuccess) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAcqRequest = tvAcqRequest;
    this.tvDate = tvDate;
    this.tvFailure = tvFailure;
    this.tvPending = tvPending;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, so a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_acquisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcquisitionBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so the missing-view message can name the lookup that failed.
    int id;
    missingId: {
      // Taken straight from the root by a cast, not by id, so it can never send control to the
      // missing-id path. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvAcqRequest;
      TypefaceTextView tvAcqRequest = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the constructor to the exception below. If tvAcqRequest and
      // tvDate are both absent, only tvAcqRequest is reported.
      if (tvAcqRequest == null) {
        break missingId;
      }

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

      id = R.id.tvSuccess;
      TypefaceTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments are the same
      // LinearLayout.
      return new ItemAcquisitionBinding((LinearLayout) rootView, llMain, tvAcqRequest, tvDate,
          tvFailure, tvPending, tvSuccess);
    }
    // id is always set at this point, because the only way here is a break after an id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
